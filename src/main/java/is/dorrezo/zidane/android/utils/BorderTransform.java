/*
 * Picasso calls transform on each loaded bitmap and uses key() to keep results with different
 * settings apart in its cache.
 */
package is.dorrezo.zidane.android.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.squareup.picasso.Transformation;

/**
 * Picasso transformation that draws the bitmap inside a border: the result is the bitmap grown by
 * borderWidth on every side, with a border of the given color and corners rounded by
 * cornerRadius.
 */
public class BorderTransform implements Transformation {

    private final int borderWidth;
    private final int cornerRadius;
    private final int color;

    public BorderTransform(int borderWidth, int cornerRadius, int color) {
        this.borderWidth = borderWidth;
        this.cornerRadius = cornerRadius;
        this.color = color;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        // Example: a 100x60 source with borderWidth 4 gives a 108x68 result.
        int width = source.getWidth() + 2 * borderWidth;
        int height = source.getHeight() + 2 * borderWidth;
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        // Filled, not stroked: the whole result is colored first and the bitmap covers the middle.
        // With ARGB_8888, the rounded-off corners stay transparent.
        canvas.drawRoundRect(new RectF(0, 0, width, height), cornerRadius, cornerRadius, paint);
        // Drawn over the rounded rectangle, so the color shows only in the borderWidth margin; the
        // source's own corners stay square.
        canvas.drawBitmap(source, borderWidth, borderWidth, null);
        // Picasso expects the source to be recycled when a new bitmap is returned.
        source.recycle();
        return result;
    }

    @Override
    public String key() {
        // Includes all three settings, so two instances with different values never share a cached
        // bitmap.
        return "border(" + borderWidth + "," + cornerRadius + "," + color + ")";
    }
}

/*
 * Follows the forecast chart from station "1"'s detail screen into FullScreenSparit. The test
 * selects the third tab, waits for the chart bitmap, taps enlarge and checks that the started
 * intent carries the chart URL under "imgSparit". It then builds FullScreenSparit from that intent
 * and waits for the same image. A second test builds the screen without extras, expects the trans
 * drawable, and checks that back finishes the activity.
 */
package is.dorrezo.zidane.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import forecastserver.ForecastServer;
import is.dorrezo.zidane.android.Host;
import is.dorrezo.zidane.android.R;
import is.dorrezo.zidane.android.utils.Keys;

@RunWith(RobolectricTestRunner.class)
public class FullScreenSparitTest {

    /**
     * Set by Host.start in setUp; used to build the expected image URL.
     */
    private ForecastServer server;

    @Before
    public void setUp() {
        server = Host.start();
    }

    @Test
    public void forecastImageOpensFullScreen() {
        ViewFlipperActivity detail = Robolectric.buildActivity(ViewFlipperActivity.class,
                new Intent().putExtra(Keys.KEY_DETAILED, "1")).setup().get();
        TextView header = detail.findViewById(R.id.textheader);
        // The header fills only once the station's data has arrived, so the tabs are ready after
        // this.
        Host.waitFor(() -> header.getText().length() > 0);
        ((ViewGroup) detail.findViewById(R.id.tabslayout)).getChildAt(2).performClick();
        // The chart view exists only after the third tab's page has been created.
        Host.waitFor(() -> detail.findViewById(R.id.imgSparit) != null);
        ImageView chart = detail.findViewById(R.id.imgSparit);
        // width() is -1 until a bitmap drawable is set, so this waits for the loaded image itself,
        // not for an empty view.
        Host.waitFor(() -> width(chart) == 160);

        detail.findViewById(R.id.btnEnlarge).performClick();
        // Robolectric only records the started intent, so the test builds the next activity from
        // it by hand.
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(FullScreenSparit.class.getName(), intent.getComponent().getClassName());
        // The expected URL is the endpoint string with the path appended directly.
        assertEquals(server.endpoint() + "files/forecast.png", intent.getStringExtra("imgSparit"));

        FullScreenSparit full = Robolectric.buildActivity(FullScreenSparit.class, intent).setup().get();
        ImageView image = full.findViewById(R.id.fullscreenImage);
        Host.waitFor(() -> width(image) == 160);
        full.findViewById(R.id.btn_menuback).performClick();
        assertTrue(full.isFinishing());
    }

    @Test
    public void withoutExtrasShowsNoImage() {
        FullScreenSparit full = Robolectric.buildActivity(FullScreenSparit.class).setup().get();
        // A condition that is already true still drains the looper once before returning.
        Host.waitFor(() -> true);
        ImageView image = full.findViewById(R.id.fullscreenImage);
        // The drawable must have come from the trans resource, since no image URL was given.
        assertEquals(shadowOf(image.getDrawable()).getCreatedFromResId(), R.drawable.trans);
        assertFalse(full.isFinishing());
        full.findViewById(R.id.btn_menuback).performClick();
        assertTrue(full.isFinishing());
    }

    /**
     * instanceof is false for a null drawable too, so a view with no image also gives -1.
     */
    private static int width(ImageView image) {
        Drawable d = image.getDrawable();
        return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap().getWidth() : -1;
    }
}

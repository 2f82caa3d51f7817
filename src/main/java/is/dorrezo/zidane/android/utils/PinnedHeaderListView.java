/*
 * After the list draws its rows, dispatchDraw asks the adapter for the header view of the first
 * visible position's section. It measures and lays out that view by hand and paints it over the
 * top of the list. The header is never added as a child. It is one reused view, held in header and
 * passed back to the adapter as convertView on every frame. setAdapter decides once whether the
 * adapter can supply headers at all.
 */
package is.dorrezo.zidane.android.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A ListView that keeps the header of the section at the top of the list drawn over the top edge.
 * When the next section's header comes up, it pushes the pinned one out.
 */
public class PinnedHeaderListView extends ListView {

    /**
     * What the list needs from its adapter to pin headers; SectionedBaseAdapter provides it.
     */
    public interface PinnedSectionedHeaderAdapter {
        boolean isSectionHeader(int position);

        int getSectionForPosition(int position);

        View getSectionHeaderView(int section, View convertView, ViewGroup parent);

        int getCount();
    }

    private PinnedSectionedHeaderAdapter sectionedAdapter;
    /**
     * Reused across frames and never attached to the view tree, so it gets no layout pass of its
     * own.
     */
    private View header;

    public PinnedHeaderListView(Context context) {
        super(context);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // With any other adapter, the list behaves as a plain ListView and nothing is pinned.
        sectionedAdapter = adapter instanceof PinnedSectionedHeaderAdapter ? (PinnedSectionedHeaderAdapter) adapter : null;
        // Dropped so that a view made by the old adapter is not passed as convertView to the new
        // one.
        header = null;
        super.setAdapter(adapter);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int first = getFirstVisiblePosition();
        // Nothing to pin when there are no rows or when the first visible position is one the
        // adapter has no row for.
        if (sectionedAdapter == null || getChildCount() == 0 || first >= sectionedAdapter.getCount()) {
            return;
        }
        // The section of the first visible position, header or row, decides which header is
        // pinned.
        header = sectionedAdapter.getSectionHeaderView(sectionedAdapter.getSectionForPosition(first), header, this);
        if (header.getLayoutParams() == null) {
            // As the list does for its rows; a TextView cannot take new text without them.
            header.setLayoutParams(generateDefaultLayoutParams());
        }
        // Width inside the padding; the height is left unspecified so the header takes its natural
        // height.
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        header.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int height = header.getMeasuredHeight();
        // Laid out at the origin; the canvas translation below places it.
        header.layout(0, 0, width, height);

        // The next section's header pushes the pinned one up as it reaches it.
        int top = getPaddingTop();
        if (first + 1 < sectionedAdapter.getCount() && sectionedAdapter.isSectionHeader(first + 1) && getChildCount() > 1) {
            // Example: with no top padding, height 40 and the next header's top at 25, top =
            // min(0, 25 - 40) = -15. The pinned header is drawn 15 px above the edge and slides
            // out as the list scrolls.
            top = Math.min(top, getChildAt(1).getTop() - height);
        }
        // Saving and restoring keeps the translation and the clip from reaching later drawing on
        // the same canvas.
        int saveCount = canvas.save();
        canvas.translate(getPaddingLeft(), top);
        // The clip is in translated coordinates, so it covers exactly the header's box.
        canvas.clipRect(0, 0, width, height);
        header.draw(canvas);
        canvas.restoreToCount(saveCount);
    }
}

/*
 * Each section takes getCountForSection(section) + 1 positions, the first for its header. Every
 * position method walks the sections from 0 and sums those lengths. getView sends a header
 * position to getSectionHeaderView and a row to getItemView. The same getSectionHeaderView also
 * serves PinnedHeaderListView for the pinned copy. Each of these calls takes time linear in the
 * number of sections.
 */
package is.dorrezo.zidane.android.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * A list adapter made of sections, each a header row followed by getCountForSection rows.
 * Subclasses work in sections and rows; this class maps list positions onto them. Headers and
 * rows are separate view types, so a recycled view is always of the kind asked for.
 */
public abstract class SectionedBaseAdapter extends BaseAdapter implements PinnedHeaderListView.PinnedSectionedHeaderAdapter {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    public abstract Object getItem(int section, int position);

    public abstract long getItemId(int section, int position);

    public abstract int getSectionCount();

    public abstract int getCountForSection(int section);

    public abstract View getItemView(int section, int position, View convertView, ViewGroup parent);

    public abstract View getSectionHeaderView(int section, View convertView, ViewGroup parent);

    @Override
    public final int getCount() {
        int count = 0;
        for (int section = 0; section < getSectionCount(); section++) {
            // Example: sections with 2 and 3 rows give 3 + 4 = 7 positions.
            count += getCountForSection(section) + 1;
        }
        return count;
    }

    @Override
    public final Object getItem(int position) {
        int row = getPositionInSectionForPosition(position);
        // Headers have no item, so they give null here and id 0 below.
        return row < 0 ? null : getItem(getSectionForPosition(position), row);
    }

    @Override
    public final long getItemId(int position) {
        int row = getPositionInSectionForPosition(position);
        return row < 0 ? 0 : getItemId(getSectionForPosition(position), row);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        int section = getSectionForPosition(position);
        int row = getPositionInSectionForPosition(position);
        return row < 0 ? getSectionHeaderView(section, convertView, parent)
                : getItemView(section, row, convertView, parent);
    }

    @Override
    public int getItemViewType(int position) {
        // The values match the TYPE_ constants, which must stay between 0 and getViewTypeCount() -
        // 1, as ListView requires.
        return isSectionHeader(position) ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public boolean isSectionHeader(int position) {
        return getPositionInSectionForPosition(position) < 0;
    }

    /**
     * The section that the list position falls in, header included.
     */
    @Override
    public int getSectionForPosition(int position) {
        // The same walk as getPositionInSectionForPosition; the two must agree on section lengths.
        int start = 0;
        for (int section = 0; section < getSectionCount(); section++) {
            int end = start + getCountForSection(section) + 1;
            if (position < end) {
                return section;
            }
            start = end;
        }
        // A position past the end maps to the last section; with no sections, this returns -1.
        return getSectionCount() - 1;
    }

    /**
     * The row within its section, or -1 for the section's header.
     */
    public int getPositionInSectionForPosition(int position) {
        int start = 0;
        for (int section = 0; section < getSectionCount(); section++) {
            int end = start + getCountForSection(section) + 1;
            if (position < end) {
                // Example with 2 and 3 rows: position 3 is section 1's header (3 - 3 - 1 = -1),
                // and position 5 is its row 1.
                return position - start - 1;
            }
            start = end;
        }
        // Past the end, a position counts as a header, so getView then asks for the last section's
        // header.
        return -1;
    }
}

/*
 * Tests how SectionedBaseAdapter flattens sections into list positions. Every section takes one
 * header position followed by its rows, even a section with no rows. Sections of 2, 0 and 1 rows
 * therefore give 3 headers plus 3 rows, 6 positions in all.
 */
package is.dorrezo.zidane.android.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;

public class SectionedBaseAdapterTest {

    /** Sections of 2, 0 and 1 rows. */
    private final SectionedBaseAdapter adapter = new SectionedBaseAdapter() {
        private final int[] rows = {2, 0, 1};

        @Override public Object getItem(int section, int position) { return section + "/" + position; }
        // The item id comes from section and row, so list position 2, which is section 0 row 1,
        // gives id 1.
        @Override public long getItemId(int section, int position) { return section * 10 + position; }
        @Override public int getSectionCount() { return rows.length; }
        @Override public int getCountForSection(int section) { return rows[section]; }
        @Override public View getItemView(int section, int position, View convertView, ViewGroup parent) { return null; }
        @Override public View getSectionHeaderView(int section, View convertView, ViewGroup parent) { return null; }
    };

    @Test
    public void mapsListPositionsToSectionsAndRows() {
        assertEquals(6, adapter.getCount());
        StringBuilder map = new StringBuilder();
        for (int p = 0; p < adapter.getCount(); p++) {
            // Headers report row -1 and view type 0, and item rows report view type 1.
            map.append(adapter.getSectionForPosition(p)).append(':').append(adapter.getPositionInSectionForPosition(p))
                    .append(adapter.isSectionHeader(p) ? "H" : "").append(adapter.getItemViewType(p)).append(' ');
        }
        // section:row, H for a header, then the view type.
        assertEquals("0:-1H0 0:01 0:11 1:-1H0 2:-1H0 2:01 ", map.toString());
        // Position 5 is section 2 row 0. Position 3 is the header of the empty section 1, so it
        // has no item.
        assertEquals("2/0", adapter.getItem(5));
        assertNull(adapter.getItem(3));
        assertEquals(1L, adapter.getItemId(2));
    }
}

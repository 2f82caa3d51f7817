/*
 * Checks that SearchAdapter, built from a row layout, a list of strings and the display metrics,
 * shows each string in the row's textItemSearch view in the DIN Pro Bold font when attached to a
 * ListView.
 */
package is.dorrezo.zidane.android.adapters;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import is.dorrezo.zidane.android.Host;
import is.dorrezo.zidane.android.R;
import is.dorrezo.zidane.android.utils.Utils;

@RunWith(RobolectricTestRunner.class)
public class SearchAdapterTest {

    @Test
    public void listShowsTheGivenItemsInSearchRows() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        ListView list = new ListView(activity);
        activity.setContentView(list);
        ArrayList<String> items = new ArrayList<>(Arrays.asList("Reykjavík", "Akureyri"));
        SearchAdapter adapter = new SearchAdapter(activity, R.layout.searchcell, items, activity.getResources().getDisplayMetrics());
        list.setAdapter(adapter);
        // ListView creates its child rows only during layout, so the test polls until both rows
        // exist.
        Host.waitFor(() -> list.getChildCount() == 2);
        TextView row = list.getChildAt(1).findViewById(R.id.textItemSearch);
        assertEquals("Akureyri", row.getText().toString());
        // assertEquals compares with equals, so this expects the row's typeface to equal the one
        // Utils.getFont returns for DIN_PRO_BOLD.
        assertEquals(Utils.getFont(activity, Utils.DIN_PRO_BOLD), row.getTypeface());
    }
}

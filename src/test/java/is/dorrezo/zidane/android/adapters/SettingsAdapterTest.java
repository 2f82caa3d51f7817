/*
 * Checks that SettingsAdapter shows each StationWatchItem's name in upper case and picks the row
 * background by position. Even rows use spinner_settings and odd rows use spinner_settings_white.
 */
package is.dorrezo.zidane.android.adapters;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import is.dorrezo.zidane.android.Host;
import is.dorrezo.zidane.android.R;
import is.dorrezo.zidane.android.json.StationWatchItem;

@RunWith(RobolectricTestRunner.class)
public class SettingsAdapterTest {

    private static int background(View row) {
        // Robolectric records which resource id a drawable was created from. The background can
        // therefore be compared with drawable ids instead of with pixel content.
        return shadowOf(((ImageView) row.findViewById(R.id.img_settings_bg)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void rowsShowUpperCaseNamesOnAlternatingBackgrounds() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        ListView list = new ListView(activity);
        activity.setContentView(list);
        ArrayList<StationWatchItem> items = new ArrayList<>(Arrays.asList(
                new Gson().fromJson("[{\"name\":\"Reykjavík\"},{\"name\":\"Höfn\"},{\"name\":\"Vík\"}]", StationWatchItem[].class)));
        list.setAdapter(new SettingsAdapter(activity, R.layout.station_settings_cell, items));
        Host.waitFor(() -> list.getChildCount() == 3);
        // Upper-casing keeps Icelandic letters: í becomes Í and ö becomes Ö.
        assertEquals("REYKJAVÍK", ((TextView) list.getChildAt(0).findViewById(R.id.txt_station_title)).getText().toString());
        assertEquals("HÖFN", ((TextView) list.getChildAt(1).findViewById(R.id.txt_station_title)).getText().toString());
        // Rows 0 and 2 share a background and row 1 differs, so the choice follows position
        // parity. Three rows are enough to show the pattern repeat.
        assertEquals(R.drawable.spinner_settings, background(list.getChildAt(0)));
        assertEquals(R.drawable.spinner_settings_white, background(list.getChildAt(1)));
        assertEquals(R.drawable.spinner_settings, background(list.getChildAt(2)));
    }
}

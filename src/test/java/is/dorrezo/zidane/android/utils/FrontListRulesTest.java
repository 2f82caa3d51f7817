/*
 * Tests the Utils rules behind the front list: the stored favourites string, night detection from
 * a forecast label, mapping alert colours to resources and severities, checking an alert's time
 * against a day tab, and checking whether now falls in a time window. It also checks that
 * FrontListAdapter resets the forecast cells of a recycled row. Every call goes through the
 * application context, so favourites written earlier in a test are seen by later calls in it.
 */
package is.dorrezo.zidane.android.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import is.dorrezo.zidane.android.R;
import is.dorrezo.zidane.android.adapters.FrontListAdapter;
import is.dorrezo.zidane.android.json.StationsJSON;

/** The rules the front list and its alerts rest on. */
@RunWith(RobolectricTestRunner.class)
public class FrontListRulesTest {

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * One day in milliseconds, used to place times relative to now.
     */
    private static final long DAY = 86_400_000L;

    @Test
    public void favouritesStringDropsEmptyEntries() {
        // With nothing stored, the string is "0".
        assertEquals("0", Utils.getFavouritesString(app));
        Utils.addFavorites(app, "");
        assertEquals("0", Utils.getFavouritesString(app));
        // Empty entries between commas and a trailing comma are dropped, so "12,,34," is read as
        // "12,34".
        Utils.addFavorites(app, "12,,34,");
        assertEquals("12,34", Utils.getFavouritesString(app));
        // Adding ",422" after "12,34" leaves only "422", so each call replaces the stored list
        // rather than extending it.
        Utils.addFavorites(app, ",422");
        assertEquals("422", Utils.getFavouritesString(app));
    }

    @Test
    public void nightIsHourZeroToSixOfTheThirdWord() {
        // The third space-separated word is read as a time. Hours 00 through 06 count as night,
        // inclusive.
        assertTrue(Utils.isNight("Miðvikudagur 16.12. 00:00"));
        assertTrue(Utils.isNight("Wednesday 16.12. 06:00"));
        assertFalse(Utils.isNight("Wednesday 16.12. 07:00"));
        // A label with only two words is never night, and neither is null.
        assertFalse(Utils.isNight("Wed 03:00"));
        assertFalse(Utils.isNight(null));
    }

    @Test
    public void unknownAlertColoursCountAsRed() {
        // Only upper-case colour names are recognised, and the second argument picks the border,
        // transparent or header variant. An unknown mode such as 7 still gives the base colour.
        assertEquals(R.color.yellow_warning_poly_border, Utils.getColorCodeFromAlert("YELLOW", Utils.BORDER_RETURN));
        assertEquals(R.color.orange_warning_poly_transparent, Utils.getColorCodeFromAlert("ORANGE", Utils.TRANSPARENT_RETURN));
        assertEquals(R.color.green_warning, Utils.getColorCodeFromAlert("GREEN", 7));
        // Lower-case "yellow" is not recognised and falls back to red, as null does.
        assertEquals(R.color.red_warning, Utils.getColorCodeFromAlert("yellow", Utils.HEADER_RETURN));
        assertEquals(R.color.red_warning_poly_border, Utils.getColorCodeFromAlert(null, Utils.BORDER_RETURN));

        // Severity runs from 1 for green up to 5, and 5 is also given to unknown colours and null.
        assertEquals(4, Utils.getSeverityFromColor("ORANGE"));
        assertEquals(3, Utils.getSeverityFromColor("YELLOW"));
        assertEquals(2, Utils.getSeverityFromColor("WHITE"));
        assertEquals(1, Utils.getSeverityFromColor("GREEN"));
        assertEquals(5, Utils.getSeverityFromColor("purple"));
        assertEquals(5, Utils.getSeverityFromColor(null));
    }

    @Test
    public void checkDayAndIsBetween() {
        long now = System.currentTimeMillis();
        // The last index of the alert-times array is the tab that accepts every date.
        int all = Utils.getAlertTimes(app).length - 1;
        assertTrue(Utils.checkDay(now - 30 * DAY, all, false, app));
        assertTrue(Utils.checkDay(now, 0, false, app));
        // from yesterday to in three days: on the tab two days ahead
        assertTrue(Utils.checkDay(now - DAY, 2, true, app) && Utils.checkDay(now + 3 * DAY, 2, false, app));
        // expired yesterday, or starting in four days: not on tomorrow's tab
        assertFalse(Utils.checkDay(now - DAY, 1, false, app));
        assertFalse(Utils.checkDay(now + 4 * DAY, 1, true, app));

        // The bounds are millisecond strings, and now must fall between them.
        assertTrue(Utils.isBetween(String.valueOf(now - 60_000), String.valueOf(now + 60_000)));
        assertFalse(Utils.isBetween(String.valueOf(now + 60_000), String.valueOf(now + 120_000)));
        assertFalse(Utils.isBetween(String.valueOf(now - 120_000), String.valueOf(now - 60_000)));
        // Non-numeric bounds throw rather than returning false.
        assertThrows(NumberFormatException.class, () -> Utils.isBetween("today", "tomorrow"));
    }

    @Test
    public void aRecycledRowHidesTheCellsBeyondItsStationsForecasts() {
        // Akureyri gets two forecasts and Höfn one, so a row built for Akureyri has one cell too
        // many for Höfn.
        String fc = "{'t':'3','w':'Cloudy','f':'4','label':'Wed 03:00','wcode':3,'dcode':1}";
        ArrayList<StationsJSON> stations = new ArrayList<>(Arrays.asList(
                new Gson().fromJson("{'name':'Akureyri','forecasts':[" + fc + "," + fc + "]}", StationsJSON.class),
                new Gson().fromJson("{'name':'Höfn','forecasts':[" + fc + "]}", StationsJSON.class)));
        FrontListAdapter adapter = new FrontListAdapter(app, R.id.empty, stations, app.getResources().getDisplayMetrics());
        // Row 0 is built first and passed as the convertView for row 1.
        View row = adapter.getView(1, adapter.getView(0, null, null), null);
        assertEquals(View.VISIBLE, row.findViewById(R.id.cell1).getVisibility());
        // The extra cell becomes INVISIBLE, not GONE, so it keeps its space in the row.
        assertEquals(View.INVISIBLE, row.findViewById(R.id.cell2).getVisibility());
    }
}

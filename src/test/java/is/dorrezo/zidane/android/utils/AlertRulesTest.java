/*
 * Tests the rules the alert screens rely on: the three alert sort orders, polygon parsing with its
 * centre and bounds, an alert's trip through a Parcel, bitmap resizing, and date formatting.
 * Alerts are built from JSON by a helper whose info array holds two copies of the same entry. The
 * default time zone is set to UTC before each test and restored after it, so the formatted dates
 * do not depend on the machine. sorted() shuffles its input before sorting, so an order can only
 * pass if the comparator produces it.
 */
package is.dorrezo.zidane.android.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.os.Parcel;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

import is.dorrezo.zidane.android.json.Alert;

/** The rules the alerts screens rest on: the three sort orders, polygons and their bounds, alert dates. */
@RunWith(RobolectricTestRunner.class)
public class AlertRulesTest {

    /**
     * The default zone is captured when the test instance is created, before setUp changes it, so
     * tearDown can restore it.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void setUp() {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    private static Alert alert(String color, String onset, String polygon) {
        // Gson reads this single-quoted JSON. Onset, colour and polygon are the only fields filled
        // in.
        String info = "{'onset':'" + onset + "','parameter':{'value':'" + color + "'},'area':{'polygon':'" + polygon + "'}}";
        return new Gson().fromJson("{'alert':{'info':[" + info + "," + info + "]}}", Alert.class);
    }

    private static List<Alert> sorted(java.util.Comparator<Alert> order, Alert... alerts) {
        List<Alert> list = new ArrayList<>(Arrays.asList(alerts));
        Collections.shuffle(list);
        list.sort(order);
        return list;
    }

    @Test
    public void comparatorsOrderBySeverityAreaAndOnset() {
        String square = "64,-22 64,-21 65,-21 65,-22";
        Alert white = alert("white", "5", square), yellow = alert("yellow", "900", square),
                orange = alert("Orange", "1000", square), red = alert("red", "1", square);
        // The order ascends from white to red. "Orange", written with a capital letter, still
        // sorts between yellow and red.
        assertEquals(Arrays.asList(white, yellow, orange, red), sorted(new AlertSorterByColor(), red, orange, white, yellow));
        // An unknown colour counts as red.
        assertEquals(0, new AlertSorterByColor().compare(alert("purple", "1", square), red));

        // The three shapes are ranked by size: a triangle about 0.1 degrees across, the 1×1
        // square, and an 8×20 rectangle.
        Alert small = alert("red", "1", "64,-22 64,-21.9 64.1,-21.9");
        Alert large = alert("red", "1", "60,-30 60,-10 68,-10 68,-30");
        // Sorting by size puts the smallest first.
        assertEquals(Arrays.asList(small, red, large), sorted(new AlertSortByPolygonSize(), large, small, red));

        // Numbers, not text: 900 comes before 1000.
        assertEquals(Arrays.asList(red, white, yellow, orange), sorted(new AlertSortByOnsetTimestamp(), orange, yellow, red, white));
    }

    @Test
    public void polygonCentreAndBounds() {
        Alert triangle = alert("red", "1", "0,0 0,2 2,0");
        // The polygon string is a space-separated list of "lat,lon" pairs, read in order.
        assertEquals(Arrays.asList(new LatLng(0, 0), new LatLng(0, 2), new LatLng(2, 0)), Utils.getPolygonFromAlert(triangle).getPoints());
        LatLng centre = Utils.getPolygonCenterPoint(triangle);
        // The centre is the mean of the vertices: (0+0+2)/3 = 2/3 on each axis.
        assertEquals(2 / 3.0, centre.latitude, 1e-9);
        assertEquals(2 / 3.0, centre.longitude, 1e-9);

        // A double space between pairs is tolerated.
        List<Alert> both = Arrays.asList(triangle, alert("red", "1", "63.4,-17.2  64.75,-14.6 -1,1"));
        // North-east takes the maximum of each axis across all alerts: latitude 64.75 from the
        // second alert and longitude 2 from the triangle. South-west takes the minimums, -1 and
        // -17.2. An empty list gives null.
        assertEquals(new LatLng(64.75, 2), Utils.getNorthEastBound(both));
        assertEquals(new LatLng(-1, -17.2), Utils.getSouthWestBound(both));
        assertNull(Utils.getNorthEastBound(Collections.emptyList()));
        assertNull(Utils.getSouthWestBound(Collections.emptyList()));
    }

    @Test
    public void anAlertKeepsItsMapPositionThroughAParcel() {
        Alert alert = alert("red", "1", "0,0 0,2 2,0");
        // The map position is set by hand, then written to a Parcel and read back after rewinding
        // the Parcel to position 0.
        alert.setmPosition(new LatLng(64.14, -21.775));
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(alert, 0);
        parcel.setDataPosition(0);
        Alert back = parcel.readParcelable(Alert.class.getClassLoader());
        assertEquals(new LatLng(64.14, -21.775), back.getPosition());
        // The polygon string comes back exactly as it was given.
        assertEquals("0,0 0,2 2,0", Utils.getPolygonString(back));
    }

    @Test
    public void resizingAnImmutableBitmapToItsOwnSizeLeavesItUsable() {
        // A bitmap created from an int array is immutable. Resizing it to its own size must still
        // hand back a bitmap that has not been recycled.
        Bitmap icon = Bitmap.createBitmap(new int[90 * 90], 90, 90, Bitmap.Config.ARGB_8888);
        assertFalse(Utils.getResizedBitmap(icon, 90, 90).isRecycled());
    }

    @Test
    public void alertDatesFollowTheAppLanguage() {
        Utils.setLocale(RuntimeEnvironment.getApplication(), "en");
        // The millisecond string is formatted in UTC. Text that is not a number gives an empty
        // string rather than an error.
        assertEquals("15 Dec. at 12:00 PM", Utils.formatAlertDateString("1765800000000"));
        assertEquals("", Utils.formatAlertDateString("tomorrow"));
        Utils.setLocale(RuntimeEnvironment.getApplication(), "is");
        // Switching the locale to "is" changes both the month abbreviation and the time style.
        assertEquals("15 des. kl. 12:00", Utils.formatAlertDateString("1765800000000"));
    }
}

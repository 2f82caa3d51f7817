/*
 * Tests ViewFlipperActivity, the station detail screen opened with a station id under
 * KEY_DETAILED. The first test covers its header, three tabs, alert dates, forecast list with a
 * pinned day header, tab and pager selection, settings drawer, favourite box and back button.
 * Further tests play the text forecast's audio through ShadowMediaPlayer and rebuild a stored
 * favourites list while the server's watches follow. They also check the general and network
 * alerts on failures. open() builds the activity and waits for its header, settle() drives the
 * drawer's slide, and selectedTab() both finds the selected tab and checks every tab's colours.
 */
package is.dorrezo.zidane.android.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import forecastserver.ForecastServer;
import is.dorrezo.zidane.android.Host;
import is.dorrezo.zidane.android.R;
import is.dorrezo.zidane.android.utils.Keys;
import is.dorrezo.zidane.android.utils.SectionedBaseAdapter;
import is.dorrezo.zidane.android.utils.Utils;

@RunWith(RobolectricTestRunner.class)
public class ViewFlipperActivityTest {

    private ForecastServer server;

    @Before
    public void setUp() {
        server = Host.start();
    }

    @Test
    public void showsStationDetail() {
        ViewFlipperActivity a = open("1", false);
        assertEquals("Reykjavík", text(a.findViewById(R.id.textheader)));
        ViewGroup tabs = a.findViewById(R.id.tabslayout);
        assertEquals(a.getString(R.string.vedurspa) + a.getString(R.string.textaspa) + a.getString(R.string.sparit),
                text(tab(tabs, 0)) + text(tab(tabs, 1)) + text(tab(tabs, 2)));
        ExpandableListView alerts = a.findViewById(R.id.expandabler);
        // Alert dates are shown as two-digit day and month and a four-digit year, separated by
        // dots.
        assertTrue(text(alerts.getChildAt(0).findViewById(R.id.txt_alert_date)).matches("\\d\\d\\.\\d\\d\\.\\d{4}"));

        // The forecast list by day: scrolled to its end, the last day's header is pinned on top.
        ListView list = a.findViewById(R.id.vedurspalistview);
        // Child 1 is a forecast row whose wind unit is the m/s string.
        assertEquals(a.getString(R.string.ms), text(list.getChildAt(1).findViewById(R.id.textWind)));
        String lastDay = null;
        // Remembers the last date header among the laid-out children; rows without a header view
        // leave lastDay unchanged.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView day = list.getChildAt(i).findViewById(R.id.textDateHeader);
            lastDay = day == null ? lastDay : text(day);
        }
        // Selecting the last row and laying the list out at 480 by 100 px leaves only the list's
        // end visible.
        list.setSelection(list.getCount() - 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 100);
        // The first visible row is a forecast row, not a header, so any date on top must come from
        // the pinned header.
        assertFalse(((SectionedBaseAdapter) list.getAdapter()).isSectionHeader(list.getFirstVisiblePosition()));
        // Drawing is what sets the list's pinned header, which is then read from its "header"
        // field.
        list.draw(new Canvas(Bitmap.createBitmap(480, 100, Bitmap.Config.ARGB_8888)));
        View pinned = ReflectionHelpers.getField(list, "header");
        assertEquals(lastDay, text(pinned.findViewById(R.id.textDateHeader)));

        // A tab tap and a swipe select the page and colour the tabs alike.
        ViewPager pager = a.findViewById(R.id.pager);
        tabs.getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(2, selectedTab(tabs));
        // Setting the pager directly stands for a swipe and must colour the tabs the same way.
        pager.setCurrentItem(1);
        assertEquals(1, selectedTab(tabs));

        // Settings button, favourite box, back button.
        DrawerLayout drawer = a.findViewById(R.id.drawer_layout);
        a.findViewById(R.id.btn_settings).performClick();
        // The settings button opens the drawer at the end edge.
        settle(drawer, () -> drawer.isDrawerOpen(Gravity.END));
        a.findViewById(R.id.checkboxBig).performClick();
        // The box adds a watch on the server for this app id; once it is there, the local
        // favourites hold only "1".
        Host.waitFor(() -> server.watches(Utils.getAppId(a)).contains("1"));
        assertArrayEquals(new String[]{"1"}, Utils.getFavorites(a));
        // The first back press closes the drawer; only the second finishes the activity.
        a.findViewById(R.id.btn_menuback).performClick();
        settle(drawer, () -> !drawer.isDrawerOpen(Gravity.END));
        assertFalse(a.isFinishing());
        a.findViewById(R.id.btn_menuback).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void textForecastPlaysItsAudio() {
        // A one-element array lets the listener lambda hand out the player it sees created.
        MediaPlayer[] player = new MediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((mp, shadow) -> player[0] = mp);
        String url = server.endpoint() + "files/forecast.wav";
        // Registers media info for the URL, 5000 ms long with no preparation delay;
        // ShadowMediaPlayer needs this before it accepts the data source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(5000, 0));
        ViewFlipperActivity a = open("1", false);
        ListView list = a.findViewById(R.id.vedurspalistviewtext);
        View row = list.getChildAt(1);
        assertTrue(text(row.findViewById(R.id.spaText)).length() > 0);
        View listen = row.findViewById(R.id.btn_hlusta1);
        assertEquals(View.VISIBLE, listen.getVisibility());
        listen.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The player got the server's wav URL and was started by the tap.
        assertEquals(DataSource.toDataSource(url), shadowOf(player[0]).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player[0]).getState());
        assertEquals(a.getString(R.string.stop), text(row.findViewById(R.id.texthlusta1)));
        // A second tap stops the player and puts back the listen label.
        listen.performClick();
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(player[0]).getState());
        assertEquals(a.getString(R.string.hlusta), text(row.findViewById(R.id.texthlusta1)));
        // Listening again releases the stopped player.
        MediaPlayer stopped = player[0];
        // A third tap releases the stopped player, leaving it in the END state.
        listen.performClick();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(stopped).getState());
        // The text forecast without audio has no listen button, also in a row recycled from one with audio.
        assertEquals(View.GONE, list.getChildAt(3).findViewById(R.id.btn_hlusta1).getVisibility());
        // Reuses the row with audio as the convert view for section 1, item 0; the button must be
        // hidden again.
        View recycled = ((SectionedBaseAdapter) list.getAdapter()).getItemView(1, 0, row, list);
        assertEquals(View.GONE, recycled.findViewById(R.id.btn_hlusta1).getVisibility());
    }

    @Test
    public void favouriteBoxRebuildsStoredListAndWatches() {
        Context context = RuntimeEnvironment.getApplication();
        String appId = Utils.getAppId(context);
        // The stored list has an empty entry and "1" twice; the box is checked because "1" is in
        // it.
        Utils.addFavorites(context, "1,,990,1");
        ViewFlipperActivity a = open("1", false);
        CheckBox box = a.findViewById(R.id.checkboxBig);
        assertTrue(box.isChecked());
        box.performClick();
        Host.waitFor(() -> server.requests().stream().anyMatch(r -> r.contains("removeWatch/1")));
        // Removing "1" drops both copies and the empty entry, leaving only "990".
        assertArrayEquals(new String[]{"990"}, Utils.getFavorites(a));
        box.performClick();
        Host.waitFor(() -> server.watches(appId).contains("1"));
        // Adding again appends "1" after "990".
        assertArrayEquals(new String[]{"990", "1"}, Utils.getFavorites(a));
        box.performClick();
        Host.waitFor(() -> !server.watches(appId).contains("1"));
        // After removal the raw preference holds the ids each followed by a comma, so one id gives
        // "990,".
        assertEquals("990,", context.getSharedPreferences(Keys.APP_PREFERENCES, Context.MODE_PRIVATE).getString("DETAILED_KEY", null));

        // KEY_SHOW_SETTINGS opens the drawer on arrival, with the favourite's box checked.
        ViewFlipperActivity b = open("990", true);
        DrawerLayout drawer = b.findViewById(R.id.drawer_layout);
        settle(drawer, () -> drawer.isDrawerOpen(Gravity.END));
        assertTrue(((CheckBox) b.findViewById(R.id.checkboxBig)).isChecked());
    }

    @Test
    public void failuresShowAlertsAndChangeNothing() {
        Context context = RuntimeEnvironment.getApplication();
        String appId = Utils.getAppId(context);
        // A station without text alerts leaves the alert list empty.
        ViewFlipperActivity a = open("178", false);
        // With no text alerts, the alert list gets no adapter at all.
        assertNull(((ExpandableListView) a.findViewById(R.id.expandabler)).getExpandableListAdapter());

        // A failed watch save shows the general warning.
        server.fail("settings/addWatch", 500);
        try {
            a.findViewById(R.id.checkboxBig).performClick();
            Host.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        } finally {
            // Reset in finally so a failed wait cannot leave addWatch failing for the steps and
            // tests after it.
            server.fail("settings/addWatch", 0);
        }
        assertEquals(a.getString(R.string.warning_general), message());
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();

        // An unknown station: the general warning.
        Robolectric.buildActivity(ViewFlipperActivity.class, new Intent().putExtra(Keys.KEY_DETAILED, "9999")).setup();
        Host.waitFor(() -> ShadowDialog.getLatestDialog().isShowing());
        assertEquals(a.getString(R.string.warning_general), message());
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();

        // No network: the box shows the network alert and changes neither list.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // From here the app sees no network for the rest of the test.
        shadowOf(cm).setActiveNetworkInfo(null);
        a.findViewById(R.id.checkboxBig).performClick();
        assertEquals(a.getString(R.string.network_not_available), message());
        // The favourites stay as they were before this tap, holding 178, and the server still has
        // no watch for it.
        assertArrayEquals(new String[]{"178"}, Utils.getFavorites(a));
        assertFalse(server.watches(appId).contains("178"));
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();

        // No network on arrival: the alert, and no request.
        int before = server.requests().size();
        ViewFlipperActivity b = Robolectric.buildActivity(ViewFlipperActivity.class,
                new Intent().putExtra(Keys.KEY_DETAILED, "1")).setup().get();
        assertEquals(b.getString(R.string.network_not_available), message());
        assertEquals(before, server.requests().size());
    }

    /**
     * Builds the detail screen for a station id, with KEY_SHOW_SETTINGS as given, and returns once
     * the header has text.
     */
    private static ViewFlipperActivity open(String id, boolean settings) {
        Intent intent = new Intent().putExtra(Keys.KEY_DETAILED, id).putExtra(Keys.KEY_SHOW_SETTINGS, settings);
        ViewFlipperActivity a = Robolectric.buildActivity(ViewFlipperActivity.class, intent).setup().get();
        Host.waitFor(() -> text(a.findViewById(R.id.textheader)).length() > 0);
        return a;
    }

    /** The drawer slides only as it is drawn: advance the clock and let it scroll. */
    private static void settle(DrawerLayout drawer, BooleanSupplier done) {
        // At most 50 steps of 50 ms, 2.5 s of clock in all; each step lets the drawer move once.
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            drawer.computeScroll();
        }
        // Fails if the drawer has not reached the wanted state within those steps.
        assertTrue(done.getAsBoolean());
    }

    private static TextView tab(ViewGroup tabs, int i) {
        // Each tab is a group whose first child is its TextView.
        return (TextView) ((ViewGroup) tabs.getChildAt(i)).getChildAt(0);
    }

    /** The one tab drawn as selected (orange, white text) while the others are white with grey text. */
    private static int selectedTab(ViewGroup tabs) {
        Context c = tabs.getContext();
        int selected = -1;
        for (int i = 0; i < 3; i++) {
            boolean on = ((ColorDrawable) tab(tabs, i).getBackground()).getColor() == c.getColor(R.color.orangeselected);
            assertEquals(c.getColor(on ? R.color.white : R.color.indicatorgray), tab(tabs, i).getCurrentTextColor());
            if (on) {
                assertEquals(-1, selected);
                selected = i;
            }
        }
        return selected;
    }

    private static String message() {
        // Fails unless the latest dialog is still showing; the cast needs it to be an AlertDialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return shadowOf(dialog).getMessage().toString();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}

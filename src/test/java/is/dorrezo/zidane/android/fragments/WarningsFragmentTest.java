/*
 * Tests the warnings screen on a 900dp-wide configuration by driving MainActivity through
 * Robolectric against a ForecastServer from Host.start(). open builds the activity, waits for the
 * front list and dismisses the pending location request. It then runs an optional hook that can
 * empty the server, fail it or cut the network, selects the warnings drawer item, and takes the
 * GoogleMap through getMapAsync. The local waitFor advances the main looper's clock on each poll
 * so timed work runs. started drains the started intents and keeps the Alerts sent to
 * WarningAlertActivity. tearDown resets the server's empty and failure switches, because tests
 * change them.
 */
package is.dorrezo.zidane.android.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import forecastserver.ForecastServer;
import is.dorrezo.zidane.android.Host;
import is.dorrezo.zidane.android.R;
import is.dorrezo.zidane.android.activity.MainActivity;
import is.dorrezo.zidane.android.activity.WarningAlertActivity;
import is.dorrezo.zidane.android.adapters.AlertWarningAdapter;
import is.dorrezo.zidane.android.json.Alert;
import is.dorrezo.zidane.android.utils.Keys;
import is.dorrezo.zidane.android.utils.Utils;

/** The alerts screen from MainActivity's drawer, on the stand-in server's alerts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w900dp")
public class WarningsFragmentTest {

    private ForecastServer server;
    private MainActivity activity;
    /**
     * Set only by the getMapAsync callback in open and cleared there first, so a wait never sees
     * an earlier activity's map.
     */
    private GoogleMap map;

    @Before
    public void setUp() {
        server = Host.start();
    }

    @After
    public void tearDown() {
        server.empty(false);
        server.fail("alerts", 0);
    }

    private WarningsFragment open() {
        return open(() -> { });
    }

    /** Starts MainActivity, lets the front list load, runs before, then picks alerts in the drawer. */
    private WarningsFragment open(Runnable before) {
        map = null;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.list);
        // The front list must be filled before switching screens.
        waitFor(() -> list.getChildCount() > 0);
        // Null results answer the front list's location request as dismissed, so no warning dialog
        // appears.
        answerPermissions(null);
        // Runs after the front list has loaded but before the warnings screen loads, so whatever
        // the hook changes affects only that load.
        before.run();
        NavigationView nav = activity.findViewById(R.id.nav_view);
        activity.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_vidvaranir));
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof WarningsFragment);
        WarningsFragment fragment = (WarningsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        ((MapView) fragment.requireView().findViewById(R.id.map)).getMapAsync(m -> map = m);
        waitFor(() -> map != null);
        return fragment;
    }

    /** Answers the last location request as the system does; null: the request was dismissed. */
    private void answerPermissions(int[] results) {
        Intent request = null;
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
            // Reading every started intent also empties the queue; the last permission request
            // found is the one answered.
            request = "android.content.pm.action.REQUEST_PERMISSIONS".equals(i.getAction()) ? i : request;
        }
        // A dismissed request comes back as RESULT_OK with no data; otherwise the requested names
        // are copied from the request and paired with the given results.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, results == null ? null : new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"))
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        // Idles so the activity handles the result before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Host.waitFor with the clock moving on, as Picasso hands on its results in timed batches. */
    private static void waitFor(BooleanSupplier condition) {
        Host.waitFor(() -> {
            // Each poll moves the paused main looper's clock on by 100 ms, so delayed posts run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    private static void pickDay(RecyclerView days, int position) {
        // Waits until the row at that adapter position is bound; this wait does not move the
        // clock.
        Host.waitFor(() -> days.findViewHolderForAdapterPosition(position) != null);
        days.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private RecyclerView view(WarningsFragment fragment, int id) {
        return fragment.requireView().findViewById(id);
    }

    private List<Alert> started() {
        List<Alert> alerts = new ArrayList<>();
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
            // Intents without a component, such as permission requests, are skipped by the null
            // check.
            if (WarningAlertActivity.class.getName().equals(i.getComponent() == null ? null : i.getComponent().getClassName())) {
                alerts.add(i.getParcelableExtra(Keys.KEY_ALERT));
            }
        }
        return alerts;
    }

    private static int dialogs(String message) {
        int n = 0;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView m = d.findViewById(android.R.id.message);
            // Counts only exact message matches; a dialog without a message view counts zero.
            n += m != null && message.contentEquals(m.getText()) ? 1 : 0;
        }
        return n;
    }

    private static String event(Alert alert) {
        // Takes the event from the second entry of the alert's info array.
        return alert.getAlertResult().getInfo()[1].getEvent();
    }

    @Test
    public void showsTodaysAlertsThenAnotherDayAndOpensACard() {
        WarningsFragment fragment = open();
        RecyclerView cards = view(fragment, R.id.alert_warning_recycle_view);
        RecyclerView days = view(fragment, R.id.alert_time_recycle_view);
        // Two markers: the red alert's marker and the capital's count marker.
        waitFor(() -> map.getMarkers().size() == 2 && cards.getChildCount() > 0);

        // Today: alerts 1-6 are in force; the capital's five share one polygon, drawn once in the
        // most severe colour (orange), after the red one; cards by onset (icy roads first).
        assertEquals(6, cards.getAdapter().getItemCount());
        assertEquals("Icy roads and pavements as the weather turns colder.",
                ((TextView) cards.getChildAt(0).findViewById(R.id.alert_title)).getText().toString());
        assertEquals(2, map.getPolygons().size());
        assertEquals(activity.getColor(R.color.red_warning_poly_transparent), map.getPolygons().get(0).getFillColor());
        // Polygon order follows drawing order: red at index 0, the capital's orange one at 1.
        assertEquals(activity.getColor(R.color.orange_warning_poly_border), map.getPolygons().get(1).getStrokeColor());
        assertTrue(map.getMarkers().stream().anyMatch(m -> "Red warning: Violent storm – Southeast Iceland".equals(m.getTitle())));
        // Fitted to the two polygons (63.40..64.75 N), not the initial 65 N.
        double lat = map.getCameraPosition().target.latitude;
        assertTrue(lat > 63.4 && lat < 64.75);

        // The toolbar's eye shows the chosen day and hides / shows the day strip.
        Toolbar toolbar = activity.findViewById(R.id.toolbar_main);
        // The action's view is a TextView that shows the chosen day's name.
        TextView eye = (TextView) toolbar.getMenu().findItem(R.id.action_alert).getActionView();
        assertTrue(toolbar.getMenu().findItem(R.id.action_alert).isVisible());
        assertEquals("Today", eye.getText().toString());
        eye.performClick();
        assertEquals(View.GONE, days.getVisibility());
        eye.performClick();
        assertEquals(View.VISIBLE, days.getVisibility());

        // Back to today before "All" has its icons: no marker of "All" turns up later.
        pickDay(days, 6);
        pickDay(days, 0);
        waitFor(() -> map.getMarkers().size() == 2);
        // Two more seconds of clock let any late icon load finish, and the count must still be 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(2, map.getMarkers().size());

        // Another day: "All" takes every alert, the north one too.
        pickDay(days, 6);
        // Position 6 is "All", which adds the north alert's marker as a third one.
        waitFor(() -> map.getMarkers().size() == 3);
        assertEquals("All", eye.getText().toString());
        // Seven cards, against six for today.
        assertEquals(7, cards.getAdapter().getItemCount());
        assertEquals(3, map.getPolygons().size());
        // The north alert's polygon comes third, filled yellow.
        assertEquals(activity.getColor(R.color.yellow_warning_poly_transparent), map.getPolygons().get(2).getFillColor());

        // A card tap opens that alert's detail.
        waitFor(() -> cards.getChildCount() > 0);
        // Drains earlier intents so only the card tap's are counted.
        started();
        cards.getChildAt(0).performClick();
        List<Alert> opened = started();
        assertEquals(1, opened.size());
        assertEquals("Icy roads", event(opened.get(0)));
    }

    @Test
    public void countMarkerPastFourOpensTheMostSevereAndCardsMoveTheCamera() {
        WarningsFragment fragment = open();
        MapView mapView = fragment.requireView().findViewById(R.id.map);
        waitFor(() -> map.getMarkers().size() == 2);
        // The capital's five alerts make one count marker, with no title.
        Marker count = map.getMarkers().stream().filter(m -> m.getTitle() == null).findFirst().get();
        // The capital's polygon centre (mean of its four corners).
        assertEquals(new LatLng(64.14, -21.775), count.getPosition());

        started();
        for (int i = 0; i < mapView.getChildCount(); i++) {
            // Matched by identity: only the view tagged with this same Marker object is clicked.
            if (mapView.getChildAt(i).getTag() == count) {
                mapView.getChildAt(i).performClick();
            }
        }
        List<Alert> opened = started();
        assertEquals(1, opened.size());
        // Of the capital's five alerts, the count marker opens only the storm.
        assertEquals("Storm", event(opened.get(0)));

        // A card coming to the front moves the camera to its alert's marker (the storm's, third by onset).
        RecyclerView cards = view(fragment, R.id.alert_warning_recycle_view);
        waitFor(() -> cards.getChildCount() > 1);
        // Twice the spacing between two neighbouring cards brings the card at index 2 to the
        // front.
        cards.scrollBy((cards.getChildAt(1).getLeft() - cards.getChildAt(0).getLeft()) * 2, 0);
        // The camera zooms to 8 on the count marker's position.
        waitFor(() -> map.getCameraPosition().zoom == 8f);
        assertEquals(count.getPosition(), map.getCameraPosition().target);
    }

    @Test
    public void aMarkerOpensOnlyAlertsOfTheChosenDay() {
        // At 08:00 local time tomorrow holds two of the capital's alerts, each with its own
        // marker, the first at the centre where today's count marker was.
        TimeZone zone = TimeZone.getDefault();
        long sinceEight = Math.floorMod(System.currentTimeMillis() - 8 * 3_600_000L, 86_400_000L);
        // Picks an offset that makes the local time 08:00 now while staying within 12 hours. At
        // 10:30 UTC, sinceEight is 2.5 h, so the offset is -2.5 h; at 23:00 UTC, sinceEight is 15
        // h, so the offset is +9 h.
        TimeZone.setDefault(new SimpleTimeZone((int) (sinceEight > 43_200_000L ? 86_400_000L - sinceEight : -sinceEight), "eight"));
        try {
            WarningsFragment fragment = open();
            MapView mapView = fragment.requireView().findViewById(R.id.map);
            waitFor(() -> map.getMarkers().size() == 2);
            // Position 1 is tomorrow.
            pickDay(view(fragment, R.id.alert_time_recycle_view), 1);
            waitFor(() -> map.getMarkers().size() == 3);
            started();
            for (int i = 0; i < mapView.getChildCount(); i++) {
                // Clicks every marker view placed exactly at today's count-marker centre.
                if (((Marker) mapView.getChildAt(i).getTag()).getPosition().equals(new LatLng(64.14, -21.775))) {
                    mapView.getChildAt(i).performClick();
                }
            }
            List<Alert> opened = started();
            assertEquals(1, opened.size());
            // Tomorrow's marker must open one of that day's alerts, never today's storm.
            assertFalse("Storm".equals(event(opened.get(0))));
        } finally {
            // The default zone is restored even when the test fails.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void aReplacedCardAdapterLeavesNoScrollListenerBehind() {
        WarningsFragment fragment = open();
        RecyclerView cards = view(fragment, R.id.alert_warning_recycle_view);
        waitFor(() -> cards.getChildCount() > 1);
        int step = cards.getChildAt(1).getLeft() - cards.getChildAt(0).getLeft();
        // New alerts, more of them than before, in a new adapter.
        List<Alert> more = new ArrayList<>(ReflectionHelpers.<List<Alert>>getField(fragment, "visibleAlerts"));
        more.addAll(more);
        List<Alert> fronts = new ArrayList<>();
        cards.setAdapter(new AlertWarningAdapter(activity, more, new AlertWarningAdapter.OnSelectWarning() {
            public void OnSelectWarningListener(Alert alert) {
            }

            public void OnWarningCardInFront(Alert alert) {
                // Records every card that the new adapter reports as coming to the front.
                fronts.add(alert);
            }
        }));
        waitFor(() -> cards.getChildCount() > 1);
        cards.scrollBy(step * 8, 0);
        // Index 8 exists only in the doubled list, so the last reported card must come from the
        // new adapter's listener.
        assertEquals(more.get(8), fronts.get(fronts.size() - 1));
    }

    @Test
    public void serverMessageErrorAndOfflineShowTheirDialogs() {
        WarningsFragment fragment = open(() -> server.empty(true));
        waitFor(() -> dialogs("No warnings in effect.") == 1);
        // An empty answer leaves no cards and no polygons.
        assertEquals(0, view(fragment, R.id.alert_warning_recycle_view).getAdapter().getItemCount());
        assertTrue(map.getPolygons().isEmpty());

        server.empty(false);
        // Clears the dialog-open flag left by the previous case before the next open.
        Utils.setDialogOpen(false);
        fragment = open(() -> server.fail("alerts", 500));
        waitFor(() -> dialogs("Something went wrong. Please try again later.") == 1);
        assertEquals(View.GONE, fragment.requireView().findViewById(R.id.progress_bar).getVisibility());

        server.fail("alerts", 0);
        Utils.setDialogOpen(false);
        int[] requests = new int[1];
        fragment = open(() -> {
            shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
            // The request count is taken after going offline, before the warnings screen loads.
            requests[0] = server.requests().size();
        });
        waitFor(() -> dialogs("No network connection. Please try again later.") == 1);
        assertEquals(View.GONE, fragment.requireView().findViewById(R.id.progress_bar).getVisibility());
        // Equal counts show that nothing was requested while offline.
        assertEquals(requests[0], server.requests().size());
    }

    @Test
    public void locationDenialWarnsOnce() {
        open();
        // Location has not been answered before the request is denied.
        assertFalse(Utils.isGPSAnswered(activity));
        answerPermissions(new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        waitFor(() -> dialogs("Allow access to your location to see the weather where you are.") == 1);
        assertTrue(Utils.isGPSAnswered(activity));
        // The map is set up again and still shows today's alerts.
        waitFor(() -> map.getMarkers().size() == 2);
        // Setting the map up again after the denial shows no second warning.
        assertEquals(1, dialogs("Allow access to your location to see the weather where you are."));
    }
}

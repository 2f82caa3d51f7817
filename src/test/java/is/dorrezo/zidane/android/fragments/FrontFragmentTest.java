/*
 * Drives MainActivity's front forecast list against the ForecastServer started by Host. The first
 * test covers request URLs, rows, text alerts, location updates, pull to refresh, row taps and
 * favourite watches; the second covers the offline, server-error and empty-result branches. setUp
 * records the first-time and GPS-answered flags through Utils before any activity is built.
 * tearDown clears the server's injected failure and empty mode, so the next test gets normal
 * responses. requests() counts logged requests containing a path fragment; that is how the tests
 * tell how often the list was loaded for a given point, favourites and app id.
 */
package is.dorrezo.zidane.android.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Set;

import forecastserver.ForecastServer;
import is.dorrezo.zidane.android.Host;
import is.dorrezo.zidane.android.R;
import is.dorrezo.zidane.android.activity.MainActivity;
import is.dorrezo.zidane.android.activity.ViewFlipperActivity;
import is.dorrezo.zidane.android.json.StationsJSON;
import is.dorrezo.zidane.android.utils.Keys;
import is.dorrezo.zidane.android.utils.Utils;

/** The front forecast list in MainActivity, on the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class FrontFragmentTest {

    private ForecastServer server;
    private Application app;

    @Before
    public void setUp() {
        server = Host.start();
        app = RuntimeEnvironment.getApplication();
        Utils.setFirstTime(app);
        Utils.setGPSAnswered(app);
    }

    @After
    public void tearDown() {
        // A status of 0 turns the injected failure off, matching how fail with 500 turns it on in
        // the offline test.
        server.fail("forecasts/front", 0);
        server.empty(false);
    }

    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static String rowName(ListView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.headerText)).getText().toString();
    }

    private long requests(String part) {
        return server.requests().stream().filter(r -> r.contains(part)).count();
    }

    private static String dialogMessage() {
        // Reads the most recent AlertDialog's message. getLatestAlertDialog is null until one is
        // shown, so callers wait for it first.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void frontListFollowsLocationAlertsRefreshAndRowTap() {
        // Favourites are stored as comma-separated station ids. They appear unchanged in the front
        // request path and later become the watches 422 and 5544.
        Utils.addFavorites(app, "5544,422");
        // Both location permissions are granted. Before any device fix, the first request carries
        // 64.133473/-21.90121 as the point.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity activity = start();
        String appId = Utils.getAppId(app);
        ListView list = activity.findViewById(R.id.list);
        Host.waitFor(() -> list.getChildCount() > 0);
        assertEquals("Reykjavík", rowName(list, 0));
        // The URL is forecasts/front/{lat}/{lon}/{favourites}/{appId}, and there has been exactly
        // one load so far.
        assertEquals(1, requests("forecasts/front/64.133473/-21.90121/5544,422/" + appId));
        assertEquals("Akureyri", ((StationsJSON) list.getAdapter().getItem(list.getCount() - 1)).getName());

        // At start: the push token posted, the stored favourites made watches
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        // The token post and the watch registrations both finish asynchronously after start.
        // Watches compare as a set, so their order does not matter.
        Host.waitFor(() -> token.equals(server.pushToken(appId)) && server.watches(appId).equals(Set.of("422", "5544")));

        // Text alerts above the list; a child tap collapses them
        ExpandableListView alerts = activity.findViewById(R.id.expandabler);
        // expandGroup returns true only when the group changed from collapsed to expanded.
        assertTrue(alerts.expandGroup(0));
        Host.waitFor(() -> alerts.getChildCount() > 1);
        // Child index 1 is the first alert, because index 0 is the group header.
        TextView first = alerts.getChildAt(1).findViewById(R.id.warnBigBold);
        assertEquals("Orange warning: Storm – Capital Region", first.getText().toString());
        alerts.performItemClick(alerts.getChildAt(1), 1, 0);
        assertFalse(alerts.isGroupExpanded(0));

        // A location from the device reloads the list for that point
        Location akureyri = new Location(LocationManager.GPS_PROVIDER);
        akureyri.setLatitude(65.685);
        akureyri.setLongitude(-18.101);
        akureyri.setTime(System.currentTimeMillis());
        // The fix reaches the activity's location listener. The list reloads for the new point,
        // and row 0 becomes Akureyri.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(akureyri);
        Host.waitFor(() -> list.getChildCount() > 0 && rowName(list, 0).equals("Akureyri"));

        // Pull to refresh reloads that point
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swiperefresh);
        // SwipeRefreshLayout exposes no getter for its listener, so the private field is read and
        // called as a pull gesture would.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        // A count of 2 means two loads for the new point: one from the location update and one
        // from the refresh.
        Host.waitFor(() -> requests("forecasts/front/65.685/-18.101/5544,422/" + appId) == 2);

        // A row tap opens the station
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ViewFlipperActivity.class.getName(), detail.getComponent().getClassName());
        // The tapped row's station id is passed to ViewFlipperActivity under KEY_DETAILED.
        assertEquals("422", detail.getStringExtra(Keys.KEY_DETAILED));

        // Favourites become watches once only
        long watchCalls = requests("settings/addWatch/");
        start();
        Host.waitFor(() -> requests("forecasts/front/64.133473/-21.90121/5544,422/" + appId) == 2);
        // A second activity loads the default point again (count 2) but sends no further addWatch
        // request.
        assertEquals(watchCalls, requests("settings/addWatch/"));
    }

    @Test
    public void offlineServerErrorAndEmptyResult() {
        // No network: the network alert, nothing loaded
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Saved so the network can be restored once the offline step is done.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        MainActivity activity = start();
        Host.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(app.getString(R.string.network_not_available), dialogMessage());
        assertNull(((ListView) activity.findViewById(R.id.list)).getAdapter());
        assertEquals(View.GONE, activity.findViewById(R.id.mainProgressBar).getVisibility());
        // With no network, no request is made for the default point. With no favourites stored,
        // the path carries 0 in their place.
        assertEquals(0, requests("forecasts/front/64.133473/-21.90121/0/" + Utils.getAppId(app)));
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        shadowOf(cm).setActiveNetworkInfo(online);

        // A server error: the general warning, spinners stopped
        server.fail("forecasts/front", 500);
        // Clears the dialog recorded by the offline step, so the wait below sees only the new one.
        ShadowAlertDialog.reset();
        MainActivity failing = start();
        Host.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(app.getString(R.string.warning_general), dialogMessage());
        assertEquals(View.GONE, failing.findViewById(R.id.mainProgressBar).getVisibility());
        assertFalse(((SwipeRefreshLayout) failing.findViewById(R.id.swiperefresh)).isRefreshing());
        assertNull(((ListView) failing.findViewById(R.id.list)).getAdapter());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        server.fail("forecasts/front", 0);

        // An empty result with no location yet: the no-GPS view
        server.empty(true);
        MainActivity empty = start();
        ListView list = empty.findViewById(R.id.list);
        // The empty result still sets an adapter, which is what this waits for. An adapter with
        // zero rows tells this branch apart from the error branches, which set none.
        Host.waitFor(() -> list.getAdapter() != null);
        assertEquals(0, list.getCount());
        assertEquals(View.VISIBLE, empty.findViewById(R.id.noGpsText).getVisibility());
        assertEquals(View.VISIBLE, empty.findViewById(R.id.nogpsImage).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.mainProgressBar).getVisibility());
    }
}

/*
 * Robolectric tests drive MainActivity's map screen against a ForecastServer that Host.start()
 * returns for each test. openMap selects the map drawer item and waits until both the time strip
 * and station 2642's markers exist. It also stores the controller and activity fields, which every
 * later helper reads. The MapView's children are ImageViews whose tags are Marker objects whose
 * snippet holds a station id, so markers are counted and inspected through those views. Loads are
 * checked through the server's request log and its fail switch, and redraws by pushing values
 * straight into ForecastViewModel's LiveData. markerImageRules calls the Utils image lookups
 * alone, with no activity.
 */
package is.dorrezo.zidane.android.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.HashSet;
import java.util.Set;

import forecastserver.ForecastServer;
import is.dorrezo.zidane.android.Host;
import is.dorrezo.zidane.android.R;
import is.dorrezo.zidane.android.activity.MainActivity;
import is.dorrezo.zidane.android.activity.ViewFlipperActivity;
import is.dorrezo.zidane.android.json.ForecastResponse;
import is.dorrezo.zidane.android.utils.Keys;
import is.dorrezo.zidane.android.utils.Utils;
import is.dorrezo.zidane.android.viewmodels.ForecastViewModel;

@RunWith(RobolectricTestRunner.class)
public class MapMainFragmentTest {

    private ForecastServer server;
    /**
     * Both stay null until openMap sets them; the controller is kept so a test can run the
     * activity through pause, stop, restart and resume afterwards.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        server = Host.start();
    }

    private void select(int item) {
        // Hands the item straight to the activity's drawer listener, then idles the main looper so
        // the fragment transaction and posted work finish before the caller looks at views.
        activity.onNavigationItemSelected(((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().findItem(item));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts MainActivity, picks "map" in its drawer and waits for the time strip. */
    private MapView openMap() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        select(R.id.nav_kort);
        // Any laid-out child means the time strip's adapter has bound its rows.
        Host.waitFor(() -> times() != null && times().getChildCount() > 0);
        // The shared view model first hands the map the front list's nearby stations; Ísafjörður
        // comes only with the map's own answer.
        MapView map = activity.findViewById(R.id.map);
        // Until this holds, the markers on screen may come only from the front list's data, not
        // from the map's own load.
        Host.waitFor(() -> !images(map, "2642").isEmpty());
        return map;
    }

    private RecyclerView times() {
        return activity.findViewById(R.id.time_recycle_view);
    }

    private String title() {
        return ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString();
    }

    /** The image resources of the marker views of one station, by its id. */
    private static Set<Integer> images(MapView map, String id) {
        Set<Integer> found = new HashSet<>();
        for (int i = 0; i < map.getChildCount(); i++) {
            // Every child is cast to ImageView with a Marker tag, so any other kind of child would
            // throw here.
            ImageView view = (ImageView) map.getChildAt(i);
            if (((Marker) view.getTag()).getSnippet().equals(id)) {
                // A Set keeps only distinct resource ids, so two views with the same drawable
                // count once.
                found.add(shadowOf(view.getDrawable()).getCreatedFromResId());
            }
        }
        return found;
    }

    private void chooseTime(int pos) {
        times().getChildAt(pos).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void mapFromDrawerDrawsMarkersForTheChosenTime() {
        MapView map = openMap();
        // Twelve stations with four distinct images each make the 48 children asserted after a new
        // time is chosen.
        for (String id : new String[]{"1", "990", "178", "2642", "422", "3696", "571", "5544", "772", "6300", "815", "6306"}) {
            assertEquals(id, 4, images(map, id).size());
        }
        assertTrue(images(map, "571").contains(R.drawable.hiti01));
        assertEquals(8, times().getAdapter().getItemCount());
        String label = ((TextView) times().getChildAt(0).findViewById(R.id.time_txt)).getText().toString();
        // The title must end with the label's last five characters, for example "06:00" from
        // "Tuesday 15.12. 06:00".
        assertTrue(title().endsWith(label.substring(label.length() - 5)));

        chooseTime(1);
        // Still 48 after a new time: the markers for the earlier time are replaced, not added to.
        assertEquals(48, map.getChildCount());
        assertTrue(images(map, "571").contains(R.drawable.kuldi00));
        label = ((TextView) times().getChildAt(1).findViewById(R.id.time_txt)).getText().toString();
        assertTrue(title().endsWith(label.substring(label.length() - 5)));
    }

    @Test
    public void markerTapOpensTheStation() {
        MapView map = openMap();
        for (int i = 0; i < map.getChildCount(); i++) {
            if (((Marker) map.getChildAt(i).getTag()).getSnippet().equals("422")) {
                map.getChildAt(i).performClick();
                break;
            }
        }
        // Clicking station 422's marker must start ViewFlipperActivity with the station id as its
        // KEY_DETAILED extra.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ViewFlipperActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("422", started.getStringExtra(Keys.KEY_DETAILED));
    }

    @SuppressWarnings("unchecked")
    private MutableLiveData<ForecastResponse> forecast() {
        // The cast lets tests call setValue on the forecast data that the map draws from.
        return (MutableLiveData<ForecastResponse>) ViewModelProviders.of(activity).get(ForecastViewModel.class).getForcast();
    }

    @Test
    public void aLoadDrawsOnceHoweverOftenTheMapResumed() {
        MapView map = openMap();
        // Baseline count of map requests, taken before the two extra resumes.
        long maps = server.requests().stream().filter(r -> r.contains("/map/")).count();
        // Back from the station screen, twice: each resume loads again.
        controller.pause().stop().restart().start().resume();
        controller.pause().stop().restart().start().resume();
        // Two resumes must produce exactly two further map requests.
        Host.waitFor(() -> server.requests().stream().filter(r -> r.contains("/map/")).count() == maps + 2);
        long settled = System.currentTimeMillis() + 500;
        // Gives both answers half a second of wall time to be drawn before the count is taken.
        Host.waitFor(() -> System.currentTimeMillis() > settled);
        int before = map.getChildCount();
        forecast().setValue(forecast().getValue());
        // Re-posting the same value must add exactly one set of 12 stations times 4 images; a
        // second drawing observer left by a resume would make the difference 96.
        assertEquals(48, map.getChildCount() - before);
    }

    @Test
    public void answersWithoutStationsOrForecastsDrawNothingForThem() {
        MapView map = openMap();
        int before = map.getChildCount();
        forecast().setValue(new Gson().fromJson("{\"stations\": null}", ForecastResponse.class));
        // The first answer has a null station list, and the second has a station with no
        // forecasts; neither may add children or throw.
        forecast().setValue(new Gson().fromJson("{\"stations\": [{\"id\": 7, \"name\": \"Bare\", \"lat\": 64.1, \"lon\": -21.9, \"mapType\": 1}]}", ForecastResponse.class));
        assertEquals(before, map.getChildCount());
    }

    @Test
    public void locationMovesTheCameraAndZoomDecidesMapType2() {
        // Both permissions are granted up front so the map follows the location without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MapView map = openMap();
        // A one-slot array lets the async callback store the GoogleMap.
        GoogleMap[] google = new GoogleMap[1];
        map.getMapAsync(g -> google[0] = g);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(65.68);
        here.setLongitude(-18.1);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        // Compared exactly: the camera must move to the simulated fix's latitude.
        Host.waitFor(() -> google[0] != null && google[0].getCameraPosition().target.latitude == 65.68);
        assertEquals(9, google[0].getCameraPosition().zoom, 0);
        // At zoom 9 station 3696 shows all four images.
        assertEquals(4, images(map, "3696").size());

        // Keeps the target and zooms out to 6, where 3696's markers go and 422's stay, so the
        // drawn station set depends on zoom.
        google[0].animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(google[0].getCameraPosition().target, 6)));
        Host.waitFor(() -> images(map, "3696").isEmpty());
        assertEquals(4, images(map, "422").size());
        chooseTime(2);
        assertTrue(images(map, "990").isEmpty());
        // At zoom 6 and time 2, the 32 children are 8 stations times 4 images, with 990 among the
        // missing.
        assertEquals(32, map.getChildCount());
    }

    @Test
    public void deniedLocationWarnsOnceAndIsNotAskedAgain() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        openMap();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(2, asked.requestedPermissions.length);
        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.turn_on_location_warning), shadowOf(warning).getMessage().toString());
        // The first denial records that location has been answered.
        assertTrue(Utils.isGPSAnswered(activity));
        warning.dismiss();
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        // A second denial shows no new dialog: the latest alert is still the first one.
        assertSame(warning, ShadowAlertDialog.getLatestAlertDialog());

        select(R.id.nav_vedurspa);
        select(R.id.nav_kort);
        Host.waitFor(() -> times() != null && times().getChildCount() > 0);
        // Reopening the map asks for nothing: the last request is the same object as before.
        assertSame(asked, shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void offlineLoadsNothingAndServerErrorWarns() {
        openMap();
        select(R.id.nav_vedurspa);
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is kept so it can be restored; setting null simulates being offline.
        android.net.NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        long maps = server.requests().stream().filter(r -> r.contains("/map/")).count();
        select(R.id.nav_kort);
        AlertDialog alert = newAlert(null);
        assertEquals(activity.getString(R.string.network_not_available), shadowOf(alert).getMessage().toString());
        // Offline, no map request reaches the server.
        assertEquals(maps, server.requests().stream().filter(r -> r.contains("/map/")).count());
        // The time strip never gets an adapter when nothing was loaded.
        assertNull(times().getAdapter());

        alert.dismiss();
        shadowOf(connectivity).setActiveNetworkInfo(online);
        // Map requests answer 500 until reset to 0 in the finally block, so the failure cannot
        // outlast this test even if an assertion throws.
        server.fail("map/", 500);
        try {
            select(R.id.nav_vedurspa);
            select(R.id.nav_kort);
            // Passing the dismissed offline alert keeps it from being taken as the new one.
            alert = newAlert(alert);
            assertEquals(activity.getString(R.string.warning_general), shadowOf(alert).getMessage().toString());
        } finally {
            server.fail("map/", 0);
        }
    }

    @Test
    public void markerImageRules() {
        // Night images come from the pair of code and hour: code 1 at 06:00 and code 13 at 00:00
        // get night images, code 4 at 03:00 and code 11 at 07:00 do not.
        assertEquals(R.drawable.maps_weather_01_night, Utils.getMapsWeatherImageResource(1, "Tuesday 15.12. 06:00"));
        assertEquals(R.drawable.maps_weather_13_night, Utils.getMapsWeatherImageResource(13, "Tuesday 15.12. 00:00"));
        assertEquals(R.drawable.maps_weather_11, Utils.getMapsWeatherImageResource(11, "Tuesday 15.12. 07:00"));
        assertEquals(R.drawable.maps_weather_04, Utils.getMapsWeatherImageResource(4, "Tuesday 15.12. 03:00"));
        // A null time string gives the day image instead of throwing.
        assertEquals(R.drawable.maps_weather_02, Utils.getMapsWeatherImageResource(2, null));
        // Code 24 has no image, and resource 0 stands for none.
        assertEquals(0, Utils.getMapsWeatherImageResource(24, "Tuesday 15.12. 12:00"));
        // The red lookup gives an image at 40 but 0 at both 0 and 41, and the blue one gives
        // images from 0 down to -40; the wind lookup is checked at 0, 60, 61 and -1.
        assertEquals(R.drawable.hiti40, Utils.getMapsHeatNumberRed(40));
        assertEquals(0, Utils.getMapsHeatNumberRed(0));
        assertEquals(0, Utils.getMapsHeatNumberRed(41));
        assertEquals(R.drawable.kuldi00, Utils.getMapsHeatNumberBlue(0));
        assertEquals(R.drawable.kuldi40, Utils.getMapsHeatNumberBlue(-40));
        assertEquals(0, Utils.getMapsHeatNumberBlue(-41));
        assertEquals(R.drawable.vindur00, Utils.getMapsWindText(0));
        assertEquals(R.drawable.vindur60, Utils.getMapsWindText(60));
        assertEquals(0, Utils.getMapsWindText(61));
        assertEquals(0, Utils.getMapsWindText(-1));
    }

    /** Waits for a showing alert other than the given one. */
    private static AlertDialog newAlert(AlertDialog old) {
        AlertDialog[] alert = new AlertDialog[1];
        // Assigns inside the condition so the dialog that ended the wait is returned; requiring a
        // non-empty title skips untitled dialogs.
        Host.waitFor(() -> (alert[0] = ShadowAlertDialog.getLatestAlertDialog()) != old && alert[0] != null && alert[0].isShowing()
                && shadowOf(alert[0]).getTitle().toString().length() > 0);
        return alert[0];
    }
}

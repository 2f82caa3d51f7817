/*
 * Tests the home-screen widget through Robolectric shadows, against the local forecast server.
 * Creating a widget makes MyWidgetProvider schedule a repeating alarm. The alarm's PendingIntent
 * starts WidgetService with the widget id, and the service fills the widget's views from the
 * device location and the server's forecast. The tests cover a full update to the nearest station,
 * a missing location permission, views that must survive a later broadcast, a start with no
 * extras, and the cleanup on delete and disable. Location arrives only through simulateLocation,
 * so most checks poll with Host.waitFor.
 */
package is.dorrezo.zidane.android.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAppWidgetManager;

import forecastserver.ForecastServer;
import is.dorrezo.zidane.android.Host;
import is.dorrezo.zidane.android.R;
import is.dorrezo.zidane.android.activity.MainActivity;
import is.dorrezo.zidane.android.utils.Utils;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest {

    private Application app;
    private ShadowAppWidgetManager widgets;
    private ShadowAlarmManager alarms;

    @Before
    public void setUp() {
        // Each test needs a server running. Only one test keeps the returned handle.
        Host.start();
        app = RuntimeEnvironment.getApplication();
        widgets = shadowOf(AppWidgetManager.getInstance(app));
        alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }

    /** The launcher's update, then the service as the widget's alarm starts it. */
    private View addWidgetAndRunItsAlarm() {
        // createWidget runs the provider's update, which is what schedules the alarm checked next.
        int id = widgets.createWidget(MyWidgetProvider.class, R.layout.widget_layout);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // The alarm repeats every 60000 ms.
        assertEquals(60000, alarm.interval);
        Intent start = shadowOf(alarm.operation).getSavedIntent();
        // The default of -1 makes a missing widget-id extra fail this check.
        assertEquals(id, start.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
        // startCommand with flags 0 and startId 1 stands in for the alarm firing.
        Robolectric.buildService(WidgetService.class, start).create().startCommand(0, 1);
        // The view returned here keeps receiving the service's later updates, which lets callers
        // poll it.
        return widgets.getViewFor(id);
    }

    private void moveTo(double lat, double lon) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        // The fix is pushed to the listeners registered with the LocationManager.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
    }

    private static String text(View widget, int id) {
        return ((TextView) widget.findViewById(id)).getText().toString();
    }

    @Test
    public void updateEndsInNearestStationWeatherForTheLocation() {
        // Both location permissions are granted. The permission test grants neither.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        View widget = addWidgetAndRunItsAlarm();
        Location akureyri = new Location(LocationManager.GPS_PROVIDER);
        akureyri.setLatitude(65.685);
        akureyri.setLongitude(-18.101);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(akureyri);

        // Filling in the station happens after the location fix, so the test polls until the
        // header shows it.
        Host.waitFor(() -> text(widget, R.id.headerText).equals("Akureyri"));
        TextView heat = widget.findViewById(R.id.textHeat);
        assertEquals("3°", heat.getText().toString());
        // For this reading of 3°, the heat text takes the heatraudur colour.
        assertEquals(app.getResources().getColor(R.color.heatraudur), heat.getCurrentTextColor());
        assertEquals("Cloudy", text(widget, R.id.textClouds));
        assertEquals("4", text(widget, R.id.textWindNumber));
        assertEquals(R.drawable.weather_03, shadowOf(((ImageView) widget.findViewById(R.id.imageHeat)).getDrawable()).getCreatedFromResId());
        // A click on the root layout opens MainActivity.
        widget.findViewById(R.id.layout).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void weatherAndDateOutlastABroadcastToTheProvider() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // A launcher shows what the last full update holds.
        widgets.setAlwaysRecreateViewsDuringUpdate(true);
        addWidgetAndRunItsAlarm();
        // The helper does not return the id, so it is looked up from the provider's component.
        int id = AppWidgetManager.getInstance(app).getAppWidgetIds(new ComponentName(app, MyWidgetProvider.class))[0];
        moveTo(65.685, -18.101);
        Host.waitFor(() -> text(widgets.getViewFor(id), R.id.headerText).equals("Akureyri"));
        // An options-changed broadcast goes straight to the provider and must not wipe the
        // station, weather or date.
        widgets.getAppWidgetProviderFor(id).onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_OPTIONS_CHANGED).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        assertEquals("Akureyri", text(widgets.getViewFor(id), R.id.headerText));
        assertFalse(text(widgets.getViewFor(id), R.id.textViewDate).isEmpty());
    }

    @Test
    public void withoutLocationPermissionTheWidgetAsksForLocation() {
        // No permission is granted, so the service fills the widget with a prompt instead of
        // weather.
        View widget = addWidgetAndRunItsAlarm();
        assertEquals(app.getString(R.string.location_settings_off), text(widget, R.id.headerText));
        assertEquals(app.getString(R.string.location_settings_sub), text(widget, R.id.textClouds));
        // The temperature field is hidden while the prompt shows.
        assertEquals(View.GONE, widget.findViewById(R.id.textHeat).getVisibility());
    }

    @Test
    public void startWithoutExtrasAndForecastWithoutStationsDoNotStopTheService() {
        ForecastServer server = Host.start();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Id 0 is no widget: a launcher ignores updates to it, this host needs it bound.
        widgets.bindAppWidgetId(0, new ComponentName(app, MyWidgetProvider.class));
        // The start intent carries no widget-id extra. The later check reads widget 0.
        Robolectric.buildService(WidgetService.class, new Intent(app, WidgetService.class)).create().startCommand(0, 1);
        // Until the finally block, the server answers with a forecast that has no stations. The
        // finally block makes sure later requests get stations again.
        server.empty(true);
        try {
            // Earlier tests asked for this place too: only a request made from here counts.
            int seen = server.requests().size();
            moveTo(65.685, -18.101);
            // The test waits for a new request for the first place's front forecast, so the
            // service is known to have met the empty answer.
            Host.waitFor(() -> server.requests().stream().skip(seen).anyMatch(r -> r.contains("forecasts/front/65.685/")));
        } finally {
            server.empty(false);
        }
        // Moving again must still bring the header to Reykjavík. This shows that neither the
        // missing extras nor the empty forecast stopped the service.
        moveTo(Utils.REYKJAVIK_LATITUDE, Utils.REYKJAVIK_LONGITUDE);
        Host.waitFor(() -> text(widgets.getViewFor(0), R.id.headerText).equals("Reykjavík"));
    }

    @Test
    public void deleteCancelsTheAlarmAndDisableStopsTheService() {
        int id = widgets.createWidget(MyWidgetProvider.class, R.layout.widget_layout);
        // Creating one widget schedules exactly one alarm.
        assertEquals(1, alarms.getScheduledAlarms().size());
        MyWidgetProvider provider = (MyWidgetProvider) widgets.getAppWidgetProviderFor(id);
        // Deleting the widget cancels its alarm.
        provider.onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        assertEquals(0, alarms.getScheduledAlarms().size());
        provider.onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED));
        // Disabling the provider, once no widgets remain, stops WidgetService.
        assertEquals(WidgetService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }
}

/*
 * Renders weather for the device's location into a widget instance. Each start, normally from a
 * widget alarm, runs onStart. It has buildUpdate stamp today's date on every instance and store it
 * in dateString. It keeps the start intent, shows a placeholder while no location is known, and
 * requests location updates. Location results flow through loadLocation and getForecastFront into
 * the ForecastViewModel. Its LiveData observer, attached in onCreate, writes the first station's
 * first forecast into the widget named by the kept intent. onDestroy removes the location
 * callback.
 */
package is.dorrezo.zidane.android.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.ActivityCompat;
import androidx.lifecycle.LifecycleService;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

import is.dorrezo.zidane.android.R;
import is.dorrezo.zidane.android.activity.MainActivity;
import is.dorrezo.zidane.android.json.StationsJSON;
import is.dorrezo.zidane.android.utils.Utils;
import is.dorrezo.zidane.android.viewmodels.ForecastViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class WidgetService extends LifecycleService {

    private static final String TAG = "WidgetService";
    /**
     * Latest fix from the location callback. It is null until the first result arrives, which
     * onStart shows as location unavailable.
     */
    protected Location mCurrentLocation;

    /**
     * Created in onCreate, so it exists before any start or location result reaches
     * getForecastFront.
     */
    private ForecastViewModel viewModel;

    public static final String UPDATE = "update";

    /**
     * Created lazily by getFusedLocationProviderClient. It stays null when location permission was
     * never granted, and unregisterForLocationUpdates checks for that.
     */
    private FusedLocationProviderClient fusedLocationProviderClient = null;

    /**
     * Stations from the latest forecast. Cleared before each load and replaced by each non-null
     * result.
     */
    private ArrayList<StationsJSON> itemList = new ArrayList<>();

    /**
     * The last non-null start intent that onStart received.
     */
    private Intent intent;

    // The date line that buildUpdate wrote last; every full update of a widget repeats it.
    private String dateString;


    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "onCreate");

        initViewModel();
    }

    private void initViewModel() {
        viewModel = new ForecastViewModel();
        // observe(this, ...) ties delivery to the service lifecycle. LiveData calls back only
        // while the service is started and drops the observer when it is destroyed.
        viewModel.getForcast().observe(this, result -> {
            if (result != null) {

                itemList = result.getStations();

                // The widget id comes from the most recent start intent, so each result goes to
                // the widget that last started the service.
                // Without extras the id is 0, as in onStart.
                int appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0);

                RemoteViews remoteViews = new RemoteViews(getApplicationContext().getPackageName(), R.layout.widget_layout);

                AppWidgetManager widgetManager = AppWidgetManager.getInstance(getApplicationContext());

                // Only the first station and its first forecast are shown. With no station there is
                // nothing to show.
                StationsJSON station = itemList.isEmpty() ? null : itemList.get(0);
                if (station != null) {

                    // A full update replaces the instance's views, so this restates the visibility
                    // that the no-location placeholder had hidden.
                    remoteViews.setViewVisibility(R.id.widget_progress_bar, View.GONE);
                    remoteViews.setViewVisibility(R.id.textHeat, View.VISIBLE);
                    remoteViews.setViewVisibility(R.id.imageHeat, View.VISIBLE);
                    remoteViews.setViewVisibility(R.id.relCellMain, View.VISIBLE);

                    remoteViews.setTextViewText(R.id.headerText, station.getName());
                    remoteViews.setTextViewText(R.id.textViewDate, dateString);

                    // The temperature field holds comma-separated values, and only the part before
                    // the first comma is parsed.
                    String[] data = station.getForeCasts().get(0).getT().split(",");

                    int temp = 0;
                    try {
                        temp = Integer.parseInt(data[0]);
                    } catch (Exception e) {
                        // not a number: keep 0
                    }

                    // Example: "5,2" gives 5 and the heat colour. "-3" gives -3 and the blue
                    // colour. An unparsable "x" falls back to 0, which also takes the blue branch.
                    if (temp > 0) {
                        remoteViews.setTextColor(R.id.textHeat, getApplicationContext().getResources().getColor(R.color.heatraudur));
                    } else {
                        remoteViews.setTextColor(R.id.textHeat, getApplicationContext().getResources().getColor(R.color.drawerbackgroundblue));
                    }
                    remoteViews.setTextViewText(R.id.textHeat, "" + temp + getApplicationContext().getString(R.string.dot));

                    setImageHeat(remoteViews, station.getForeCasts().get(0).getWcode());
                    remoteViews.setTextViewText(R.id.textClouds, station.getForeCasts().get(0).getW());
                    remoteViews.setTextViewText(R.id.textHeat, "" + temp + getApplicationContext().getString(R.string.dot));
                    remoteViews.setTextViewText(R.id.textWindNumber, station.getForeCasts().get(0).getF());
                    remoteViews.setTextViewText(R.id.textWind, getApplicationContext().getString(R.string.ms));

                    // Tapping the layout opens MainActivity. It must be set again here because
                    // this full update replaces the views that carried the earlier click action.
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_IMMUTABLE);
                    remoteViews.setOnClickPendingIntent(R.id.layout, pendingIntent);
                    widgetManager.updateAppWidget(appWidgetId, remoteViews);
                }
            }
        });
    }

    /**
     * load user location
     */
    private void loadLocation(Location lastLocation) {
        mCurrentLocation = lastLocation;
        Log.d(TAG, "load location, my location:  " + mCurrentLocation);
        getForecastFront(mCurrentLocation);
    }



    /**
     * Load the forecast for the given location
     */
    private void getForecastFront(Location myLocation) {
        // Without a fix nothing is loaded, and the widget keeps what onStart showed.
        if (myLocation == null) {
            return;
        }

        itemList.clear();

        viewModel.loadForecast(myLocation);
    }


    // region location
    public void registerForLocationUpdates() {

        RemoteViews remoteViews = new RemoteViews(getApplicationContext().getPackageName(), R.layout.widget_layout);

        // no location permission: show the location-off message
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            remoteViews.setViewVisibility(R.id.widget_progress_bar, View.GONE);

            remoteViews.setTextViewText(R.id.headerText, getResources().getText(R.string.location_settings_off));
            remoteViews.setTextViewText(R.id.textClouds, getResources().getText(R.string.location_settings_sub));
            remoteViews.setViewVisibility(R.id.textHeat, View.GONE);
            remoteViews.setViewVisibility(R.id.imageHeat, View.GONE);
            remoteViews.setViewVisibility(R.id.relCellMain, View.GONE);

            return;
        }

        // start location update
        FusedLocationProviderClient fusedLocationProviderClient = getFusedLocationProviderClient();

        // Only the minimum displacement is set, so updates are filtered to moves of at least 1000
        // m.
        LocationRequest lr = LocationRequest.create();
        lr.setSmallestDisplacement(1000); // 1 km

        //Request location updates
        fusedLocationProviderClient.requestLocationUpdates(lr, locationCallback, Looper.myLooper());
    }

    /**
     * Creates the client on first use and caches it, so later registrations and
     * unregisterForLocationUpdates share one instance.
     */
    private FusedLocationProviderClient getFusedLocationProviderClient() {
        if (fusedLocationProviderClient == null) {
            fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
        }
        return fusedLocationProviderClient;
    }

    /**
     * One callback object is used both to request and to remove updates, since removal matches by
     * this instance. Only the first location of each delivered batch is used.
     */
    private LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {

            super.onLocationResult(locationResult);
            Location location = locationResult.getLocations().get(0);
            loadLocation(location);
            Log.d("onLocationResult", "onConnected");
        }
    };

    /**
     * Called from onDestroy. After it, no further results reach loadLocation.
     */
    private void unregisterForLocationUpdates() {

        if (fusedLocationProviderClient != null) {
            fusedLocationProviderClient.removeLocationUpdates(locationCallback);
        }
    }


    /**
     * Maps weather codes 1 to 23 onto drawables weather_01 to weather_23, for example 7 to
     * weather_07. Any other code sets no image, so the view keeps what the layout defines.
     */
    public void setImageHeat(RemoteViews remoteViews, int wcode) {

        if (wcode == 1) {
            remoteViews.setImageViewResource(R.id.imageHeat, R.drawable.weather_01);
        } else if (wcode == 2) {
            remoteViews.setImageViewResource(R.id.imageHeat, R.drawable.weather_02);
        } else if (wcode == 3) {
            remoteViews.setImageViewResource(R.id.imageHeat, R.drawable.weather_03);
        } else if (wcode == 4) {
            remoteViews.setImageViewResource(R.id.imageHeat, R.drawable.weather_04);
        } else if (wcode == 5) {
            remoteViews.setImageViewResource(R.id.imageHeat, R.drawable.weather_05);
        } else if (wcode == 6) {
            remoteViews.setImageViewResource(R.id.imageHeat, R.drawable.weather_06);
        } else if (wcode == 7) {
            remoteViews.setImageViewResource(R.id.imageHeat, R.drawable.weather_07);
        } else if (wcode == 8) {
            remoteViews.setImageViewResource(R.id.imageHeat, R.drawable.weather_08);
        } else if (wcode == 9) {
            remoteViews.setImageViewResource(R.id.imageHeat, R.drawable.weather_09);
        } else if (wcode == 10) {
            remoteViews.setImageViewResource(R.id.imageHeat, R.drawable.weather_10);
        } else if (wcode == 11) {
            remoteViews.setImageViewResource(R.id.imageHeat, R.drawable.weather_11);
        } else if (wcode == 12) {
            remoteViews.setImageViewResource(R.id.imageHeat, R.drawable.weather_12);
        } else if (wcode == 13) {
            remoteViews.setImageViewResource(R.id.imageHeat, R.drawable.weather_13);
        } else if (wcode == 14) {
            remoteViews.setImageViewResource(R.id.imageHeat, R.drawable.weather_14);
        } else if (wcode == 15) {
            remoteViews.setImageViewResource(R.id.imageHeat, R.drawable.weather_15);
        } else if (wcode == 16) {
            remoteViews.setImageViewResource(R.id.imageHeat, R.drawable.weather_16);
        } else if (wcode == 17) {
            remoteViews.setImageViewResource(R.id.imageHeat, R.drawable.weather_17);
        } else if (wcode == 18) {
            remoteViews.setImageViewResource(R.id.imageHeat, R.drawable.weather_18);
        } else if (wcode == 19) {
            remoteViews.setImageViewResource(R.id.imageHeat, R.drawable.weather_19);
        } else if (wcode == 20) {
            remoteViews.setImageViewResource(R.id.imageHeat, R.drawable.weather_20);
        } else if (wcode == 21) {
            remoteViews.setImageViewResource(R.id.imageHeat, R.drawable.weather_21);
        } else if (wcode == 22) {
            remoteViews.setImageViewResource(R.id.imageHeat, R.drawable.weather_22);
        } else if (wcode == 23) {
            remoteViews.setImageViewResource(R.id.imageHeat, R.drawable.weather_23);
        }
    }

    /**
     * The default onStartCommand forwards each start here. Calling through to LifecycleService
     * moves the lifecycle to started, which lets the forecast observer receive results.
     */
    @Override
    public void onStart(Intent startIntent, int startId) {
        super.onStart(startIntent, startId);
        Log.d(TAG, "onstartcommand mylocation :  " + mCurrentLocation);

        // write the date line in the widget

        buildUpdate();
        Log.d(TAG, String.valueOf(startIntent));

        if (startIntent != null) {
            Log.d(TAG, "onstartcommand mylocation :  " + mCurrentLocation);

            intent = startIntent;
            // Stays 0 without extras. With extras but no id key it becomes INVALID_APPWIDGET_ID.
            int appWidgetId = 0;
            Bundle extras = intent.getExtras();
            if (extras != null) {
                appWidgetId = extras.getInt(
                        AppWidgetManager.EXTRA_APPWIDGET_ID,
                        AppWidgetManager.INVALID_APPWIDGET_ID);
            }
            RemoteViews remoteViews = new RemoteViews(getApplicationContext().getPackageName(), R.layout.widget_layout);
            // buildUpdate has just set dateString, so this shows today's date.
            remoteViews.setTextViewText(R.id.textViewDate, dateString);

            AppWidgetManager widgetManager = AppWidgetManager.getInstance(getApplicationContext());

            // Results arrive later on this thread's looper. On the first start mCurrentLocation is
            // therefore still null below, and the placeholder stays until a forecast result
            // replaces it.
            registerForLocationUpdates();

            if (mCurrentLocation == null) {
                remoteViews.setTextViewText(R.id.headerText, getResources().getText(R.string.location_settings_off));
                remoteViews.setTextViewText(R.id.textClouds, getResources().getText(R.string.location_settings_sub));
                remoteViews.setViewVisibility(R.id.textHeat, View.GONE);
                remoteViews.setViewVisibility(R.id.imageHeat, View.GONE);
                remoteViews.setViewVisibility(R.id.relCellMain, View.GONE);
                remoteViews.setViewVisibility(R.id.widget_progress_bar, View.GONE);
            }

            Intent active = new Intent(getApplicationContext(), MyWidgetProvider.class);
            active.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            active.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            widgetManager.updateAppWidget(appWidgetId, remoteViews);

            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_IMMUTABLE);
            remoteViews.setOnClickPendingIntent(R.id.layout, pendingIntent);
            // This second push repeats the first one with the tap action added.
            widgetManager.updateAppWidget(appWidgetId, remoteViews);
        }
    }

    /**
     * Formats today as abbreviated weekday, two-digit day and abbreviated month. It uses the
     * default locale when the app locale is "en" and the Icelandic locale otherwise, then stores
     * the text in dateString.
     */
    private void buildUpdate() {
        RemoteViews remoteViews = new RemoteViews(getApplicationContext().getPackageName(), R.layout.widget_layout);
        ComponentName widgetComponent = new ComponentName(getApplicationContext(), MyWidgetProvider.class);

        String patternHeader = "E dd. MMM";

        SimpleDateFormat sdfHeader;
        if (Utils.getLocale(getApplicationContext()).equals("en")) {
            sdfHeader = new SimpleDateFormat(patternHeader);
        } else {
            sdfHeader = new SimpleDateFormat(patternHeader, new Locale("is", "IS"));
        }
        Date dateNow = new Date();
        dateString = sdfHeader.format(dateNow);

        remoteViews.setTextViewText(R.id.textViewDate, dateString);
        AppWidgetManager widgetManager = AppWidgetManager.getInstance(this);
        // This is a full update by component, so every instance is reset to the base layout plus
        // the date before onStart's per-widget pushes.
        widgetManager.updateAppWidget(widgetComponent, remoteViews);
    }

    @Override
    public void onDestroy() {
        // Stops location delivery before the lifecycle ends, so no result reaches a destroyed
        // service.
        unregisterForLocationUpdates();
        super.onDestroy();
    }
}

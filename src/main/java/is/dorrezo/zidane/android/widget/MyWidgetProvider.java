/*
 * Keeps home-screen widget instances of one layout refreshed. onUpdate pushes a fresh layout to
 * each instance and arms a repeating alarm for it. The alarm's PendingIntent starts WidgetService
 * with the UPDATE action. onDeleted cancels those alarms by rebuilding the same PendingIntent, so
 * scheduling and cancelling match only because both go through makeControlPendingIntent.
 * onDisabled stops the service, and onReceive adds a per-widget refresh for any broadcast that
 * names a widget id.
 */
package is.dorrezo.zidane.android.widget;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.widget.RemoteViews;

import is.dorrezo.zidane.android.R;

public class MyWidgetProvider extends AppWidgetProvider {

    /**
     * Sends an empty partial update, which leaves the views already shown in place, then tells the
     * host that collection data under the given id changed.
     */
    static void updateAppWidget(Context context, AppWidgetManager appWidgetManager, Integer appWidgetId) {

        Intent intent = new Intent(context, MyWidgetProvider.class);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_layout);
        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, views);
        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.layout.widget_layout);
    }

    /**
     * A negative interval cancels. Any other value arms an alarm that fires at once and then every
     * updateMillis of elapsed time since boot. ELAPSED_REALTIME does not wake a sleeping device,
     * so firings wait until it wakes. Cancel finds the alarm because the PendingIntent built for
     * the same id and command matches the one scheduled.
     */
    public static void setAlarm(Context context, int appWidgetId, int updateMillis) {
        PendingIntent pending = makeControlPendingIntent(context, WidgetService.UPDATE, appWidgetId);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (updateMillis >= 0) {
            if (am != null) {
                am.setRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime(), updateMillis, pending);
            }
        } else {
            if (am != null) {
                am.cancel(pending);
            }
        }
    }

    /**
     * Partial updates with a fresh layout change nothing already set, so every instance keeps its
     * content.
     */
    public static void updateAllWidgets(Context context, int layout, Class<? extends AppWidgetProvider> cls) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), layout);
        AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
        ComponentName widgetComponent = new ComponentName(context, cls);
        int[] widgetIds = widgetManager.getAppWidgetIds(widgetComponent);
        for (int i = 0; i < widgetIds.length; i++) {
            widgetManager.partiallyUpdateAppWidget(widgetIds[i], remoteViews);
        }

    }

    /**
     * The id is the request code and the data URI joins command and id. Intent equality compares
     * data, so alarms of different widgets stay separate. FLAG_IMMUTABLE keeps the intent's extras
     * from being filled in by the sender.
     */
    public static PendingIntent makeControlPendingIntent(Context context, String command, int appWidgetId) {
        Intent active = new Intent(context, WidgetService.class);
        active.setAction(command);
        active.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        // For command update and id 7, the base string ends in #update7.
        Uri data = Uri.withAppendedPath(Uri.parse("countdownwidget://widget/id/#" + command + appWidgetId), String.valueOf(appWidgetId));
        active.setData(data);
        return (PendingIntent.getService(context, appWidgetId, active,
                PendingIntent.FLAG_IMMUTABLE));
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] widgetIds) {
        Log.d("OnUpdate", "update");

        super.onUpdate(context, appWidgetManager, widgetIds);

        for (int widgetId : widgetIds) {
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_layout);
            appWidgetManager.updateAppWidget(widgetId, remoteViews);
            // 600000 / 10 gives 60000 ms, so each instance's alarm repeats once a minute.
            int widgetUpdateFrequency = 600000 / 10;
            setAlarm(context, widgetId, widgetUpdateFrequency);
            Log.d("Set alarm", "alarm set for " + 600000);
        }
    }



    /**
     * Runs when the last instance is removed. Stopping the service also removes its location
     * callback through onDestroy.
     */
    @Override
    public void onDisabled(Context context) {
        //Stop update service
        context.stopService(new Intent(context, WidgetService.class));
        super.onDisabled(context);
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("onReceive", "receive");

        super.onReceive(context, intent);

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        Bundle extras = intent.getExtras();
        if (extras != null) {
            int appWidgetId = extras.getInt(
                    AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);

            // INVALID_APPWIDGET_ID is the default when extras lack the key, so only broadcasts
            // that name a widget reach the per-widget refresh.
            if (appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
                updateAppWidget(context, appWidgetManager, appWidgetId);
                super.onUpdate(context, appWidgetManager, new int[]{appWidgetId});
            }
        }
        // This runs for every broadcast, including deletes. The update is partial, so each
        // instance keeps what the service rendered.
        updateAllWidgets(context, R.layout.widget_layout, MyWidgetProvider.class);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        //Stop all alarms
        for (int appWidgetId : appWidgetIds) {
            // -1 takes setAlarm's cancel branch for each removed instance.
            setAlarm(context, appWidgetId, -1);
        }
        super.onDeleted(context, appWidgetIds);

    }


}

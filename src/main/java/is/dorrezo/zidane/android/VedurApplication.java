/*
 * Keeps the running Application in a static field from onCreate, so static callers can reach a
 * Context, and a process-wide flag that activities set and clear around their time in the
 * foreground.
 */
package is.dorrezo.zidane.android;

import android.app.Application;
import android.content.Context;

/**
 * The application class. Keeps the instance for code without a context of its own, and whether an
 * activity of the app is in the foreground (activities report it from onResume and onPause).
 */
public class VedurApplication extends Application {

    private static VedurApplication instance;
    private static boolean activityVisible;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static Context getAppContext() {
        // Works only after onCreate has run; before that, instance is null and this call throws a
        // NullPointerException.
        return instance.getApplicationContext();
    }

    public static boolean isActivityVisible() {
        return activityVisible;
    }

    public static void activityResumed() {
        activityVisible = true;
    }

    public static void activityPaused() {
        activityVisible = false;
    }
}

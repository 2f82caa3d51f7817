/*
 * Exercises MainActivity's start and lifecycle: the front screen with its title, six-item menu and
 * FrontFragment, and the first-open and GPS-off dialogs, which stay away once answered. It also
 * covers location listeners after destroy, leaving on a second back press within two seconds, and
 * a configuration change that the map screen absorbs but the forecast screen answers with a
 * restart. setUp calls Host.start, which also clears the app's dialog flag before each test.
 */
package is.dorrezo.zidane.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import is.dorrezo.zidane.android.Host;
import is.dorrezo.zidane.android.R;
import is.dorrezo.zidane.android.fragments.FrontFragment;
import is.dorrezo.zidane.android.utils.Utils;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        Host.start();
    }

    /**
     * Returns null when there is no dialog or the latest one is no longer showing, so tests can
     * assert that no dialog is up; the latest dialog must be an AlertDialog or the cast throws.
     */
    private static String dialogMessage() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? null
                : ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void startsOnTheFrontScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView title = activity.findViewById(R.id.toolbar_title);
        assertEquals(activity.getString(R.string.heading_front), title.getText().toString());
        NavigationView nav = activity.findViewById(R.id.nav_view);
        assertEquals(6, nav.getMenu().size());
        assertTrue(nav.getMenu().getItem(0).isChecked());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof FrontFragment);
        // On a fresh start, the first-open alert is up over the front screen.
        assertEquals(activity.getString(R.string.first_open_settings_alert), dialogMessage());
    }

    @Test
    public void firstOpenDialogShowsUntilOkAndGpsDialogUntilAnswered() {
        Context context = RuntimeEnvironment.getApplication();
        // Turning the GPS provider off is what brings up the GPS-off dialog checked below.
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        Robolectric.buildActivity(MainActivity.class).setup();
        AlertDialog first = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(context.getString(R.string.first_open_settings_alert), dialogMessage());
        // The neutral button closes the first-open dialog.
        first.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The GPS-off dialog lies under the first-open one; "No" answers it.
        AlertDialog gps = (AlertDialog) ShadowDialog.getShownDialogs().get(0);
        assertEquals(context.getString(R.string.gps_off_dialog), ((TextView) gps.findViewById(android.R.id.message)).getText().toString());
        gps.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Answering "No" still counts as an answer.
        assertTrue(Utils.isGPSAnswered(context));

        // Clears Robolectric's dialog record, so dialogMessage sees only the second launch's
        // dialogs.
        ShadowDialog.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Both answers are remembered in the test's application, so the second launch shows
        // neither dialog.
        assertNull(dialogMessage());
    }

    @Test
    public void destroyedActivityNoLongerFollowsGnss() {
        Context context = RuntimeEnvironment.getApplication();
        // With location permissions granted, the activity reaches its location code during setup.
        shadowOf((Application) context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        // After destroy, GNSS starting must not leave any location listener registered.
        shadowOf(locations).simulateGnssStatusStarted();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(locations).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.click_twice), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // Advancing 2.1 s expires the first press, so the next press again only shows the toast.
        shadowOf(Looper.getMainLooper()).idleFor(2100, TimeUnit.MILLISECONDS);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        // Robolectric's SystemClock.sleep advances the virtual clock by 100 ms, so the third press
        // falls within two seconds of the second.
        SystemClock.sleep(100);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rotationKeepsTheMapAndRestartsElsewhere() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        NavigationView nav = activity.findViewById(R.id.nav_view);
        activity.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_kort));
        shadowOf(Looper.getMainLooper()).idle();
        RuntimeEnvironment.setQualifiers("+land");
        // On the map screen the change is delivered to the same activity, which keeps running.
        controller.configurationChange();
        assertFalse(activity.isFinishing());

        activity.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_vedurspa));
        shadowOf(Looper.getMainLooper()).idle();
        RuntimeEnvironment.setQualifiers("+port");
        controller.configurationChange();
        // On the forecast screen the same instance finishes and starts a new MainActivity, instead
        // of the controller replacing it.
        assertTrue(activity == controller.get() && activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}

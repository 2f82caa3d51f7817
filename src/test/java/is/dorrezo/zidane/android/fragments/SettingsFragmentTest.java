/*
 * Robolectric tests open the settings screen from MainActivity's drawer and check that each change
 * is sent back to a ForecastServer from Host.start(). The server keeps the stored settings per app
 * id, and saved polls them until one key holds a value, then returns the whole stored object.
 * settingsSaves counts settings POSTs, so a test can wait for every save to be answered before
 * moving on. A language change finishes the activity and hands over a restart intent, which the
 * test then builds. Later tests cover a failing server and the questions screen with its two ways
 * to close.
 */
package is.dorrezo.zidane.android.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import forecastserver.ForecastServer;
import is.dorrezo.zidane.android.Host;
import is.dorrezo.zidane.android.R;
import is.dorrezo.zidane.android.activity.MainActivity;
import is.dorrezo.zidane.android.activity.SettingsQuestionsActivity;
import is.dorrezo.zidane.android.json.StationWatchItem;
import is.dorrezo.zidane.android.utils.Keys;
import is.dorrezo.zidane.android.utils.Utils;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    private ForecastServer server;
    /**
     * Replaced on each openSettings; the server keeps what earlier activities saved.
     */
    private MainActivity activity;

    @Before
    public void setUp() {
        server = Host.start();
    }

    /** MainActivity, drawer item "settings", until the loaded settings show. */
    private void openSettings() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavigationView nav = activity.findViewById(R.id.nav_view);
        activity.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_stillingar));
        // Non-empty severity text shows that the loaded settings have been bound to the views.
        Host.waitFor(() -> activity.findViewById(R.id.severity_txt) != null
                && ((TextView) activity.findViewById(R.id.severity_txt)).length() > 0);
    }

    private JsonObject saved(String key, Object value) {
        Host.waitFor(() -> {
            JsonObject s = server.settings(Utils.getAppId(activity));
            // Both sides are compared as strings, so false matches "false", 5 matches "5" and "is"
            // matches "is".
            return s != null && s.has(key) && s.get(key).getAsString().equals(String.valueOf(value));
        });
        // Fetched again after the wait, so the caller gets the stored object that satisfied it.
        return server.settings(Utils.getAppId(activity));
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void loadsSettingsAndSavesEachChange() {
        openSettings();
        CompoundButton notifications = activity.findViewById(R.id.notification_switch);
        SeekBar bar = activity.findViewById(R.id.settings_severity_seekbar);
        assertTrue(notifications.isChecked());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.notification_on_layout).getVisibility());
        assertTrue(((CheckBox) activity.findViewById(R.id.monitored_areas_checkbox)).isChecked());
        assertEquals(activity.getString(R.string.settings_yes), text(R.id.monitored_areas_checkbox_txt));
        assertFalse(((CheckBox) activity.findViewById(R.id.entire_country_checkbox)).isChecked());
        assertEquals(activity.getString(R.string.settings_no), text(R.id.entire_country_checkbox_txt));
        // Progress 2 is shown as "Yellow and above".
        assertEquals(2, bar.getProgress());
        assertEquals("Yellow and above", text(R.id.severity_txt));
        // Loading alone stores nothing for this app id.
        assertEquals(null, server.settings(Utils.getAppId(activity)));

        // Turning notifications off hides their options and saves the whole settings object.
        notifications.performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.notification_on_layout).getVisibility());
        JsonObject s = saved("allowNotifications", false);
        // The saved severity is the bar's progress plus one: progress 2 gives 3, and progress 4
        // later gives 5.
        assertEquals(3, s.get("severity").getAsInt());
        assertTrue(s.get("monitoredAreas").getAsBoolean());
        assertEquals("en", s.get("language").getAsString());

        bar.setProgress(4);
        assertEquals("Red only", text(R.id.severity_txt));
        saved("severity", 5);

        // A watched station handed back under request 10 is taken in.
        activity.getSupportFragmentManager().findFragmentById(R.id.content_frame)
                .onActivityResult(10, Activity.RESULT_CANCELED, new Intent().putExtra(Keys.KEY_LOCATION, new StationWatchItem()));
    }

    private long settingsSaves() {
        // Relies on each logged request starting with its method and ending with its path.
        return server.requests().stream().filter(r -> r.startsWith("POST ") && r.endsWith("/settings")).count();
    }

    @Test
    public void entireCountryForcesMonitoredAreas() {
        openSettings();
        // Baseline, so that only this test's saves are counted.
        long saves = settingsSaves();
        CheckBox monitored = activity.findViewById(R.id.monitored_areas_checkbox);
        // Unchecking "monitored areas" saves monitoredAreas false.
        monitored.performClick();
        assertEquals(activity.getString(R.string.settings_no), text(R.id.monitored_areas_checkbox_txt));
        saved("monitoredAreas", false);

        // Checking "entire country" checks "monitored areas" and disables it.
        activity.findViewById(R.id.entire_country_checkbox).performClick();
        assertTrue(monitored.isChecked());
        assertFalse(monitored.isEnabled());
        assertEquals(activity.getString(R.string.settings_yes), text(R.id.monitored_areas_checkbox_txt));
        assertEquals(activity.getString(R.string.settings_yes), text(R.id.entire_country_checkbox_txt));
        assertTrue(saved("entireCountry", true).get("monitoredAreas").getAsBoolean());
        // The monitored box saved as well; its answer, too, comes before the next screen's saves.
        Host.waitFor(() -> settingsSaves() == saves + 3);

        // Loaded with the entire country on, the box stays locked until it is turned off.
        openSettings();
        CheckBox locked = activity.findViewById(R.id.monitored_areas_checkbox);
        assertTrue(((CheckBox) activity.findViewById(R.id.entire_country_checkbox)).isChecked());
        assertTrue(locked.isChecked());
        assertFalse(locked.isEnabled());
        // Turning entire country off enables the monitored box again.
        activity.findViewById(R.id.entire_country_checkbox).performClick();
        assertTrue(locked.isEnabled());
        assertEquals(activity.getString(R.string.settings_no), text(R.id.entire_country_checkbox_txt));
        saved("entireCountry", false);
    }

    @Test
    public void languageSwitchRestartsInTheOtherLanguage() {
        openSettings();
        Spinner spinner = activity.findViewById(R.id.spinnerLanguage);
        // Position 1 is the language loaded as "en"; choosing 0 switches to "is".
        assertEquals(1, spinner.getSelectedItemPosition());

        // As a user's choice reaches it: selection, layout, then the listener.
        spinner.setSelection(0, false);
        // The activity finishes so it can come back in the new language.
        Host.waitFor(activity::isFinishing);
        assertEquals("is", Utils.getLocale(activity));
        saved("language", "is");
        // The restart intent builds a fresh MainActivity whose toolbar shows the Icelandic title.
        Intent restart = shadowOf(activity).getNextStartedActivity();
        MainActivity restarted = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        assertEquals("Veðurspá", ((TextView) restarted.findViewById(R.id.toolbar_title)).getText().toString());
    }

    @Test
    public void serverErrorShowsTheGeneralWarning() {
        // Settings requests answer 500 from the first load until reset in the finally block.
        server.fail("settings", 500);
        try {
            activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            NavigationView nav = activity.findViewById(R.id.nav_view);
            activity.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_stillingar));
            // Waits for a showing dialog whose message is the general warning.
            Host.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                    && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                    && activity.getString(R.string.warning_general).equals(
                    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));

            // A language chosen now changes the app's language but saves no settings, as only
            // defaults are known.
            server.fail("settings", 0);
            ((Spinner) activity.findViewById(R.id.spinnerLanguage)).setSelection(0, false);
            Host.waitFor(activity::isFinishing);
            assertEquals("is", Utils.getLocale(activity));
            long settled = System.currentTimeMillis() + 500;
            // Half a second of wall time for any stray save to arrive before checking that none
            // did.
            Host.waitFor(() -> System.currentTimeMillis() > settled);
            assertNull(server.settings(Utils.getAppId(activity)));
        } finally {
            server.fail("settings", 0);
        }
    }

    @Test
    public void questionButtonOpensTheQuestionsScreen() {
        openSettings();
        // The question image starts SettingsQuestionsActivity.
        activity.findViewById(R.id.question_image).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingsQuestionsActivity.class.getName(), intent.getComponent().getClassName());

        SettingsQuestionsActivity questions = Robolectric.buildActivity(SettingsQuestionsActivity.class, intent).setup().get();
        // The first child of the question layout must have text.
        assertTrue(((TextView) ((android.view.ViewGroup) questions.findViewById(R.id.question_layout)).getChildAt(0)).length() > 0);
        questions.findViewById(R.id.settings_close_button).performClick();
        assertTrue(questions.isFinishing());
        // Closing finishes the activity with no pending enter or exit animation (resource 0).
        assertEquals(0, shadowOf(questions).getPendingTransitionEnterAnimationResourceId());
        assertEquals(0, shadowOf(questions).getPendingTransitionExitAnimationResourceId());

        // A fresh instance from the same intent checks that back press also finishes without an
        // animation.
        Activity again = Robolectric.buildActivity(SettingsQuestionsActivity.class, intent).setup().get();
        again.onBackPressed();
        assertTrue(again.isFinishing());
        assertEquals(0, shadowOf(again).getPendingTransitionEnterAnimationResourceId());
    }
}

/*
 * Tests that WarningAlertActivity shows one alert's details, either from an Alert carried in the
 * intent or by fetching an alert by id for a NotificationBody from the ForecastServer that Host
 * starts. setUp starts the server and sets the default time zone to UTC, so the epoch-millisecond
 * onset and expires values format to fixed clock times. tearDown puts back the zone saved in the
 * field. The waitFor helper advances the main looper between polls, so results the activity posts
 * from background loads are delivered while Host.waitFor checks the condition.
 */
package is.dorrezo.zidane.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.TimeZone;

import forecastserver.ForecastServer;
import is.dorrezo.zidane.android.Host;
import is.dorrezo.zidane.android.R;
import is.dorrezo.zidane.android.json.Alert;
import is.dorrezo.zidane.android.json.NotificationBody;
import is.dorrezo.zidane.android.utils.Keys;
import is.dorrezo.zidane.android.utils.Utils;

/** One alert's detail, from an Alert (a card tap) or from a notification's alert id. */
@RunWith(RobolectricTestRunner.class)
public class WarningAlertActivityTest {

    /**
     * Set from Host.start in setUp. It gives the base URL for the alert icon and the request log
     * checked after the fetch by id.
     */
    private ForecastServer server;
    /**
     * Captured when the test instance is built, before setUp changes the default. JUnit builds a
     * new instance per test, so each test restores the zone that was in effect before it ran.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void setUp() {
        server = Host.start();
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    /**
     * Reads a TextView's text by id. It throws ClassCastException if the view is of another type,
     * and NullPointerException if the id is not in the current layout.
     */
    private static String text(WarningAlertActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void waitFor(java.util.function.BooleanSupplier condition) {
        Host.waitFor(() -> {
            // Idles the main looper for 100 ms of simulated time, which runs posted tasks and
            // delayed tasks due in that window. Without this, work posted to the main thread would
            // stay queued while the condition is polled.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    @Test
    public void showsAnAlertInIcelandicWithoutEmptyRows() {
        // The locale is set before the activity is built. The expected month abbreviations in the
        // date rows are Icelandic.
        Utils.setLocale(RuntimeEnvironment.getApplication(), "is");
        // Template for one info entry, parsed by Gson, which accepts the single quotes. Expires is
        // 86,400,000 ms after onset, exactly one day, so the end row shows the next day at the
        // same hour. parameter.value orange is what the top colour bar is checked against. The
        // resource URI makes the icon load from the test server.
        String info = "{'event':'%s','description':'%s','onset':'1765800000000','expires':'1765886400000','certainty':'%s',"
                + "'severity':'%s','urgency':'%s','responseType':'%s','web':'%s','area':{'areaDesc':'%s','polygon':'64.3,-22.1 63.9,-21.4 64.3,-21.4'},"
                + "'parameter':{'value':'orange'},'resource':{'uri':'" + server.endpoint() + "files/alert-orange.png'}}";
        // Two entries, Icelandic first and English second. They share timestamps, polygon, colour
        // and icon, so only the text fields show which entry is displayed.
        Alert alert = new Gson().fromJson("{'alert':{'info':["
                + String.format(info, "Stormur", "Ekkert ferðaveður.", "Líklegt", "Mikil", "Óþekkt", "Engin", "https://www.vedur.is/vidvaranir", "Höfuðborgarsvæðið") + ","
                + String.format(info, "Storm", "Travel is not advised.", "Likely", "Severe", "Unknown", "None", "https://en.vedur.is/weather/warnings", "Capital Region")
                + "]}}", Alert.class);
        // The intent goes through a parcel, as between the card tap and this screen.
        Parcel parcel = Parcel.obtain();
        // Writing the intent into a parcel and reading it back means any Alert field lost on that
        // round trip shows up as a failed assertion below.
        new Intent(RuntimeEnvironment.getApplication(), WarningAlertActivity.class).putExtra(Keys.KEY_ALERT, alert).writeToParcel(parcel, 0);
        // Rewinds to the start; without it, createFromParcel would read from the end of the
        // written data.
        parcel.setDataPosition(0);
        WarningAlertActivity activity = Robolectric.buildActivity(WarningAlertActivity.class, Intent.CREATOR.createFromParcel(parcel)).setup().get();

        assertEquals("Stormur", text(activity, R.id.alert_title));
        assertEquals("15 des. kl. 12:00", text(activity, R.id.start_date_txt));
        assertEquals("16 des. kl. 12:00", text(activity, R.id.end_date_txt));
        assertEquals("Líklegt", text(activity, R.id.odds_txt));
        assertEquals("Mikil", text(activity, R.id.severity_txt));
        assertEquals("Höfuðborgarsvæðið", text(activity, R.id.area_txt));
        assertEquals("Ekkert ferðaveður.", text(activity, R.id.description_txt));
        assertEquals(activity.getColor(R.color.orange_warning_poly_border),
                ((ColorDrawable) activity.findViewById(R.id.top_color_view).getBackground()).getColor());
        // The entry does carry urgency and responseType, yet both rows are expected hidden here.
        // The notification test below expects the reaction row shown, with Immediate and Prepare.
        assertEquals(View.GONE, activity.findViewById(R.id.risk_layout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.reaction_layout).getVisibility());
        // The icon arrives asynchronously from the resource URI, so the test polls until a
        // drawable is set.
        waitFor(() -> ((ImageView) activity.findViewById(R.id.alert_icon)).getDrawable() != null);

        activity.findViewById(R.id.web_link).performClick();
        // The shadow records the started intent instead of launching a browser. The expected link
        // is the Icelandic entry's web value, the same entry the text rows came from.
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://www.vedur.is/vidvaranir", web.getDataString());
        activity.findViewById(R.id.btn_view).performClick();
        // The btn_view click is expected to finish the screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fetchesANotificationsAlertByIdOrWarns() {
        NotificationBody notification = new NotificationBody();
        notification.setId("6");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WarningAlertActivity.class).putExtra(Keys.KEY_NOTIFICATION, notification);
        // Only create() runs at first, so the progress bar can be checked before the fetch by id
        // has had a chance to complete.
        ActivityController<WarningAlertActivity> controller = Robolectric.buildActivity(WarningAlertActivity.class, intent).create();
        WarningAlertActivity activity = controller.get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progress_bar).getVisibility());
        controller.start().resume().visible();
        waitFor(() -> text(activity, R.id.alert_title).length() > 0);
        assertEquals(View.GONE, activity.findViewById(R.id.progress_bar).getVisibility());
        assertEquals("Violent storm", text(activity, R.id.alert_title));
        assertEquals("Southeast Iceland", text(activity, R.id.area_txt));
        assertEquals("Immediate", text(activity, R.id.risk_txt));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.reaction_layout).getVisibility());
        assertEquals("Prepare", text(activity, R.id.reaction_txt));
        // Confirms the alert was fetched by the notification's id.
        assertTrue(server.requests().contains("GET /zidane/api/v1/alerts/6"));

        // The same NotificationBody is given id 99 and put into a copy of the first intent. This
        // id drives the error path checked below.
        notification.setId("99");
        WarningAlertActivity failed = Robolectric.buildActivity(WarningAlertActivity.class,
                new Intent(intent).putExtra(Keys.KEY_NOTIFICATION, notification)).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A failed fetch shows the generic error text in a dialog. The progress bar is hidden and
        // the title is left empty.
        assertEquals("Something went wrong. Please try again later.",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals(View.GONE, failed.findViewById(R.id.progress_bar).getVisibility());
        assertEquals("", text(failed, R.id.alert_title));
    }
}

/*
 * Tests how the push-message service handles a message, with a local forecast server started
 * before each test. When MainActivity is showing, a message becomes a popup in its warning layout.
 * The popup can be swiped away, or clicked to open the alert screen. When no activity is showing,
 * the same message becomes a tray notification instead. A new token is stored and then sent to the
 * server. Popups are read only after the main looper is idled, and Host.waitFor polls for work
 * that finishes later.
 */
package is.dorrezo.zidane.android.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.Map;

import forecastserver.ForecastServer;
import is.dorrezo.zidane.android.Host;
import is.dorrezo.zidane.android.R;
import is.dorrezo.zidane.android.VedurApplication;
import is.dorrezo.zidane.android.activity.MainActivity;
import is.dorrezo.zidane.android.activity.WarningAlertActivity;
import is.dorrezo.zidane.android.json.NotificationBody;
import is.dorrezo.zidane.android.utils.Keys;
import is.dorrezo.zidane.android.utils.Utils;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    private ForecastServer server;
    private MyFirebaseMessagingService service;

    @Before
    public void setUp() {
        // The server is kept so that the image URL and the token check point at the server of this
        // run.
        server = Host.start();
        // create() runs the service's setup, and the tests then call its callbacks directly
        // without binding.
        service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
    }

    private RemoteMessage alertMessage() {
        // Map.of builds the data payload. The title and colour are checked on screen, and
        // identifier "1" comes back later as the NotificationBody id. The image is served by the
        // test server.
        return new RemoteMessage(Map.of("color", "yellow", "title", "Gul viðvörun: Hvassviðri",
                "identifier", "1", "imageUrl", server.endpoint() + "files/alert-yellow.png"));
    }

    private static void touch(View v, int action, float x) {
        // MotionEvent.obtain takes downTime 0, eventTime now, the action, x, y fixed at 10, and
        // metaState 0. Only x changes, so the three calls in the test make a horizontal swipe one
        // popup-width to the right.
        v.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, 10, 0));
    }

    @Test
    public void messageWhileMainActivityShowsBecomesPopupThatSwipesAwayAndOpensTheAlert() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup popups = activity.findViewById(R.id.warning_layout);

        service.onMessageReceived(alertMessage());
        // Idling runs the UI work the service posted, so the popup exists before child 0 is read.
        shadowOf(Looper.getMainLooper()).idle();
        View popup = popups.getChildAt(0);
        TextView title = popup.findViewById(R.id.notification_content);
        // One colour resource, the yellow border, is expected both as the title's text colour and
        // as the background of the top strip.
        int yellow = activity.getResources().getColor(R.color.yellow_warning_poly_border);
        assertEquals("Gul viðvörun: Hvassviðri", title.getText().toString());
        assertEquals(yellow, title.getCurrentTextColor());
        assertEquals(yellow, ((ColorDrawable) popup.findViewById(R.id.top_color_view).getBackground()).getColor());
        touch(popup, MotionEvent.ACTION_DOWN, 10);
        touch(popup, MotionEvent.ACTION_MOVE, 10 + popup.getWidth());
        touch(popup, MotionEvent.ACTION_UP, 10 + popup.getWidth());
        // The popup is not hidden at the moment the touch ends, so the test polls until it becomes
        // GONE.
        Host.waitFor(() -> popup.getVisibility() == View.GONE);

        service.onMessageReceived(alertMessage());
        shadowOf(Looper.getMainLooper()).idle();
        // The swiped popup stays in the layout as child 0, so the second message lands at child 1.
        View second = popups.getChildAt(1);
        second.findViewById(R.id.see_more_btn).performClick();
        assertEquals(View.GONE, second.getVisibility());
        // The intent the popup started is reused to build the alert screen. The "Gale" title then
        // arrives later, which is why the test waits for text.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(WarningAlertActivity.class.getName(), opened.getComponent().getClassName());
        WarningAlertActivity alert = Robolectric.buildActivity(WarningAlertActivity.class, opened).setup().get();
        TextView alertTitle = alert.findViewById(R.id.alert_title);
        Host.waitFor(() -> alertTitle.getText().length() > 0);
        assertEquals("Gale", alertTitle.getText().toString());
    }

    @Test
    public void messageWhileHiddenPostsTrayNotificationWithIconAndAlertIntent() {
        // This marks the app as not showing, which sends messages to the tray rather than to a
        // popup.
        VedurApplication.activityPaused(); // no activity of the app shows
        Context context = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // A message with no data posts nothing.
        service.onMessageReceived(new RemoteMessage(Collections.emptyMap()));
        assertEquals(0, shadowOf(manager).size());

        service.onMessageReceived(alertMessage());
        assertEquals(1, shadowOf(manager).size());
        Notification n = shadowOf(manager).getAllNotifications().get(0);
        // The tray title is the app name, and the alert title moves into the body text.
        assertEquals(context.getString(R.string.app_name), n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Gul viðvörun: Hvassviðri", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The large icon exists because the payload has an imageUrl.
        assertNotNull(n.getLargeIcon());
        // The tap intent is read back from the PendingIntent, so the NotificationBody inside it
        // can be checked.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(WarningAlertActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("1", ((NotificationBody) tap.getParcelableExtra(Keys.KEY_NOTIFICATION)).getId());
    }

    @Test
    public void messageWhileHiddenWithoutImagePostsTrayNotificationWithoutIcon() throws InterruptedException {
        VedurApplication.activityPaused();
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        service.onMessageReceived(alertMessage());
        // Without this pause, both messages could get the same id, and the second would replace
        // the first, leaving a count of 1.
        Thread.sleep(5); // tray ids come from the millisecond clock
        // Identifier "2" has no imageUrl.
        service.onMessageReceived(new RemoteMessage(Map.of("color", "yellow", "title", "Gul viðvörun: Hvassviðri", "identifier", "2")));
        assertEquals(2, shadowOf(manager).size());
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            NotificationBody body = shadowOf(n.contentIntent).getSavedIntent().getParcelableExtra(Keys.KEY_NOTIFICATION);
            // Only the notification with id "1" should carry an icon. Each notification is matched
            // by its body rather than by list order.
            assertEquals(body.getId().equals("1"), n.getLargeIcon() != null);
        }
    }

    @Test
    public void newTokenIsSavedAndReachesTheServer() {
        Context context = RuntimeEnvironment.getApplication();
        // The token is stored in local settings right away. The upload to the server happens
        // later, so it is polled for under this install's app id.
        service.onNewToken("token-42");
        assertEquals("token-42", Utils.getPushId(context));
        String appId = Utils.getAppId(context);
        Host.waitFor(() -> "token-42".equals(server.pushToken(appId)));
    }
}

/*
 * Receives push messages and token updates from Firebase Cloud Messaging. A new token is saved
 * locally and then sent to the server through FcmHelper, which onCreate builds from the shared
 * client. A data payload becomes a NotificationBody. If an activity is visible, the body goes out
 * as a local broadcast; otherwise its image is downloaded into mIcon and sendNotification posts a
 * tray notification that opens WarningAlertActivity. mIcon is shared between these steps, so
 * setImageBitmap must run before sendNotification reads it.
 */
package is.dorrezo.zidane.android.notifications;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import is.dorrezo.zidane.android.R;
import is.dorrezo.zidane.android.VedurApplication;
import is.dorrezo.zidane.android.activity.WarningAlertActivity;
import is.dorrezo.zidane.android.api.Client;
import is.dorrezo.zidane.android.json.NotificationBody;
import is.dorrezo.zidane.android.json.TokenRequest;
import is.dorrezo.zidane.android.utils.FcmHelper;
import is.dorrezo.zidane.android.utils.Keys;
import is.dorrezo.zidane.android.utils.Utils;

import java.io.InputStream;
import java.net.URL;

/**
 * Firebase cloud messaging handler
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = MyFirebaseMessagingService.class.getSimpleName();
    /**
     * Set in onCreate, which the system calls before any token or message callback.
     */
    FcmHelper fcmHelper;
    /**
     * Rebuilt for every message, so only the latest one is held.
     */
    NotificationBody notificationBody;
    /**
     * Large icon for the next tray notification; it is overwritten for each message that goes to
     * the tray.
     */
    Bitmap mIcon = null;

    @Override
    public void onCreate() {
        super.onCreate();
        fcmHelper = new FcmHelper(Client.sharedClient().getClientInterface());
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Log.d(TAG, "Refreshed token: " + token);
        // The token is saved before the asynchronous upload starts, so it is stored whatever the
        // server replies.
        Utils.savePushId(getApplicationContext(), token);

        sendRegistrationToServer(token);
    }

    private void sendRegistrationToServer(String token) {
        TokenRequest tokenRequest = new TokenRequest();
        tokenRequest.setPushId(token);

        // forceUpdate is false, the only case in which FcmHelper actually sends the token.
        fcmHelper.sendPushToken(Utils.getAppId(VedurApplication.getAppContext()), token, false);
    }

    /**
     * Handle received message
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());

        // A fresh body per message keeps fields of an earlier message out of this one.
        notificationBody = new NotificationBody();

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());

            // Absent keys read as null, so any of these four fields may be null; a missing
            // imageUrl ends in the catch below.
            notificationBody.setColor(remoteMessage.getData().get("color"));
            notificationBody.setTitle(remoteMessage.getData().get("title"));
            notificationBody.setId(remoteMessage.getData().get("identifier"));
            notificationBody.setIcon(remoteMessage.getData().get("imageUrl"));

            // if an activity is visible, broadcast locally. Otherwise, show notification in the notification tray
            if (VedurApplication.isActivityVisible()) {
                // Receivers match the KEY_LOCAL_NOTIFICATION action and read the body from the
                // extras under KEY_NOTIFICATION, the same key sendNotification uses.
                Intent localIntent = new Intent(Keys.KEY_LOCAL_NOTIFICATION);

                Bundle bundle = new Bundle();
                bundle.putParcelable(Keys.KEY_NOTIFICATION, notificationBody);
                localIntent.putExtras(bundle);

                LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(localIntent);
            } else {
                try {
                    String url = notificationBody.getIcon();
                    InputStream in = new URL(url).openStream();
                    // decodeStream returns null for bytes it cannot decode, which also leaves the
                    // notification without a large icon.
                    Bitmap b = BitmapFactory.decodeStream(in);
                    in.close();
                    setImageBitmap(b);

                } catch (Exception e) {
                    Log.d("Notification", e.getMessage() + " - Loading image for notification failed");
                    e.printStackTrace();
                    // Without its image the notification is still shown, with no large icon.
                    setImageBitmap(null);
                }
                // Runs after both the success path and the catch, so mIcon holds this message's
                // bitmap or null when the notification is built.
                sendNotification(notificationBody);
            }
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            // The notification payload is only logged; only the data payload decides what is
            // shown.
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }
    }

    /**
     * prepare received notification body for notification tray
     */
    private void sendNotification(NotificationBody notificationBody) {

        Bundle bundle = new Bundle();
        bundle.putParcelable(Keys.KEY_NOTIFICATION, notificationBody);

        Intent intent = new Intent(getApplicationContext(), WarningAlertActivity.class);
        intent.putExtras(bundle);

        // A request code that differs per call keeps FLAG_UPDATE_CURRENT from overwriting the
        // extras of an earlier pending notification. The cast keeps only the low 32 bits of the
        // millisecond clock. From Android 12 on, a pending intent must say whether it is mutable.
        PendingIntent pending = PendingIntent.getActivity(getApplicationContext(),
                (int) System.currentTimeMillis(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // Auto-cancel removes the entry once it is tapped; the payload title becomes the body text
        // under the app name.
        Notification.Builder builder = new Notification.Builder(getApplicationContext())
                .setContentIntent(pending)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(notificationBody.getTitle())
                .setLargeIcon(mIcon)
                .setAutoCancel(true)
                .setSmallIcon(R.drawable.ic_icon_notification);


        Notification notification = builder.build();
        NotificationManager notificationManager = (NotificationManager)
                getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

        // The clock serves as the notification id, so notifications posted in different
        // milliseconds stack instead of replacing one another.
        notificationManager.notify((int) System.currentTimeMillis(), notification);
    }

    public void setImageBitmap(Bitmap bitmap) {
        mIcon = bitmap;
    }

}

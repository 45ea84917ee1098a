/*
 * Turns incoming Firebase Cloud Messaging messages into system notifications and stores refreshed
 * push tokens. onMessageReceived checks the data map and the notification part independently, so a
 * message carrying both posts two notifications. The data path reads the "title" and "message"
 * keys through handleDataMessage and showDataNotification. The notification path uses the
 * payload's title and body through showNotification. Each notification opens Splash when tapped
 * and takes its id from the current time.
 */
package com.dravevik.citizen.fcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.dravevik.citizen.R;
import com.dravevik.citizen.features.splash.Splash;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import app.core.PrefsHelper;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Builds and posts one notification from a notification payload; any exception is caught and
     * printed, so a failure drops the notification without reaching the caller.
     */
    private void showNotification(Intent intent, RemoteMessage.Notification msg) {

        try {
            // FLAG_ONE_SHOT lets this PendingIntent fire only once; request code 0 is the same one
            // used in showDataNotification.
            PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);

            Bitmap icon = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_voter);
            Uri notificationSound = Uri.parse("android.resource://" + this.getPackageName() + "/" + R.raw.eci);
            // Android reads this as alternating off/on durations in milliseconds, starting with a
            // delay: wait 500, vibrate 500, wait 500, vibrate 500, wait 500.
            long[] vibrate = new long[]{500, 500, 500, 500, 500};
            String message = msg.getBody();

            // The int cast keeps the low 32 bits of the millisecond clock, so posts made at
            // different milliseconds get different ids and are added alongside earlier
            // notifications rather than replacing them.
            int newNotification = (int) System.currentTimeMillis();
            Notification.Builder builder;
            // The constructor taking a channel id exists from API 26 (O); older versions use the
            // plain constructor with the same settings except setChannelId.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                String channelId = "voter_helpline_channel_01";
                builder = new Notification.Builder(MyFirebaseMessagingService.this, channelId);
                builder.setContentTitle("" + msg.getTitle());
                builder.setContentText("" + msg.getBody());
                builder.setSmallIcon(R.mipmap.ic_voter);
                builder.setLargeIcon(icon);
                builder.setAutoCancel(true);
                builder.setVibrate(vibrate);
                builder.setSound(notificationSound);
                builder.setLights(Color.BLUE, 1, 1);
                builder.setContentIntent(contentIntent);
                builder.setChannelId(channelId);
                builder.setStyle((new Notification.BigTextStyle()).bigText(message));
            } else {
                builder = new Notification.Builder(MyFirebaseMessagingService.this);
                builder.setContentTitle("" + msg.getTitle());
                builder.setContentText("" + msg.getBody());
                builder.setSmallIcon(R.mipmap.ic_voter);
                builder.setLargeIcon(icon);
                builder.setAutoCancel(true);
                builder.setVibrate(vibrate);
                builder.setSound(notificationSound);
                builder.setLights(Color.BLUE, 1, 1);
                builder.setContentIntent(contentIntent);
                builder.setStyle((new Notification.BigTextStyle()).bigText(message));
            }


            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // On O and later the channel must exist before notify or the notification is not
            // shown; creating a channel whose id already exists does not add a second one.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                String channelId = "voter_helpline_channel_01";
                String channelName = getString(R.string.app_name);
                NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
                notificationManager.createNotificationChannel(notificationChannel);
            }
            notificationManager.notify(newNotification, builder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Same construction as showNotification, but the title and text come from the data map's
     * "title" and "message" keys and the channel id comes from the default_notification_channel_id
     * string resource instead of the hard-coded id.
     */
    private void showDataNotification(Intent intent, Map<String, String> data){

        try{
            PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);

            Bitmap icon = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_voter);
            Uri notificationSound = Uri.parse("android.resource://" + this.getPackageName() + "/" + R.raw.eci);
            long[] vibrate = new long[]{500, 500, 500, 500, 500};
            String message = data.get("message");
            Notification.Builder notificationBuilder;

            int newNotification = (int) System.currentTimeMillis();
            String channelId = getString(R.string.default_notification_channel_id);

            if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationBuilder = new Notification.Builder(MyFirebaseMessagingService.this,channelId);
                notificationBuilder.setContentTitle("" + data.get("title"));
                notificationBuilder.setContentText("" + data.get("message"));
                notificationBuilder.setSmallIcon(R.mipmap.ic_voter);
                notificationBuilder.setLargeIcon(icon);
                notificationBuilder.setAutoCancel(true);
                notificationBuilder.setVibrate(vibrate);
                notificationBuilder.setSound(notificationSound);
                notificationBuilder.setLights(Color.BLUE, 1, 1);
                notificationBuilder.setContentIntent(contentIntent);
                notificationBuilder.setChannelId(channelId);
                notificationBuilder.setStyle( (new Notification.BigTextStyle()).bigText(message) );
            }
            else {
                notificationBuilder =new Notification.Builder(MyFirebaseMessagingService.this);
                notificationBuilder.setContentTitle("" + data.get("title"));
                notificationBuilder.setContentText("" + data.get("message"));
                notificationBuilder.setSmallIcon(R.mipmap.ic_voter);
                notificationBuilder.setLargeIcon(icon);
                notificationBuilder.setAutoCancel(true);
                notificationBuilder.setVibrate(vibrate);
                notificationBuilder.setSound(notificationSound);
                notificationBuilder.setLights(Color.BLUE, 1, 1);
                notificationBuilder.setContentIntent(contentIntent);
                notificationBuilder.setStyle( (new Notification.BigTextStyle()).bigText(message) );

            }
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String channelName = getString(R.string.app_name);
                NotificationChannel notificationChannel = new NotificationChannel(channelId,channelName , NotificationManager.IMPORTANCE_HIGH);
                notificationManager.createNotificationChannel(notificationChannel);
            }
            notificationManager.notify(newNotification, notificationBuilder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every data message opens Splash; CLEAR_TOP brings an existing Splash instance forward by
     * finishing the activities above it in the task. The whole data map is logged at error level
     * before posting.
     */
    private void handleDataMessage(RemoteMessage remoteMessage){
        Map<String, String> params = remoteMessage.getData();
        try{
            Intent intent;
                intent = new Intent(this, Splash.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                Log.e("Notification Result", params.toString() + "");
                showDataNotification(intent, params);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Check if message contains a data payload.

        if (remoteMessage.getData().size() > 0) {
            Log.d("MyFirebaseMsgService", "Message data payload: " + remoteMessage.getData());
            handleDataMessage(remoteMessage);
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.d("MyFirebaseMsgService", "Message Notification Body: " + remoteMessage.getNotification().getBody());
            Intent goToMain = new Intent(this, Splash.class);

            // to finish all the previous activity
            goToMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            showNotification(goToMain, remoteMessage.getNotification());


        }


    }


    /**
     * Called when FCM issues a new registration token; here it is only stored locally through
     * putRememberedString under "fcm_token_id".
     */
    @Override
    public void onNewToken(String refreshedToken) {

        Log.d("MyFirebaseMsgService", "Refreshed token: " + refreshedToken);

        PrefsHelper.putRememberedString(this, "fcm_token_id", refreshedToken);
    }
}

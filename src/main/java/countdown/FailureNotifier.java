/*
 * Builds and posts one auto-cancelling notification per call on a fixed channel, creating that
 * channel first on platforms that need one.
 */
package countdown;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/** Local notification telling the user that a cVIGIL complaint upload failed (or its status). */
public class FailureNotifier {

    private static final String CHANNEL = "voter_helpline_channel_01";
    private final Context context;

    public FailureNotifier(Context context) {
        this.context = context;
    }

    public void showNotification(String title, String message, String status) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist from Android 8.0; creating one with an id that already exists does not
        // add a second.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "cVIGIL", NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(android.R.drawable.stat_notify_error)
                .setContentTitle(title)
                .setContentText(message)
                .setSubText(status)
                .setAutoCancel(true);
        // The id is the clock masked to 28 bits, a non-negative int, so calls made in different
        // milliseconds post separate notifications instead of replacing each other.
        manager.notify((int) (System.currentTimeMillis() & 0xfffffff), builder.build());
    }
}

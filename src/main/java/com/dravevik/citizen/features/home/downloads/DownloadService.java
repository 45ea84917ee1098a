/*
 * A started service that downloads a file named in its start intent into a folder under external
 * storage, one request at a time on a background HandlerThread. onStartCommand puts the URL and
 * file name into a message. The handler copies them into fields, runs the blocking download, posts
 * a success notification that opens the file, and stops itself for that start id. downloadFile,
 * showNotification and the toasts share the fields downloadUrl, fileName and downloadDir and the
 * flag downloadSucceeded, so they depend on running in that order on the handler thread. A static
 * flag tells whether a service instance exists.
 */
package com.dravevik.citizen.features.home.downloads;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.StatFs;
import android.os.StrictMode;
import android.util.Log;
import android.webkit.MimeTypeMap;
import android.widget.Toast;
import androidx.core.content.FileProvider;

import com.dravevik.citizen.R;
import com.dravevik.citizen.app.AppController;
import com.dravevik.citizen.features.home.HomeActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.common.FileUtils;

/**
 * A service that downloads a file from a url.
 */
public class DownloadService extends Service {
    /**
     * Set in onCreate and cleared in onDestroy.
     */
    public static boolean isRunning;
    private File downloadDir;
    String downloadUrl;
    String fileName;
    /**
     * Reset at the start of each download and set only after the whole body has been written.
     */
    private boolean downloadSucceeded;
    private NotificationManager notificationManager;
    private Looper serviceLooper;
    private ServiceHandler serviceHandler;

    private void showStartToast() {
        Toast.makeText(AppController.getAppContext(), getResources().getString(R.string.file_downloading_message), Toast.LENGTH_SHORT).show();
    }

    private void showSavedToast() {
        // Runs after the download, when downloadDir points at the inner folder.
        Toast.makeText(AppController.getAppContext(), "File stored in " + downloadDir + "/" + fileName, Toast.LENGTH_LONG).show();
    }

    /**
     * Uses the URL and name of the request currently being handled.
     */
    public void startDownload() {
        downloadFile(downloadUrl, fileName);
    }

    /**
     * Downloads a file from a URL
     *
     * @param fileURL  HTTP URL of the file to be downloaded
     * @param fileName name of the downloaded file
     */
    public void downloadFile(String fileURL, String fileName) {
        downloadSucceeded = false;
        new Handler(Looper.getMainLooper()).post(() -> showStartToast());
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        // Free space is available blocks times block size: for example, 1000 blocks of 4096 bytes
        // is 4,096,000 bytes, or about 3.9 MB after the division below.
        double sdAvailSize = (double) stat.getAvailableBlocks()
                * (double) stat.getBlockSize();
        double megAvailable = sdAvailSize / (1024 * 1024);
        Log.d("MB", megAvailable + "");


        try {

            // mkdir creates one level only, so the app folder must be made before the subfolder
            // inside it.
            downloadDir = new File(Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.app_name));
            if (!downloadDir.exists() || !downloadDir.isDirectory()) {
                downloadDir.mkdir();
            }

            downloadDir = new File(downloadDir.getAbsolutePath() + "/Voter Helpline Downloads");
            if (!downloadDir.exists() || !downloadDir.isDirectory()) {
                downloadDir.mkdir();
            }

            File outFile = new File(downloadDir.getPath(), fileName);
            // A name such as "../a.pdf" resolves outside the folder and is refused. The flag stays
            // false, so no success notification follows.
            if (!isInsideDir(downloadDir, outFile)) {
                Log.d("Downloader", "Invalid file name: " + fileName);
                return;
            }


            URL url = new URL(app.api.BackendUrls.resolve(fileURL));
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.connect();
            // Integer division truncates to whole megabytes, so 5,500,000 bytes counts as 5. An
            // unknown length of -1 counts as 0.
            int file_size = conn.getContentLength() / (1024 * 1024);
            Log.d("FILESIZE", file_size + "");
            // When free space is not above the file size, an error notification is shown and
            // nothing is written; the flag stays false.
            if (megAvailable <= file_size) {
                showNotification(getResources().getString(R.string.notification_no_memory), getResources().getString(R.string.notification_error));
                conn.disconnect();
            } else {

                // try-with-resources closes both streams even when the copy fails. Any exception
                // ends up in the catch below, which only logs it.
                try (FileOutputStream f = new FileOutputStream(outFile);
                     InputStream in = conn.getInputStream()) {
                    byte[] buffer = new byte[1024];
                    int len1 = 0;

                    // read returns -1 at end of stream, which ends the loop; a blocking read into
                    // a non-empty buffer does not return 0.
                    while ((len1 = in.read(buffer)) > 0) {
                        f.write(buffer, 0, len1);
                    }
                }
                downloadSucceeded = true;
            }
        } catch (Exception e) {
            Log.d("Downloader", e.getMessage() + "");
        }
    }

    /**
     * Canonical paths resolve ".." and symbolic links. The appended separator stops a sibling such
     * as "Downloads2" from matching "Downloads". An IOException here is caught by downloadFile.
     */
    private static boolean isInsideDir(File dir, File file) throws IOException {
        String dirPath = dir.getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(dirPath);
    }


    void showNotification(String msg, String title) {
        try {
            // Installs a VM policy built with no checks set, replacing whatever policy was in
            // place before.
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }


        Intent intent;

        // Only the success message, compared without case, gets an intent that opens the saved
        // file; every other message opens the home screen.
        if (downloadDir != null && msg.equalsIgnoreCase(getResources().getString(R.string.notification_catalog_downloaded))) {

            String completePath = downloadDir.getPath() + "/" + fileName;

            File file = new File(completePath);
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            String ext = completePath.substring(completePath.lastIndexOf(".") + 1, completePath.length());

            intent = new Intent(Intent.ACTION_VIEW);
            // The authority must match a FileProvider declared for the app, or getUriForFile
            // throws. The read grant lets the viewer app open the content URI.
            intent.setDataAndType(FileProvider.getUriForFile(this, "com.dravevik.citizen.fileprovider", file), FileUtils.getMimeType(completePath));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

        } else {
            intent = new Intent(this, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        }
        // FLAG_ONE_SHOT lets the pending intent be sent only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);

        Bitmap bm = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_voter);
        Uri alarmNoise = Uri.parse("android.resource://" + getPackageName() + "/2131755033");


        // The first value is the delay before vibrating; after that, values alternate between
        // vibrate and pause, each 500 ms.
        long[] pattern = {500, 500, 500, 500, 500};
        // The current time cut to an int gives each notification a different id, so a new one does
        // not replace an earlier one.
        int requestID = (int) System.currentTimeMillis();

        Notification notif;
        // From Android O a notification needs a channel id. The older builder has none.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notif = new Notification.Builder(this, "cVigil_channel")
                    .setContentTitle(title + "")
                    .setContentText(msg + "")
                    .setSmallIcon(R.mipmap.ic_voter)
                    .setBadgeIconType(Notification.BADGE_ICON_SMALL)
                    .setLargeIcon(bm)
                    .setAutoCancel(true)
                    .setVibrate(pattern)
                    .setSound(alarmNoise)
                    .setLights(Color.BLUE, 1, 1)
                    .setContentIntent(pendingIntent)
                    .setStyle(new Notification.BigTextStyle().bigText(msg))
                    .setChannelId("cVigil_channel")
                    .build();

        } else {
            notif = new Notification.Builder(this)
                    .setContentTitle(title + "")
                    .setContentText(msg + "")
                    .setSmallIcon(R.mipmap.ic_voter)
                    .setLargeIcon(bm)
                    .setAutoCancel(true)
                    .setVibrate(pattern)
                    .setSound(alarmNoise)
                    .setLights(Color.BLUE, 1, 1)
                    .setContentIntent(pendingIntent)
                    .setStyle(new Notification.BigTextStyle().bigText(msg))
                    .build();

        }

        // The channel is created before notify, so it exists when the notification is posted;
        // creating it again with the same id does not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence channelName = getString(R.string.app_name);
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel("cVigil_channel", channelName, importance);

            notificationManager.createNotificationChannel(notificationChannel);
        }

        notificationManager.notify(requestID, notif);

        if (downloadDir != null && msg.equalsIgnoreCase(getResources().getString(R.string.notification_catalog_downloaded))) {

            Log.e("BEFORE", "KK");
            // This method runs on the handler thread, so the toast is posted to the main looper to
            // show it.
            new Handler(Looper.getMainLooper()).post(() -> showSavedToast());
            Log.e("AFTER", "PP");

        }

    }


    @Override
    public void onCreate() {


        isRunning = true;
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        HandlerThread thread = new HandlerThread("ServiceStartArguments", 1);
        thread.start();
        // The handler is bound to the background thread's looper, so handleMessage and the
        // downloads never run on the main thread.
        serviceLooper = thread.getLooper();
        serviceHandler = new ServiceHandler(serviceLooper);
    }


    @Override
    public void onDestroy() {
        Log.d("SERVICE-DESTROY", "DESTORY");
        isRunning = false;
        // Quitting the looper ends the worker thread and drops any messages still queued.
        serviceLooper.quit();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d("SERVICE-ONCOMMAND", "onStartCommand");

        // No extras, for example after a sticky restart with a null intent, leave request null,
        // and the handler then reuses the URL and name from the previous request.
        String[] request = null;
        if (intent != null) {

            Bundle extras = intent.getExtras();
            if (extras != null) {
                request = new String[]{extras.getString("downloadUrl"), extras.getString("fileName")};
            }
        }

        Message msg = serviceHandler.obtainMessage();
        msg.arg1 = startId;
        msg.obj = request;
        serviceHandler.sendMessage(msg);

        // START_STICKY asks the system to recreate the service after it is killed, which can
        // deliver a null intent.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is used only through start requests.
        return null;
    }

    private final class ServiceHandler extends Handler {
        public ServiceHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            // A null request keeps the URL and file name from the previous request.
            if (msg.obj != null) {
                String[] request = (String[]) msg.obj;
                downloadUrl = request[0];
                fileName = request[1];
            }
            startDownload();
            if (downloadSucceeded) {
                showNotification(getResources().getString(R.string.notification_catalog_downloaded), fileName + "");
            }
            // stopSelf with a start id stops the service only when it is the latest start, so
            // later queued requests still run.
            stopSelf(msg.arg1);
        }
    }


}

/*
 * Sets up process-wide state when the app starts: it installs multidex, initializes Firebase with
 * offline database persistence, Fresco and an asynchronous security provider, and exposes the
 * application context and instance through static getters. It also settles a device identifier. A
 * stored value is reused; otherwise a Firebase installation id is fetched asynchronously and
 * saved, falling back to a random UUID if that fetch fails.
 */
package com.dravevik.citizen.app;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;
import androidx.work.Configuration;

import com.dravevik.citizen.DataRepository.ServerRequestEntity.GalleryImagesResponse;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.installations.FirebaseInstallations;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import app.core.PrefsHelper;

import com.google.android.gms.security.ProviderInstaller;

import com.facebook.drawee.backends.pipeline.Fresco;

public class AppController extends Application implements Configuration.Provider {

    public static final String logTag = AppController.class.getSimpleName();
    private static Context appContext;

    /**
     * Starts as a fresh random UUID on each process start and is replaced in onCreate or
     * saveDeviceId, so code that reads it before the installation-id task completes sees the
     * random value.
     */
    public static String deviceId = UUID.randomUUID().toString();
    public static List<GalleryImagesResponse.Result> galleryImages;
    private static AppController instance;

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static AppController getInstance() {
        return instance;
    }

    /**
     * On failure the current random UUID is persisted, so later launches find a non-empty key and
     * reuse it instead of fetching again.
     */
    private void saveDeviceId(Task<String> task) {
        if (task.isSuccessful()) {
            //set_device_id
            PrefsHelper.putString(AppController.this, "is_device_id", task.getResult());
            deviceId = task.getResult();
        } else {
            PrefsHelper.putString(AppController.this, "is_device_id", deviceId);
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext so secondary dex files are loaded before onCreate touches
        // classes in them.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        galleryImages = new ArrayList<>();
        appContext = getApplicationContext();
        com.google.firebase.FirebaseApp.initializeApp(this);
        // Firebase requires persistence to be set before the database instance is used for
        // anything else, which is why this comes directly after initializeApp.
        FirebaseDatabase.getInstance().setPersistenceEnabled(true);
        instance = this;
        // An empty or absent stored id triggers the fetch; appContext and instance are already
        // assigned, so other code can use them while the fetch runs.
        if (TextUtils.isEmpty(PrefsHelper.getString(AppController.this, "is_device_id"))) {
            FirebaseInstallations.getInstance().getId().addOnCompleteListener(task -> AppController.this.saveDeviceId(task));
        } else {
            deviceId = PrefsHelper.getString(AppController.this, "is_device_id");
        }
        Fresco.initialize(AppController.this);

        installSecurityProvider();
    }

    /**
     * WorkManager starts on demand with this configuration the first time a form is queued
     * (NewFormWork), as the library's manifest initializer is not part of this app's manifest.
     */
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }

    private void installSecurityProvider() {
        // The catch covers only exceptions thrown synchronously by the call; install outcomes
        // arrive later through the listener, where both cases are just logged.
        try {
            ProviderInstaller.installIfNeededAsync(this, new ProviderInstaller.ProviderInstallListener() {
                @Override
                public void onProviderInstalled() {
                    Log.e(logTag, "New security provider installed.");
                }

                @Override
                public void onProviderInstallFailed(int i, Intent intent) {
                    Log.e(logTag, "New security provider install failed.");
                }
            });
        } catch (Exception e) {
            Log.e(logTag, "Unknown issue trying to install a new security provider", e);
        }
    }
}

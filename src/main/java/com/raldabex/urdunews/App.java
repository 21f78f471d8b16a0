/*
 * Application startup. After the parent setup and obtaining the Firebase Analytics instance, it
 * registers the app's notification channel group and two channels on Android 8.0 and newer. It
 * then schedules NewsFetchWorker to run every hour while a network connection is available.
 * Because the work is enqueued as named unique periodic work, each launch refers to the same
 * scheduled entry instead of adding another.
 */
package com.raldabex.urdunews;

import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.os.Build;

import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.raldabex.urdunews.worker.NewsFetchWorker;

import app.di.ComponentApplication;

import java.util.LinkedHashSet;
import androidx.work.NetworkType;
import java.util.concurrent.TimeUnit;

import androidx.work.PeriodicWorkRequest;

import androidx.work.WorkManager;

public final class App extends ComponentApplication {
    @Override
    public final void onCreate() {
        super.onCreate();
        FirebaseAnalytics.getInstance(this);
        // Notification channels exist only from API 26. Older versions skip this block and post
        // without channels.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannelGroup notificationChannelGroup  = new NotificationChannelGroup(getString(R.string.service_notification_channel_id), getString(R.string.service_notification_channel_name));
            // Importance 4 is NotificationManager.IMPORTANCE_HIGH, so news alerts can make sound
            // and pop up.
            NotificationChannel newsNotification = new NotificationChannel(getString(R.string.news_notification_channel_id), getString(R.string.news_notification_channel_name), 4);
            // Importance 3 is IMPORTANCE_DEFAULT.
            NotificationChannel defaultNotification = new NotificationChannel(getString(R.string.default_notification_channel_id), getString(R.string.default_notification_name), 3);
            newsNotification.setDescription(getString(R.string.news_notification_channel_description));
            newsNotification.enableLights(true);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            // Re-creating an existing channel id on a later launch does not reset the importance
            // or light settings the user has changed.
            if (notificationManager != null) {
                notificationManager.createNotificationChannelGroup(notificationChannelGroup);
                notificationManager.createNotificationChannel(newsNotification);
                notificationManager.createNotificationChannel(defaultNotification);
            }
        }
        // The worker runs only while a connected network is available. Otherwise WorkManager waits
        // until one is.
        Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
        // One-hour period. WorkManager does not allow periods shorter than 15 minutes.
        PeriodicWorkRequest.Builder builder = new PeriodicWorkRequest.Builder(NewsFetchWorker.class, 1, TimeUnit.HOURS);
        builder.setConstraints(constraints);
        // The fixed name ties each launch's request to one unique work entry. The policy argument
        // KEEP decides what happens to an entry that already exists.
        WorkManager.getInstance(this).enqueueUniquePeriodicWork("NewsFetchWorker", ExistingPeriodicWorkPolicy.KEEP, builder.build());
    }
}

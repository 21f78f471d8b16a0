package com.raldabex.urdunews;

import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.os.Build;

import collections.CollectionUtils;
import collections.DefaultSet;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.raldabex.urdunews.worker.NewsFetchWorker;

import app.di.ComponentApplication;

import java.util.LinkedHashSet;
import java.util.concurrent.TimeUnit;

import scheduler.WorkScheduler;

import work.PeriodicRequest;
import work.Request;
import work.WorkConstraints;

public final class App extends ComponentApplication {
    @Override
    public final void onCreate() {
        super.onCreate();
        FirebaseAnalytics.getInstance(this);
        // Notification channels exist only from API 26. Below that, this whole block is skipped.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannelGroup notificationChannelGroup  = new NotificationChannelGroup(getString(R.string.service_notification_channel_id), getString(R.string.service_notification_channel_name));
            // Importance 4 is IMPORTANCE_HIGH and 3 is IMPORTANCE_DEFAULT, so news alerts rank
            // above the default channel.
            NotificationChannel newsNotification = new NotificationChannel(getString(R.string.news_notification_channel_id), getString(R.string.news_notification_channel_name), 4);
            NotificationChannel defaultNotification = new NotificationChannel(getString(R.string.default_notification_channel_id), getString(R.string.default_notification_name), 3);
            newsNotification.setDescription(getString(R.string.news_notification_channel_description));
            newsNotification.enableLights(true);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            // Runs on every start. Creating a channel with an existing id does not reset the
            // settings the user changed.
            if (notificationManager != null) {
                notificationManager.createNotificationChannelGroup(notificationChannelGroup);
                notificationManager.createNotificationChannel(newsNotification);
                notificationManager.createNotificationChannel(defaultNotification);
            }
        }
        // The final argument is an empty LinkedHashSet on API 24 and up, and DefaultSet.INSTANCE
        // below that.
        WorkConstraints constraints = new WorkConstraints(2, false, false, false, false, -1, -1, Build.VERSION.SDK_INT >= 24 ? CollectionUtils.toSet(new LinkedHashSet()) : DefaultSet.INSTANCE);
        Request.Builder builder = new PeriodicRequest.Builder(NewsFetchWorker.class, TimeUnit.HOURS);
        builder.spec.constraints = constraints;
        // The fixed name ties each launch's request to one unique work entry. The policy argument
        // 2 decides what happens to an entry that already exists.
        WorkScheduler.getInstance(this).enqueueUniquePeriodic("NewsFetchWorker", 2, (PeriodicRequest) builder.build());
    }
}

/*
 * Schedules or cancels news notifications from a stored flag, then opens the main screen and
 * closes itself.
 */
package com.raldabex.urdunews.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.news2.NewsFeedKt;

public final class SplashScreenActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("urduNewsKey", MODE_PRIVATE);
        // A missing preferences object or a missing key both count as enabled.
        boolean isNotificationEnabledInitially = sharedPreferences == null || sharedPreferences.getBoolean("NotificationWorker", true);
        if (isNotificationEnabledInitially) {
            NewsFeedKt.scheduleNotifications(this);
        } else {
            NewsFeedKt.cancelNotifications(this);
        }

        Intent resultIntent = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(resultIntent);
        // Finishing here keeps this screen out of the back stack behind the main screen.
        finish();
    }

}

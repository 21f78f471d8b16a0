package app.search;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import app.news2.NewsFeedKt;

import b6.c0_2;
import b6.y_2;

import com.raldabex.urdunews.ui.activity.SettingsActivity;

import kotlinx.coroutines.f1_2;
import kotlinx.coroutines.k0_2;

/**
 * Stores the notification toggle through a job and switches notifications on every change.
 */
public final class SettingsSwitchListener implements CompoundButton.OnCheckedChangeListener {
  public final SettingsActivity activity;

  public final SharedPreferences preferences;

  public SettingsSwitchListener(SettingsActivity activity, SharedPreferences preferences) {
    this.activity = activity;
    this.preferences = preferences;
  }

  @Override
  public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
    // Cancels any pending save before starting a new one.
    f1_2 previousJob = activity.notificationJob;
    if (previousJob != null) {
      previousJob.R(null);
    }
    // The save is started from the activity's lifecycle scope with the k0_2.b dispatcher added.
    LifecycleCoroutineScopeImpl lifecycleScope = y_2.e(activity);
    kotlinx.coroutines.scheduling.b_2 dispatcher = k0_2.b;
    // The job is kept on the activity so the next toggle can reach it.
    activity.notificationJob = a0.e_2.h(c0_2.c(lifecycleScope.d.q(dispatcher)), null,
        new SettingsActivity.NotificationToggleSaveTask(preferences, isChecked, null), 3);
    // Notification state is switched here on every toggle, separately from the job above.
    if (isChecked) {
      NewsFeedKt.enableNotifications(activity);
    } else {
      NewsFeedKt.disableNotifications(activity);
    }
  }
}

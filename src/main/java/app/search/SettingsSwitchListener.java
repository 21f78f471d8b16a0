/*
 * Reacts to a settings switch by saving the new state through
 * SettingsActivity.NotificationToggleSaveTask in a coroutine, then scheduling or cancelling
 * notifications through NewsFeedKt. The save job is kept on the activity so each toggle cancels
 * the one before it.
 */
package app.search;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.LifecycleOwnerKt;

import app.news2.NewsFeedKt;


import com.raldabex.urdunews.ui.activity.SettingsActivity;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.k0_2;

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
    Job previousJob = activity.getSaveJob();
    if (previousJob != null) {
      previousJob.cancel(null);
    }
    // The cast assumes the lifecycle scope has this concrete type and throws otherwise.
    LifecycleCoroutineScopeImpl lifecycleScope = (LifecycleCoroutineScopeImpl) LifecycleOwnerKt.getLifecycleScope(activity);
    CoroutineDispatcher dispatcher = k0_2.b;
    // Adding the dispatcher to the lifecycle context runs the save on that dispatcher while
    // keeping the lifecycle's job. The new job replaces the stored one for the next toggle to
    // cancel.
    activity.setSaveJob(BuildersKt.launch(CoroutineScopeKt.CoroutineScope(lifecycleScope.getCoroutineContext().plus(dispatcher)), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
        (scope, continuation) -> new SettingsActivity.NotificationToggleSaveTask(preferences, isChecked).save(continuation)));
    // This runs right away on the calling thread and does not wait for the save. For example,
    // toggling on then off schedules and then cancels notifications, while only the second save,
    // with false, is left running.
    if (isChecked) {
      NewsFeedKt.scheduleNotifications(activity);
    } else {
      NewsFeedKt.cancelNotifications(activity);
    }
  }
}

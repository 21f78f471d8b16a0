/*
 * Reacts to a settings switch by launching a coroutine that runs
 * SettingsActivity.DarkThemeUpdateTask with the new checked state. The activity keeps the running
 * job under its reviewJob accessors, so each toggle replaces the previous update. For example,
 * switching on and then quickly off cancels the first job, and only the update for false goes on
 * running.
 */
package app.search;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import androidx.lifecycle.LifecycleOwnerKt;

import com.raldabex.urdunews.ui.activity.SettingsActivity;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class SettingsPreferenceSwitchListener implements CompoundButton.OnCheckedChangeListener {
  public final SettingsActivity activity;

  public final SharedPreferences preferences;

  public SettingsPreferenceSwitchListener(SettingsActivity activity, SharedPreferences preferences) {
    this.activity = activity;
    this.preferences = preferences;
  }

  @Override
  public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
    // Cancels any pending update before starting a new one.
    Job previousJob = activity.getReviewJob();
    if (previousJob != null) {
      previousJob.cancel(null);
    }
    // The new scope reuses the lifecycle scope's context, so the job is cancelled along with that
    // scope. It is stored back on the activity so the next toggle can cancel it.
    activity.setReviewJob(BuildersKt.launch(CoroutineScopeKt.CoroutineScope(LifecycleOwnerKt.getLifecycleScope(activity).getCoroutineContext()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
        (scope, continuation) -> new SettingsActivity.DarkThemeUpdateTask(preferences, isChecked, activity).update(continuation)));
  }
}

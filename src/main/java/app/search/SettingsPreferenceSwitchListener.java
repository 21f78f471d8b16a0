package app.search;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import b6.c0_2;
import b6.y_2;

import com.raldabex.urdunews.ui.activity.SettingsActivity;

import kotlinx.coroutines.f1_2;

/**
 * Stores the dark-theme toggle through a job that also gets the activity.
 */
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
    f1_2 previousJob = activity.themeJob;
    if (previousJob != null) {
      previousJob.R(null);
    }
    // No dispatcher is added here, unlike SettingsSwitchListener. The job is kept so the next
    // toggle can reach it.
    activity.themeJob = a0.e_2.h(c0_2.c(y_2.e(activity).d), null,
        new SettingsActivity.DarkThemeUpdateTask(preferences, isChecked, activity, null), 3);
  }
}

/*
 * Sends a click on the view to the settings activity's back handling, so it behaves like pressing
 * the system back key.
 */
package app.search;

import android.view.View;

import com.raldabex.urdunews.ui.activity.SettingsActivity;

public final class SettingsBackClickListener implements View.OnClickListener {
  public final SettingsActivity activity;

  public SettingsBackClickListener(SettingsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.onBackPressed();
  }
}

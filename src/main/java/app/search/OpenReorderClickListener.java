/*
 * Opens ReorderSelectActivity from the settings screen on click.
 */
package app.search;

import android.content.Intent;
import android.view.View;

import com.raldabex.urdunews.ui.activity.ReorderSelectActivity;
import com.raldabex.urdunews.ui.activity.SettingsActivity;

public final class OpenReorderClickListener implements View.OnClickListener {
  public final SettingsActivity activity;

  public OpenReorderClickListener(SettingsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    Intent intent = new Intent(activity, ReorderSelectActivity.class);
    // The intent goes through the settings activity's result launcher rather than startActivity,
    // so that activity's registered callback receives the reorder screen's result.
    activity.getResultLauncher().launch(intent);
  }
}

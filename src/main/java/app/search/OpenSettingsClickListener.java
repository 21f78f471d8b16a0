/*
 * Opens SettingsActivity from the main activity on click.
 */
package app.search;

import android.content.Intent;
import android.view.View;

import com.raldabex.urdunews.ui.activity.MainActivity;
import com.raldabex.urdunews.ui.activity.SettingsActivity;

public final class OpenSettingsClickListener implements View.OnClickListener {
  public final MainActivity activity;

  public OpenSettingsClickListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    Intent intent = new Intent(activity, SettingsActivity.class);
    // The main activity's startForResult launcher is used, so the main activity's registered
    // callback receives the result when settings closes.
    activity.getStartForResult().launch(intent);
  }
}

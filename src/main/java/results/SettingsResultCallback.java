package results;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.raldabex.urdunews.ui.activity.SettingsActivity;

/**
 * When the reorder screen comes back with RESULT_OK, the settings screen returns RESULT_OK in turn
 * on back, so the main screen shows the new order.
 */
public final class SettingsResultCallback implements ActivityResultCallback<ActivityResult> {
  public final SettingsActivity activity;

  public SettingsResultCallback(SettingsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onActivityResult(ActivityResult result) {
    if (result.getResultCode() == Activity.RESULT_OK) {
      activity.setCloseOnBack(true);
    }
  }
}

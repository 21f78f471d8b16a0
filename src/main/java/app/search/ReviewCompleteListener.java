package app.search;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.raldabex.urdunews.ui.activity.SettingsActivity;

/**
 * Handles the review-info request. A failed task is ignored, and no dialog or follow-up listener
 * runs.
 */
public final class ReviewCompleteListener implements OnCompleteListener {
  public final o7.c_2 manager;

  public final SettingsActivity activity;

  public final SharedPreferences preferences;

  public ReviewCompleteListener(o7.g_2 manager, SettingsActivity activity,
      SharedPreferences preferences) {
    this.manager = manager;
    this.activity = activity;
    this.preferences = preferences;
  }

  @Override
  public final void onComplete(Task task) {
    Activity activity = this.activity;
    if (task.isSuccessful()) {
      o7.b_2 reviewInfo = (o7.b_2) task.getResult();
      o7.g_2 reviewManager = (o7.g_2) manager;
      Task flowTask;
      // When f() is true, the flow finishes at once with a null result and no activity starts.
      if (reviewInfo.f()) {
        flowTask = Tasks.forResult(null);
      } else {
        // Shows the review dialog through the Play Core wrapper activity.
        Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
        // Extra keys are matched by string, so their spelling must not change.
        intent.putExtra("confirmation_intent", reviewInfo.d());
        // Passes the caller's current system UI visibility flags to the launched activity.
        intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
        TaskCompletionSource source = new TaskCompletionSource<>();
        intent.putExtra("result_receiver", new o7.f_2(reviewManager.b, source));
        activity.startActivity(intent);
        // This task finishes only when source is completed, and nothing in this method completes
        // it.
        flowTask = source.getTask();
      }
      // Attached on both paths, so the follow-up runs whether or not the dialog was shown.
      flowTask.addOnCompleteListener(new com.applovin.exoplayer2.a.o_2(activity, preferences));
    }
  }
}

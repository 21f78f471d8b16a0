/*
 * Receives the result of a review-info request and, if it succeeded, starts the Play in-app review
 * flow on the settings activity. Once that flow's task finishes, it runs
 * SettingsActivity.SheetReviewSaveTask's save with the stored preferences.
 */
package app.search;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.raldabex.urdunews.ui.activity.SettingsActivity;

public final class ReviewCompleteListener implements OnCompleteListener<ReviewInfo> {
  public final ReviewManager manager;

  public final SettingsActivity activity;

  public final SharedPreferences preferences;

  public ReviewCompleteListener(ReviewManager manager, SettingsActivity activity,
      SharedPreferences preferences) {
    this.manager = manager;
    this.activity = activity;
    this.preferences = preferences;
  }

  @Override
  public final void onComplete(Task task) {
    // The review manager's launch method takes a plain Activity, so the settings activity is held
    // under that type.
    Activity activity = this.activity;
    // A failed request is dropped: no flow is launched and nothing is saved.
    if (task.isSuccessful()) {
      ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
      Task flowTask;
        // Shows the review dialog through the Play Core wrapper activity.
        flowTask = manager.launchReviewFlow(activity, reviewInfo);
      // The completion listener fires whether the flow task succeeded or failed, so the save runs
      // after any finished attempt.
      flowTask.addOnCompleteListener(done -> new SettingsActivity.SheetReviewSaveTask(preferences).save());
    }
  }
}

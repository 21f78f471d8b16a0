/*
 * Sends a click on the view to the reorder activity's normal back handling, so it acts like the
 * system back key.
 */
package app.search;

import android.view.View;

import com.raldabex.urdunews.ui.activity.ReorderSelectActivity;

public final class ReorderBackClickListener implements View.OnClickListener {
  public final ReorderSelectActivity activity;

  public ReorderBackClickListener(ReorderSelectActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.onBackPressed();
  }
}

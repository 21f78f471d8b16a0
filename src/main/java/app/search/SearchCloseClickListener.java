/*
 * Closes the search screen on click by finishing SearchActivity, which returns to whatever screen
 * is below it.
 */
package app.search;

import android.view.View;

import com.raldabex.urdunews.ui.activity.SearchActivity;

public final class SearchCloseClickListener implements View.OnClickListener {
  public final SearchActivity activity;

  public SearchCloseClickListener(SearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.finish();
  }
}

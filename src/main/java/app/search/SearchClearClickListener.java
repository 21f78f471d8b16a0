/*
 * Clears the search input field of SearchActivity's binding when the view is clicked.
 */
package app.search;

import android.view.View;

import com.raldabex.urdunews.ui.activity.SearchActivity;

public final class SearchClearClickListener implements View.OnClickListener {
  public final SearchActivity activity;

  public SearchClearClickListener(SearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    // Setting empty text keeps the field and its focus.
    activity.getBinding().input.setText("");
  }
}

/*
 * Declares the injection method the generated component must provide for SearchActivity.
 */
package app.search;

import com.raldabex.urdunews.ui.activity.SearchActivity;

public interface SearchActivityEntryPoint {
  void inject(SearchActivity activity);
}

/*
 * Injects SearchActivity's dependencies through the component of HiltSearchActivityBase when the
 * activity's context becomes available.
 */
package app.search;

import com.raldabex.urdunews.ui.activity.SearchActivity;

public final class SearchActivityInjector implements androidx.activity.contextaware.OnContextAvailableListener {
  public final HiltSearchActivityBase activity;

  public SearchActivityInjector(HiltSearchActivityBase activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(android.content.Context context) {
    // Injection runs only once per activity instance.
    if (!activity.injected) {
      // The flag is raised before injecting. The casts fail if the component lacks
      // SearchActivityEntryPoint or the activity is not a SearchActivity.
      activity.injected = true;
      ((SearchActivityEntryPoint) activity.generatedComponent()).inject((SearchActivity) activity);
    }
  }
}

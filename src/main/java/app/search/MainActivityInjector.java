/*
 * Injects MainActivity's dependencies through the component of HiltMainActivityBase when the
 * activity's context becomes available.
 */
package app.search;

import com.raldabex.urdunews.ui.activity.MainActivity;

public final class MainActivityInjector implements androidx.activity.contextaware.OnContextAvailableListener {
  public final HiltMainActivityBase activity;

  public MainActivityInjector(HiltMainActivityBase activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(android.content.Context context) {
    // Injection runs only once per activity instance.
    if (!activity.injected) {
      // The flag is set before injecting. Both casts throw if the component lacks
      // MainActivityEntryPoint or the activity is not a MainActivity.
      activity.injected = true;
      ((MainActivityEntryPoint) activity.generatedComponent()).inject((MainActivity) activity);
    }
  }
}

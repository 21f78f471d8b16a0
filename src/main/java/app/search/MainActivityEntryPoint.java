/*
 * Declares the injection method the generated component must provide for MainActivity.
 */
package app.search;

import com.raldabex.urdunews.ui.activity.MainActivity;

public interface MainActivityEntryPoint {
  void inject(MainActivity activity);
}

/*
 * Base for the main activity that lazily creates a single Hilt activity component manager and
 * exposes its component. It also registers MainActivityInjector in the constructor so the activity
 * is injected once its context becomes available.
 */
package app.search;

public abstract class HiltMainActivityBase extends androidx.appcompat.app.AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * Volatile, so a thread that sees a non-null value in the unlocked check also sees the fully
   * built manager.
   */
  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Set by MainActivityInjector before it injects, so a later context callback skips injection.
   */
  public boolean injected = false;

  public HiltMainActivityBase() {
    addOnContextAvailableListener(new MainActivityInjector(this));
  }

  @Override
  public final Object generatedComponent() {
    // Lazily creates the component manager with double-checked locking.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
        }
      }
    }
    // Every call returns the component of the one manager created above.
    return componentManager.generatedComponent();
  }
}

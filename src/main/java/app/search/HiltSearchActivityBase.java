package app.search;

/**
 * Search-screen copy of HiltMainActivityBase, with the same lazy manager and one-time injection.
 */
public abstract class HiltSearchActivityBase extends androidx.appcompat.app.AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * Must stay volatile for the double-checked locking in c() to hold.
   */
  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public HiltSearchActivityBase() {
    // The injector keeps a reference to this instance for its single injection.
    addOnContextAvailableListener(new SearchActivityInjector(this));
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
    // The manager is built at most once; each call delegates to its c().
    return componentManager.generatedComponent();
  }
}

package app.di;

import base.BaseApplication;
import com.raldabex.urdunews.App;
import component.GeneratedComponentHolder;
import dagger.hilt.android.internal.managers.d_2;
import dagger.hilt.android.internal.managers.e_2;

/**
 * Application base that builds the component and initializes it before BaseApplication's own
 * onCreate runs.
 */
public abstract class ComponentApplication extends BaseApplication implements GeneratedComponentHolder {
    public final d_2 componentManager = new d_2(new e_2() {});
    public boolean injected = false;

    @Override
    public void onCreate() {
        // The flag keeps initialization to a single run even if onCreate is entered again.
        if (!injected) {
            injected = true;
            // The cast throws if the component does not implement ApplicationInitializer.
            ApplicationInitializer initializer = (ApplicationInitializer) getGeneratedComponent();
            App app = (App) this;
            initializer.initialize();
        }
        // Called after initialization so base startup code already has a ready component.
        super.onCreate();
    }

    @Override
    public final Object getGeneratedComponent() {
        return componentManager.c();
    }
}

/*
 * Application base class that owns the root component. Its manager builds an ApplicationImpl from
 * a context module wrapping this application, and onCreate runs the component's initializer before
 * the platform's own start-up work.
 */
package app.di;

import android.app.Application;
import com.raldabex.urdunews.App;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class ComponentApplication extends Application implements GeneratedComponentManager<Object> {
    /**
     * The supplier runs when the manager needs the component; generatedComponent() below delegates
     * to this manager.
     */
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return new ApplicationImpl(new ApplicationContextModule(ComponentApplication.this));
        }
    });
    public boolean injected = false;

    @Override
    public void onCreate() {
        // The flag limits initialization to one run even if onCreate is entered again.
        if (!injected) {
            injected = true;
            // The cast holds because ApplicationImpl extends ApplicationComponentBase, which
            // implements ApplicationInitializer.
            ApplicationInitializer initializer = (ApplicationInitializer) generatedComponent();
            App app = (App) this;
            initializer.initialize();
        }
        super.onCreate();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }
}

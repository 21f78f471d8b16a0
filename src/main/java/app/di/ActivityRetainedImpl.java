/*
 * Retained-scope component: it owns one lazily created retained lifecycle and creates activity
 * component builders that carry the application component and this component.
 */
package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class ActivityRetainedImpl extends FragmentComponentBase {
    public final ApplicationImpl applicationComponent;
    public Provider<ActivityRetainedLifecycle> modelProvider;
    public final ActivityRetainedImpl activityRetainedComponent;

    public ActivityRetainedImpl(ApplicationImpl applicationComponent) {
        this.applicationComponent = applicationComponent;
        this.activityRetainedComponent = this;
        // DoubleCheck wraps the factory, so the first get() creates the RetainedLifecycleImpl and
        // every later call returns that same object.
        this.modelProvider = DoubleCheck.provider(new ModelFactoryProvider<>());
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return modelProvider.get();
    }

    @Override
    public final ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilder(applicationComponent, activityRetainedComponent);
    }

    /**
     * Factory behind modelProvider. Each get() makes a fresh lifecycle, so the single instance
     * comes only from the DoubleCheck wrapper; the cast to T is unchecked.
     */
    public static final class ModelFactoryProvider<T> implements Provider<T> {
        @Override
        public final T get() {
            return (T) new RetainedLifecycleImpl();
        }
    }
}

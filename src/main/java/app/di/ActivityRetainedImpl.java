package app.di;

import lifecycle.ActivityRetainedViewModel;
import provider.Provider;
import scoping.DoubleCheck;
import viewmodel.ModelFactory;

/**
 * Retained-scope component made from an application component; it hands out a ModelFactory and
 * activity component builders.
 */
public final class ActivityRetainedImpl extends FragmentComponentBase {
    public final ApplicationImpl applicationComponent;
    public Provider<ModelFactory> modelProvider;
    public final ActivityRetainedImpl activityRetainedComponent;

    public ActivityRetainedImpl(ApplicationImpl applicationComponent) {
        this.applicationComponent = applicationComponent;
        this.activityRetainedComponent = this;
        // DoubleCheck makes a() return one ActivityRetainedViewModel per instance of this
        // component, created on the first call.
        this.modelProvider = DoubleCheck.provider(new ModelFactoryProvider<>());
    }

    @Override
    public final ModelFactory a() {
        return modelProvider.get();
    }

    @Override
    public final ActivityComponentBuilder b() {
        // Passes this component so all activity components built from it share the same
        // ModelFactory.
        return new ActivityComponentBuilder(applicationComponent, activityRetainedComponent);
    }

    public static final class ModelFactoryProvider<T> implements Provider<T> {
        @Override
        public final T get() {
            // Unchecked cast; T must be a supertype of ActivityRetainedViewModel, as ModelFactory
            // is here.
            return (T) new ActivityRetainedViewModel();
        }
    }
}

/*
 * Root application component. It holds the context module, keeps one cached provider for the
 * helper that the activity and fragment inject methods read, and creates builders for retained
 * components.
 */
package app.di;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import utils.AdMobUtil;

import java.util.Collections;
import java.util.Set;

public final class ApplicationImpl extends ApplicationComponentBase {
    public Provider<AdMobUtil> singletonProvider;
    public final ApplicationImpl applicationImpl;
    public final ApplicationContextModule module;

    public ApplicationImpl(ApplicationContextModule module) {
        this.module = module;
        this.applicationImpl = this;
        // DoubleCheck makes the first get() construct the helper and each later get() return that
        // same instance, which gives it one instance per application component.
        this.singletonProvider = DoubleCheck.provider(new SingletonProvider<>(this));
    }

    /**
     * Nothing to run at start-up, though ComponentApplication still calls this once from onCreate.
     */
    @Override public final void initialize() {}

    @Override
    public final Set<Boolean> getDisableFragmentGetContextFix() {
        // An empty set means no flag value is supplied to disable the fragment context fix.
        return Collections.emptySet();
    }

    @Override
    public final ViewModelComponentBuilder retainedComponentBuilder() {
        return new ViewModelComponentBuilder(applicationImpl);
    }

    public static final class SingletonProvider<T> implements Provider<T> {
        public final ApplicationImpl applicationImpl;

        public SingletonProvider(ApplicationImpl applicationImpl) {
            this.applicationImpl = applicationImpl;
        }

        @Override
        public final T get() {
            // getClass() throws NullPointerException if the module is null; its result is
            // discarded, so the helper takes nothing from the module.
            applicationImpl.module.getClass();
            return (T) new AdMobUtil();
        }
    }
}

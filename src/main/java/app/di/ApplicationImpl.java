package app.di;

import app.news2.NewsAdapter;
import com.google.android.gms.internal.ads.hr;
import provider.Provider;
import scoping.DoubleCheck;

import java.util.Collections;
import java.util.Set;

/**
 * Root component; owns the one NewsAdapter shared by the activities and NewsFragment.
 */
public final class ApplicationImpl extends ApplicationComponentBase {
    public Provider<NewsAdapter> singletonProvider;
    public final ApplicationImpl applicationImpl;
    public final hr module;

    public ApplicationImpl(hr module) {
        this.module = module;
        this.applicationImpl = this;
        // DoubleCheck caches the first NewsAdapter built, so every injection gets the same
        // instance.
        this.singletonProvider = DoubleCheck.provider(new SingletonProvider<>(this));
    }

    /**
     * Empty, though ComponentApplication.onCreate still calls it once before startup.
     */
    @Override public final void initialize() {}

    @Override
    public final Set<Boolean> getDisabledFlags() {
        return Collections.emptySet();
    }

    @Override
    public final ViewModelComponentBuilder c() {
        return new ViewModelComponentBuilder(applicationImpl);
    }

    public static final class SingletonProvider<T> implements Provider<T> {
        public final ApplicationImpl applicationImpl;

        public SingletonProvider(ApplicationImpl applicationImpl) {
            this.applicationImpl = applicationImpl;
        }

        @Override
        public final T get() {
            // Throws NullPointerException if module is null; the returned class is not used.
            applicationImpl.module.getClass();
            return (T) new NewsAdapter();
        }
    }
}

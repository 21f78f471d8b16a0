/*
 * Fragment-level component that injects the news fragment with the application's single cached
 * helper, the same instance the activities receive.
 */
package app.di;

import news.fragment.NewsFragment;

public final class ServiceImpl extends ViewComponentBase {
    public final ApplicationImpl applicationComponent;

    public ServiceImpl(ApplicationImpl applicationComponent, ActivityImpl activityComponent) {
        this.applicationComponent = applicationComponent;
    }

    @Override
    public final void inject(NewsFragment newsFragment) {
        newsFragment.adMobUtil = applicationComponent.singletonProvider.get();
    }
}

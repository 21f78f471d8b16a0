/*
 * Activity-scoped component that fills the injected fields of the two activities and creates
 * fragment component builders. Both inject methods read the application's single cached provider,
 * so every activity gets the same helper instance that fragments also receive.
 */
package app.di;

import com.raldabex.urdunews.ui.activity.MainActivity;
import com.raldabex.urdunews.ui.activity.SearchActivity;

public final class ActivityImpl extends ActivityComponentBase {
    public final ApplicationImpl applicationComponent;
    public final ActivityImpl activityComponent;
    public final ActivityRetainedImpl activityRetainedComponent;

    public ActivityImpl(ApplicationImpl applicationComponent, ActivityRetainedImpl activityRetainedComponent) {
        this.applicationComponent = applicationComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        // Kept as a field so that each fragment builder is handed this same component as its
        // parent.
        this.activityComponent = this;
    }

    @Override
    public final void inject(MainActivity mainActivity) {
        mainActivity.adMobUtil = applicationComponent.singletonProvider.get();
    }

    @Override
    public final void inject(SearchActivity searchActivity) {
        searchActivity.adHelper = applicationComponent.singletonProvider.get();
    }

    @Override
    public final FragmentImpl fragmentComponentBuilder() {
        // A new builder is returned on each call, but every builder shares this activity component
        // and its parents.
        return new FragmentImpl(applicationComponent, activityRetainedComponent, activityComponent);
    }
}

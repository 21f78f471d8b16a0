/*
 * Builds activity-level components: it keeps the application and retained components it was
 * created with and hands both to each new ActivityImpl.
 */
package app.di;

public final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
    public final ApplicationImpl applicationComponent;
    public final ActivityRetainedImpl activityRetainedComponent;

    public ActivityComponentBuilder(ApplicationImpl applicationComponent, ActivityRetainedImpl activityRetainedComponent) {
        this.applicationComponent = applicationComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public final ActivityComponentBuilder activity(android.app.Activity activity) {
        // The activity argument is not stored, so nothing in the built component depends on which
        // activity asked for it.
        return this;
    }

    @Override
    public final ActivityImpl build() {
        return new ActivityImpl(applicationComponent, activityRetainedComponent);
    }
}

package app.di;

/**
 * Carries the application and retained components from which an activity component is built.
 */
public final class ActivityComponentBuilder {
    public final ApplicationImpl applicationComponent;
    public final ActivityRetainedImpl activityRetainedComponent;

    public ActivityComponentBuilder(ApplicationImpl applicationComponent, ActivityRetainedImpl activityRetainedComponent) {
        this.applicationComponent = applicationComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }
}

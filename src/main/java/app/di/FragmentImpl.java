package app.di;

/**
 * Fragment-level component keeping the application and activity components it was built from.
 */
public final class FragmentImpl {
    public final ApplicationImpl applicationComponent;
    public final ActivityImpl activityComponent;

    public FragmentImpl(ApplicationImpl applicationComponent, ActivityRetainedImpl activityRetainedComponent, ActivityImpl activityComponent) {
        this.applicationComponent = applicationComponent;
        this.activityComponent = activityComponent;
    }
}

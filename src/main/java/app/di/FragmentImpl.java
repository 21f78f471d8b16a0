/*
 * Builder for fragment-level components: it keeps the application and activity components and
 * passes them to each ServiceImpl it builds.
 */
package app.di;

public final class FragmentImpl implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
    public final ApplicationImpl applicationComponent;
    public final ActivityImpl activityComponent;

    public FragmentImpl(ApplicationImpl applicationComponent, ActivityRetainedImpl activityRetainedComponent, ActivityImpl activityComponent) {
        this.applicationComponent = applicationComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public final FragmentImpl fragment(androidx.fragment.app.Fragment fragment) {
        // The fragment is not stored, so each component built here is the same for any fragment of
        // that activity.
        return this;
    }

    @Override
    public final ServiceImpl build() {
        return new ServiceImpl(applicationComponent, activityComponent);
    }
}

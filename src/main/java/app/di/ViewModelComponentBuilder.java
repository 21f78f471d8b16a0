/*
 * Builder for retained components: each build() makes a new ActivityRetainedImpl tied to the
 * application component it was created with.
 */
package app.di;

public final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
    public final ApplicationImpl applicationComponent;

    public ViewModelComponentBuilder(ApplicationImpl applicationComponent) {
        this.applicationComponent = applicationComponent;
    }

    @Override
    public final ActivityRetainedImpl build() {
        // Nothing is cached here, so each call gives a separate retained component with its own
        // lifecycle.
        return new ActivityRetainedImpl(applicationComponent);
    }
}

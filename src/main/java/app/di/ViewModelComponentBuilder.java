package app.di;

/**
 * Holds the application component that view-model components are built from.
 */
public final class ViewModelComponentBuilder {
    public final ApplicationImpl applicationComponent;

    public ViewModelComponentBuilder(ApplicationImpl applicationComponent) {
        this.applicationComponent = applicationComponent;
    }
}

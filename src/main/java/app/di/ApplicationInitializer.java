package app.di;

/**
 * What the application component does once, before the application's own start-up code.
 */
public interface ApplicationInitializer {
    void initialize();
}

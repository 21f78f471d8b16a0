/*
 * Declares the application-level component type: the initializer hook, the entry point for the
 * fragment context-fix flag, and the entry point for building retained components.
 */
package app.di;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ApplicationComponentBase
    implements ApplicationInitializer, FragmentGetContextFix.FragmentGetContextFixEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        GeneratedComponent {
}

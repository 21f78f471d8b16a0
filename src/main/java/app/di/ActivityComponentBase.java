/*
 * Declares the activity-level Hilt component type by combining the activity component, the two
 * activity entry points, the fragment-builder entry point and the generated-component marker.
 */
package app.di;

import app.search.MainActivityEntryPoint;
import app.search.SearchActivityEntryPoint;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ActivityComponentBase
    implements ActivityComponent, MainActivityEntryPoint, SearchActivityEntryPoint,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
}

package app.di;

import app.search.MainActivityEntryPoint;
import app.search.SearchActivityEntryPoint;
import component.GeneratedComponent;

/**
 * Shared base for the activity component, exposing the main and search activity injection entry
 * points.
 */
public abstract class ActivityComponentBase
    implements MainActivityEntryPoint, SearchActivityEntryPoint,
        dagger.hilt.android.internal.managers.f_2.a_2, GeneratedComponent {
}

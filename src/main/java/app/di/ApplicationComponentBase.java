package app.di;

import component.GeneratedComponent;
import service.ServiceComponent;

/**
 * Root component base; ComponentApplication casts the generated component to
 * ApplicationInitializer, so that interface must stay here.
 */
public abstract class ApplicationComponentBase
    implements ApplicationInitializer, ServiceComponent, dagger.hilt.android.internal.managers.c_2.a_2,
        GeneratedComponent {
}

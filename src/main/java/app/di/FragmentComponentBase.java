package app.di;

import component.GeneratedComponent;
import retained.FragmentGeneratedComponent;

/**
 * Base for the retained-scope component; ActivityRetainedImpl extends it and implements its
 * ModelFactory and builder methods.
 */
public abstract class FragmentComponentBase implements FragmentGeneratedComponent,
        dagger.hilt.android.internal.managers.a_2.a_3, dagger.hilt.android.internal.managers.c_2.c_3,
        GeneratedComponent {
}

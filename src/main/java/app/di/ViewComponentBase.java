/*
 * Declares the fragment component type, adding the news fragment injector and the
 * generated-component marker.
 */
package app.di;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedComponent;
import news.fragment.NewsFragmentInjector;

public abstract class ViewComponentBase implements FragmentComponent, NewsFragmentInjector, GeneratedComponent {
}

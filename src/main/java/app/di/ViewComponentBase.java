package app.di;

import component.GeneratedComponent;
import news.fragment.NewsFragmentInjector;

/**
 * Base that lets ServiceImpl inject NewsFragment through the NewsFragmentInjector contract.
 */
public abstract class ViewComponentBase implements NewsFragmentInjector, GeneratedComponent {
}

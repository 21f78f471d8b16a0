/*
 * Injection entry point; BaseHiltFragment calls inject once per NewsFragment instance.
 */
package news.fragment;

public interface NewsFragmentInjector {

	void inject(NewsFragment fragment);
}

/*
 * Serves prebuilt NewsFragment pages to a ViewPager2 by index from a list kept as passed, not
 * copied, so the page count follows that list. createFragment returns the stored instance itself,
 * and each page's title comes from its fragment's news argument.
 */
package app.news.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

import news.fragment.NewsFragment;

import sb.g_2;

public final class NewsPagerAdapter extends FragmentStateAdapter {
  public final List<NewsFragment> items;

  @Override
  public final int getItemCount() {
    return items.size();
  }

  public NewsPagerAdapter(FragmentActivity fa, List items) {
    super(fa);
    g_2.e(fa, "fa");
    this.items = items;
  }

  @Override
  public final Fragment createFragment(int position) {
    return items.get(position);
  }

  /** The title of the source shown on that page. */
  public final String getPageTitle(int position) {
    return items.get(position).getNewsArg().title;
  }

}

package app.news.ui;

import androidx.fragment.app.u_2;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

import news.fragment.NewsFragment;

import sb.g_2;

/**
 * One page per NewsFragment in items. The list is held, not copied, so changing it changes the
 * page count.
 */
public final class NewsPagerAdapter extends FragmentStateAdapter {
  public final List<NewsFragment> items;

  @Override
  public final int getItemCount() {
    return items.size();
  }

  public NewsPagerAdapter(u_2 fa, ArrayList items) {
    super(fa);
    g_2.e(fa, "fa");
    this.items = items;
  }

}

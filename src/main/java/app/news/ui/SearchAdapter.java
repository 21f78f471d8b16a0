/*
 * Shows search results as rows of image, title and source name, diffed with the same rules as the
 * news feed. Every row uses SearchViewHolder whatever getItemViewType returns. Binding resolves
 * the item's from value against NewsSources.allSources to label the row, and taps reach
 * itemClickListener through SearchClickListener.
 */
package app.news.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.raldabex.urdunews.R;

import kotlin.Unit;

import java.util.Iterator;

import app.di.NewsSources;
import app.news.News;
import app.ui.ads.SearchViewHolder;

import model.FeedSource;

import kotlin.jvm.functions.Function2;

import sb.g_2;

public final class SearchAdapter extends ListAdapter<News, RecyclerView.ViewHolder> {
  public static final DiffUtil.ItemCallback<News> DIFF_CALLBACK = new DiffUtil.ItemCallback<News>() {
    @Override
    public final boolean areItemsTheSame(News oldItem, News newItem) {
      // A change to any of url, title, imgUrl, desc or from makes DiffUtil treat the row as
      // replaced rather than updated.
      return g_2.a(oldItem.url, newItem.url)
          && g_2.a(oldItem.title, newItem.title)
          && g_2.a(oldItem.imgUrl, newItem.imgUrl)
          && g_2.a(oldItem.desc, newItem.desc)
          && g_2.a(oldItem.from, newItem.from);
    }

    @Override
    public final boolean areContentsTheSame(News oldItem, News newItem) {
      return g_2.a(oldItem, newItem);
    }
  };

  /**
   * Read when a row is tapped, not when it is bound; null means taps do nothing.
   */
  public Function2<? super View, ? super News, Unit> itemClickListener;

  public SearchAdapter() {
    super(DIFF_CALLBACK);
  }

  @Override
  public final int getItemViewType(int position) {
    News news = getItem(position);
    boolean hasUrl = false;
    if (news != null) {
      String url = news.url;
      if (url != null && url.length() > 0) {
        hasUrl = true;
      }
    }

    // The value only tags rows; onCreateViewHolder ignores it and inflates the same layout for 1
    // and 2.
    return hasUrl ? 2 : 1;
  }


  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    // The cast holds because onCreateViewHolder only ever returns a SearchViewHolder.
    SearchViewHolder holder = (SearchViewHolder) viewHolder;
    g_2.e(holder, "holder");

    News news = getItem(position);
    if (news != null) {
      AppCompatImageView appCompatImageView = holder.imageView;
      RequestManager requestManager = Glide.with(appCompatImageView.getContext());
      // Only center crop is applied here, with no rounded corners.
      requestManager.asDrawable().load(news.imgUrl).centerCrop().into(appCompatImageView);

      holder.titleView.setText(news.title);

      // Look up the feed whose id matches the item's source and show its title
      String newsSource = news.from;
      g_2.e(newsSource, "<this>");
      FeedSource from = null;
      Iterator<FeedSource> iterator = NewsSources.allSources.iterator();
      while (iterator.hasNext()) {
        FeedSource source = iterator.next();
        // For example, a source with id 12 matches only when from is exactly "12"; the scan stops
        // at the first match, so with duplicate ids the earlier source in allSources wins.
        if (g_2.a(String.valueOf(source.id), newsSource)) {
          from = source;
          break;
        }
      }
      // With no matching source, the view is hidden, so a recycled row shows no old title.
      if (from != null) {
        // The date view is reused here to show the source's title, not a date.
        AppCompatTextView sourceView = holder.dateView;
        sourceView.setVisibility(0);
        sourceView.setText(from.title);
      } else {
        holder.dateView.setVisibility(View.GONE);
      }

      // Built per bind, so the listener carries the item now shown in this recycled row.
      SearchClickListener newsClickListener = new SearchClickListener(this, news);
      holder.container.setOnClickListener(newsClickListener);
    }
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    g_2.e(parent, "parent");

    // A single layout serves every view type.
    View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_search, parent, false);
    g_2.d(inflate, "from(parent.context).inf…nt,\n        false\n      )");
    return new SearchViewHolder(inflate);
  }

}

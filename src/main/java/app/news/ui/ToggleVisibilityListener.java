/*
 * Flips a feed source's enabled flag when its row is tapped and updates the row's marker image in
 * place. It then reports the adapter's whole source list to onUpdateListener.
 */
package app.news.ui;

import android.view.View;

import model.FeedSource;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function1;

import sb.g_2;

public final class ToggleVisibilityListener implements View.OnClickListener {
  public final FeedSource url;
  public final UrlListAdapter.UrlViewHolder holder;
  public final UrlListAdapter adapter;

  public ToggleVisibilityListener(FeedSource feedSource, UrlListAdapter.UrlViewHolder urlViewHolder, UrlListAdapter urlListAdapter) {
    this.url = feedSource;
    this.holder = urlViewHolder;
    this.adapter = urlListAdapter;
  }

  @Override
  public final void onClick(View it) {
    FeedSource $url = this.url;
    g_2.e($url, "$url");
    UrlListAdapter.UrlViewHolder this$0 = this.holder;
    g_2.e(this$0, "this$0");
    UrlListAdapter this$1 = this.adapter;
    g_2.e(this$1, "this$1");
    // Mutates the FeedSource object held in the adapter's items, so the list passed below already
    // carries the change; for example, enabled true becomes false and the marker is set to GONE.
    boolean newVisibility = !$url.enabled;
    $url.enabled = newVisibility;
    int visibility = newVisibility ? View.VISIBLE : View.GONE;
    // Only the view is changed, with no notify call; a later rebind reads the same flag and gives
    // the same visibility.
    this$0.imageView.setVisibility(visibility);
    Function1<? super List<FeedSource>, Unit> listener = this$1.onUpdateListener;
    if (listener != null) {
      listener.invoke(this$1.items);
    }
  }
}

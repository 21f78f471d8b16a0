/*
 * Forwards a tap on a search row to SearchAdapter.itemClickListener, passing the tapped view and
 * the News captured at bind time. The listener is read at tap time, so a null listener drops the
 * tap.
 */
package app.news.ui;

import android.view.View;

import app.news.News;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import sb.g_2;

public final class SearchClickListener implements View.OnClickListener {
  public final SearchAdapter adapter;
  public final News news;

  public SearchClickListener(SearchAdapter searchAdapter, News news) {
    this.adapter = searchAdapter;
    this.news = news;
  }

  @Override
  public final void onClick(View it) {
    SearchAdapter this$0 = this.adapter;
    g_2.e(this$0, "this$0");
    News $news = this.news;
    g_2.e($news, "$news");
    Function2<? super View, ? super News, Unit> listener = this$0.itemClickListener;
    if (listener != null) {
      g_2.d(it, "it");
      listener.invoke(it, $news);
    }
  }
}

package app.news.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.q_2;
import androidx.recyclerview.widget.z_2;

import com.bumptech.glide.n_2;
import com.bumptech.glide.o_2;
import com.google.android.gms.internal.ads.ja0;
import com.google.android.gms.internal.ads.nt;
import com.google.android.gms.internal.ads.y30;
import com.raldabex.urdunews.R;

import h3.k_2;
import h3.s_2;

import ib.h_2;

import app.news.News;
import app.news2.AdMobUtil;
import app.ui.ads.AdListenerAdapter;
import app.ui.ads.NativeAdListener;
import app.ui.ads.NativeAdViewHolder;
import app.ui.ads.NewsViewHolder;

import app.util.functional.p;

import sb.g_2;

import transform.CornerRadiusTransformation;

import u4.g0_2;
import u4.t3_2;

import y2.m_2;

/**
 * News list adapter. Items with a non-empty url become story rows; every other item, including
 * null entries, becomes a native ad slot.
 */
public final class NewsAdapter extends z_2<News, RecyclerView.c0_2> {
  /**
   * a compares only the five listed fields; b relies on News.equals, so keep the two consistent
   * when News gains fields.
   */
  public static final q_2.e_2 DIFF_CALLBACK = new q_2.e_2<News>() {
    @Override
    public final boolean a(News oldItem, News newItem) {
      return g_2.a(oldItem.url, newItem.url)
          && g_2.a(oldItem.title, newItem.title)
          && g_2.a(oldItem.imgUrl, newItem.imgUrl)
          && g_2.a(oldItem.desc, newItem.desc)
          && g_2.a(oldItem.from, newItem.from);
    }

    @Override
    public final boolean b(News oldItem, News newItem) {
      return g_2.a(oldItem, newItem);
    }
  };

  public p<? super View, ? super News, h_2> onItemClickListener;

  public final AdMobUtil adMobUtil;

  public NewsAdapter(AdMobUtil adMobUtil) {
    super(DIFF_CALLBACK);
    this.adMobUtil = adMobUtil;
  }

  @Override
  public final int getItemViewType(int position) {
    News news = (News) this.i.f.get(position);
    boolean hasUrl = false;
    if (news != null) {
      String url = news.url;
      if (url != null && url.length() > 0) {
        hasUrl = true;
      }
    }

    // 2 means a story row, 1 an ad row; onCreateViewHolder maps 1 to the ad layout and any other
    // value to the story layout.
    return hasUrl ? 2 : 1;
  }


  @Override
  public final void onBindViewHolder(RecyclerView.c0_2 holder, int position) {
    g_2.e(holder, "holder");

    // Every bind of an ad holder starts a fresh ad load; the slot is hidden first so a recycled
    // holder shows nothing until the new ad arrives.
    if (holder instanceof NativeAdViewHolder) {
      NativeAdViewHolder adHolder = (NativeAdViewHolder) holder;
      AdMobUtil adMobUtil = this.adMobUtil;
      g_2.e(adMobUtil, "adMobUtil");
      adHolder.setAdVisible(false);
      Context context = adHolder.itemView.getContext();
      String adUnitId = adHolder.itemView.getContext().getString(R.string.goog_native);
      o4.d_2.a_2 loaderBuilder = new o4.d_2.a_2(context, adUnitId);
      g0_2 loaderDelegate = loaderBuilder.b;
      NativeAdListener nativeAdListener = new NativeAdListener(adHolder);
      // Each registration has its own try block, so a RemoteException in one is only logged and
      // the remaining setup still runs.
      try {
        loaderDelegate.g2(new y30(nativeAdListener));
      } catch (RemoteException e) {
        ja0.h("Failed to add google native ad listener", e);
      }
      AdListenerAdapter adListener = new AdListenerAdapter();
      try {
        loaderDelegate.B1(new t3_2(adListener));
      } catch (RemoteException e) {
        ja0.h("Failed to set AdListener.", e);
      }
      try {
        loaderDelegate.Z0(new nt(4, false, -1, false, 1, null, false, 0, 0, false));
      } catch (RemoteException e) {
        ja0.h("Failed to specify native ad options", e);
      }
      o4.d_2 adLoader = loaderBuilder.a();
      o4.e_2.a_2 requestBuilder = new o4.e_2.a_2();
      // "npa" = 1 asks for non-personalized ads
      Bundle extras = new Bundle();
      // personalizedAds true sends "0", false sends "1".
      if (adMobUtil.personalizedAds) {
        extras.putString("npa", "0");
      } else {
        extras.putString("npa", "1");
      }
      requestBuilder.a(extras);
      adLoader.a(new o4.e_2(requestBuilder));
    } else if (holder instanceof NewsViewHolder){
      News news = (News) this.i.f.get(position);
      if (news != null) {
        NewsViewHolder newsViewHolder = (NewsViewHolder) holder;
        // Transforms run in array order: the first one, then corner rounding with the holder's own
        // radius.
        m_2[] transforms = new m_2[]{
            new k_2(), new CornerRadiusTransformation(newsViewHolder.cornerRadius)
        };
        y2.g_2 transformation = new y2.g_2<>(transforms);
        AppCompatImageView appCompatImageView = newsViewHolder.imageView;
        o_2 requestManager = com.bumptech.glide.b_2.e(appCompatImageView.getContext());
        Context context = requestManager.d;
        com.bumptech.glide.b_2 glide = requestManager.c;
        p3.a_2 request = (n_2) new n_2<>(glide, requestManager, Drawable.class, context).B(news.imgUrl).f();
        ((n_2) request.k(h3.n_2.a, new s_2(), true)).u((p3.g_2) new p3.g_2().r(transformation, true)).x(appCompatImageView);
        newsViewHolder.titleView.setText(news.title);
        boolean isDateBlank;
        String dateTime = news.dateTime;
        // A null or empty date hides the date view; 0 and 8 are View.VISIBLE and View.GONE, so a
        // recycled holder never keeps an old date.
        isDateBlank = dateTime == null || dateTime.length() == 0;
        AppCompatTextView appCompatTextView = newsViewHolder.dateView;
        if (!isDateBlank) {
          appCompatTextView.setVisibility(0);
          appCompatTextView.setText(dateTime);
        } else {
          appCompatTextView.setVisibility(8);
        }
        // A new listener on each bind ties the tap to the item now shown.
        NewsClickListener newsClickListener = new NewsClickListener(this, news);
        newsViewHolder.container.setOnClickListener(newsClickListener);
      }
    }
  }

  @Override
  public final RecyclerView.c0_2 onCreateViewHolder(ViewGroup parent, int viewType) {
    g_2.e(parent, "parent");

    RecyclerView.c0_2 holder;
    // Any type other than 1 gets the story layout.
    if (viewType == 1) {
      View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.goog_item_ad, parent, false);
      g_2.d(inflate, "from(parent.context).inf…  false\n                )");
      holder = new NativeAdViewHolder(inflate);
    } else {
      View inflate2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news, parent, false);
      g_2.d(inflate2, "from(parent.context).inf…  false\n                )");
      holder = new NewsViewHolder(inflate2);
    }
    return holder;
  }

}

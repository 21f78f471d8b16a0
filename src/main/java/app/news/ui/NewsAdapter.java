/*
 * Feeds a RecyclerView of news rows from a list diffed by DIFF_CALLBACK, where any item with a
 * null or empty url becomes a native ad slot and the rest become news rows. getItemViewType picks
 * 1 or 2, onCreateViewHolder inflates the matching holder, and onBindViewHolder either starts an
 * ad load or fills in the image, title and date. Row taps go through NewsClickListener to the
 * shared onItemClickListener, and adMobUtil decides whether ad requests ask for personalized ads.
 */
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
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.MultiTransformation;
import com.raldabex.urdunews.R;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import kotlin.Unit;

import app.news.News;
import utils.AdMobUtil;
import app.ui.ads.AdListenerAdapter;
import app.ui.ads.NativeAdListener;
import app.ui.ads.NativeAdViewHolder;
import app.ui.ads.NewsViewHolder;

import kotlin.jvm.functions.Function2;

import sb.g_2;

import com.bumptech.glide.request.RequestOptions;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdLoader;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public final class NewsAdapter extends ListAdapter<News, RecyclerView.ViewHolder> {
  /**
   * Shared by every instance; ListAdapter uses it to diff each newly submitted list against the
   * current one.
   */
  public static final DiffUtil.ItemCallback<News> DIFF_CALLBACK = new DiffUtil.ItemCallback<News>() {
    @Override
    public final boolean areItemsTheSame(News oldItem, News newItem) {
      // Two items count as the same row only when g_2.a holds for all five of url, title, imgUrl,
      // desc and from, so a change to any one of them is treated as a removed row plus an added
      // row rather than an in-place update.
      return g_2.a(oldItem.url, newItem.url)
          && g_2.a(oldItem.title, newItem.title)
          && g_2.a(oldItem.imgUrl, newItem.imgUrl)
          && g_2.a(oldItem.desc, newItem.desc)
          && g_2.a(oldItem.from, newItem.from);
    }

    @Override
    public final boolean areContentsTheSame(News oldItem, News newItem) {
      // Consulted only for pairs that already passed areItemsTheSame, by handing both whole
      // objects to g_2.a.
      return g_2.a(oldItem, newItem);
    }
  };

  /**
   * Read at tap time by NewsClickListener, so it may be set or replaced after rows are bound;
   * while it is null, taps on rows do nothing.
   */
  public Function2<? super View, ? super News, Unit> onItemClickListener;

  public final AdMobUtil adMobUtil;

  public NewsAdapter(AdMobUtil adMobUtil) {
    super(DIFF_CALLBACK);
    this.adMobUtil = adMobUtil;
  }

  @Override
  public final int getItemViewType(int position) {
    // Type 2 means a news row and type 1 an ad slot; for example, an item whose url is "" or null,
    // or a null item, yields 1 and is inflated as an ad.
    News news = getItem(position);
    boolean hasUrl = false;
    if (news != null) {
      String url = news.url;
      if (url != null && url.length() > 0) {
        hasUrl = true;
      }
    }

    return hasUrl ? 2 : 1;
  }


  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    g_2.e(holder, "holder");

    // The holder class, fixed by onCreateViewHolder from the view type, decides which branch runs.
    if (holder instanceof NativeAdViewHolder) {
      NativeAdViewHolder adHolder = (NativeAdViewHolder) holder;
      AdMobUtil adMobUtil = this.adMobUtil;
      g_2.e(adMobUtil, "adMobUtil");
      // Hide the ad view first, so a recycled ad row shows nothing until the new load reports back
      // through NativeAdListener.
      adHolder.setAdVisible(false);
      Context context = adHolder.itemView.getContext();
      String adUnitId = adHolder.itemView.getContext().getString(R.string.goog_native);
      // A fresh loader and request are built on every bind, so scrolling an ad slot back into view
      // issues a new ad request.
      AdLoader.Builder loaderBuilder = new AdLoader.Builder(context, adUnitId);
      NativeAdListener nativeAdListener = new NativeAdListener(adHolder);
      loaderBuilder.forNativeAd(nativeAdListener);
      AdListenerAdapter adListener = new AdListenerAdapter();
      loaderBuilder.withAdListener(adListener);
      loaderBuilder.withNativeAdOptions(new NativeAdOptions.Builder().build());
      AdLoader adLoader = loaderBuilder.build();
      AdRequest.Builder requestBuilder = new AdRequest.Builder();
      // "npa" = 1 asks for non-personalized ads
      Bundle extras = new Bundle();
      // personalizedAds true sends "0" and false sends "1", and the bundle reaches the request as
      // AdMob network extras.
      if (adMobUtil.personalizedAds) {
        extras.putString("npa", "0");
      } else {
        extras.putString("npa", "1");
      }
      requestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
      adLoader.loadAd(requestBuilder.build());
    } else if (holder instanceof NewsViewHolder){
      News news = getItem(position);
      if (news != null) {
        NewsViewHolder newsViewHolder = (NewsViewHolder) holder;
        // Crop to fill, then round the corners by the holder's cornerRadius; the options applied
        // last carry this combined transformation into the load.
        Transformation[] transforms = new Transformation[]{
            new CenterCrop(), new RoundedCorners(newsViewHolder.cornerRadius)
        };
        MultiTransformation transformation = new MultiTransformation<>(transforms);
        AppCompatImageView appCompatImageView = newsViewHolder.imageView;
        RequestManager requestManager = Glide.with(appCompatImageView.getContext());
        RequestBuilder<Drawable> request = requestManager.asDrawable().load(news.imgUrl).centerCrop();
        request.fitCenter().apply(new RequestOptions().transform(transformation)).into(appCompatImageView);
        newsViewHolder.titleView.setText(news.title);
        boolean isDateBlank;
        String dateTime = news.dateTime;
        // A null or empty date hides the view (8 is GONE), so a recycled row shows no stale date;
        // otherwise the view is shown (0 is VISIBLE) with the text as given.
        isDateBlank = dateTime == null || dateTime.length() == 0;
        AppCompatTextView appCompatTextView = newsViewHolder.dateView;
        if (!isDateBlank) {
          appCompatTextView.setVisibility(0);
          appCompatTextView.setText(dateTime);
        } else {
          appCompatTextView.setVisibility(8);
        }
        // A new listener per bind captures this position's news, so a recycled holder reports the
        // item it now shows.
        NewsClickListener newsClickListener = new NewsClickListener(this, news);
        newsViewHolder.container.setOnClickListener(newsClickListener);
      }
    }
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    g_2.e(parent, "parent");

    RecyclerView.ViewHolder holder;
    // Type 1 inflates the ad layout; any other value, in practice 2, inflates the news layout.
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

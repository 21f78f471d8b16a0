package app.ui.ads;

import com.google.android.gms.ads.nativead.NativeAd;

/** Shows a loaded native ad in its row's TemplateView and makes the row visible. */
public final class NativeAdListener implements NativeAd.OnNativeAdLoadedListener {
    public final NativeAdViewHolder holder;

    public NativeAdListener(NativeAdViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        holder.getTemplateView().setNativeAd(nativeAd);
        holder.setAdVisible(true);
    }
}

// Stand-in for Google Mobile Ads' NativeAd: a loaded native ad and its loaded-listener (never called offline).
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}

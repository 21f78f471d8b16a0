package utils;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Told when the Mobile Ads SDK has started; ads wait for consent (AdMobUtil.initialized), not for this. */
public final class AdMobInitCallback implements OnInitializationCompleteListener {
    public final AdMobUtil adMobUtil;

    public AdMobInitCallback(AdMobUtil adMobUtil) {
        this.adMobUtil = adMobUtil;
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {}
}

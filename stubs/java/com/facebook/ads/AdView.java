// Stand-in for Facebook Audience Network's AdView: an empty banner view; with no network, loadAd gets no ad.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {}

    public void destroy() {}
}

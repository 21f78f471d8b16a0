// Stand-in for Google Mobile Ads' AdSize: width x height in dp, INVALID, and the anchored adaptive banner size.
package com.google.android.gms.ads;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Holds a width and height in dp; unlike Google Mobile Ads' AdSize, it has no named sizes such as
 * BANNER or FULL_BANNER.
 */
public final class AdSize {
    public static final AdSize INVALID = new AdSize(0, 0);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Resources res = app.getResources();
        DisplayMetrics dm = res == null ? null : res.getDisplayMetrics();
        if (dm == null || res.getConfiguration() == null) return INVALID;
        int cap = Math.min(90, Math.round(Math.round(dm.heightPixels / dm.density) * 0.15f));
        int tier = width > 655 ? Math.round(width / 728f * 90f)
                : width > 632 ? 81
                : width > 526 ? Math.round(width / 468f * 60f)
                : width > 432 ? 68
                : Math.round(width / 320f * 50f);
        return new AdSize(width, Math.max(Math.min(tier, cap), 50));
    }
}

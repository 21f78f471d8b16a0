// Stand-in for Google Mobile Ads' AdRequest: built with network extras (e.g. AdMobAdapter's "npa"), which the offline stand-in ignores.
package com.google.android.gms.ads;

import android.os.Bundle;

public final class AdRequest {
    private AdRequest() {}

    public static final class Builder {
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}

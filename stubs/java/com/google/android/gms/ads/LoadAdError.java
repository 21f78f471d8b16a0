// Stand-in for Google Mobile Ads' LoadAdError: why an ad did not load (here always the offline network error).
package com.google.android.gms.ads;

public final class LoadAdError {
    static final LoadAdError NETWORK = new LoadAdError(2, "Network error.");

    private final int code;
    private final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}

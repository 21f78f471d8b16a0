// Stand-in for Google Mobile Ads' InitializationStatus: passed to the init callback; the stand-in has no adapters to report.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}

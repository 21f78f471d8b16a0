package app.ui.ads;

import com.google.android.gms.ads.AdListener;

/** The native ad loader's listener; a failed load leaves the row hidden. */
public final class AdListenerAdapter extends AdListener {
}

package utils;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The one ad-consent state of the app, shared by the main and search screens and the news tabs:
 * the consent request and answer, whether ads may load, and whether they may be personalized.
 */
@Singleton
public final class AdMobUtil {
    public ConsentRequestParameters params;
    public ConsentInformation consentInformation;
    public boolean initialized;
    public boolean personalizedAds;

    @Inject
    public AdMobUtil() {}
}

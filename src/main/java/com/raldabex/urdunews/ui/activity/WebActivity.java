/*
 * Opens an article URL from the intent in a web view, with a banner ad above it, another below it,
 * and a progress bar. Launcher.start packs the link, title, picture URL and summary into the
 * intent. onCreate adds and loads both banners, logs a select-content event to Firebase Analytics,
 * and loads the page only when the URL is present. Pause and resume are passed on to the web view,
 * and onDestroy tears down the web view and then both banners. The listener callbacks are left
 * empty.
 */
package com.raldabex.urdunews.ui.activity;

import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.ads.AdSize;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.raldabex.urdunews.R;

import app.ui.binding.WebViewScreenBinding;
import app.util.functional.Supplier;
import im.delight.android.webview.AdvancedWebView;
import lang.LazyValue;
import views.ChildViews;

public class WebActivity extends AppCompatActivity
        implements AdvancedWebView.Listener {

    public static final int DEFAULT_INT = 0;
    /**
     * Lazily inflates the layout on the first getBinding call and checks that all four child views
     * exist.
     */
    public final LazyValue binding;
    public String url;
    // The two banners, destroyed with the activity.
    public com.facebook.ads.AdView adView, adView2;

    public WebActivity() {
        binding = new LazyValue<>(new Supplier() {
            @Override
            public WebViewScreenBinding get() {
                View view = getLayoutInflater().inflate(R.layout.activity_web, null, false);
                // id follows each lookup so the exception names the first view that is missing.
                int id = R.id.ad_container_1;
                LinearLayoutCompat header = (LinearLayoutCompat) ChildViews.findById(R.id.ad_container_1, view);
                if (header != null) {
                    id = R.id.ad_container_2;
                    LinearLayoutCompat footer = (LinearLayoutCompat) ChildViews.findById(R.id.ad_container_2, view);
                    if (footer != null) {
                        id = R.id.pb_wa;
                        LinearProgressIndicator progress = (LinearProgressIndicator) ChildViews.findById(R.id.pb_wa, view);
                        if (progress != null) {
                            id = R.id.webview;
                            AdvancedWebView webView = (AdvancedWebView) ChildViews.findById(R.id.webview, view);
                            if (webView != null) {
                                return new WebViewScreenBinding((ConstraintLayout) view, header, footer, progress, webView);
                            }
                        }
                    }
                }
                String resourceName = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        });
    }

    public final WebViewScreenBinding getBinding() {
        return (WebViewScreenBinding) binding.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().root);

        // Each banner is added to its container before loadAd, and both banners use the same
        // placement string.
        adView = new com.facebook.ads.AdView(this,
                getString(R.string.fb_banner_1),
                AdSize.BANNER_HEIGHT_50);

        getBinding().header.addView(adView);

// Request an ad
        adView.loadAd();

        adView2 = new com.facebook.ads.AdView(this,
                getString(R.string.fb_banner_1),
                AdSize.BANNER_HEIGHT_50);

        getBinding().footer.addView(adView2);

// Request an ad
        adView2.loadAd();

        url = getIntent().getStringExtra(Launcher.EXTRA_URL);
        getIntent().getStringExtra(Launcher.EXTRA_TITLE);
        getIntent().getStringExtra(Launcher.EXTRA_PIC_URL);
        getIntent().getStringExtra(Launcher.EXTRA_SUMMARY);

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        Bundle bundle = new Bundle();
        // The item id is this class's simple name and the item name is the URL; the event is
        // logged even when the URL is null.
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getClass().getSimpleName());
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, url);
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "URL");

        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

        String urlToLoad = url;
        // With no URL the web view stays blank, but the ads and the analytics event have already
        // run.
        if (urlToLoad != null) {
            AdvancedWebView webView = getBinding().webView;
            webView.setListener(this, this);
            // When the page is served over HTTPS, its HTTP subresources are blocked.
            webView.setMixedContentAllowed(false);
            // Progress runs from 0 to 100. Each report moves the bar, and at 100 it is hidden;
            // nothing here shows it again for later navigations.
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public final void onProgressChanged(WebView view, int progress) {
                    getBinding().progress.setProgress(progress);
                    if (progress == 100) {
                        getBinding().progress.setVisibility(View.GONE);
                    }
                }
            });
            webView.loadUrl(urlToLoad);
        }
    }

    @Override
    public final void onPause() {
        // Pauses the web view first, then the activity, so page timers and media stop with it.
        getBinding().webView.onPause();
        super.onPause();
    }

    @Override
    public final void onResume() {
        getBinding().webView.onResume();
        super.onResume();
    }

    @Override
    public final void onDestroy() {
        // The web view is torn down before the ads and before super.onDestroy.
        AdvancedWebView webView = getBinding().webView;
        // Detach the web view from its parent and drop its children before destroying it
        try {
            ((ViewGroup) webView.getParent()).removeView(webView);
        } catch (Exception ignored) {
        }
        try {
            webView.removeAllViews();
        } catch (Exception ignored) {
        }
        webView.destroy();
        // Both banner fields are assigned in onCreate, so these calls depend on onCreate having
        // reached that point.
        adView.destroy();
        adView2.destroy();
        super.onDestroy();
    }

    /**
     * These callbacks from AdvancedWebView.Listener are empty, so page, error and download events
     * have no effect on this screen.
     */
    @Override
    public final void onPageStarted(String url, Bitmap favicon) {
    }

    @Override
    public final void onPageFinished(String url) {

    }

    @Override
    public final void onPageError(int errorCode, String description, String failingUrl) {

    }

    @Override
    public final void onDownloadRequested(String url, String suggestedFilename, String mimeType,
            long contentLength, String contentDisposition, String userAgent) {

    }

    @Override
    public final void onExternalPageRequest(String url) {

    }

    /**
     * Only EXTRA_URL is public; the other keys are private, yet WebActivity can still read them
     * because it encloses this class.
     */
    public static final class Launcher {

        public static final String EXTRA_URL = "extra_url";
        private static final String EXTRA_TITLE = "extra_title";
        private static final String EXTRA_PIC_URL = "extra_pic_url";
        private static final String EXTRA_SUMMARY = "extra_summary";

        /**
         * Any ContextWrapper can start the screen; if link is null, the web view loads nothing.
         */
        public static void start(ContextWrapper context, String link, String title, String picUrl, String summary) {
            Intent intent = new Intent(context, WebActivity.class);
            intent.putExtra(EXTRA_TITLE, title);
            intent.putExtra(EXTRA_URL, link);
            intent.putExtra(EXTRA_PIC_URL, picUrl);
            intent.putExtra(EXTRA_SUMMARY, summary);
            context.startActivity(intent);
        }
    }
}

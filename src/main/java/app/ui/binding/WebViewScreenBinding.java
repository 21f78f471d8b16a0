/*
 * Groups a web page screen's root layout, header and footer bars, progress indicator and web view.
 * The constructor only stores these references and inflates nothing.
 */
package app.ui.binding;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import im.delight.android.webview.AdvancedWebView;

public final class WebViewScreenBinding {
    public final ConstraintLayout root;
    public final LinearLayoutCompat header;
    public final LinearLayoutCompat footer;
    public final LinearProgressIndicator progress;
    public final AdvancedWebView webView;

    public WebViewScreenBinding(ConstraintLayout root, LinearLayoutCompat header, LinearLayoutCompat footer,
                          LinearProgressIndicator progress, AdvancedWebView webView) {
        this.root = root;
        this.header = header;
        this.footer = footer;
        this.progress = progress;
        this.webView = webView;
    }

}

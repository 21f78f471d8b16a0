/*
 * Runs WebActivity under Robolectric and checks it through its view binding. One test starts it
 * with a URL extra and asserts that the web view loaded that URL, that the header and footer hold
 * one child each, that a select_content analytics event names the URL, and that the progress bar
 * follows WebChromeClient progress until it hides at 100. The other test starts it with no extra
 * and asserts that no URL was loaded and no chrome client was set.
 */
package com.raldabex.urdunews.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

import app.ui.binding.WebViewScreenBinding;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

  @Test
  public void loadsTheGivenUrlWithTwoBannersAndHidesTheProgressBarAt100() {
    String url = "https://www.dawnnews.tv/news/1";
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
        .putExtra(WebActivity.Launcher.EXTRA_URL, url);
    WebViewScreenBinding binding = Robolectric.buildActivity(WebActivity.class, intent).setup().get().getBinding();

    ShadowWebView webView = shadowOf(binding.webView);
    assertEquals(url, webView.getLastLoadedUrl());
    assertEquals(1, binding.header.getChildCount());
    assertEquals(1, binding.footer.getChildCount());
    // The analytics stub logs each event under this tag as its name, a space, then the bundle, so
    // the name is the message prefix and the URL appears in the bundle text.
    assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream()
        .anyMatch(log -> log.msg.startsWith("select_content") && log.msg.contains(url)));

    WebChromeClient chrome = webView.getWebChromeClient();
    // The client is called directly because Robolectric's web view loads no page and so never
    // reports progress itself.
    chrome.onProgressChanged(binding.webView, 40);
    assertEquals(40, binding.progress.getProgress());
    assertEquals(View.VISIBLE, binding.progress.getVisibility());
    chrome.onProgressChanged(binding.webView, 100);
    assertEquals(View.GONE, binding.progress.getVisibility());
  }

  @Test
  public void anIntentWithoutUrlLoadsNothing() {
    WebViewScreenBinding binding = Robolectric.buildActivity(WebActivity.class).setup().get().getBinding();
    assertNull(shadowOf(binding.webView).getLastLoadedUrl());
    assertNull(shadowOf(binding.webView).getWebChromeClient());
  }
}

/*
 * On click, opens a fixed website address in an app that handles VIEW intents, if one is
 * installed.
 */
package app.search;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.raldabex.urdunews.ui.activity.SettingsActivity;

public final class WebsiteClickListener implements View.OnClickListener {
  public final SettingsActivity activity;

  public WebsiteClickListener(SettingsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    Uri uri = Uri.parse("https://newsapp.example/");
    Intent intent = new Intent("android.intent.action.VIEW", uri);
    // When nothing can resolve the intent, the click is ignored instead of throwing
    // ActivityNotFoundException.
    if (intent.resolveActivity(activity.getPackageManager()) != null) {
      activity.startActivity(intent);
    }
  }
}

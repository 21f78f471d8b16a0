/*
 * On click, opens a fixed privacy-policy web address in whatever app handles VIEW intents for it.
 */
package app.search;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.raldabex.urdunews.ui.activity.SettingsActivity;

public final class PrivacyPolicyClickListener implements View.OnClickListener {
  public final SettingsActivity activity;

  public PrivacyPolicyClickListener(SettingsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    Uri uri = Uri.parse("https://newsapp.example/privacy");
    Intent intent = new Intent("android.intent.action.VIEW", uri);
    // The resolve check prevents an ActivityNotFoundException when no browser-like app exists; the
    // click is then silently ignored.
    if (intent.resolveActivity(activity.getPackageManager()) != null) {
      activity.startActivity(intent);
    }
  }
}

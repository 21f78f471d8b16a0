/*
 * Same as RateAppClickListener, except that the market URI names a fixed package id instead of
 * this app's own package name.
 */
package app.search;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.raldabex.urdunews.ui.activity.SettingsActivity;

public final class RateNewspakClickListener implements View.OnClickListener {
  public final SettingsActivity activity;

  public RateNewspakClickListener(SettingsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    Uri uri = Uri.parse("market://details?id=com.raldabex.newspak");
    Intent intent = new Intent("android.intent.action.VIEW", uri);
    try {
      activity.startActivity(intent);
    } catch (ActivityNotFoundException e) {
      // Reached when no installed app handles market URIs; a long toast replaces the crash.
      Toast.makeText(activity, "couldn't launch the market", 1).show();
    }
  }
}

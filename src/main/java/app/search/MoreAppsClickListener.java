/*
 * Settings-screen click handler that fires a VIEW intent on a market: search URI and shows a toast
 * if no app on the device takes it.
 */
package app.search;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.raldabex.urdunews.ui.activity.SettingsActivity;

/**
 * Opens the maker's page in the store through a market: URI.
 */
public final class MoreAppsClickListener implements View.OnClickListener {
  public final SettingsActivity activity;

  public MoreAppsClickListener(SettingsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    Uri uri = Uri.parse("market://search?q=pub:Raldabex");
    Intent intent = new Intent("android.intent.action.VIEW", uri);
    try {
      activity.startActivity(intent);
    } catch (ActivityNotFoundException e) {
      // startActivity throws ActivityNotFoundException when nothing resolves the URI; 1 is
      // Toast.LENGTH_LONG.
      Toast.makeText(activity, "couldn't launch the market", 1).show();
    }
  }
}

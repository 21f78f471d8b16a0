/*
 * On click, opens the app store page for this app's own package through a market URI. If nothing
 * handles that URI, a toast tells the user instead.
 */
package app.search;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.raldabex.urdunews.ui.activity.SettingsActivity;

public final class RateAppClickListener implements View.OnClickListener {
  public final SettingsActivity activity;

  public RateAppClickListener(SettingsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
    Intent intent = new Intent("android.intent.action.VIEW", uri);
    try {
      activity.startActivity(intent);
    } catch (ActivityNotFoundException e) {
      // Duration 1 is Toast.LENGTH_LONG.
      Toast.makeText(activity, "couldn't launch the market", 1).show();
    }
  }
}

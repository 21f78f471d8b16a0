/*
 * On click, shares a fixed plain-text message that promotes the app and includes a store link,
 * letting the user pick the receiving app from the system chooser.
 */
package app.search;

import android.content.Intent;
import android.view.View;

import com.raldabex.urdunews.ui.activity.SettingsActivity;

public final class ShareAppClickListener implements View.OnClickListener {
  public final SettingsActivity activity;

  public ShareAppClickListener(SettingsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    Intent intent = new Intent();
    intent.setAction("android.intent.action.SEND");
    intent.putExtra("android.intent.extra.TEXT",
        "Urdu Khbrain, Latest Urdu News \u062a\u0627\u0632\u06c1 \u0627\u0631\u062f\u0648 \u062e\u0628\u0631\u06cc\u06ba at: https://play.google.com/store/apps/details?id=com.reacttive.urdunews");
    // The text/plain type limits the chooser to apps that accept plain text with a SEND action.
    intent.setType("text/plain");
    // Wrapping the intent in a chooser makes the system list the matching apps each time instead
    // of using a remembered default. A null title leaves the chooser's heading to the system.
    activity.startActivity(Intent.createChooser(intent, null));
  }
}

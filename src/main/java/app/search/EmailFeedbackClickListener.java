/*
 * Opens an email compose screen with a fixed recipient and subject when the view is clicked, but
 * only if some installed app can handle a mailto intent.
 */
package app.search;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.raldabex.urdunews.ui.activity.SettingsActivity;

public final class EmailFeedbackClickListener implements View.OnClickListener {
  public final SettingsActivity activity;

  public EmailFeedbackClickListener(SettingsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    String[] addresses = {"contact@newsapp.example"};
    Intent intent = new Intent("android.intent.action.SENDTO");
    // A bare mailto URI with SENDTO limits the choice to email clients, while the recipient comes
    // from the EMAIL extra.
    intent.setData(Uri.parse("mailto:"));
    intent.putExtra("android.intent.extra.EMAIL", addresses);
    intent.putExtra("android.intent.extra.SUBJECT",
        "\u0627\u0631\u062f\u0648 \u062e\u0628\u0631\u06cc\u06ba Urdu Khbrain");
    // Without this check startActivity would throw when no mail app is installed; in that case the
    // click does nothing.
    if (intent.resolveActivity(activity.getPackageManager()) != null) {
      activity.startActivity(intent);
    }
  }
}

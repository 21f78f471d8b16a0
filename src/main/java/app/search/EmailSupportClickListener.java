/*
 * Behaves the same as EmailFeedbackClickListener: a click opens an email compose screen with the
 * same fixed recipient and subject, only when an app can resolve the mailto intent.
 */
package app.search;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.raldabex.urdunews.ui.activity.SettingsActivity;

public final class EmailSupportClickListener implements View.OnClickListener {
  public final SettingsActivity activity;

  public EmailSupportClickListener(SettingsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    String[] addresses = {"contact@newsapp.example"};
    Intent intent = new Intent("android.intent.action.SENDTO");
    intent.setData(Uri.parse("mailto:"));
    intent.putExtra("android.intent.extra.EMAIL", addresses);
    intent.putExtra("android.intent.extra.SUBJECT",
        "\u0627\u0631\u062f\u0648 \u062e\u0628\u0631\u06cc\u06ba Urdu Khbrain");
    // If no activity resolves the intent, nothing is launched and no error is shown.
    if (intent.resolveActivity(activity.getPackageManager()) != null) {
      activity.startActivity(intent);
    }
  }
}

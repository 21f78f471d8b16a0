/*
 * Tests SettingsActivity. The notification switch is saved under "NotificationWorker" and
 * schedules or cancels the daily unique work of that name. The dark theme switch is saved under
 * "DarkTheme" and finishes the screen with RESULT_OK. Each link button starts an intent, and when
 * nothing can open those intents, the market buttons show a toast. A finished review flow is
 * stored under "SheetReview". Switch changes are saved off the main thread, so the tests poll with
 * waitFor. The static helpers are shared with ReorderSelectActivityTest.
 */
package com.raldabex.urdunews.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import androidx.appcompat.widget.SwitchCompat;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import app.search.ReviewCompleteListener;
import com.google.android.play.core.review.testing.FakeReviewManager;
import com.raldabex.urdunews.R;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

  /**
   * The preference file and the list entry both use the name "urduNewsKey", as the app does.
   */
  static SharedPreferences prefs() {
    return RuntimeEnvironment.getApplication().getSharedPreferences("urduNewsKey", Context.MODE_PRIVATE);
  }

  /**
   * This polls every 10 ms, running the main looper each time, and fails with "timed out" once 5
   * seconds have passed without the condition holding.
   */
  static void waitFor(BooleanSupplier done) throws InterruptedException {
    long end = System.currentTimeMillis() + 5000;
    while (!done.getAsBoolean()) {
      assertTrue("timed out", System.currentTimeMillis() < end);
      ShadowLooper.idleMainLooper();
      Thread.sleep(10);
    }
  }

  static WorkInfo.State dailyWork() throws Exception {
    List<WorkInfo> infos = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        .getWorkInfosForUniqueWork("NotificationWorker").get();
    // This takes the last entry under the unique name, or null if nothing was ever enqueued under
    // it.
    return infos.isEmpty() ? null : infos.get(infos.size() - 1).getState();
  }

  static SettingsActivity start() {
    return Robolectric.buildActivity(SettingsActivity.class).setup().get();
  }

  @Test
  public void notificationSwitchSavesItAndSchedulesOrCancelsTheDailyWork() throws Exception {
    SettingsActivity activity = start();
    SwitchCompat notifications = activity.findViewById(R.id.sw_dlg_notification);
    // With nothing saved yet, the switch starts checked.
    assertTrue(notifications.isChecked());

    // The switch goes off, then on, then off again, so the enqueued and cancelled states below
    // come from the switch itself.
    notifications.performClick();
    // The default true means that only a written false ends the wait.
    waitFor(() -> !prefs().getBoolean("NotificationWorker", true));
    notifications.performClick();
    // Here the default is false, so the wait ends only once true has been written.
    waitFor(() -> prefs().getBoolean("NotificationWorker", false));
    assertEquals(WorkInfo.State.ENQUEUED, dailyWork());
    notifications.performClick();
    waitFor(() -> !prefs().getBoolean("NotificationWorker", true));
    assertEquals(WorkInfo.State.CANCELLED, dailyWork());
  }

  @Test
  public void darkThemeSwitchSavesItAndEndsTheScreenWithResultOk() throws Exception {
    SettingsActivity activity = start();
    SwitchCompat darkTheme = activity.findViewById(R.id.sw_dlg_dark_theme);
    // With nothing saved yet, the dark theme switch starts checked.
    assertTrue(darkTheme.isChecked());

    darkTheme.performClick();
    // Turning the switch off finishes the screen, which the wait observes before the saved value
    // and result code are checked.
    waitFor(activity::isFinishing);
    assertFalse(prefs().getBoolean("DarkTheme", true));
    assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
  }

  static void canOpen(Activity activity, Intent intent) {
    // This builds a minimal ResolveInfo for a made-up package "viewer" and registers it for the
    // exact intent, so the package manager resolves it.
    ResolveInfo info = new ResolveInfo();
    info.activityInfo = new ActivityInfo();
    info.activityInfo.packageName = info.activityInfo.name = "viewer";
    info.activityInfo.applicationInfo = new ApplicationInfo();
    info.activityInfo.applicationInfo.packageName = "viewer";
    shadowOf(activity.getPackageManager()).addResolveInfoForIntent(intent, info);
  }

  static Intent click(Activity activity, int button) {
    activity.findViewById(button).performClick();
    // This returns null when the click started nothing.
    return shadowOf(activity).getNextStartedActivity();
  }

  static void assertView(Intent started, String uri) {
    assertEquals(Intent.ACTION_VIEW, started.getAction());
    assertEquals(uri, started.getDataString());
  }

  @Test
  public void eachLinkButtonStartsItsIntent() {
    SettingsActivity activity = start();
    // Only the mail, privacy and website intents get a resolver; the market intents still start
    // here because activity checks are off in this test.
    canOpen(activity, new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")));
    canOpen(activity, new Intent(Intent.ACTION_VIEW, Uri.parse("https://newsapp.example/privacy")));
    canOpen(activity, new Intent(Intent.ACTION_VIEW, Uri.parse("https://newsapp.example/")));

    assertView(click(activity, R.id.btn_dlg_rate_us), "market://details?id=com.raldabex.urdunews");
    assertView(click(activity, R.id.btn_dlg_more), "market://search?q=pub:Raldabex");
    assertView(click(activity, R.id.btn_dlg_english_news), "market://details?id=com.raldabex.newspak");
    assertView(click(activity, R.id.btn_dlg_privacy), "https://newsapp.example/privacy");
    assertView(click(activity, R.id.btn_dlg_website), "https://newsapp.example/");
    // The email and feedback buttons are expected to send to the same address as the first
    // EXTRA_EMAIL entry.
    for (int button : new int[] {R.id.btn_dlg_email, R.id.btn_dlg_feedback}) {
      Intent mail = click(activity, button);
      assertEquals(Intent.ACTION_SENDTO, mail.getAction());
      assertEquals("contact@newsapp.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }
    Intent share = click(activity, R.id.btn_dlg_share);
    // Share wraps the SEND intent in a chooser; the inner intent is read from EXTRA_INTENT.
    assertEquals(Intent.ACTION_CHOOSER, share.getAction());
    Intent shared = share.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, shared.getAction());
    assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id="));
  }

  @Test
  public void withNothingToOpenThemTheMarketButtonsToastAndTheOthersStartNothing() {
    // With activity checks on and no resolver registered, starting an intent that nothing resolves
    // throws ActivityNotFoundException, so no start is recorded.
    shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    SettingsActivity activity = start();
    for (int button : new int[] {R.id.btn_dlg_rate_us, R.id.btn_dlg_more, R.id.btn_dlg_english_news}) {
      // Resetting first makes sure that the toast read below came from this button.
      ShadowToast.reset();
      assertNull(click(activity, button));
      assertEquals("couldn't launch the market", ShadowToast.getTextOfLatestToast());
    }
    for (int button : new int[] {R.id.btn_dlg_email, R.id.btn_dlg_privacy, R.id.btn_dlg_website}) {
      assertNull(click(activity, button));
    }
  }

  @Test
  public void aFinishedReviewFlowIsSavedSoItIsNotAskedForAgain() {
    SettingsActivity activity = start();
    // FakeReviewManager completes the flow without any UI.
    FakeReviewManager manager = new FakeReviewManager(activity);
    manager.requestReviewFlow().addOnCompleteListener(new ReviewCompleteListener(manager, activity, prefs()));
    // Idling delivers the completion callback, which stores "SheetReview".
    ShadowLooper.idleMainLooper();
    assertTrue(prefs().getBoolean("SheetReview", false));
  }
}

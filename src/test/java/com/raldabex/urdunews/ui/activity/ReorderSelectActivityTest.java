/*
 * Drives ReorderSelectActivity, which lists feed sources to reorder and switch on or off. Before
 * each test, four sources are saved under "urduNewsKey" in the order 103, 101, 102, 104; 102 is
 * off and 104 has no URLs. The first test opens the screen from SettingsActivity, drags the first
 * row's handle down past the second row and taps the third row. It then waits until the JSON saved
 * in preferences shows both changes, and checks that both screens finish with RESULT_OK. The
 * second test opens the screen directly, checks the listed rows, and checks that leaving without a
 * change gives RESULT_CANCELED. The prefs and waitFor helpers come from SettingsActivityTest.
 */
package com.raldabex.urdunews.ui.activity;

import static com.raldabex.urdunews.ui.activity.SettingsActivityTest.prefs;
import static com.raldabex.urdunews.ui.activity.SettingsActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.di.NewsSources;
import app.news.ui.UrlListAdapter;
import com.google.gson.Gson;
import com.raldabex.urdunews.R;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import model.FeedSource;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ReorderSelectActivityTest {

  @Before
  public void saveFourSources() {
    // 104 has an empty URL list and is absent from the rows that the second test expects.
    List<FeedSource> saved = Arrays.asList(
        new FeedSource(103, "geo", Arrays.asList("https://urdu.geo.tv/latest-news/"), true),
        new FeedSource(101, "dawn", Arrays.asList("https://www.dawnnews.tv/latest-news"), true),
        new FeedSource(102, "ary", Arrays.asList("https://urdu.arynews.tv/"), false),
        new FeedSource(104, "no page", Collections.emptyList(), true));
    prefs().edit().putString("urduNewsKey", new Gson().toJson(saved)).commit();
  }

  /**
   * Gson parses into an array, so the saved order is kept.
   */
  static FeedSource[] savedSources() {
    return new Gson().fromJson(prefs().getString("urduNewsKey", null), FeedSource[].class);
  }

  static String ids(List<FeedSource> sources) {
    StringBuilder ids = new StringBuilder();
    // For example, 101 on and 103 off give "101+ 103- ".
    for (FeedSource source : sources) ids.append(source.id).append(source.enabled ? "+ " : "- ");
    return ids.toString();
  }

  static MotionEvent touch(int action, float y) {
    // The down time is 0, the event time is now, x is fixed at 20 and there is no meta state; only
    // the action and y change between events.
    return MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 20, y, 0);
  }

  @Test
  public void fromSettingsADragAndARowTapAreSavedAsJsonAndBothScreensReturnOk() throws Exception {
    SettingsActivity settings = SettingsActivityTest.start();
    settings.findViewById(R.id.btn_dlg_reorder).performClick();
    IntentForResult opened = shadowOf(settings).getNextStartedActivityForResult();
    ReorderSelectActivity activity = Robolectric.buildActivity(ReorderSelectActivity.class, opened.intent).setup().get();
    RecyclerView list = activity.getBinding().list;
    // Idling lets the RecyclerView lay out its rows, so that findViewHolderForAdapterPosition
    // finds them.
    ShadowLooper.idleMainLooper();
    View first = list.findViewHolderForAdapterPosition(0).itemView;
    // y is the row's top plus half of the handle's bottom edge, a point on the first row's handle
    // in list coordinates.
    float y = first.getTop() + first.findViewById(R.id.handleView).getBottom() / 2f;

    list.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, y));
    // On the down event alone, the row is expected to dim to 0.5.
    assertEquals(0.5f, first.getAlpha(), 0f);
    // The moves go in 10 px steps to 1.5 row heights below the start, past the middle of the
    // second row, so the first two rows swap.
    for (float to = y; to < y + first.getHeight() * 1.5f; to += 10) {
      list.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, to));
    }
    list.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, y));
    // One second of looper time lets animations and posted work finish before the saved value is
    // checked.
    shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(1));
    // The first saved id becoming 101 shows that the swap of 103 and 101 was written.
    waitFor(() -> savedSources()[0].id == 101);
    assertEquals(1f, first.getAlpha(), 0f);

    // After the swap, position 2 still holds 102, the source that was off.
    View ary = list.findViewHolderForAdapterPosition(2).itemView;
    ary.performClick();
    assertEquals(View.VISIBLE, ary.findViewById(R.id.imageView).getVisibility());
    // Both the saved switch and the activity's reorderChanged flag must change, because the result
    // code below depends on that flag.
    waitFor(() -> savedSources()[2].enabled && activity.reorderChanged);
    // Only the first three saved entries are compared: 101 and 103 swapped, and 102 now on.
    assertEquals("101+ 103+ 102+ ", ids(Arrays.asList(savedSources()).subList(0, 3)));

    activity.findViewById(R.id.ib_ra_back).performClick();
    assertTrue(activity.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    // Robolectric does not deliver the child's result by itself, so it is handed to
    // SettingsActivity here before its back press.
    shadowOf(settings).receiveResult(opened.intent, Activity.RESULT_OK, new Intent());
    settings.onBackPressed();
    assertTrue(settings.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
  }

  @Test
  public void listsSavedSourcesWithAPageThenTheMissingDefaultsSwitchedOffAndBackWithoutAChangeIsNotOk() {
    // Built with no intent, as if the screen were opened directly.
    ReorderSelectActivity activity = Robolectric.buildActivity(ReorderSelectActivity.class).setup().get();
    List<FeedSource> expected = new ArrayList<>();
    for (FeedSource source : NewsSources.allSources) {
      // Built-in sources with an id above 104 are expected to be appended after the saved ones,
      // switched off.
      if (source.id > 104) expected.add(new FeedSource(source.id, source.title, source.urls, false));
    }
    UrlListAdapter adapter = (UrlListAdapter) activity.getBinding().list.getAdapter();
    // The expected rows are 103, 101 and 102 as saved, without 104, followed by the missing
    // built-in sources.
    assertEquals("103+ 101+ 102- " + ids(expected), ids(adapter.items));
    // The shared built-in objects must stay enabled; the adapter's off copies must not change
    // them.
    for (FeedSource source : NewsSources.allSources) assertTrue(source.title, source.enabled);

    activity.onBackPressed();
    assertTrue(activity.isFinishing());
    assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
  }
}

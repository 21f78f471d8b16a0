/*
 * Opens MainActivity as the launcher does: through SplashScreenActivity and the intent it starts.
 * It checks which tabs appear for different lists saved as JSON under "urduNewsKey", and that the
 * settings and search buttons start their screens for a result. The class rule keeps
 * ServedNewsSites serving for every test in the class. Each controller that openApp builds is kept
 * in a static list, and closeApp tears it down after each test.
 */
package com.raldabex.urdunews.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.raldabex.urdunews.R;
import com.raldabex.urdunews.ServedNewsSites;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.di.NewsSources;
import model.FeedSource;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  /**
   * A class rule is static, so one server serves all the tests in the class rather than being
   * restarted for each one.
   */
  @ClassRule
  public static final ServedNewsSites sites = new ServedNewsSites();

  /** Opens the app as the launcher does: the splash screen, then the screen it starts. */
  static MainActivity openApp() {
    SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class,
        new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
    Intent next = shadowOf(splash).getNextStartedActivity();
    // This fails if the splash screen starts anything other than MainActivity; next is then passed
    // on unchanged, so MainActivity gets the same extras.
    assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class, next).setup();
    // The controller is recorded before it is returned, so closeApp can end it even if a later
    // assertion in the test fails.
    opened.add(app);
    return app.get();
  }

  /**
   * The list is static because openApp is static; the first test opens four screens, one for each
   * saved list.
   */
  private static final List<ActivityController<MainActivity>> opened = new ArrayList<>();

  /** Ends the screens, and with them their loads, so that none finishes during the next test. */
  @After
  public void closeApp() {
    // Pause, stop and destroy follow the lifecycle order that the controller expects.
    for (ActivityController<MainActivity> app : opened) app.pause().stop().destroy();
    opened.clear();
  }

  /**
   * commit writes synchronously, so the next openApp already reads the new list.
   */
  static void save(String json) {
    RuntimeEnvironment.getApplication().getSharedPreferences("urduNewsKey", Context.MODE_PRIVATE)
        .edit().putString("urduNewsKey", json).commit();
  }

  private static List<String> tabs(MainActivity activity) {
    TabLayout tabLayout = activity.findViewById(R.id.tl_am);
    List<String> titles = new ArrayList<>();
    // String.valueOf turns a null tab text into "null" instead of throwing.
    for (int i = 0; i < tabLayout.getTabCount(); i++) titles.add(String.valueOf(tabLayout.getTabAt(i).getText()));
    return titles;
  }

  private static FeedSource source(FeedSource of, boolean enabled) {
    // This copies the id, title and URLs of a source, and sets only its enabled flag.
    return new FeedSource(of.id, of.title, of.urls, enabled);
  }

  @Test
  public void oneTabPerEnabledSourceInTheSavedOrderElseTheBuiltInList() {
    List<String> builtIn = new ArrayList<>();
    // The expected fallback is every built-in source with a non-empty URL, in allSources order.
    for (FeedSource source : NewsSources.allSources) if (!source.getUrl().isEmpty()) builtIn.add(source.title);
    assertEquals(builtIn, tabs(openApp()));

    // Of the three sources saved here, the middle one is off, so the expected result is two tabs
    // in the saved order.
    save(new Gson().toJson(Arrays.asList(source(NewsSources.geoNews, true),
        source(NewsSources.dawnNews, false), source(NewsSources.aryNews, true))));
    assertEquals(Arrays.asList(NewsSources.geoNews.title, NewsSources.aryNews.title), tabs(openApp()));

    // A saved list with nothing enabled falls back to the built-in tabs.
    save(new Gson().toJson(Arrays.asList(source(NewsSources.geoNews, false))));
    assertEquals(builtIn, tabs(openApp()));

    // A value that Gson cannot parse also falls back to the built-in tabs.
    save("not json");
    assertEquals(builtIn, tabs(openApp()));
  }

  @Test
  public void settingsAndSearchButtonsOpenTheirScreensForAResult() {
    MainActivity activity = openApp();
    activity.findViewById(R.id.fab_settings).performClick();
    // getNextStartedActivityForResult returns the start that was recorded for result after the
    // click.
    assertEquals(SettingsActivity.class.getName(),
        shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
    activity.findViewById(R.id.fab_search).performClick();
    assertEquals(SearchActivity.class.getName(),
        shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
  }
}

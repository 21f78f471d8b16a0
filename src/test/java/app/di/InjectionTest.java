/*
 * Robolectric test that goes from the launcher-started splash screen to the main screen and its
 * first news tab, then opens search, checking all three hold one AdMobUtil instance.
 */
package app.di;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.raldabex.urdunews.ui.activity.MainActivity;
import com.raldabex.urdunews.ui.activity.SearchActivity;
import com.raldabex.urdunews.ui.activity.SplashScreenActivity;

import news.fragment.NewsFragment;
import stubs.NewsSites;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InjectionTest {
  @Test
  public void mainScreenItsNewsTabAndSearchShareTheOneAdConsentObject() {
    NewsSites sites = NewsSites.start();
    try {
      SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class,
          new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
      // Built from the intent the splash screen actually started, with its extras.
      MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
      // Runs posted main-thread work so the tab fragment is attached before it is read.
      shadowOf(Looper.getMainLooper()).idle();
      NewsFragment tab = (NewsFragment) main.getSupportFragmentManager().getFragments().get(0);
      SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();

      assertNotNull(main.adMobUtil);
      assertSame(main.adMobUtil, tab.adMobUtil);
      assertSame(main.adMobUtil, search.adHelper);
    } finally {
      // Runs in finally so the started sites are stopped even when an assertion fails.
      sites.stop();
    }
  }
}

/*
 * Drives the news list on MainActivity under Robolectric, against local sites served by the
 * ServedNewsSites class rule. openWith saves a one-source list as JSON in the urduNewsKey
 * preferences before building the activity, so the main screen has one tab for that source.
 * waitFor then runs the main looper until the list adapter reaches the expected size. The first
 * test seeds four stored rows for a source whose page is not served and checks where ad rows go.
 * The second fetches a served source, deletes its rows, triggers a swipe refresh that fetches them
 * again, and taps the first row to start WebActivity.
 */
package news.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.raldabex.urdunews.R;
import com.raldabex.urdunews.ServedNewsSites;
import com.raldabex.urdunews.data.persistence.NewsDatabase;
import com.raldabex.urdunews.ui.activity.MainActivity;
import com.raldabex.urdunews.ui.activity.WebActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.di.NewsSources;
import app.news.News;
import app.news.NewsDao;
import app.news.ui.NewsAdapter;
import app.ui.ads.NewsViewHolder;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import model.FeedSource;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class NewsFragmentTest {
  @ClassRule
  public static final ServedNewsSites sites = new ServedNewsSites();

  private static void waitFor(BooleanSupplier done) throws InterruptedException {
    // Polls for up to 10 seconds. Each pass runs pending main-looper tasks, such as list updates,
    // then sleeps briefly so background work can progress.
    long end = System.currentTimeMillis() + 10000;
    while (!done.getAsBoolean()) {
      assertTrue("timed out", System.currentTimeMillis() < end);
      ShadowLooper.idleMainLooper();
      Thread.sleep(10);
    }
  }

  private static NewsDao dao() {
    return NewsDatabase.companion.getDatabase(RuntimeEnvironment.getApplication()).getDao();
  }

  /** The main screen with one tab, for the given source. */
  private static MainActivity openWith(FeedSource source) {
    // commit writes before it returns, so the activity built next reads this single source. The
    // preference file and the key share the name urduNewsKey.
    RuntimeEnvironment.getApplication().getSharedPreferences("urduNewsKey", 0).edit()
        .putString("urduNewsKey", new Gson().toJson(Collections.singletonList(source))).commit();
    return Robolectric.buildActivity(MainActivity.class).setup().get();
  }

  @SuppressWarnings("unchecked")
  private static List<News> stored(String title) {
    try {
      // InterruptedException is rethrown as an AssertionError, so lambdas passed to waitFor can
      // call this without declaring it.
      return (List<News>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> dao().searchByTitle(title, c));
    } catch (InterruptedException e) {
      throw new AssertionError(e);
    }
  }

  private static List<String> rows(RecyclerView list) {
    List<String> rows = new ArrayList<>();
    for (News news : ((NewsAdapter) list.getAdapter()).getCurrentList()) {
      // Rows with an empty URL are ad placeholders and are reported as "ad".
      rows.add(news.url.isEmpty() ? "ad" : news.title);
    }
    return rows;
  }

  @Test
  public void showsStoredNewsWithAnAdRowAfterTheFirstAndAfterEveryThree() throws Exception {
    List<News> stored = new ArrayList<>();
    for (String title : Arrays.asList("a", "b", "c", "d")) {
      // All four rows use source id 101, the id of the unserved source below, so they belong to
      // its tab.
      stored.add(new News(0, "https://example.com/" + title, null, title, null, "101", null, null));
    }
    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> dao().insertAll(stored, c));
    // The source's page is not served, so the fetch brings nothing and the stored rows stay.
    FeedSource unserved = new FeedSource(101, NewsSources.dawnNews.title,
        Collections.singletonList("https://www.dawnnews.tv/nothing-here"), true);
    RecyclerView list = openWith(unserved).findViewById(R.id.rv_bnf);

    // Four news rows plus two ads. One ad follows the first row and one follows the next three,
    // giving a(0), ad(1), b(2), c(3), d(4), ad(5).
    waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 6);
    assertEquals(Arrays.asList("a", "ad", "b", "c", "d", "ad"), rows(list));
    // These two positions show that view type 2 is a news row and view type 1 is an ad row.
    assertEquals(2, list.getAdapter().getItemViewType(0));
    assertEquals(1, list.getAdapter().getItemViewType(1));
  }

  @Test
  public void fetchesTheSourceOnOpenAndOnRefreshAndATapOpensTheArticle() throws Exception {
    MainActivity activity = openWith(NewsSources.dawnNews);
    RecyclerView list = activity.findViewById(R.id.rv_bnf);
    // Two Dawn headlines make three items, with the ad after the first headline.
    waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
    assertEquals(Arrays.asList("Dawn headline one", "ad", "Dawn headline two"), rows(list));
    assertEquals(View.GONE, activity.findViewById(R.id.pb_bnf).getVisibility());
    assertEquals(View.VISIBLE, list.getVisibility());

    // The fetched rows are deleted, so the wait below can end only after the refresh fetches them
    // again.
    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> dao().deleteByFrom("101", c));
    // In this layout the list sits two levels inside the SwipeRefreshLayout.
    SwipeRefreshLayout refresh = (SwipeRefreshLayout) list.getParent().getParent();
    // SwipeRefreshLayout has no public getter for its listener, so the private mListener field is
    // read by reflection and called as a pull-to-refresh would call it.
    java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
    listener.setAccessible(true);
    ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
    waitFor(() -> !stored("%Dawn headline%").isEmpty() && list.getAdapter().getItemCount() == 3);

    // Measuring and laying the list out at 1000 by 2000 pixels makes the RecyclerView bind view
    // holders; without this, findViewHolderForAdapterPosition returns null.
    list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1000, 2000);
    ((NewsViewHolder) list.findViewHolderForAdapterPosition(0)).container.performClick();
    Intent article = shadowOf(activity).getNextStartedActivity();
    assertEquals(WebActivity.class.getName(), article.getComponent().getClassName());
    assertEquals(((NewsAdapter) list.getAdapter()).getCurrentList().get(0).url,
        article.getStringExtra(WebActivity.Launcher.EXTRA_URL));
    // The tapped row is the served Dawn article at news/1, not an ad.
    assertTrue(article.getStringExtra(WebActivity.Launcher.EXTRA_URL).startsWith("https://www.dawnnews.tv/news/1"));
    assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(log -> log.msg.startsWith("select_item")));
  }
}

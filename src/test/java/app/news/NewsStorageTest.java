/*
 * Robolectric tests of the Room news store and its view model. Suspend dao calls are run from Java
 * through runBlocking, and LiveData is read by pumping the main looper until a value matches.
 */
package app.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.ui.viewmodel.NewsViewModel;
import app.ui.viewmodel.NewsViewModelFactory;

import com.raldabex.urdunews.data.persistence.NewsDatabase;
import com.raldabex.urdunews.data.persistence.NewsDatabase_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class NewsStorageTest {
    private static News news(String from, String title) {
        return new News(0, "https://example.com/" + title, null, title, null, from, null, "2024-01-01");
    }

    /** Runs one of the dao's suspend functions to its end, as a coroutine would. */
    @SuppressWarnings("unchecked")
    private static <T> T await(Function1<kotlin.coroutines.Continuation<? super T>, Object> call) throws InterruptedException {
        // The lambda hands runBlocking's continuation to the dao method, which either returns its
        // result at once or suspends; runBlocking blocks this thread until the value arrives.
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> call.invoke((kotlin.coroutines.Continuation<? super T>) continuation));
    }

    private static List<String> titles(List<News> list) {
        List<String> titles = new ArrayList<>();
        for (News news : list) titles.add(news.title);
        return titles;
    }

    private static NewsDao dao() {
        NewsDatabase db = NewsDatabase.companion.getDatabase(RuntimeEnvironment.getApplication());
        assertTrue(db instanceof NewsDatabase_Impl);
        // A second call must give the same instance, so getDatabase hands back one shared
        // database.
        assertSame(db, NewsDatabase.companion.getDatabase(RuntimeEnvironment.getApplication()));
        assertEquals("UrduNews.db", db.getOpenHelper().getDatabaseName());
        return db.getDao();
    }

    /** Waits (bounded) for the value Room computes on its executor to reach the main thread. */
    private static <T> T awaitValue(AtomicReference<T> value, Predicate<T> until) throws InterruptedException {
        // Gives up after 5000 ms and returns whatever was last seen, so the caller's assertion
        // fails with that value instead of hanging.
        long deadline = System.currentTimeMillis() + 5000;
        while (!until.test(value.get()) && System.currentTimeMillis() < deadline) {
            // Runs queued main-looper tasks, where LiveData delivers values posted from Room's
            // executor.
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        return value.get();
    }

    @Test
    public void insertObserveDeleteAndSearchByTitle() throws Exception {
        NewsDao dao = dao();
        // Two rows for source 1 and one for source 2, so searches can show they cross sources
        // while observe and delete stay within one.
        await(c -> dao.insertAll(Arrays.asList(news("1", "Cricket final"), news("1", "Weather"), news("2", "Cricket league")), c));

        AtomicReference<List<News>> observed = new AtomicReference<>();
        LiveData<List<News>> live = dao.observeByFrom("1");
        Observer<List<News>> observer = observed::set;
        // observeForever has no lifecycle, so the observer has to be removed by hand at the end.
        live.observeForever(observer);
        List<News> rows = awaitValue(observed, list -> list != null && list.size() == 2);
        assertEquals(Arrays.asList("Cricket final", "Weather"), titles(rows));
        // An id of 0 is written as NULL, so the table numbers the rows itself.
        assertTrue(rows.get(0).id > 0 && rows.get(0).id != rows.get(1).id);

        // The caller supplies the % wildcards; the match spans both sources and comes back in
        // insertion order.
        assertEquals(Arrays.asList("Cricket final", "Cricket league"), titles(await(c -> dao.searchByTitle("%Cricket%", c))));
        assertEquals(Collections.emptyList(), await(c -> dao.searchByTitle(null, c)));

        // The returned count is the number of rows removed: both of source 1's, and none for a
        // null source.
        assertEquals(2, (int) (Integer) await(c -> dao.deleteByFrom("1", c)));
        assertEquals(0, (int) (Integer) await(c -> dao.deleteByFrom(null, c)));
        // Deleting makes Room re-run the observed query, which now emits an empty list.
        assertEquals(Collections.emptyList(), awaitValue(observed, List::isEmpty));
        assertEquals(Collections.singletonList("Cricket league"), titles(await(c -> dao.searchByTitle("%Cricket%", c))));
        live.removeObserver(observer);
    }

    @Test
    public void viewModelReplacesASourcesRowsOnlyWithANonEmptyList() throws Exception {
        NewsDao dao = dao();
        NewsViewModel viewModel = new NewsViewModelFactory(dao).create(NewsViewModel.class);
        await(c -> dao.insertAll(Collections.singletonList(news("3", "Old story")), c));

        // Neither an empty list nor a null source changes anything: the old row stays and Ignored
        // is not written.
        await(c -> viewModel.clearAndAddMain("3", Collections.emptyList(), c));
        await(c -> viewModel.clearAndAddMain(null, Collections.singletonList(news("3", "Ignored")), c));
        assertEquals(Collections.singletonList("Old story"), titles(await(c -> dao.searchByTitle("Old story", c))));
        assertEquals(Collections.emptyList(), await(c -> dao.searchByTitle("Ignored", c)));

        // With a source and a non-empty list, that source's old rows are gone and the new ones are
        // in.
        await(c -> viewModel.clearAndAddMain("3", Collections.singletonList(news("3", "New story")), c));
        assertEquals(Collections.emptyList(), await(c -> dao.searchByTitle("Old story", c)));
        assertEquals(Collections.singletonList("New story"), titles(await(c -> dao.searchByTitle("New story", c))));
    }
}

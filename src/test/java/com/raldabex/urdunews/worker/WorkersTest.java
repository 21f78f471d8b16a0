/*
 * Runs the two background workers under Robolectric against local news sites, which NewsSites
 * starts before each test and stops after it; each worker is made through WorkManager's configured
 * factory. The fetch test seeds a stale row, runs NewsFetchWorker and compares the stored titles
 * grouped by source id. It then stops the sites and points the JVM HTTP proxy at the dead port, so
 * every fetch fails, and checks that nothing stored changed. The notification tests run
 * NotificationWorker and read the notification with id 9001: its channel, title, headline lines
 * and splash-screen intent, and that a site answering 404 is left out of the lines.
 */
package com.raldabex.urdunews.worker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import androidx.core.app.NotificationCompat;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;

import app.di.NewsSources;
import app.news.News;
import app.news.NewsDao;

import com.raldabex.urdunews.R;
import com.raldabex.urdunews.data.persistence.NewsDatabase;
import com.raldabex.urdunews.ui.activity.SplashScreenActivity;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import model.FeedSource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.NewsSites;

@RunWith(RobolectricTestRunner.class)
public class WorkersTest {
    /**
     * Robolectric's test application, from which WorkManager, the database and the notification
     * manager are all obtained.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private NewsSites sites;

    @Before
    public void startSites() {
        sites = NewsSites.start();
    }

    @After
    public void stopSites() {
        sites.stop();
    }

    /** Creates the worker through WorkManager's factory and runs it as WorkManager does. */
    private ListenableWorker.Result run(Class<? extends ListenableWorker> worker) throws Exception {
        WorkManagerImpl workManager = WorkManagerImpl.getInstance(app);
        // The parameters copy what WorkManager builds for a run: a fresh id, no input data, no
        // tags, run attempt 0 and the configuration's executors and factory, with null progress
        // and foreground updaters.
        WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, workManager.getConfiguration().getExecutor(),
                workManager.getWorkTaskExecutor(), workManager.getConfiguration().getWorkerFactory(), null, null);
        // createWorkerWithDefaultFallback tries the configured factory first and falls back to
        // reflection on the class name. The future from startWork is awaited for at most 60
        // seconds, so a worker that never finishes fails with a TimeoutException instead of
        // blocking the suite.
        return workManager.getConfiguration().getWorkerFactory()
                .createWorkerWithDefaultFallback(app, worker.getName(), parameters).startWork().get(60, TimeUnit.SECONDS);
    }

    /** Stored titles by source id. */
    @SuppressWarnings("unchecked")
    private Map<String, List<String>> stored() throws InterruptedException {
        NewsDao dao = NewsDatabase.companion.getDatabase(app).getDao();
        // The suspend DAO method is called from Java by handing it the continuation that
        // runBlocking supplies, and runBlocking returns the list.
        List<News> rows = (List<News>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> dao.searchByTitle("%", (kotlin.coroutines.Continuation<? super List<News>>) continuation));
        Map<String, List<String>> byFrom = new TreeMap<>();
        // Rows are grouped by their from column, which holds the source id as a string. Titles
        // keep the query's row order, so the final comparison in the fetch test also checks that
        // this order is unchanged.
        for (News news : rows) byFrom.computeIfAbsent(news.from, from -> new java.util.ArrayList<>()).add(news.title);
        return byFrom;
    }

    @Test
    public void newsFetchWorkerStoresEverySourceAndKeepsAFailedSourcesRows() throws Exception {
        NewsDao dao = NewsDatabase.companion.getDatabase(app).getDao();
        // This row is seeded under source 101 before the fetch. The later check that 101 holds
        // exactly the two fresh headlines shows that a successful fetch drops a source's old rows.
        News stale = new News(0, "https://www.dawnnews.tv/old", "", "Old Dawn headline", "", "101", null, null);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                dao.insertAll(Collections.singletonList(stale), (kotlin.coroutines.Continuation<? super kotlin.Unit>) continuation));

        assertEquals(ListenableWorker.Result.success(), run(NewsFetchWorker.class));
        Map<String, List<String>> stored = stored();
        // Exactly one group per configured source. The stale row also uses 101, so it cannot add
        // an extra group.
        assertEquals(NewsSources.allSources.size(), stored.size());
        for (FeedSource source : NewsSources.allSources) {
            List<String> titles = stored.get(String.valueOf(source.id));
            // Each source needs at least two titles and no empty one; the source's title labels
            // the failure message.
            assertTrue(source.title, titles.size() >= 2 && !titles.contains(""));
        }
        assertEquals(java.util.Arrays.asList("Dawn headline one", "Dawn headline two"), stored.get("101"));

        // The sites cannot be reached now: every source fails, and every source keeps its rows.
        int port = sites.port();
        // Once stopped, the old port has no listener. Setting it as the HTTP and HTTPS proxy sends
        // every request there, whatever its host, so each connection is refused.
        sites.stop();
        for (String scheme : new String[] {"http", "https"}) {
            System.setProperty(scheme + ".proxyHost", "127.0.0.1");
            System.setProperty(scheme + ".proxyPort", String.valueOf(port));
        }
        assertEquals(ListenableWorker.Result.success(), run(NewsFetchWorker.class));
        // Equal maps show that no source lost or gained rows when its fetch failed, while the
        // worker still reported success.
        assertEquals(stored, stored());
    }

    /** The notification's lines, without the right-to-left marks around each. */
    private static String[] headlines(Notification notification) {
        // EXTRA_TEXT_LINES holds the lines of an InboxStyle notification.
        CharSequence[] shown = notification.extras.getCharSequenceArray(NotificationCompat.EXTRA_TEXT_LINES);
        String[] lines = new String[shown.length];
        for (int i = 0; i < shown.length; i++) {
            // Each line must start with U+200F; every such mark is then stripped for the
            // comparison.
            assertEquals('\u200f', shown[i].charAt(0));
            lines[i] = shown[i].toString().replace("\u200f", "");
        }
        return lines;
    }

    @Test
    public void notificationWorkerPostsTheHeadlinesThatOpenTheSplashScreen() throws Exception {
        assertEquals(ListenableWorker.Result.success(), run(NotificationWorker.class));
        // The notification is looked up by a null tag and id 9001.
        Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(null, 9001);
        assertEquals(app.getString(R.string.news_notification_channel_id), notification.getChannelId());
        // The title is wrapped in right-to-left marks, with a space inside each mark.
        assertEquals("\u200f " + app.getString(R.string.news_notification_title) + " \u200f",
                notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // assertArrayEquals compares position by position, so this also fixes the order in which
        // the worker lists its sites.
        assertArrayEquals(new String[] {"Dawn headline one", "Express headline one", "Bol headline one", "TRT top headline", "BBC headline one", "DW top headline"},
                headlines(notification));
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashScreenActivity.class.getName(), opens.getComponent().getClassName());
        // Exactly these two flags: the splash screen starts in a new task that replaces any
        // existing one.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, opens.getFlags());
        // The content intent must start an activity, not send a broadcast.
        assertFalse(shadowOf(notification.contentIntent).isBroadcastIntent());
    }

    @Test
    public void aHeadlineSiteThatFailsIsLeftOutAndTheOthersArePosted() throws Exception {
        // The default sites are stopped and then restarted from a copied index that drops TRT. The
        // stubs.sites property points NewsSites.start at the copy and is cleared once the sites
        // run.
        sites.stop();
        Path dir = Files.createTempDirectory("sites");
        List<String> lines = new ArrayList<>();
        for (String line : Files.readAllLines(Path.of("stubs/sites/index.txt"))) {
            // The TRT headline page is gone, so its site answers 404.
            if (!line.startsWith("https://www.trt.net.tr/urdu/\t")) lines.add(line.replace("\t", "\t" + Path.of("stubs/sites").toAbsolutePath() + "/"));
        }
        Files.write(dir.resolve("index.txt"), lines);
        System.setProperty("stubs.sites", dir.toString());
        sites = NewsSites.start();
        System.clearProperty("stubs.sites");

        assertEquals(ListenableWorker.Result.success(), run(NotificationWorker.class));
        // The lines are the full run's lines minus TRT's, so one failing site neither stops the
        // others nor fails the worker.
        assertArrayEquals(new String[] {"Dawn headline one", "Express headline one", "Bol headline one", "BBC headline one", "DW top headline"},
                headlines(shadowOf(app.getSystemService(NotificationManager.class)).getNotification(null, 9001)));
    }
}

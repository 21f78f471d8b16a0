/*
 * Checks what App leaves in place once Robolectric has created it. It checks the notification
 * channel group, the news and default channels with their importance, description and lights, and
 * exactly one enqueued unique work named "NewsFetchWorker". It then reads that work's stored
 * WorkSpec from WorkManager's own database to check the worker class, the one-hour repeat interval
 * and the connected-network constraint.
 */
package com.raldabex.urdunews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.NotificationChannel;
import android.app.NotificationManager;

import androidx.work.NetworkType;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;

import com.raldabex.urdunews.worker.NewsFetchWorker;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Test
    public void startCreatesTheChannelsAndEnqueuesTheHourlyFetch() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // The service name is checked on a channel group fetched by the service channel id, not on
        // a channel.
        assertEquals(app.getString(R.string.service_notification_channel_name),
                notifications.getNotificationChannelGroup(app.getString(R.string.service_notification_channel_id)).getName().toString());
        NotificationChannel news = notifications.getNotificationChannel(app.getString(R.string.news_notification_channel_id));
        assertEquals(NotificationManager.IMPORTANCE_HIGH, news.getImportance());
        assertEquals(app.getString(R.string.news_notification_channel_description), news.getDescription());
        assertTrue(news.shouldShowLights());
        assertEquals(NotificationManager.IMPORTANCE_DEFAULT,
                notifications.getNotificationChannel(app.getString(R.string.default_notification_channel_id)).getImportance());

        // The lookup returns a future; the 10-second bound makes a missing WorkManager fail the
        // test instead of hanging it.
        List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("NewsFetchWorker").get(10, TimeUnit.SECONDS);
        // One entry under the unique name means the fetch was enqueued once for this app start.
        assertEquals(1, work.size());
        assertEquals(WorkInfo.State.ENQUEUED, work.get(0).getState());
        // The DAO looks a work spec up by its UUID in string form.
        String id = work.get(0).getId().toString();
        // Room keeps its queries off the main thread, which runs the test.
        WorkSpec spec = Executors.newSingleThreadExecutor().submit(
                () -> WorkManagerImpl.getInstance(app).getWorkDatabase().workSpecDao().getWorkSpec(id)).get(10, TimeUnit.SECONDS);
        // workerClassName holds the fully qualified name, so it is compared with getName rather
        // than getSimpleName.
        assertEquals(NewsFetchWorker.class.getName(), spec.workerClassName);
        // intervalDuration is in milliseconds: one hour is 3,600,000.
        assertEquals(TimeUnit.HOURS.toMillis(1), spec.intervalDuration);
        assertEquals(NetworkType.CONNECTED, spec.constraints.getRequiredNetworkType());
    }
}

/*
 * Launches SplashScreenActivity from the package's launcher intent. It checks that the splash
 * screen finishes, opens MainActivity, and enqueues or cancels the unique work
 * "NotificationWorker". The first test reads the stored WorkSpec to check the worker class, the
 * one-day interval, the unmetered-network constraint and an initial delay that lands on 11:00
 * local time. The second test turns the preference off and launches again to see the same work
 * cancelled.
 */
package com.raldabex.urdunews.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.work.NetworkType;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;

import com.raldabex.urdunews.worker.NotificationWorker;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts the app from its launcher intent and returns the activity the splash screen opened. */
    private Intent launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class, launcher).setup().get();
        // The splash screen is expected to finish itself once it has started the next screen.
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    private WorkInfo dailyHeadlines() throws Exception {
        List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("NotificationWorker").get(10, TimeUnit.SECONDS);
        // Exactly one entry is expected: in the second test the cancelled work is still the single
        // entry, not a second one next to it.
        assertEquals(1, work.size());
        return work.get(0);
    }

    @Test
    public void schedulesTheDailyHeadlinesForElevenAndOpensTheMainScreen() throws Exception {
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
        WorkInfo work = dailyHeadlines();
        assertEquals(WorkInfo.State.ENQUEUED, work.getState());
        String id = work.getId().toString();
        // Room's queries must not run on the main thread, which is the one running the test, so
        // the spec is read on another thread.
        WorkSpec spec = Executors.newSingleThreadExecutor().submit(
                () -> WorkManagerImpl.getInstance(app).getWorkDatabase().workSpecDao().getWorkSpec(id)).get(10, TimeUnit.SECONDS);
        assertEquals(NotificationWorker.class.getName(), spec.workerClassName);
        assertEquals(TimeUnit.DAYS.toMillis(1), spec.intervalDuration);
        assertEquals(NetworkType.UNMETERED, spec.constraints.getRequiredNetworkType());
        // The delay must fall after now and within a day: at 09:30 it is 1.5 hours, at 11:30 about
        // 23.5 hours.
        assertTrue(spec.initialDelay > 0 && spec.initialDelay <= TimeUnit.DAYS.toMillis(1));
        Calendar firstRun = Calendar.getInstance();
        // Now plus the delay must read 11:00 in the default time zone.
        firstRun.setTimeInMillis(System.currentTimeMillis() + spec.initialDelay);
        assertEquals(11, firstRun.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, firstRun.get(Calendar.MINUTE));
    }

    @Test
    public void cancelsTheDailyHeadlinesWhenTheyAreSwitchedOff() throws Exception {
        launch();
        assertEquals(WorkInfo.State.ENQUEUED, dailyHeadlines().getState());
        // commit writes synchronously, so the second launch already reads the switch as off.
        app.getSharedPreferences("urduNewsKey", Context.MODE_PRIVATE).edit().putBoolean("NotificationWorker", false).commit();
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
        assertEquals(WorkInfo.State.CANCELLED, dailyHeadlines().getState());
    }
}

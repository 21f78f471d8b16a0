package com.raldabex.urdunews;

import androidx.startup.AppInitializer;
import androidx.work.impl.WorkManagerImpl;

import com.raldabex.urdunews.data.persistence.NewsDatabase;

import javax.inject.Inject;

import org.robolectric.android.internal.AndroidTestEnvironment;
import org.robolectric.internal.TestEnvironment;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.util.inject.Injector;

/**
 * Test set-up, found through META-INF/services: each test's app starts as a fresh process does on
 * Android. The manifest's content providers (androidx.startup's, which starts WorkManager) are
 * installed before App.onCreate, and the androidx.startup, WorkManager and news database singletons
 * of the test before are dropped.
 */
public final class ProcessStartPlugin implements TestEnvironmentLifecyclePlugin {
    private final Injector injector;

    @Inject
    public ProcessStartPlugin(Injector injector) {
        this.injector = injector;
    }

    @Override
    public void onSetupApplicationState() {
        ((AndroidTestEnvironment) injector.getInstance(TestEnvironment.class)).setInstallContentProviders(true);
        try {
            for (String field : new String[] {"sDelegatedInstance", "sDefaultInstance"}) {
                java.lang.reflect.Field instance = WorkManagerImpl.class.getDeclaredField(field);
                instance.setAccessible(true);
                instance.set(null, null);
            }
            java.lang.reflect.Field instance = AppInitializer.class.getDeclaredField("sInstance");
            instance.setAccessible(true);
            instance.set(null, null);
            NewsDatabase.instance = null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

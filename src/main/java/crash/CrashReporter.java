/*
 * Singleton that passes caught throwables to Crashlytics as non-fatal reports.
 */
package crash;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/** Crashlytics under the name its decompiled callers use. */
public final class CrashReporter {
    private static final CrashReporter INSTANCE = new CrashReporter();

    private CrashReporter() {}

    public static CrashReporter getInstance() {
        return INSTANCE;
    }

    /**
     * Looks up the Crashlytics instance on each call rather than holding it.
     */
    public void record(Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }
}

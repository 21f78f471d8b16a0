package reporting;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/** Crashlytics under the name its decompiled callers use. */
public final class ErrorReporter {
    private ErrorReporter() {}

    public static FirebaseCrashlytics getInstance() {
        return FirebaseCrashlytics.getInstance();
    }
}

// Stand-in for Firebase Analytics: logEvent writes the event to android.util.Log under tag "FirebaseAnalytics" (tests can read it via ShadowLog).
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    private FirebaseAnalytics() {}

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    public void logEvent(String name, Bundle params) {
        // The stub only writes the event to the log; the real logEvent records it for Analytics.
        Log.i("FirebaseAnalytics", name + " " + params);
    }

    public static final class Event {
        public static final String SELECT_CONTENT = "select_content";
        public static final String SELECT_ITEM = "select_item";

        private Event() {}
    }

    public static final class Param {
        public static final String CONTENT_TYPE = "content_type";
        public static final String ITEM_ID = "item_id";
        public static final String ITEM_NAME = "item_name";

        private Param() {}
    }
}

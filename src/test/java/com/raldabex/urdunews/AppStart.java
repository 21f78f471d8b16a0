/*
 * Starts the app as the launcher would and follows each activity that the last one started,
 * building each through Robolectric with setup(). It then runs the main looper for about five
 * seconds so that background loads can post their results. Finally it prints the visible view tree
 * of the last activity built. The NewsSites server runs for the whole run, and the finally block
 * stops it even when a start throws.
 */
package com.raldabex.urdunews;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.NewsSites;

/**
 * The start command (README): App, then the launcher activity, following the activity it starts, with
 * the news-sites stand-in serving; prints what the screen shows. It asserts nothing and is no test.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        NewsSites sites = NewsSites.start();
        try {
            Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            Activity activity = null;
            // The loop ends when an activity starts nothing, because getNextStartedActivity
            // returns null, or when it starts an intent with no explicit component; activity then
            // holds the last screen built, which print below relies on.
            while (intent != null && intent.getComponent() != null) {
                System.out.println("Starting " + intent.getComponent().getClassName());
                // The class is resolved by name from the intent; asSubclass throws
                // ClassCastException if the named class is not an Activity.
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                activity = Robolectric.buildActivity(type, intent).setup().get();
                intent = shadowOf(activity).getNextStartedActivity();
            }
            // Lets the news tabs fetch from the stand-in and show what they read.
            for (int i = 0; i < 100; i++) {
                // Each of the 100 rounds runs what is queued on the main looper, then sleeps 50 ms
                // so background threads can progress: about 5 seconds in all.
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            print(activity.getWindow().getDecorView(), "");
        } finally {
            sites.stop();
        }
    }

    private static void print(View view, String indent) {
        // An invisible or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        // A resource name is looked up only for ids whose top byte, the package id, is nonzero:
        // 0x7f0a0012 >>> 24 is 0x7f and gets a name, while an id such as 5 from
        // View.generateViewId gives 0 and prints no name.
        String id = view.getId() == View.NO_ID || (view.getId() >>> 24) == 0 ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            // Each level of children is indented two more spaces than its parent.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }
}

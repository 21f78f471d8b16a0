/*
 * Inserts two News rows into the app's Room database, opens SearchActivity and types queries. It
 * checks the result rows with their title and source label, the title view shown for an empty
 * result, the clear button, and the WebActivity start on a row tap. Results arrive off the main
 * thread, so each check polls through waitFor. The close button must finish the screen.
 */
package com.raldabex.urdunews.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.news.News;
import app.news.NewsDao;

import com.raldabex.urdunews.R;
import com.raldabex.urdunews.data.persistence.NewsDatabase;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    /** Waits (bounded) for the search the screen runs off the main thread to show its result. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The deadline is 5 seconds; each round runs the main looper so that posted results reach
        // the adapter, then sleeps 10 ms so background work can progress.
        long deadline = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        // This fails the test if the loop ended on the deadline rather than on the condition.
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void typedTextListsStoredNewsWithTheirSourceAndClearEmptiesTheField() throws Exception {
        // This is the same database singleton that the activity reads.
        NewsDao dao = NewsDatabase.companion.getDatabase(RuntimeEnvironment.getApplication()).getDao();
        // runBlocking lets Java call the suspending insertAll; the lambda passes its continuation
        // c as the last argument. The source ids 101 and 103 are stored as strings.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> dao.insertAll(Arrays.asList(
                new News(0, "https://www.dawnnews.tv/news/1", null, "Cricket final", null, "101", null, "2024-01-01"),
                new News(0, "https://urdu.geo.tv/latest/2", null, "Weather", null, "103", null, "2024-01-01")), c));

        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)).setup();
        SearchActivity activity = controller.get();
        EditText input = activity.findViewById(R.id.et_sa_search);
        RecyclerView list = activity.findViewById(R.id.rv_sa);
        View title = activity.findViewById(R.id.tv_sa_title);
        View clear = activity.findViewById(R.id.ib_sa_clear);
        // With the field empty, the clear button is hidden.
        assertEquals(View.GONE, clear.getVisibility());

        input.setText("Cricket");
        // Both the adapter count and the laid-out child count must be 1, so that getChildAt(0) is
        // the matching row.
        waitFor(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertEquals("Cricket final", ((TextView) row.findViewById(R.id.tv_ins_title)).getText().toString());
        // The label expected for source id "101" is shown in the tv_ins_date view.
        assertEquals("ڈان", ((TextView) row.findViewById(R.id.tv_ins_date)).getText().toString());
        assertEquals(View.GONE, title.getVisibility());
        assertEquals(View.VISIBLE, clear.getVisibility());

        row.performClick();
        Intent article = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), article.getComponent().getClassName());
        // The tapped row's stored URL is passed through WebActivity's EXTRA_URL.
        assertEquals("https://www.dawnnews.tv/news/1", article.getStringExtra(WebActivity.Launcher.EXTRA_URL));

        input.setText("no such story");
        // A query with no match empties the list and shows the title view again.
        waitFor(() -> list.getAdapter().getItemCount() == 0 && title.getVisibility() == View.VISIBLE);

        clear.performClick();
        assertEquals("", input.getText().toString());
        assertEquals(View.GONE, clear.getVisibility());
        // After clearing, the empty query lists both stored rows.
        waitFor(() -> list.getAdapter().getItemCount() == 2);

        activity.findViewById(R.id.ib_sa_close).performClick();
        assertTrue(activity.isFinishing());
    }
}

/*
 * Shows the feed sources in a list that the user can drag into a new order, and saves each new
 * order in the background. The view binding is inflated lazily on the first getBinding call, so
 * onCreate sets the theme before that call. Sources are read from shared preferences, entries with
 * an empty URL are dropped, and the built-in list is used when none remain. Each order the adapter
 * reports cancels the pending save job and starts a new one. When reorderChanged is set, pressing
 * back reports RESULT_OK to the caller.
 */
package com.raldabex.urdunews.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.r;

import app.news.ui.UrlListAdapter;
import collections.EmptyItems;
import com.raldabex.urdunews.R;
import coroutine.CoroutineLauncher;
import app.di.NewsSources;
import app.ui.binding.ItemListBinding;
import functions.Callback;
import app.util.functional.Supplier;
import lang.LazyValue;
import lang.UnitValue;
import app.search.ReorderBackClickListener;
import model.FeedSource;
import reporting.ErrorReporter;
import scopes.CoroutineScopes;
import scopes.LifecycleScopes;
import app.news2.ReorderCallback;
import views.ChildViews;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.k0_2;

public final class ReorderSelectActivity extends AppCompatActivity {

    public static final int DEFAULT_INDEX = 0;
    /**
     * Holds the supplier below, which inflates the layout on the first getValue call rather than
     * in the constructor.
     */
    public final LazyValue binding;
    public boolean reorderChanged;
    /**
     * Handle of the latest save coroutine, kept so that a newer order can cancel it.
     */
    public Job loadJob;

    public ReorderSelectActivity() {
        binding = new LazyValue<>(new Supplier() {
            @Override
            public ItemListBinding get() {
                // Inflated with no parent; the view is attached later through setContentView.
                View view = getLayoutInflater().inflate(R.layout.activity_reorder_select, null, false);
                ConstraintLayout layout = (ConstraintLayout) view;
                // id follows each lookup so the exception names the first missing view; for
                // example, if the back button is found but the list is not, the message names
                // rv_ra.
                int id = R.id.ib_ra_back;
                AppCompatImageButton backButton = (AppCompatImageButton) ChildViews.findById(R.id.ib_ra_back, view);
                if (backButton != null) {
                    id = R.id.rv_ra;
                    RecyclerView list = (RecyclerView) ChildViews.findById(R.id.rv_ra, view);
                    if (list != null) {
                        id = R.id.tv_ra_title;
                        // The title is only checked for presence; the binding does not keep it.
                        if ((AppCompatTextView) ChildViews.findById(R.id.tv_ra_title, view) != null) {
                            return new ItemListBinding(layout, layout, backButton, list);
                        }
                    }
                }
                String resourceName = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        });
    }

    public final ItemListBinding getBinding() {
        return (ItemListBinding) binding.getValue();
    }

    @Override
    public final void onBackPressed() {
        if (reorderChanged) {
            setResult(RESULT_OK, new Intent());
            finish();
        }
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("urduNewsKey", MODE_PRIVATE);

        // Dark theme is the default when the key is absent; setTheme must run before getBinding
        // inflates the layout, or the views keep the previous theme.
        if (sharedPreferences.getBoolean("DarkTheme", true)) {
            setTheme(R.style.AppThemeDark);
        } else {
            setTheme(R.style.AppTheme);
        }

        setContentView(getBinding().root);

        // The preference is read again with the same default, so the background matches the theme
        // chosen above.
        if (sharedPreferences.getBoolean("DarkTheme", true)) {
            getBinding().content.setBackgroundColor(ContextCompat.getColor(this, R.color.backgroundDark));
        } else {
            getBinding().content.setBackgroundColor(ContextCompat.getColor(this, R.color.background));
        }

        getBinding().backButton.setOnClickListener(new ReorderBackClickListener(this));

        getBinding().list.setLayoutManager(new LinearLayoutManager(this));

        getBinding().list.addItemDecoration(new r(this));

        List<FeedSource> rssSourcesCached;
        try {
            rssSourcesCached = new ArrayList<>();
            // A NullPointerException while loading or filtering is reported and treated as no
            // sources; if every saved URL is empty, the cached list is empty too, and the adapter
            // gets allSources.
            for (FeedSource it : (List<FeedSource>) NewsSources.loadSources(sharedPreferences)) {
                if (it.getUrl().length() > 0) {
                    rssSourcesCached.add(it);
                }
            }
        } catch (NullPointerException e) {
            ErrorReporter.getInstance().recordException(e);
            rssSourcesCached = EmptyItems.INSTANCE;
        }
        List<FeedSource> list = rssSourcesCached.isEmpty() ? NewsSources.allSources : rssSourcesCached;

        UrlListAdapter listAdapter = new UrlListAdapter(list);
        // The adapter calls this with the list in its new order after each change.
        listAdapter.onUpdateListener = new Callback() {
            @Override
            public Object invoke(Object value) {
                List mList = (List) value;
                // Replace any pending save with one for the new order
                if (loadJob != null) {
                    loadJob.cancel(null);
                }
                // The job runs in this activity's lifecycle scope, so it also ends when the
                // activity is destroyed.
                loadJob = CoroutineLauncher.launch(
                        CoroutineScopes.fromContext(LifecycleScopes.getLifecycleScope(ReorderSelectActivity.this).getCoroutineContext().plus(k0_2.b)),
                        null,
                        (scope, continuation) -> new ReorderSelectSaveTask(sharedPreferences, mList, ReorderSelectActivity.this).save(continuation),
                        3);
                return UnitValue.INSTANCE;
            }
        };

        ReorderCallback callback = new ReorderCallback(listAdapter);
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        // The adapter is given the touch helper so that it can reach the helper directly.
        listAdapter.itemTouchHelper = touchHelper;

        // Attach the touch helper to the list, detaching it from any list it was on before
        RecyclerView recyclerView = getBinding().list;
        touchHelper.attachToRecyclerView(recyclerView);
        getBinding().list.setAdapter(listAdapter);
    }

}

/*
 * Bundles the views of a refreshable list: a swipe-refresh root, a progress bar, a recycler view,
 * a second swipe-refresh layout and a status text. It only stores what it receives and inflates
 * nothing.
 */
package app.ui.binding;

import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListBinding {
    public final SwipeRefreshLayout refreshLayout;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout emptyRefreshLayout;
    public final AppCompatTextView statusText;

    public RefreshListBinding(SwipeRefreshLayout root,
                              ProgressBar progressBar, RecyclerView recyclerView,
                              SwipeRefreshLayout emptyRefreshLayout, AppCompatTextView statusText) {
        // The root parameter is stored as refreshLayout, so the outer swipe layout is also the
        // binding's root view.
        this.refreshLayout = root;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.emptyRefreshLayout = emptyRefreshLayout;
        this.statusText = statusText;
    }
}

/*
 * Holds typed references to the search layout's root and seven of its child views. The static
 * factory inflates the layout without a parent and looks up each child by id inside the returned
 * root. Callers then use the fields directly, and root is the view to show on screen.
 */
package app.ui.binding;

import android.view.LayoutInflater;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.raldabex.urdunews.R;

public final class SearchScreenBinding {
    public final ConstraintLayout root;
    public final LinearLayoutCompat toolbar;
    public final ConstraintLayout panel;
    public final AppCompatEditText input;
    public final AppCompatImageButton clearButton;
    public final AppCompatImageButton sendButton;
    public final RecyclerView messageList;
    public final AppCompatTextView titleText;

    public SearchScreenBinding(ConstraintLayout root, LinearLayoutCompat toolbar, ConstraintLayout panel,
                          AppCompatEditText input, AppCompatImageButton clearButton,
                          AppCompatImageButton sendButton, RecyclerView messageList,
                          AppCompatTextView titleText) {
        this.root = root;
        this.toolbar = toolbar;
        this.panel = panel;
        this.input = input;
        this.clearButton = clearButton;
        this.sendButton = sendButton;
        this.messageList = messageList;
        this.titleText = titleText;
    }

    /** Inflates activity_search without a parent. */
    public static SearchScreenBinding inflate(LayoutInflater inflater) {
        // The inflated root must be a ConstraintLayout, or this cast throws.
        ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.activity_search, null, false);
        // Arguments map by position. Toolbar gets ll_sa_ad, clearButton gets ib_sa_close and
        // sendButton gets ib_sa_clear, so reordering the ids here would silently swap which button
        // each field holds.
        return new SearchScreenBinding(root, root.findViewById(R.id.ll_sa_ad), root.findViewById(R.id.cl_sa_panel),
                root.findViewById(R.id.et_sa_search), root.findViewById(R.id.ib_sa_close), root.findViewById(R.id.ib_sa_clear),
                root.findViewById(R.id.rv_sa), root.findViewById(R.id.tv_sa_title));
    }
}

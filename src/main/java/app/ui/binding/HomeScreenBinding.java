package app.ui.binding;

import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.raldabex.urdunews.R;

/**
 * Holds the home screen's views, set once in the constructor. Nothing is checked, so a null
 * argument stays null in its field.
 */
public final class HomeScreenBinding {
    public final ConstraintLayout root;
    public final FloatingActionButton fabAdd;
    public final FloatingActionButton fabSettings;
    public final ViewPager2 pager;
    public final TabLayout tabs;

    public HomeScreenBinding(ConstraintLayout root, FloatingActionButton fabAdd, FloatingActionButton fabSettings, ViewPager2 pager, TabLayout tabs) {
        this.root = root;
        this.fabAdd = fabAdd;
        this.fabSettings = fabSettings;
        this.pager = pager;
        this.tabs = tabs;
    }

    /** Inflates activity_main without a parent. */
    public static HomeScreenBinding inflate(LayoutInflater inflater) {
        ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.activity_main, null, false);
        return new HomeScreenBinding(root, root.findViewById(R.id.fab_search), root.findViewById(R.id.fab_settings),
                root.findViewById(R.id.pager_am), root.findViewById(R.id.tl_am));
    }
}

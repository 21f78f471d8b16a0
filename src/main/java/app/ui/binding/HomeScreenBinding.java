package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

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
}

package views;

import android.view.View;
import android.view.ViewGroup;

/**
 * View binding's child lookup (androidx.viewbinding is not on the class path): the first view with
 * the id inside the root's children, or null.
 */
public final class ChildViews {
    private ChildViews() {}

    public static <T extends View> T findById(int id, View rootView) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup root = (ViewGroup) rootView;
        for (int i = 0; i < root.getChildCount(); i++) {
            T view = root.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}

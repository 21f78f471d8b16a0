/*
 * Groups a list screen's root layout, inner content layout, back button and recycler view into one
 * object. The constructor only stores the views it is given.
 */
package app.ui.binding;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ItemListBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout content;
    public final AppCompatImageButton backButton;
    public final RecyclerView list;

    public ItemListBinding(ConstraintLayout root, ConstraintLayout content, AppCompatImageButton backButton, RecyclerView list) {
        this.root = root;
        this.content = content;
        this.backButton = backButton;
        this.list = list;
    }
}

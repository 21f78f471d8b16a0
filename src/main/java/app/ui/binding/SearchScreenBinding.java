package app.ui.binding;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the search screen's views. Every field is final, so pointing at different views needs a
 * new binding.
 */
public final class SearchScreenBinding {
    public final ConstraintLayout root;
    public final LinearLayoutCompat toolbar;
    public final ConstraintLayout panel;
    public final AppCompatEditText input;
    public final AppCompatImageButton clearButton;
    public final AppCompatImageButton sendButton;
    public final RecyclerView messageList;
    public final AppCompatTextView titleText;

    /**
     * Arguments are stored in order with no checks. Swapping the two same-typed buttons still
     * compiles but binds them wrongly.
     */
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
}

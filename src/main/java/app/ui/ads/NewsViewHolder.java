/*
 * Holds the views of one story row, looked up once when the holder is made so binding a recycled
 * row needs no search, plus the picture's corner radius in pixels.
 */
package app.ui.ads;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.raldabex.urdunews.R;

/** A story row of item_news: the tappable container, picture, title and date. */
public final class NewsViewHolder extends RecyclerView.ViewHolder {
    public final ConstraintLayout container;
    public final AppCompatImageView imageView;
    public final AppCompatTextView titleView;
    public final AppCompatTextView dateView;
    /** The picture's corner radius in pixels (8dp). */
    public final int cornerRadius;

    public NewsViewHolder(View view) {
        super(view);
        container = view.findViewById(R.id.cl_in);
        imageView = view.findViewById(R.id.iv_in);
        titleView = view.findViewById(R.id.tv_in_title);
        dateView = view.findViewById(R.id.tv_in_date);
        // density is pixels per dp; at 2.0 this gives 16, and at 1.33 it gives 10 because the cast
        // drops the .64 of 10.64.
        cornerRadius = (int) (8 * view.getResources().getDisplayMetrics().density);
    }
}

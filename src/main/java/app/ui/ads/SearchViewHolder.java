/*
 * Holds the views of one search result row, found once per holder by the search layout's own ids;
 * unlike the story row it keeps no corner radius.
 */
package app.ui.ads;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.raldabex.urdunews.R;

/** A search result row of item_news_search: the tappable container, picture, title and date. */
public final class SearchViewHolder extends RecyclerView.ViewHolder {
    public final ConstraintLayout container;
    public final AppCompatImageView imageView;
    public final AppCompatTextView titleView;
    public final AppCompatTextView dateView;

    public SearchViewHolder(View view) {
        super(view);
        // findViewById gives null for an id the inflated layout lacks, so a field is then null
        // rather than failing here.
        container = view.findViewById(R.id.cl_ins);
        imageView = view.findViewById(R.id.iv_ins);
        titleView = view.findViewById(R.id.tv_ins_title);
        dateView = view.findViewById(R.id.tv_ins_date);
    }
}

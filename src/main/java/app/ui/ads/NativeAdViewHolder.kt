/*
 * Holds one list row that shows a native ad template, and can collapse that row so it takes no
 * room in the list when there is no ad to show.
 */
package app.ui.ads

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.ads.nativetemplates.TemplateView
import com.raldabex.urdunews.R

class NativeAdViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    init {
        view.findViewById<LinearLayoutCompat>(R.id.ad_container)
    }

    val templateView: TemplateView = view.findViewById(R.id.tv_gia)
    fun setAdVisible(visible: Boolean) {
        // The cast assumes the item view already has RecyclerView layout params, which it gets
        // once it is attached as a list row.
        val p = itemView.layoutParams as RecyclerView.LayoutParams
        if (visible) {
            p.height = ViewGroup.LayoutParams.WRAP_CONTENT
            p.width = ViewGroup.LayoutParams.MATCH_PARENT
            itemView.visibility = View.VISIBLE
        } else {
            itemView.visibility = View.GONE
            // Setting GONE alone can still leave the row's slot in the list, so its size is also
            // set to zero.
            p.height = 0
            p.width = 0
        }
        // Assigning the params back is what makes the view lay itself out again with the new size.
        itemView.layoutParams = p
    }
}

/*
 * Populates the fragment's list of stored news. On a forced refresh, new items are saved through
 * the view model on the IO dispatcher. A forced refresh with no items switches straight to the
 * empty view. A NewsAdapter is then installed whose clicks log an analytics event and open
 * WebActivity. The stored news for the argument's id is observed for the life of the fragment's
 * view, and ad placeholder entries are mixed in before each list is submitted.
 */
package news.fragment

import android.content.ContextWrapper
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.news.News
import app.news.ui.NewsAdapter
import com.google.firebase.analytics.FirebaseAnalytics
import com.raldabex.urdunews.ui.activity.WebActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadDataCoroutine(
    private val forceRefresh: Boolean,
    private val news: List<News>?,
    private val refreshLayout: SwipeRefreshLayout,
    private val progressBar: ProgressBar,
    private val emptyView: AppCompatTextView,
    private val recyclerView: RecyclerView,
    private val fragment: NewsFragment
) {

    suspend operator fun invoke() {
        if (forceRefresh && !news.isNullOrEmpty()) {
            withContext(Dispatchers.IO) {
                // Storage is keyed by the argument id as a string, or null when there is no
                // argument.
                fragment.viewModel.clearAndAddMain(fragment.getNewsArg()?.id?.toString(), news)
            }
        }

        // Only this forced and empty case changes the views here; otherwise they stay as they are
        // until the observer delivers a non-empty list.
        if (forceRefresh && news.isNullOrEmpty()) {
            refreshLayout.isRefreshing = false
            progressBar.visibility = View.GONE
            emptyView.visibility = View.VISIBLE
            recyclerView.visibility = View.GONE
        }

        val adapter = NewsAdapter(fragment.adMobUtil).apply {
            onItemClickListener = { _, news ->
                fragment.context?.let { ctx ->
                    val id = news.url

                    fragment.analytics?.run {
                        val bundle = Bundle()
                        // A missing argument logs empty strings, and the item's url is sent as the
                        // content type.
                        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, fragment.getNewsArg()?.id?.toString() ?: "")
                        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, fragment.getNewsArg()?.title ?: "")
                        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, id)
                        fragment.analytics?.logEvent(FirebaseAnalytics.Event.SELECT_ITEM, bundle)

                    }
                    WebActivity.Launcher.start(
                        ctx as ContextWrapper,
                        id,
                        news.title,
                        news.imgUrl,
                        news.desc
                    )
                }

            }
        }
        recyclerView.adapter = adapter

        // Without an argument id nothing is observed and the adapter stays empty.
        fragment.getNewsArg()?.id?.toString()?.let {
            fragment.viewModel.dataSource.observeByFrom(it)
                .observe(fragment.viewLifecycleOwner) { news ->
                    if (!news.isNullOrEmpty()) {
                        refreshLayout.isRefreshing = false
                        progressBar.visibility = View.GONE
                        emptyView.visibility = View.GONE
                        recyclerView.visibility = View.VISIBLE
                        if (fragment.context != null && fragment.activity != null) {
                            val list = ArrayList<News>()
                            var eachAd = 0
                            // The loop runs to news.size inclusive, so the last pass adds no item
                            // but may still add a placeholder. With 5 items it builds item0, ad,
                            // item1, item2, item3, ad, item4.
                            for (i in 0..news.size) {
                                // Ad placeholder before the second item and after every three items
                                if (eachAd == 3 || i == 1) {
                                    // A placeholder uses the loop index as its id and blank
                                    // fields.
                                    list.add(News(i.toLong(), "", "", "", "", "", null, ""))
                                    eachAd = 0
                                }
                                news.getOrNull(i)?.let {
                                    list.add(it)
                                }
                                eachAd += 1
                            }
                            adapter.submitList(list)
                        }
                    }
                }
        }
    }
}

/*
 * Fetches and shows news for the fragment's argument in three stages. It first calls displayNews
 * with false and no list, then downloads the base documents on the IO dispatcher and parses them
 * on the Default dispatcher. The parsed list is filtered and handed to a second displayNews call
 * with true.
 */
package news.fragment

import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.news.News
import app.news2.getBaseDocuments
import app.news2.ParseDocumentsContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchDataCoroutine(
    private val fragment: NewsFragment,
    private val refreshLayout: SwipeRefreshLayout,
    private val progressBar: ProgressBar,
    private val emptyView: AppCompatTextView,
    private val recyclerView: RecyclerView
) {

    suspend operator fun invoke() {
        NewsFragment.displayNews(fragment, false, refreshLayout, progressBar, emptyView, recyclerView, null)

        // With no argument or no documents the coroutine returns early, so the second displayNews
        // call never runs.
        val currentNewsArg = fragment.getNewsArg() ?: return
        val documents =
            withContext(Dispatchers.IO) { getBaseDocuments(currentNewsArg.urls) }
                ?: return

        val news = withContext(Dispatchers.Default) {
            (ParseDocumentsContinuation(currentNewsArg, documents, null) as suspend CoroutineScope.() -> List<News>?)(this)
        }
            ?.filterNot { it.title.isNullOrEmpty() }
            ?.distinctBy { it.url ?: "" }

        // A null parse result is passed on as null, not as an empty list.
        NewsFragment.displayNews(fragment, true, refreshLayout, progressBar, emptyView, recyclerView, news?.let { ArrayList(it) })
    }
}

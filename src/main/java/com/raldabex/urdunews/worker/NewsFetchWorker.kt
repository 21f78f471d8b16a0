/*
 * Refreshes stored news source by source as background work: each source's URLs are fetched on the
 * IO dispatcher, parsed on the Default dispatcher, and the parsed list replaces that source's
 * saved news in the database.
 */
package com.raldabex.urdunews.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.di.NewsSources
import app.news.News
import app.news.deleteByFrom
import app.news.insertAll
import app.news2.getBaseDocuments
import app.news2.ParseDocumentsContinuation
import com.raldabex.urdunews.data.persistence.NewsDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NewsFetchWorker(private val appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {
    override suspend fun doWork(): Result {
        NewsSources.allSources.forEach { source ->
            val feedBaseDocuments = withContext(Dispatchers.IO) { getBaseDocuments(source.urls) }
            if (feedBaseDocuments != null) {
                val newsList = withContext(Dispatchers.Default, ParseDocumentsContinuation(source, feedBaseDocuments, null) as suspend CoroutineScope.() -> List<News>?)
                // A null fetch or a null or empty parse skips the source, leaving its saved news
                // as it was.
                if (!newsList.isNullOrEmpty()) {
                    NewsDatabase.companion.getDatabase(appContext).dao.run {
                        deleteByFrom(source.id.toString())
                        insertAll(newsList)
                    }
                }
            }
        }
        // Success is reported even when every source was skipped.
        return Result.success()
    }

}

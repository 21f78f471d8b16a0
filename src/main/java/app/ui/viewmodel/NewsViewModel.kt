/*
 * Exposes a news DAO to the UI: it swaps out one source's stored news and searches stored news by
 * title.
 */
package app.ui.viewmodel

import androidx.lifecycle.ViewModel
import app.news.News
import app.news.NewsDao
import app.news.deleteByFrom
import app.news.insertAll
import app.news.searchByTitle

class NewsViewModel(val dataSource: NewsDao) : ViewModel() {

     /**
      * Does nothing when from or list is null or empty, so an empty fetch keeps the old rows. Old
      * rows are deleted before the new ones are inserted.
      */
     suspend fun clearAndAddMain(from: String?, list: List<News>?) {
        from?.apply {
            list?.let {
                if(it.isNotEmpty()){
                    dataSource.deleteByFrom(from)
                    dataSource.insertAll(list)
                }
            }
        }
    }

    // The stored news whose titles match query, an SQL LIKE pattern.
    suspend fun getNews(query: String?): List<News> = dataSource.searchByTitle(query)
}

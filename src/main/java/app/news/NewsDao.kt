package app.news

import androidx.lifecycle.LiveData

interface NewsDao {
    /**
     * Inserting or deleting takes a continuation. observeByFrom returns its result directly
     * instead.
     */
    suspend fun insertAll(list: List<News>)

    suspend fun deleteByFrom(from: String?): Int

    fun observeByFrom(from: String): LiveData<List<News>>

    suspend fun searchByTitle(query: String?): List<News>
}

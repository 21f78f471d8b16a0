package app.news2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import org.jsoup.nodes.Document

suspend fun getBaseDocuments(urls: List<String>): List<Document?>? {
    return withContext(Dispatchers.IO) {
        return@withContext try {
            val deferred = urls.map {
                async(Dispatchers.IO) {
                    withContext(Dispatchers.IO){
                        fetchDocument(it)
                    }
                }
            }
            // awaitAll keeps the order of urls, so entry i belongs to urls[i].
            deferred.awaitAll()
        } catch (e: Exception) {
            // On an exception the caller gets null rather than a list.
            e.printStackTrace()
            null
        }
    }

}

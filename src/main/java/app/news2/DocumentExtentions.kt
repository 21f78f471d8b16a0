package app.news2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import ic.f_2 as Document
import org.jsoup.Jsoup
import java.io.IOException

suspend fun getBaseDocuments(urls: List<String>): List<Document?>? {
    return withContext(Dispatchers.IO) {
        return@withContext try {
            // A child's failure ends only this scope, so the catch below answers null.
            coroutineScope {
            val deferred = urls.map {
                async(Dispatchers.IO) {
                    withContext(Dispatchers.IO){
                        fetchDocument(it)
                    }
                }
            }
            // awaitAll keeps the order of urls, so entry i belongs to urls[i].
            deferred.awaitAll()
            }
        } catch (e: Exception) {
            // On an exception the caller gets null rather than a list.
            e.printStackTrace()
            null
        }
    }

}

// The page at url, or null when it cannot be had.
fun fetchDocument(url: String): Document? {
    return try {
        Document(Jsoup.connect(url).get())
    } catch (e: IOException) {
        null
    }
}

/*
 * Gathers one headline text from each of six news sites, working on the IO dispatcher. A
 * connection is set up for every site, then each one is awaited in a fixed order, fetched with
 * get() and narrowed by a chain of element selections to one text. A fetch that throws, or a
 * selection that throws, gives null for that site only. The returned list keeps site order and
 * holds from zero to six headlines.
 */
package app.news2

import android.util.Log
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import org.jsoup.Connection
import org.jsoup.Jsoup

//Retrieves the top headline of each newspaper
suspend fun retrieveHeadlinesAsync(): List<String> {
    return withContext(Dispatchers.IO) {
        val arrayList = mutableListOf<String>()
        // These async blocks only build Connection objects; the network requests run later in each
        // get(), one after another in the order awaited below.
        val dawnNewsBase: Deferred<Connection> = async { Jsoup.connect("https://www.dawnnews.tv/latest-news") }
        val express: Deferred<Connection> = async { Jsoup.connect("https://www.express.pk/") }
        val bol: Deferred<Connection> = async { Jsoup.connect("https://www.bolnews.com/urdu/") }
        val trt: Deferred<Connection> = async { Jsoup.connect("https://www.trt.net.tr/urdu/") }
        val bbc: Deferred<Connection> = async { Jsoup.connect("https://www.bbc.com/urdu/") }
        val dw: Deferred<Connection> = async { Jsoup.connect("https://www.dw.com/ur/%D8%B9%D9%86%D9%88%D8%A7%D9%86%D8%A7%D8%AA/s-11933") }

        //Top headline of dawn news
        dawnNewsBase.await().runCatching { get() }.getOrNull().let {
            // A failed get() gives null, so this source is skipped and none of the other
            // headlines already gathered are lost. The try guards only the selection.
            try {
                // Takes the text of the first link inside the first h2 of the first article
                // element. If any step finds nothing, the safe calls give null instead of
                // throwing.
                it
                    ?.body()
                    ?.select("article")
                    ?.firstOrNull()
                    ?.select("h2")
                    ?.firstOrNull()
                    ?.select("a")
                    ?.firstOrNull()
                    ?.text()
            } catch (e: Exception) {
                // The exception is logged and the result becomes null, so the check below leaves
                // this site out.
                Log.e("NewsUtils", e.toString())
                null
            }
        }.let {
            // Only real text is kept: null, the literal string "null" and "" are all dropped. For
            // example, an h2 whose link is empty yields "", which is skipped.
            if (it != null && it != "null" && it.isNotEmpty()) arrayList.add(it)
        }

        //Top headline of express news
        express.await().runCatching { get() }.getOrNull().let {
            try {
                // Takes the link text inside the page's first h1.
                it?.body()
                    ?.select("h1")
                    ?.firstOrNull()
                    ?.select("a")
                    ?.firstOrNull()
                    ?.text()
            } catch (e: Exception) {
                Log.e("NewsUtils", e.toString())
                null
            }
        }.let {
            if (it != null && it != "null" && it.isNotEmpty()) arrayList.add(it)
        }
        bol.await().runCatching { get() }.getOrNull().let {
            try {
                // select runs over every div.bigbox at once, so this is the first h2 found under
                // any of them, not only under the first box.
                it?.body()
                    ?.select("div.bigbox")
                    ?.select("h2")
                    ?.firstOrNull()
                    ?.text()
            } catch (e: Exception) {
                Log.e("NewsUtils", e.toString())
                null
            }
        }.let {
            if (it != null && it != "null" && it.isNotEmpty()) arrayList.add(it)
        }
        trt.await().runCatching { get() }.getOrNull().let {
            try {
                // The slide caption may sit in any div.col-md-12; the first one in document order
                // wins.
                it?.body()
                    ?.select("div.col-md-12")
                    ?.select("div.slideCaption")
                    ?.firstOrNull()
                    ?.text()
            } catch (e: Exception) {
                Log.e("NewsUtils", e.toString())
                null
            }
        }.let {
            if (it != null && it != "null" && it.isNotEmpty()) arrayList.add(it)
        }
        bbc.await().runCatching { get() }.getOrNull().let {
            try {
                // Takes the first link text inside the page's first h3.
                it?.body()
                    ?.select("h3")
                    ?.firstOrNull()
                    ?.select("a")
                    ?.firstOrNull()
                    ?.text()
            } catch (e: Exception) {
                Log.e("NewsUtils", e.toString())
                null
            }
        }.let {
            if (it != null && it != "null" && it.isNotEmpty()) arrayList.add(it)
        }
        dw.await().runCatching { get() }.getOrNull().let {
            try {
                // Takes the first h2 anywhere in the body.
                it?.body()
                    ?.select("h2")?.firstOrNull()?.text()
            } catch (e: Exception) {
                Log.e("NewsUtils", e.toString())
                null
            }
        }.let {
            if (it != null && it != "null" && it.isNotEmpty()) arrayList.add(it)
        }

        // Indexes do not map to sites, because skipped sites shift the later headlines forward.
        return@withContext arrayList
    }
}

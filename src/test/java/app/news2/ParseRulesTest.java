/*
 * Tests the per-source parsing rules end to end with ServedNewsSites as a class rule: each known
 * source's pages are fetched and parsed in two blocking steps, and the number of items and the
 * last item are compared with a table. Two more tests check the null results for an id with no
 * rule and for a page list with a failing fetch.
 */
package app.news2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.di.NewsSources;
import app.news.News;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import model.FeedSource;

import com.raldabex.urdunews.ServedNewsSites;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


@RunWith(RobolectricTestRunner.class)
public class ParseRulesTest {
    /**
     * Class rule: set up once before the first test and torn down after the last.
     */
    @ClassRule
    public static final ServedNewsSites sites = new ServedNewsSites();

    /** Fetches a source's pages and parses them the way NewsFetchWorker does. */
    @SuppressWarnings("unchecked")
    static List<News> fetchAndParse(FeedSource source) throws InterruptedException {
        // The first blocking step fetches every page of the source into wrapped documents; a
        // failed fetch gives null here.
        List<ic.f_2> documents = (List<ic.f_2>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> DocumentExtentionsKt.getBaseDocuments(source.urls, continuation));
        // The second step parses them on the Default dispatcher that withContext switches to, the
        // raw Function2 cast letting the parse object serve as the block; the result is null for
        // an id with no rule.
        return (List<News>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                BuildersKt.withContext(Dispatchers.getDefault(), (Function2) new ParseDocumentsContinuation(source, documents, null), continuation));
    }

    /**
     * Walks the table of 31 rows: for each it finds the source, fetches and parses its pages, and
     * checks the item count and the last item.
     */
    @Test
    public void everySourcesRuleReadsItsPage() throws InterruptedException {
        // Source id, items parsed, and the last item: title|url|image|description|date.
        String[][] expected = {
            {"101", "2", "Dawn headline two|https://www.dawnnews.tv/news/2|https://www.dawnnews.tv/img/2.jpg||1 January 2024 12:00"},
            {"102", "2", "ARY headline two|https://urdu.arynews.tv/news/2|https://urdu.arynews.tv/img/2.jpg||1 January 2024"},
            {"103", "2", "Geo headline two|https://urdu.geo.tv/latest/2|https://urdu.geo.tv/assets/2.jpg||null"},
            {"104", "2", "Express headline two|https://www.express.pk/news/2|https://www.express.pk/img/2-640x480.jpg||null"},
            {"105", "2", "Bol headline two|https://www.bolnews.com/urdu/news/2|https://www.bolnews.com/img/resize-4/2.jpg||null"},
            {"106", "2", "NewsOne headline two|https://www.newsone.tv/urdu/news/2|https://www.newsone.tv/img/2.jpg|NewsOne story two|null"},
            {"107", "2", "Daily Pakistan headline two|https://dailypakistan.com.pk/news/2|https://dailypakistan.com.pk/img/2.jpg||null"},
            {"108", "2", "Munafah headline two|https://munafah.pakistantoday.com.pk/news/2|https://munafah.pakistantoday.com.pk/img/2.jpg||null"},
            {"109", "2", "Hum News headline two|https://www.humnews.pk/news/2|https://www.humnews.pk/img/2.jpg||null"},
            {"110", "2", "Nawa-i-Waqt headline two|https://www.nawaiwaqt.com.pk/news/2|https://www.nawaiwaqt.com.pk/img/2.jpg||null"},
            {"111", "2", "Daily Ausaf headline two|https://www.dailyausaf.com/news/2|https://www.dailyausaf.com/img/2.jpg||null"},
            {"112", "2", "UrduPoint headline two|https://www.urdupoint.com/urdu/news/2.html|https://www.urdupoint.com/img/2_660x400.jpg||null"},
            {"113", "2", "Xinhua headline two|https://urdu.inp.net.pk/news/2|https://urdu.inp.net.pk/img/2.jpg||null"},
            {"114", "2", "Urdu China headline two|https://www.urduchina.com/news/2|https://www.urduchina.com/img/2.jpg||null"},
            {"115", "2", "BBC headline two|https://www.bbc.com/urdu/articles/2|temp||null"},
            {"116", "2", "TRT headline two|https://www.trt.net.tr/urdu/dny/2|https://www.trt.net.tr/img/2.jpg|TRT story two|null"},
            {"117", "2", "Independent Urdu headline two|https://www.independenturdu.com/node/2|https://www.independenturdu.com/img/2.jpg||null"},
            {"118", "4", "DW headline four|https://www.dw.com/ur/dw-4/a-4|https://www.dw.com/img/dw-4.jpg||null"},
            {"119", "2", "Al Arabiya headline two|https://urdu.alarabiya.net/2024/01/01/news-2|https://urdu.alarabiya.net/img/2.jpg|Al Arabiya story two|null"},
            {"120", "2", "WAM headline two|http://wam.ae/ur/details/2|http://wam.ae/img/2.jpg||null"},
            {"121", "2", "Ummat headline two|https://ummat.net/news/2|https://ummat.net/img/2.jpg||null"},
            {"122", "2", "SBS headline two|https://www.sbs.com.au/language/urdu/article/2|https://www.sbs.com.au/img/2.jpg||null"},
            {"123", "3", "CRI china headline|https://urdu.cri.cn/china/3.shtml|https://urdu.cri.cn/img/3.jpg||null"},
            {"124", "2", "Millat Times headline two|https://urdu.millattimes.com/archives/2|https://urdu.millattimes.com/img/2.jpg||null"},
            {"125", "2", "Inquilab headline two|https://www.inquilab.com/news/2|https://www.inquilab.com/img/2.jpg||null"},
            {"128", "2", "Baseerat headline two|https://www.baseeratonline.com/archives/2|https://www.baseeratonline.com/img/2.jpg||null"},
            {"129", "2", "News18 headline two|https://urdu.news18.com/news/2|https://urdu.news18.com/img/2.jpg||null"},
            {"130", "2", "Taasir headline two|https://taasir.com/news/2|https://taasir.com/img/2.jpg||null"},
            {"131", "2", "Harpal headline two|https://harpalonline.com/news/2|https://harpalonline.com/img/2.jpg||null"},
            {"132", "2", "Jadid Khabar headline two|https://www.jadidkhabar.com/news/2|https://www.jadidkhabar.com/img/2.jpg||null"},
            {"133", "2", "Urdu News headline two|https://www.urdunews.com/node/2|https://www.urdunews.com/img/2.jpg||null"},
        };
        // allSources plus six further named sources must total the table's 31 rows, so a source
        // added or dropped on either side fails here first.
        List<FeedSource> sources = new ArrayList<>(NewsSources.allSources);
        sources.addAll(Arrays.asList(NewsSources.newsOne, NewsSources.munafah, NewsSources.xinhua, NewsSources.urduChina, NewsSources.baseerat, NewsSources.jadidKhabar));
        assertEquals(expected.length, sources.size());
        for (String[] row : expected) {
            FeedSource source = null;
            // Finds the source by its id as text; with duplicate ids the last match wins.
            for (FeedSource candidate : sources) if (String.valueOf(candidate.id).equals(row[0])) source = candidate;
            // Most sources yield 2 items; 118 yields 4 and 123 yields 3.
            List<News> news = fetchAndParse(source);
            // Only the last item is compared in full; the count covers the rest.
            News last = news.get(news.size() - 1);
            // The message carries the id and the expected last item, so a count mismatch shows
            // which source failed.
            assertEquals(row[0] + " " + row[2], row[1], String.valueOf(news.size()));
            // Fields are joined by |, and string concatenation writes a null field as null, so ||
            // marks an empty description and a trailing null a missing date.
            assertEquals(row[0], row[2], last.title + "|" + last.url + "|" + last.imgUrl + "|" + last.desc + "|" + last.dateTime);
            // The last item's from must be the source id as text.
            assertEquals(row[0], last.from);
        }
    }

    @Test
    public void aSourceWithoutARuleGivesNoList() throws InterruptedException {
        // Borrows the pages of a source that has a rule, so only the missing rule for 999 can make
        // the result null.
        assertNull(fetchAndParse(new FeedSource(999, "x", NewsSources.dawnNews.urls, true)));
    }

    @Test
    public void aPageWhoseFetchThrowsGivesNullNotTheException() throws InterruptedException {
        // The second address lacks a scheme; one failing page makes the whole result null, with no
        // exception reaching the caller and no partial list.
        assertNull(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                DocumentExtentionsKt.getBaseDocuments(Arrays.asList("https://www.dawnnews.tv/latest-news", "urdu.geo.tv/latest-news/"), continuation)));
    }
}

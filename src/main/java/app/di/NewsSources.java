/*
 * Defines the fixed catalogue of news feed sources and merges it with the user's saved list. The
 * static block creates one FeedSource per outlet, each with a numeric id, a display title, one or
 * more page URLs and an enabled flag set to true, then collects the defaults into allSources.
 * loadSources reads a JSON string from shared preferences, parses it with Gson using the type from
 * SourceListTypeFactory, and appends each default the saved list lacks, matched by id, as a
 * disabled copy. The getters return the shared static objects, so a change made to one of them is
 * seen by every caller.
 */
package app.di;

import android.content.SharedPreferences;

import java.io.File;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import crash.CrashReporter;
import com.google.gson.Gson;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import model.FeedSource;
import util.ListUtils;

public final class NewsSources {
    /**
     * Each source field is assigned once in the static block; when a source is also listed in
     * allSources, the list holds this same object.
     */
    public static final FeedSource aryNews;
    public static final FeedSource baseerat;
    public static final FeedSource bbcUrdu;
    public static final FeedSource bolNews;
    public static final FeedSource criUrdu;
    public static final FeedSource dailyAusaf;
    public static final FeedSource dailyPakistan;
    public static final FeedSource dawnNews;
    public static final FeedSource dwUrdu;
    public static final FeedSource expressNews;
    public static final FeedSource geoNews;
    public static final FeedSource harpal;
    public static final FeedSource humNews;
    public static final FeedSource independentUrdu;
    public static final FeedSource inquilab;
    public static final FeedSource jadidKhabar;
    /**
     * Defaults in display order. It holds 25 of the 31 defined sources; newsOne, munafah, xinhua,
     * urduChina, baseerat and jadidKhabar are left out, so loadSources never adds them, although
     * their fields and getters still return them.
     */
    public static final ArrayList<FeedSource> allSources;
    public static final FeedSource millatTimes;
    public static final FeedSource munafah;
    public static final FeedSource nawaiWaqt;
    public static final FeedSource news18;
    public static final FeedSource newsOne;
    public static final FeedSource sbsUrdu;
    public static final FeedSource taasir;
    public static final FeedSource trtUrdu;
    public static final FeedSource urduChina;
    public static final FeedSource urduNews;
    public static final FeedSource urduPoint;
    public static final FeedSource alArabiya;
    public static final FeedSource wamNews;
    public static final FeedSource xinhua;
    public static final FeedSource ummat;

    static {
        String separator = File.separator;
        new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        // Ids run 101 to 125 and 128 to 133 with no repeats. loadSources matches saved and default
        // entries by id alone, so a new source needs an id that no other entry uses. The last
        // argument is the enabled flag, which starts true for every source.
        dawnNews = new FeedSource(101, "ڈان", ListUtils.listOfOne("https://www.dawnnews.tv/latest-news"), true);
        aryNews = new FeedSource(102, "اے آر وائی", ListUtils.listOf(new String[]{"https://urdu.arynews.tv/category/top-news/", "https://urdu.arynews.tv/"}), true);
        geoNews = new FeedSource(103, "جیو", ListUtils.listOfOne("https://urdu.geo.tv/latest-news/"), true);
        expressNews = new FeedSource(104, "ایکسپریس", ListUtils.listOfOne("https://www.express.pk/"), true);
        bolNews = new FeedSource(105, "بول", ListUtils.listOfOne("https://www.bolnews.com/urdu/"), true);
        newsOne = new FeedSource(106, "نیوز ون", ListUtils.listOfOne("https://www.newsone.tv/urdu/"), true);
        dailyPakistan = new FeedSource(107, "ڈیلی پاکستان", ListUtils.listOfOne("https://dailypakistan.com.pk/latest"), true);
        munafah = new FeedSource(108, "منافع پاکستان", ListUtils.listOf(new String[]{"https://munafah.pakistantoday.com.pk/category/hot-news/", "https://munafah.pakistantoday.com.pk/category/hot-news/page/2/"}), true);
        humNews = new FeedSource(109, "ہم نیوز", ListUtils.listOfOne("https://www.humnews.pk/category/latest/"), true);
        nawaiWaqt = new FeedSource(110, "نوائے وقت", ListUtils.listOfOne("https://www.nawaiwaqt.com.pk/latest"), true);
        dailyAusaf = new FeedSource(111, "ڈیلی اوصاف", ListUtils.listOfOne("https://www.dailyausaf.com/"), true);
        urduPoint = new FeedSource(112, "اردو پوائنٹ", ListUtils.listOfOne("https://www.urdupoint.com/urdu-news"), true);
        xinhua = new FeedSource(113, "شِنہوا", ListUtils.listOfOne("http://urdu.inp.net.pk/xinhua/"), true);
        urduChina = new FeedSource(114, "چین اردو", ListUtils.listOfOne("https://www.urduchina.com/"), true);
        bbcUrdu = new FeedSource(115, "بی بی سی", ListUtils.listOfOne("https://www.bbc.com/urdu/"), true);
        trtUrdu = new FeedSource(116, "ٹی آر ٹی", ListUtils.listOfOne("https://www.trt.net.tr/urdu/dny"), true);
        independentUrdu = new FeedSource(117, "انڈپینڈنٹ", ListUtils.listOfOne("https://www.independenturdu.com"), true);
        dwUrdu = new FeedSource(118, "ڈی ڈبلیو", ListUtils.listOf(new String[]{"https://www.dw.com/ur/%D9%BE%D8%A7%DA%A9%D8%B3%D8%AA%D8%A7%D9%86/s-60947529", "https://www.dw.com/ur/%D8%A7%DB%8C%D8%B4%DB%8C%D8%A7/s-60947568", "https://www.dw.com/ur/%DB%8C%D9%88%D8%B1%D9%BE/s-60947588", "https://www.dw.com/ur/%D9%85%D8%B4%D8%B1%D9%82-%D9%88%D8%B3%D8%B7%DB%8C%D9%B0/s-60947590"}), true);
        alArabiya = new FeedSource(119, "العربیہ", ListUtils.listOfOne("https://urdu.alarabiya.net/archive.news.html"), true);
        wamNews = new FeedSource(120, "امارات نیوز ایجینسی", ListUtils.listOfOne("http://wam.ae/ur/news_bulletin"), true);
        ummat = new FeedSource(121, "اُمت", ListUtils.listOfOne("https://ummat.net/latest-news-breaking-news/"), true);
        sbsUrdu = new FeedSource(122, "ایس بی ایس", ListUtils.listOfOne("https://www.sbs.com.au/language/urdu/news-and-features"), true);
        criUrdu = new FeedSource(123, "سی آر آیی", ListUtils.listOf(new String[]{"https://urdu.cri.cn/pakistan/index.shtml", "https://urdu.cri.cn/world/index.shtml", "https://urdu.cri.cn/china/index.shtml"}), true);
        millatTimes = new FeedSource(124, "ملّت ٹائمز", ListUtils.listOf(new String[]{"https://urdu.millattimes.com/archives/category/special-news", "https://urdu.millattimes.com/archives/category/special-news/page/2"}), true);
        inquilab = new FeedSource(125, "انقلاب", ListUtils.listOfOne("https://inquilab.com/"), true);
        baseerat = new FeedSource(128, "بصیرت", ListUtils.listOfOne("https://www.baseeratonline.com/archives/category/hindustan"), true);
        news18 = new FeedSource(129, "نیوز 18", ListUtils.listOfOne("https://urdu.news18.com/news/"), true);
        taasir = new FeedSource(130, "تاثیر", ListUtils.listOfOne("https://taasir.com/"), true);
        harpal = new FeedSource(131, "ہرپل", ListUtils.listOfOne("https://harpalonline.com/category/%d9%85%d9%84%da%a9%db%8c-%d8%ae%d8%a8%d8%b1%db%8c%da%ba/"), true);
        jadidKhabar = new FeedSource(132, "جدید اخبار", ListUtils.listOfOne("http://www.jadidkhabar.com/category/%D9%82%D9%88%D9%85%DB%8C-%D9%85%D9%86%D8%B8%D8%B1/43"), true);
        urduNews = new FeedSource(133, "اردو نیوز", ListUtils.listOfOne("https://www.urdunews.com/"), true);
        // This order sets where defaults appear in loadSources, both when nothing is saved and
        // when missing defaults are appended after the saved ones.
        FeedSource[] defaultSources = {dawnNews, aryNews, geoNews, expressNews, bolNews, urduNews, dailyPakistan, humNews, nawaiWaqt, dailyAusaf, urduPoint, bbcUrdu, trtUrdu, independentUrdu, dwUrdu, alArabiya, wamNews, ummat, sbsUrdu, criUrdu, millatTimes, inquilab, news18, taasir, harpal};
        allSources = CollectionsKt.arrayListOf(defaultSources);
    }

    // Saved sources come first; default sources missing from the saved list are appended disabled.
    public static ArrayList loadSources(SharedPreferences sharedPreferences) {
        // The lazy wrapper defers building the Gson list type until the parse step asks for it
        // through getValue().
        Lazy lazy = LazyKt.lazy(SourceListTypeFactory.INSTANCE);
        ArrayList arrayList;
        // Stays null when the key is absent or the read throws. Gson returns null for null input,
        // and that case falls back to an empty list below.
        String str = null;
        try {
            // Any exception from the read goes to the crash reporter and is swallowed, so a bad
            // stored value never stops the list from loading. Every catch arm does the same thing.
            str = sharedPreferences.getString("urduNewsKey", null);
        } catch (NullPointerException e) {
            CrashReporter.getInstance().record(e);
        } catch (NumberFormatException e2) {
            CrashReporter.getInstance().record(e2);
        } catch (RuntimeException e3) {
            CrashReporter.getInstance().record(e3);
        } catch (Exception e4) {
            CrashReporter.getInstance().record(e4);
        }
        try {
            // Malformed JSON makes Gson throw a runtime exception. The catch arms below turn that
            // into an empty list, which is the same result as having nothing saved.
            arrayList = (ArrayList) new Gson().fromJson(str, (Type)lazy.getValue());
            if (arrayList == null) {
                arrayList = new ArrayList();
            }
        } catch (NullPointerException e) {
            CrashReporter.getInstance().record(e);
            arrayList = new ArrayList<>();
        } catch (NumberFormatException e2) {
            CrashReporter.getInstance().record(e2);
            arrayList = new ArrayList<>();
        } catch (RuntimeException e3) {
            CrashReporter.getInstance().record(e3);
            arrayList = new ArrayList<>();
        } catch (Exception e4) {
            CrashReporter.getInstance().record(e4);
            arrayList = new ArrayList<>();
        }

        // Copies the parsed entries into a new list, keeping the saved order; that list becomes
        // the result. The element cast relies on Gson having built the list with the FeedSource
        // element type.
        ArrayList arrayList2 = new ArrayList<>();
        for (FeedSource feedSource : (ArrayList<FeedSource>)arrayList) {
            arrayList2.add(feedSource);
        }
        // An empty saved list counts as nothing saved, whether no key was stored, parsing failed
        // or an empty JSON array was stored.
        boolean hasSaved = !arrayList2.isEmpty();
        ArrayList<FeedSource> defaults = allSources;
        if (hasSaved) {
            ArrayList arrayList3 = new ArrayList<>();
            // For each default, the saved ids are collected and the default is kept if its id is
            // absent. Example: saved ids 101 and 103 against defaults starting 101, 102, 103, 104
            // put 102 and 104 into arrayList3.
            for (FeedSource feedSource2 : (ArrayList<FeedSource>)defaults) {
                FeedSource feedSource = feedSource2;
                Object itNext = feedSource2;
                // collectionSizeOrDefault only presizes the list, using the saved list's size, or
                // 10 when the size of an iterable is not known.
                ArrayList ids = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList2, 10));
                Iterator it = arrayList2.iterator();
                while (it.hasNext()) {
                    ids.add(((FeedSource) it.next()).id);
                }
                // Matching uses the id only, so a saved entry keeps its stored title, URLs and
                // enabled state even if the default entry has since changed.
                if (!ids.contains(feedSource.id)) arrayList3.add(itNext);
            }
            // Missing defaults go after all saved entries, in allSources order. Continuing the
            // example, the result is 101 and 103 as saved, then 102 and 104.
            Iterator it2 = arrayList3.iterator();
            while (it2.hasNext()) {
                FeedSource itNext = (FeedSource)it2.next();
                // A copy, so the shared default object itself keeps its own enabled state.
                itNext = new FeedSource(itNext.id, itNext.title, itNext.urls, itNext.enabled);
                // An appended default starts switched off instead of taking the true value from
                // the default.
                itNext.enabled = false;
                arrayList2.add(itNext);
            }
        } else {
            // Nothing saved: the result holds the shared default objects themselves, so setting
            // enabled on one of these entries changes the static source for every later caller.
            arrayList2.addAll(defaults);
        }
        // Each call returns a new list, so callers can reorder or trim it without touching
        // allSources.
        return arrayList2;
    }

    /**
     * Like every getter below, this returns the static instance built in the static block, not a
     * copy.
     */
    public static FeedSource getUmmat() {
        return ummat;
    }

    public static FeedSource getUrduNews() {
        return urduNews;
    }

    public static FeedSource getUrduPoint() {
        return urduPoint;
    }

    public static FeedSource getWam() {
        return wamNews;
    }

    public static FeedSource getXinhua() {
        return xinhua;
    }

    public static FeedSource getAlArabiya() {
        return alArabiya;
    }

    public static FeedSource getAryNews() {
        return aryNews;
    }

    public static FeedSource getBaseerat() {
        return baseerat;
    }

    public static FeedSource getBbcUrdu() {
        return bbcUrdu;
    }

    public static FeedSource getBolNews() {
        return bolNews;
    }

    public static FeedSource getUrduChina() {
        return urduChina;
    }

    public static FeedSource getCriUrdu() {
        return criUrdu;
    }

    public static FeedSource getDailyPakistan() {
        return dailyPakistan;
    }

    public static FeedSource getDailyAusaf() {
        return dailyAusaf;
    }

    public static FeedSource getDawnNews() {
        return dawnNews;
    }

    public static FeedSource getDwUrdu() {
        return dwUrdu;
    }

    public static FeedSource getExpressNews() {
        return expressNews;
    }

    public static FeedSource getGeoNews() {
        return geoNews;
    }

    public static FeedSource getHarpal() {
        return harpal;
    }

    public static FeedSource getHumNews() {
        return humNews;
    }

    public static FeedSource getIndependentUrdu() {
        return independentUrdu;
    }

    public static FeedSource getInquilab() {
        return inquilab;
    }

    public static FeedSource getJadidKhabar() {
        return jadidKhabar;
    }

    public static FeedSource getMillatTimes() {
        return millatTimes;
    }

    public static FeedSource getNawaiWaqt() {
        return nawaiWaqt;
    }

    public static FeedSource getNews18() {
        return news18;
    }

    public static FeedSource getNewsOne() {
        return newsOne;
    }

    public static FeedSource getMunafah() {
        return munafah;
    }

    public static FeedSource getSbsUrdu() {
        return sbsUrdu;
    }

    public static FeedSource getTaasir() {
        return taasir;
    }

    public static FeedSource getTrtUrdu() {
        return trtUrdu;
    }
}

/*
 * Turns one scraped article element into a News item according to the layout of its FeedSource,
 * and starts or stops a daily background job that runs NotificationWorker. parseArticle tests the
 * source against a fixed chain of NewsSources values. The matching branch reads a link, an image,
 * a title and, for a few sources, a description or a date out of the element by tag and key names,
 * passing most pieces through emptyIfNull. Any exception, and any source with no branch, yields
 * null instead of an item. scheduleNotifications and cancelNotifications both address WorkManager
 * work by the unique name "NotificationWorker", so the two must use the same string.
 */
package app.news2;

import android.content.Context;
import android.os.Build;

import app.di.NewsSources;
import app.news.News;
import model.FeedSource;
import com.raldabex.urdunews.worker.NotificationWorker;

import androidx.work.Constraints;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.CancelWorkRunnable;

import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Parses scraped article elements of the supported sources into news items and
 * schedules or cancels the daily notification worker.
 */
public final class NewsFeedKt {
    /**
     * Branches are tried top to bottom, and only the first source check that passes builds the
     * item. Every branch builds the same eight-argument News: 0L, link, image, title, a
     * description (empty unless the branch reads one), the source id as a decimal string, null,
     * and a date string or null. Callers get null both when no branch matches and when any step
     * inside a branch throws, so a malformed article comes back as null rather than as an
     * exception.
     */
    public static final News parseArticle(ic.i_2 article, FeedSource source) {
        try {
            // Dawn: link and title both come from the "a" under the "h2" lookup. The chain is run
            // twice, once for "href" and once for text, and a missing heading or anchor leaves
            // that field empty instead of failing.
            if (sb.g_2.a(source, NewsSources.getDawnNews())) {
                ic.i_2 heading = jb.i_2.r(article.Q("h2"));
                ic.i_2 headingLink;
                String href;
                if (heading != null && (headingLink = jb.i_2.r(heading.Q("a"))) != null) {
                    href = headingLink.c("href");
                } else {
                    href = null;
                }
                String link = emptyIfNull(href);
                ic.i_2 imageElement = jb.i_2.r(article.Q("img"));
                String image = emptyIfNull(imageElement != null ? imageElement.c("src") : null);
                ic.i_2 titleHeading = jb.i_2.r(article.Q("h2"));
                ic.i_2 titleLink;
                String titleText;
                if (titleHeading != null && (titleLink = jb.i_2.r(titleHeading.Q("a"))) != null) {
                    titleText = titleLink.O();
                } else {
                    titleText = null;
                }
                String title = emptyIfNull(titleText);
                // The id is stored as text; an id of 7 becomes "7". Every branch builds sourceId
                // the same way.
                String sourceId = String.valueOf(source.getId());
                // The date is the text of two span lookups, passed 3 and 4, joined by one space.
                // trim removes that space when a side is empty: "Jan 5" and "10:30" give "Jan 5
                // 10:30", "Jan 5" alone gives "Jan 5", and two missing parts give "".
                StringBuilder dateBuilder = new StringBuilder();
                ic.i_2 firstDateSpan = (ic.i_2) jb.i_2.s(3, article.Q("span"));
                StringBuilder datePart = dateBuilder.append(firstDateSpan != null ? firstDateSpan.O() : "").append(' ');
                ic.i_2 secondDateSpan = (ic.i_2) jb.i_2.s(4, article.Q("span"));
                String dateTime = emptyIfNull(datePart.append(secondDateSpan != null ? secondDateSpan.O() : "").toString().trim());
                // Dawn and ARY are the only branches that put a date string in the last position;
                // every other branch passes null there.
                return new News(0L, link, image, title, "", sourceId, null, dateTime);
            } else if (sb.g_2.a(source, NewsSources.getAryNews())) {
                ic.i_2 heading = jb.i_2.r(article.Q("h3"));
                ic.i_2 headingLink;
                String href;
                if (heading != null && (headingLink = jb.i_2.r(heading.Q("a"))) != null) {
                    href = headingLink.c("href");
                } else {
                    href = null;
                }
                String link = emptyIfNull(href);
                String image = emptyIfNull(article.Q("span").b("data-img-url"));
                ic.i_2 titleHeading = jb.i_2.r(article.Q("h3"));
                ic.i_2 titleLink;
                String titleText;
                if (titleHeading != null && (titleLink = jb.i_2.r(titleHeading.Q("a"))) != null) {
                    titleText = titleLink.O();
                } else {
                    titleText = null;
                }
                String title = emptyIfNull(titleText);
                String sourceId = String.valueOf(source.getId());
                ic.i_2 timeElement = jb.i_2.r(article.Q("time"));
                // The date is the "time" element's text as shown, with no joining or trimming, and
                // empty when there is no time element.
                String dateTime = emptyIfNull(timeElement != null ? timeElement.O() : null);
                return new News(0L, link, image, title, "", sourceId, null, dateTime);
            } else if (sb.g_2.a(source, NewsSources.getGeoNews())) {
                ic.i_2 linkElement = jb.i_2.r(article.Q("a"));
                String link = emptyIfNull(linkElement != null ? linkElement.c("href") : null);
                ic.i_2 imageElement = jb.i_2.r(article.Q("img"));
                String src;
                String fullImage;
                // The m call runs only when both the img and its "src" are present. Otherwise
                // fullImage stays null and the image becomes empty.
                if (imageElement != null && (src = imageElement.c("src")) != null) {
                    fullImage = yb.e_2.m(src, "/s_", "/");
                } else {
                    fullImage = null;
                }
                String image = emptyIfNull(fullImage);
                ic.i_2 heading = jb.i_2.r(article.Q("h2"));
                String title = emptyIfNull(heading != null ? heading.O() : null);
                String sourceId = String.valueOf(source.getId());
                return new News(0L, link, image, title, "", sourceId, null, null);
            } else if (sb.g_2.a(source, NewsSources.getExpressNews())) {
                // This heading text only decides which Express layout applies. It is not reused:
                // the first layout repeats the same h2 lookup for its title.
                ic.i_2 heading = jb.i_2.r(article.Q("h2"));
                ic.i_2 headingLink;
                String headingText;
                if (heading != null && (headingLink = jb.i_2.r(heading.Q("a"))) != null) {
                    headingText = headingLink.O();
                } else {
                    headingText = null;
                }
                // Express articles come in two layouts. If an h2 heading link has text, link, image
                // and title all come from that heading. Otherwise the second layout below is used.
                if (headingText != null) {
                    ic.i_2 linkHeading = jb.i_2.r(article.Q("h2"));
                    ic.i_2 anchor;
                    String href;
                    if (linkHeading != null && (anchor = jb.i_2.r(linkHeading.Q("a"))) != null) {
                        href = anchor.c("href");
                    } else {
                        href = null;
                    }
                    String link = emptyIfNull(href);
                    ic.i_2 imageElement = jb.i_2.r(article.Q("img"));
                    String image = emptyIfNull(imageElement != null ? imageElement.c("src") : null);
                    ic.i_2 titleHeading = jb.i_2.r(article.Q("h2"));
                    ic.i_2 titleLink;
                    String titleText;
                    if (titleHeading != null && (titleLink = jb.i_2.r(titleHeading.Q("a"))) != null) {
                        titleText = titleLink.O();
                    } else {
                        titleText = null;
                    }
                    String title = emptyIfNull(titleText);
                    String sourceId = String.valueOf(source.getId());
                    return new News(0L, link, image, title, "", sourceId, null, null);
                }
                // Reached when the heading text above came back null. Here the link comes from the
                // "a" lookup directly, and the image "src" goes through the "160x120.jpg" /
                // "640x480.jpg" pair only when present.
                ic.i_2 linkElement = jb.i_2.r(article.Q("a"));
                String link = emptyIfNull(linkElement != null ? linkElement.c("href") : null);
                ic.i_2 imageElement = jb.i_2.r(article.Q("img"));
                String src;
                String fullImage;
                if (imageElement != null && (src = imageElement.c("src")) != null) {
                    fullImage = yb.e_2.m(src, "160x120.jpg", "640x480.jpg");
                } else {
                    fullImage = null;
                }
                String image = emptyIfNull(fullImage);
                // In the second Express layout the title is the text of the second link (index 1),
                // not the first. An article with fewer links fails and is dropped by the catch.
                String title = emptyIfNull(article.Q("a").get(1).O());
                String sourceId = String.valueOf(source.getId());
                return new News(0L, link, image, title, "", sourceId, null, null);
            } else if (sb.g_2.a(source, NewsSources.getBolNews())) {
                // BOL's href is appended to the site host, so it is expected to be a path. The
                // image is read from "data-src" rather than "src", and the title comes from the
                // "a" under "h6".
                StringBuilder linkBuilder = new StringBuilder("https://www.bolnews.com");
                ic.i_2 linkElement = jb.i_2.r(article.Q("a"));
                String link = emptyIfNull(linkBuilder.append(linkElement != null ? linkElement.c("href") : null).toString());
                ic.i_2 imageElement = jb.i_2.r(article.Q("img"));
                String src;
                String fullImage;
                if (imageElement != null && (src = imageElement.c("data-src")) != null) {
                    fullImage = yb.e_2.m(src, "/resize-1/", "/resize-4/");
                } else {
                    fullImage = null;
                }
                String image = emptyIfNull(fullImage);
                ic.i_2 heading = jb.i_2.r(article.Q("h6"));
                ic.i_2 headingLink;
                String titleText;
                if (heading != null && (headingLink = jb.i_2.r(heading.Q("a"))) != null) {
                    titleText = headingLink.O();
                } else {
                    titleText = null;
                }
                String title = emptyIfNull(titleText);
                String sourceId = String.valueOf(source.getId());
                return new News(0L, link, image, title, "", sourceId, null, null);
            } else if (sb.g_2.a(source, NewsSources.getNewsOne())) {
                // NewsOne is one of three branches, with TRT and Al Arabiya, that fill the
                // description. Here the description is the paragraph text; the other fields follow
                // the usual a / img / h3 pattern.
                ic.i_2 linkElement = jb.i_2.r(article.Q("a"));
                String link = emptyIfNull(linkElement != null ? linkElement.c("href") : null);
                ic.i_2 imageElement = jb.i_2.r(article.Q("img"));
                String image = emptyIfNull(imageElement != null ? imageElement.c("src") : null);
                ic.i_2 heading = jb.i_2.r(article.Q("h3"));
                ic.i_2 headingLink;
                String titleText;
                if (heading != null && (headingLink = jb.i_2.r(heading.Q("a"))) != null) {
                    titleText = headingLink.O();
                } else {
                    titleText = null;
                }
                String title = emptyIfNull(titleText);
                ic.i_2 paragraph = jb.i_2.r(article.Q("p"));
                String description = emptyIfNull(paragraph != null ? paragraph.O() : null);
                String sourceId = String.valueOf(source.getId());
                return new News(0L, link, image, title, description, sourceId, null, null);
            } else if (sb.g_2.a(source, NewsSources.getDailyPakistan())) {
                // The style value is read before anything else. If this lookup throws, or returns
                // null so that the substring call below throws, the whole article becomes null
                // even when its link and title exist.
                String style = article.N("top-center").b("style");
                ic.i_2 linkElement = jb.i_2.r(article.Q("a"));
                String link = emptyIfNull(linkElement != null ? linkElement.c("href") : null);
                // The image URL sits inside the inline background style
                String image = style.substring(yb.e_2.k(style, "https://", false, 6), yb.e_2.k(style, ")", false, 6));
                ic.i_2 heading = jb.i_2.r(article.Q("h3"));
                ic.i_2 headingLink;
                String titleText;
                if (heading != null && (headingLink = jb.i_2.r(heading.Q("a"))) != null) {
                    titleText = headingLink.O();
                } else {
                    titleText = null;
                }
                String title = emptyIfNull(titleText);
                String sourceId = String.valueOf(source.getId());
                return new News(0L, link, image, title, "", sourceId, null, null);
            } else if (sb.g_2.a(source, NewsSources.getMunafah())) {
                // Munafah, Millat Times and WAM share one pattern. The link comes from the "a"
                // lookup, the image from the img "src", and the title from the "a" inside the "h3"
                // lookup.
                ic.i_2 linkElement = jb.i_2.r(article.Q("a"));
                String link = emptyIfNull(linkElement != null ? linkElement.c("href") : null);
                ic.i_2 imageElement = jb.i_2.r(article.Q("img"));
                String image = emptyIfNull(imageElement != null ? imageElement.c("src") : null);
                ic.i_2 heading = jb.i_2.r(article.Q("h3"));
                ic.i_2 headingLink;
                String titleText;
                if (heading != null && (headingLink = jb.i_2.r(heading.Q("a"))) != null) {
                    titleText = headingLink.O();
                } else {
                    titleText = null;
                }
                String title = emptyIfNull(titleText);
                String sourceId = String.valueOf(source.getId());
                return new News(0L, link, image, title, "", sourceId, null, null);
            } else if (sb.g_2.a(source, NewsSources.getHumNews())) {
                // Hum reads the image from "data-src" and passes it through the "-300x180.jpg" /
                // ".jpg" pair; a missing img or data-src leaves the image empty.
                ic.i_2 linkElement = jb.i_2.r(article.Q("a"));
                String link = emptyIfNull(linkElement != null ? linkElement.c("href") : null);
                ic.i_2 imageElement = jb.i_2.r(article.Q("img"));
                String src;
                String fullImage;
                if (imageElement != null && (src = imageElement.c("data-src")) != null) {
                    fullImage = yb.e_2.m(src, "-300x180.jpg", ".jpg");
                } else {
                    fullImage = null;
                }
                String image = emptyIfNull(fullImage);
                ic.i_2 heading = jb.i_2.r(article.Q("h3"));
                ic.i_2 headingLink;
                String titleText;
                if (heading != null && (headingLink = jb.i_2.r(heading.Q("a"))) != null) {
                    titleText = headingLink.O();
                } else {
                    titleText = null;
                }
                String title = emptyIfNull(titleText);
                String sourceId = String.valueOf(source.getId());
                return new News(0L, link, image, title, "", sourceId, null, null);
            } else if (sb.g_2.a(source, NewsSources.getNawaiWaqt())) {
                // Nawai Waqt uses the same style-based image extraction as Daily Pakistan, with
                // the same early failure when the style cannot be read or the positions are
                // invalid.
                String style = article.N("top-center").b("style");
                ic.i_2 linkElement = jb.i_2.r(article.Q("a"));
                String link = emptyIfNull(linkElement != null ? linkElement.c("href") : null);
                // The image URL sits inside the inline background style
                String image = style.substring(yb.e_2.k(style, "https://", false, 6), yb.e_2.k(style, ")", false, 6));
                ic.i_2 heading = jb.i_2.r(article.Q("h3"));
                ic.i_2 headingLink;
                String titleText;
                if (heading != null && (headingLink = jb.i_2.r(heading.Q("a"))) != null) {
                    titleText = headingLink.O();
                } else {
                    titleText = null;
                }
                String title = emptyIfNull(titleText);
                String sourceId = String.valueOf(source.getId());
                return new News(0L, link, image, title, "", sourceId, null, null);
            } else if (sb.g_2.a(source, NewsSources.getDailyAusaf())) {
                // The "href" is read from the article element itself, so the element handed in is
                // expected to carry the link. The title is the paragraph text, not a heading.
                String link = emptyIfNull(article.c("href"));
                ic.i_2 imageElement = jb.i_2.r(article.Q("img"));
                String image = emptyIfNull(imageElement != null ? imageElement.c("src") : null);
                ic.i_2 paragraph = jb.i_2.r(article.Q("p"));
                String title = emptyIfNull(paragraph != null ? paragraph.O() : null);
                String sourceId = String.valueOf(source.getId());
                return new News(0L, link, image, title, "", sourceId, null, null);
            } else if (sb.g_2.a(source, NewsSources.getUrduPoint())) {
                // UrduPoint takes its title from the paragraph text. The image is read from
                // "data-src" and goes through the "140x90" / "660x400" pair.
                ic.i_2 linkElement = jb.i_2.r(article.Q("a"));
                String link = emptyIfNull(linkElement != null ? linkElement.c("href") : null);
                ic.i_2 imageElement = jb.i_2.r(article.Q("img"));
                String src;
                String fullImage;
                if (imageElement != null && (src = imageElement.c("data-src")) != null) {
                    fullImage = yb.e_2.m(src, "140x90", "660x400");
                } else {
                    fullImage = null;
                }
                String image = emptyIfNull(fullImage);
                ic.i_2 paragraph = jb.i_2.r(article.Q("p"));
                String title = emptyIfNull(paragraph != null ? paragraph.O() : null);
                String sourceId = String.valueOf(source.getId());
                return new News(0L, link, image, title, "", sourceId, null, null);
            } else if (sb.g_2.a(source, NewsSources.getXinhua())) {
                // Xinhua takes all three fields from the "a" lookup, each through a separate call:
                // its "href", the "src" of the img inside it, and its "title" value.
                ic.i_2 linkElement = jb.i_2.r(article.Q("a"));
                String link = emptyIfNull(linkElement != null ? linkElement.c("href") : null);
                ic.i_2 anchor = jb.i_2.r(article.Q("a"));
                ic.i_2 anchorImage;
                String src;
                String fullImage;
                // The image needs three steps: the anchor, an img inside it, and a src. If any
                // step is missing the image stays empty; if all are present the src goes through
                // the "-218x150" / "" pair.
                if (anchor != null && (anchorImage = jb.i_2.r(anchor.Q("img"))) != null && (src = anchorImage.c("src")) != null) {
                    fullImage = yb.e_2.m(src, "-218x150", "");
                } else {
                    fullImage = null;
                }
                String image = emptyIfNull(fullImage);
                ic.i_2 titleElement = jb.i_2.r(article.Q("a"));
                String title = emptyIfNull(titleElement != null ? titleElement.c("title") : null);
                String sourceId = String.valueOf(source.getId());
                return new News(0L, link, image, title, "", sourceId, null, null);
            } else if (sb.g_2.a(source, NewsSources.getUrduChina())) {
                // Urdu China follows the a / img / h3 pattern but reads the image from the
                // "data-s" key.
                ic.i_2 linkElement = jb.i_2.r(article.Q("a"));
                String link = emptyIfNull(linkElement != null ? linkElement.c("href") : null);
                ic.i_2 imageElement = jb.i_2.r(article.Q("img"));
                String image = emptyIfNull(imageElement != null ? imageElement.c("data-s") : null);
                ic.i_2 heading = jb.i_2.r(article.Q("h3"));
                ic.i_2 headingLink;
                String titleText;
                if (heading != null && (headingLink = jb.i_2.r(heading.Q("a"))) != null) {
                    titleText = headingLink.O();
                } else {
                    titleText = null;
                }
                String title = emptyIfNull(titleText);
                String sourceId = String.valueOf(source.getId());
                return new News(0L, link, image, title, "", sourceId, null, null);
            } else if (sb.g_2.a(source, NewsSources.getBbcUrdu())) {
                ic.i_2 linkElement = jb.i_2.r(article.Q("h3").c("a"));
                // emptyIfNull runs before the concatenation, so a missing href yields just the
                // host rather than null. The image on the next line is the fixed text "temp" for
                // every BBC item.
                String link = "https://www.bbc.com" + emptyIfNull(linkElement != null ? linkElement.c("href") : null);
                String image = emptyIfNull("temp");
                // The title needs the h3, an anchor and a span in that order; a missing step
                // leaves it empty.
                ic.i_2 titleElement = jb.i_2.r(article.Q("h3").c("a").c("span"));
                String title = emptyIfNull(titleElement != null ? titleElement.O() : null);
                String sourceId = String.valueOf(source.getId());
                return new News(0L, link, image, title, "", sourceId, null, null);
            } else if (sb.g_2.a(source, NewsSources.getTrtUrdu())) {
                ic.i_2 linkElement = jb.i_2.r(article.Q("a"));
                // The link gets the full host prefix, while the image gets only "https:" in front.
                // That yields a full URL when the "data-src" value starts with //, and the bare
                // text "https:" when it is missing.
                String link = "https://www.trt.net.tr" + emptyIfNull(linkElement != null ? linkElement.c("href") : null);
                ic.i_2 imageElement = jb.i_2.r(article.Q("img"));
                String image = "https:" + emptyIfNull(imageElement != null ? imageElement.c("data-src") : null);
                ic.i_2 altElement = jb.i_2.r(article.Q("img"));
                // The TRT title is the image's "alt" text, not a heading.
                String title = emptyIfNull(altElement != null ? altElement.c("alt") : null);
                ic.i_2 paragraph = jb.i_2.r(article.Q("p"));
                String description = emptyIfNull(paragraph != null ? paragraph.O() : null);
                String sourceId = String.valueOf(source.getId());
                return new News(0L, link, image, title, description, sourceId, null, null);
            } else if (sb.g_2.a(source, NewsSources.getIndependentUrdu())) {
                // The link comes from jb.i_2.s with 1, unlike the r call most branches use. Its
                // href is appended to the site host, and the title comes from the "a" under "h4".
                ic.i_2 linkElement = (ic.i_2) jb.i_2.s(1, article.Q("a"));
                String link = "https://www.independenturdu.com" + emptyIfNull(linkElement != null ? linkElement.c("href") : null);
                ic.i_2 imageElement = jb.i_2.r(article.Q("img"));
                String image = emptyIfNull(imageElement != null ? imageElement.c("data-src") : null);
                ic.i_2 heading = jb.i_2.r(article.Q("h4"));
                ic.i_2 headingLink;
                String titleText;
                if (heading != null && (headingLink = jb.i_2.r(heading.Q("a"))) != null) {
                    titleText = headingLink.O();
                } else {
                    titleText = null;
                }
                String title = emptyIfNull(titleText);
                String sourceId = String.valueOf(source.getId());
                return new News(0L, link, image, title, "", sourceId, null, null);
            } else if (sb.g_2.a(source, NewsSources.getDwUrdu())) {
                ic.i_2 linkElement = jb.i_2.r(article.Q("a"));
                // On DW both the link and the image are relative, and each gets the host prefix. A
                // missing value therefore leaves just the host, never an empty string.
                String link = "https://www.dw.com" + emptyIfNull(linkElement != null ? linkElement.c("href") : null);
                ic.i_2 imageElement = jb.i_2.r(article.Q("img"));
                String image = "https://www.dw.com" + emptyIfNull(imageElement != null ? imageElement.c("src") : null);
                ic.i_2 heading = jb.i_2.r(article.Q("h3"));
                ic.i_2 headingLink;
                ic.i_2 span;
                String titleText;
                // The title needs the chain h3, then a, then span; any missing step leaves it
                // empty.
                if (heading != null && (headingLink = jb.i_2.r(heading.Q("a"))) != null && (span = jb.i_2.r(headingLink.Q("span"))) != null) {
                    titleText = span.O();
                } else {
                    titleText = null;
                }
                String title = emptyIfNull(titleText);
                String sourceId = String.valueOf(source.getId());
                return new News(0L, link, image, title, "", sourceId, null, null);
            } else if (sb.g_2.a(source, NewsSources.getAlArabiya())) {
                StringBuilder imageBuilder = new StringBuilder();
                ic.i_2 imageElement = jb.i_2.r(article.Q("img"));
                imageBuilder.append(imageElement != null ? imageElement.c("src") : null);
                // Drop the 10-character suffix of the thumbnail URL
                imageBuilder.setLength(imageBuilder.length() - 10);
                Object[] formatArgs = new Object[2];
                formatArgs[0] = "https://urdu.alarabiya.net";
                ic.i_2 linkElement = jb.i_2.r(article.Q("a"));
                formatArgs[1] = linkElement != null ? linkElement.c("href") : null;
                // "%s%s" joins the host and the href with no separator, so the href must begin
                // with "/" for the result to be a well-formed URL.
                String link = String.format("%s%s", Arrays.copyOf(formatArgs, 2));
                String image = emptyIfNull(imageBuilder.toString());
                ic.i_2 altElement = jb.i_2.r(article.Q("img"));
                // Like TRT, Al Arabiya takes its title from the img "alt" and its description from
                // the paragraph text.
                String title = emptyIfNull(altElement != null ? altElement.c("alt") : null);
                ic.i_2 paragraph = jb.i_2.r(article.Q("p"));
                String description = emptyIfNull(paragraph != null ? paragraph.O() : null);
                String sourceId = String.valueOf(source.getId());
                return new News(0L, link, image, title, description, sourceId, null, null);
            } else if (sb.g_2.a(source, NewsSources.getWam())) {
                ic.i_2 linkElement = jb.i_2.r(article.Q("a"));
                String link = emptyIfNull(linkElement != null ? linkElement.c("href") : null);
                ic.i_2 imageElement = jb.i_2.r(article.Q("img"));
                String image = emptyIfNull(imageElement != null ? imageElement.c("src") : null);
                ic.i_2 heading = jb.i_2.r(article.Q("h3"));
                ic.i_2 headingLink;
                String titleText;
                if (heading != null && (headingLink = jb.i_2.r(heading.Q("a"))) != null) {
                    titleText = headingLink.O();
                } else {
                    titleText = null;
                }
                String title = emptyIfNull(titleText);
                String sourceId = String.valueOf(source.getId());
                return new News(0L, link, image, title, "", sourceId, null, null);
            } else if (sb.g_2.a(source, NewsSources.getUmmat())) {
                ic.i_2 linkElement = jb.i_2.r(article.Q("a"));
                String link = emptyIfNull(linkElement != null ? linkElement.c("href") : null);
                ic.i_2 imageElement = jb.i_2.r(article.Q("img"));
                String image = emptyIfNull(imageElement != null ? imageElement.c("src") : null);
                ic.i_2 heading = jb.i_2.r(article.Q("h2"));
                ic.i_2 headingLink;
                String titleText;
                if (heading != null && (headingLink = jb.i_2.r(heading.Q("a"))) != null) {
                    titleText = headingLink.O();
                } else {
                    titleText = null;
                }
                String title = emptyIfNull(titleText);
                String sourceId = String.valueOf(source.getId());
                return new News(0L, link, image, title, "", sourceId, null, null);
            } else if (sb.g_2.a(source, NewsSources.getSbsUrdu())) {
                StringBuilder linkBuilder = new StringBuilder("https://www.sbs.com.au");
                ic.i_2 linkElement = jb.i_2.r(article.Q("a"));
                String link = emptyIfNull(linkBuilder.append(linkElement != null ? linkElement.c("href") : null).toString());
                // SBS reads its image from jb.i_2.s with 1 over the img lookups. The title is the
                // "h2" text itself, not an anchor inside it.
                ic.i_2 imageElement = (ic.i_2) jb.i_2.s(1, article.Q("img"));
                String image = emptyIfNull(imageElement != null ? imageElement.c("src") : null);
                ic.i_2 heading = jb.i_2.r(article.Q("h2"));
                String title = emptyIfNull(heading != null ? heading.O() : null);
                String sourceId = String.valueOf(source.getId());
                return new News(0L, link, image, title, "", sourceId, null, null);
            } else if (sb.g_2.a(source, NewsSources.getCriUrdu())) {
                ic.i_2 linkElement = jb.i_2.r(article.Q("a"));
                String link = emptyIfNull(linkElement != null ? linkElement.c("href") : null);
                ic.i_2 imageElement = jb.i_2.r(article.Q("img"));
                String image = emptyIfNull(imageElement != null ? imageElement.c("src") : null);
                // As in the second Express layout, the title is the entry at index 1 of the "a"
                // results, so an article with only one link returns null.
                String title = emptyIfNull(article.Q("a").get(1).O());
                String sourceId = String.valueOf(source.getId());
                return new News(0L, link, image, title, "", sourceId, null, null);
            } else if (sb.g_2.a(source, NewsSources.getMillatTimes())) {
                ic.i_2 linkElement = jb.i_2.r(article.Q("a"));
                String link = emptyIfNull(linkElement != null ? linkElement.c("href") : null);
                ic.i_2 imageElement = jb.i_2.r(article.Q("img"));
                String image = emptyIfNull(imageElement != null ? imageElement.c("src") : null);
                ic.i_2 heading = jb.i_2.r(article.Q("h3"));
                ic.i_2 headingLink;
                String titleText;
                if (heading != null && (headingLink = jb.i_2.r(heading.Q("a"))) != null) {
                    titleText = headingLink.O();
                } else {
                    titleText = null;
                }
                String title = emptyIfNull(titleText);
                String sourceId = String.valueOf(source.getId());
                return new News(0L, link, image, title, "", sourceId, null, null);
            } else if (sb.g_2.a(source, NewsSources.getInquilab())) {
                // The host here ends with "/", so an href that already begins with "/" ends up
                // with a double slash. Only the image goes through the ".." replacement; the link
                // does not.
                StringBuilder linkBuilder = new StringBuilder("https://www.inquilab.com/");
                ic.i_2 linkElement = jb.i_2.r(article.Q("a"));
                StringBuilder fullLink = linkBuilder.append(linkElement != null ? linkElement.c("href") : null);
                StringBuilder imageBuilder = new StringBuilder();
                ic.i_2 imageElement = jb.i_2.r(article.Q("img"));
                String src;
                String resolvedImage;
                if (imageElement != null && (src = imageElement.c("src")) != null) {
                    // Image paths are relative to the site root
                    resolvedImage = yb.e_2.m(src, "..", "https://www.inquilab.com");
                } else {
                    resolvedImage = null;
                }
                StringBuilder fullImage = imageBuilder.append(resolvedImage);
                String link = emptyIfNull(fullLink.toString());
                String image = emptyIfNull(fullImage.toString());
                ic.i_2 paragraph = jb.i_2.r(article.Q("p"));
                // The Inquilab title is the paragraph text.
                String title = emptyIfNull(paragraph != null ? paragraph.O() : null);
                String sourceId = String.valueOf(source.getId());
                return new News(0L, link, image, title, "", sourceId, null, null);
            } else if (sb.g_2.a(source, NewsSources.getBaseerat())) {
                ic.i_2 heading = jb.i_2.r(article.Q("h2"));
                ic.i_2 headingLink;
                String href;
                if (heading != null && (headingLink = jb.i_2.r(heading.Q("a"))) != null) {
                    href = headingLink.c("href");
                } else {
                    href = null;
                }
                String link = emptyIfNull(href);
                // The image is the "data-src" of the "a" entry at index 1, so an article with
                // fewer than two links throws here and returns null, even though its link was
                // already read.
                String image = emptyIfNull(article.Q("a").get(1).c("data-src"));
                ic.i_2 titleHeading = jb.i_2.r(article.Q("h2"));
                ic.i_2 titleLink;
                String titleText;
                if (titleHeading != null && (titleLink = jb.i_2.r(titleHeading.Q("a"))) != null) {
                    titleText = titleLink.O();
                } else {
                    titleText = null;
                }
                String title = emptyIfNull(titleText);
                String sourceId = String.valueOf(source.getId());
                return new News(0L, link, image, title, "", sourceId, null, null);
            } else if (sb.g_2.a(source, NewsSources.getNews18())) {
                // emptyIfNull gets a concatenated string that is never null, so it changes nothing
                // here. A missing second "a" entry throws and returns null.
                String link = emptyIfNull("https://urdu.news18.com" + article.Q("a").get(1).c("href"));
                // The image is looked up inside that same second anchor, and the title is the text
                // of the "a" inside the paragraph.
                ic.i_2 imageElement = jb.i_2.r(article.Q("a").get(1).Q("img"));
                String image = emptyIfNull(imageElement != null ? imageElement.c("src") : null);
                ic.i_2 paragraph = jb.i_2.r(article.Q("p"));
                ic.i_2 paragraphLink;
                String titleText;
                if (paragraph != null && (paragraphLink = jb.i_2.r(paragraph.Q("a"))) != null) {
                    titleText = paragraphLink.O();
                } else {
                    titleText = null;
                }
                String title = emptyIfNull(titleText);
                String sourceId = String.valueOf(source.getId());
                return new News(0L, link, image, title, "", sourceId, null, null);
            } else if (sb.g_2.a(source, NewsSources.getTaasir())) {
                // Taasir reads "href" and "title" from the chained h2 then a results rather than
                // from one element. Harpal below uses the same link chain but takes its title from
                // the anchor text.
                String link = emptyIfNull(article.Q("h2").c("a").b("href"));
                ic.i_2 imageElement = jb.i_2.r(article.Q("img"));
                String image = emptyIfNull(imageElement != null ? imageElement.c("src") : null);
                String title = emptyIfNull(article.Q("h2").c("a").b("title"));
                String sourceId = String.valueOf(source.getId());
                return new News(0L, link, image, title, "", sourceId, null, null);
            } else if (sb.g_2.a(source, NewsSources.getHarpal())) {
                String link = emptyIfNull(article.Q("h2").c("a").b("href"));
                ic.i_2 imageElement = jb.i_2.r(article.Q("img"));
                String image = emptyIfNull(imageElement != null ? imageElement.c("src") : null);
                ic.i_2 titleElement = jb.i_2.r(article.Q("h2").c("a"));
                String title = emptyIfNull(titleElement != null ? titleElement.O() : null);
                String sourceId = String.valueOf(source.getId());
                return new News(0L, link, image, title, "", sourceId, null, null);
            } else if (sb.g_2.a(source, NewsSources.getJadidKhabar())) {
                // Jadid Khabar reads its link from the whole "a" result and its title from the
                // entry at index 1.
                String link = emptyIfNull(article.Q("a").b("href"));
                ic.i_2 imageElement = jb.i_2.r(article.Q("img"));
                String image = emptyIfNull(imageElement != null ? imageElement.c("src") : null);
                String title = emptyIfNull(article.Q("a").get(1).O());
                String sourceId = String.valueOf(source.getId());
                return new News(0L, link, image, title, "", sourceId, null, null);
            } else if (sb.g_2.a(source, NewsSources.getUrduNews())) {
                // Urdu News has two layouts. When the "a" under "h6" yields text, all fields come
                // from that headline; otherwise the h3 fallback below is used. Both layouts prefix
                // the href with the site host.
                ic.i_2 headlineLink = jb.i_2.r(article.Q("h6").c("a"));
                if ((headlineLink != null ? headlineLink.O() : null) != null) {
                    String link = emptyIfNull("https://www.urdunews.com" + article.Q("h6").c("a").b("href"));
                    ic.i_2 imageElement = jb.i_2.r(article.Q("img"));
                    String image = emptyIfNull(imageElement != null ? imageElement.c("src") : null);
                    ic.i_2 titleElement = jb.i_2.r(article.Q("h6").c("a"));
                    String title = emptyIfNull(titleElement != null ? titleElement.O() : null);
                    String sourceId = String.valueOf(source.getId());
                    return new News(0L, link, image, title, "", sourceId, null, null);
                }
                // No h6 headline: fall back to the h3 one
                String link = emptyIfNull("https://www.urdunews.com" + article.Q("h3").c("a").b("href"));
                // The fallback picks entry 0 itself, checking isEmpty first, so an article without
                // images gets an empty image instead of an exception.
                kc.d_2 images = article.Q("img");
                ic.i_2 imageElement;
                if (images.isEmpty()) {
                    imageElement = null;
                } else {
                    imageElement = images.get(0);
                }
                String image = emptyIfNull(imageElement != null ? imageElement.c("src") : null);
                // The same emptiness guard protects the h3 anchor used for the title.
                kc.d_2 titleLinks = article.Q("h3").c("a");
                ic.i_2 titleElement;
                if (titleLinks.isEmpty()) {
                    titleElement = null;
                } else {
                    titleElement = titleLinks.get(0);
                }
                String title = emptyIfNull(titleElement != null ? titleElement.O() : null);
                String sourceId = String.valueOf(source.getId());
                return new News(0L, link, image, title, "", sourceId, null, null);
            } else {
                // Sources with no branch here produce no item.
                return null;
            }
        } catch (Exception unused) {
            // Exceptions from every branch end here, including index, substring and setLength
            // failures, and become null. Nothing records why an article was dropped.
            return null;
        }
    }

    /**
     * Schedules NotificationWorker to repeat once a day, only on unmetered networks, with the
     * first run aimed at the next 11:00 local time. The work is enqueued under the unique name
     * "NotificationWorker". If the overflow check fails, IllegalArgumentException is thrown and
     * nothing is enqueued.
     */
    public static final void scheduleNotifications(Context context) {
        Calendar calendar = Calendar.getInstance();
        // calendar holds now, and calendar2 is a second reading moved to the target time. Fields
        // 11, 12 and 13 below are Calendar.HOUR_OF_DAY, MINUTE and SECOND. MILLISECOND is not
        // reset, so the target keeps the milliseconds read here.
        Calendar calendar2 = Calendar.getInstance();
        // First run at the next 11:00
        calendar2.set(11, 11);
        calendar2.set(12, 0);
        calendar2.set(13, 0);
        // At 14:30, today's 11:00 has already passed, so 24 hours are added and the delay is about
        // 20.5 hours (73,800,000 ms). At 09:00 the target stays today and the delay is about 2
        // hours (7,200,000 ms).
        if (calendar2.before(calendar)) {
            calendar2.add(11, 24);
        }
        long timeInMillis = calendar2.getTimeInMillis() - calendar.getTimeInMillis();
        // With this constraint, WorkManager holds each run until an unmetered connection is
        // available, so on mobile data alone the daily run waits.
        Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.UNMETERED).build();
        // The one-day interval sets the repeat period; the initial delay below shifts only the
        // first run.
        PeriodicWorkRequest.Builder builder = new PeriodicWorkRequest.Builder(NotificationWorker.class, 1, TimeUnit.DAYS);
        builder.setConstraints(constraints);
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        builder.setInitialDelay(timeInMillis, timeUnit);
        // Because the unit is MILLISECONDS, toMillis returns the delay unchanged. The check
        // rejects a delay that would push now plus delay past Long.MAX_VALUE. With a delay of
        // about a day at most, it fails only for a clock reading near Long.MAX_VALUE.
        if (Long.MAX_VALUE - System.currentTimeMillis() <= timeUnit.toMillis(timeInMillis)) {
            throw new IllegalArgumentException("The given initial delay is too large and will cause an overflow!");
        }
        PeriodicWorkRequest request = builder.build();
        // REPLACE cancels any existing work under this name before enqueuing the new request.
        // Calling this again therefore resets the first run to the next 11:00 instead of adding a
        // second daily job.
        WorkManagerImpl.getInstance(context).enqueueUniquePeriodicWork("NotificationWorker", ExistingPeriodicWorkPolicy.REPLACE, request);
    }

    /**
     * Stops the daily job by the same unique name that scheduleNotifications uses; if either
     * string changes alone, cancelling no longer reaches the job. The cancel task is handed to
     * WorkManager's background executor, so this method returns before cancellation finishes.
     */
    public static final void cancelNotifications(Context context) {
        WorkManagerImpl workManager = WorkManagerImpl.getInstance(context);
        CancelWorkRunnable cancelTask = CancelWorkRunnable.forName("NotificationWorker", workManager, true);
        workManager.getWorkTaskExecutor().executeOnBackgroundThread(cancelTask);
    }

    /**
     * Returns "" for null and the argument unchanged otherwise. parseArticle uses it so that most
     * missing lookups give empty strings rather than nulls in the News fields.
     */
    public static final String emptyIfNull(String str) {
        return str == null ? "" : str;
    }
}

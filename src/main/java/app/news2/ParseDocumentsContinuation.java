/*
 * Turns a list of fetched pages into one list of News for a single feed source, and runs as a
 * Kotlin coroutine body. The site and documents given to the constructor are copied by create into
 * each fresh instance, and invoke runs that instance's invokeSuspend at once. invokeSuspend picks
 * one branch by testing the site against a fixed sequence of NewsSources constants. Each branch
 * walks every non-null page, passes the elements yielded for that source's string or call chain to
 * NewsFeedKt.parseArticle, and keeps the non-null results in page order. A source that matches no
 * branch gives null instead of a list.
 */
package app.news2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import app.di.NewsSources;
import app.news.News;
import model.FeedSource;

/**
 * Coroutine body that collects the articles of the given pages, selecting
 * the article elements by the page layout of the feed source.
 */
@DebugMetadata(
   c = "com.raldabex.urdunews.utils.ExtentionsKt$parseDocumentsText$2",
   f = "Extentions.kt",
   l = {},
   m = "invokeSuspend"
)
public final class ParseDocumentsContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   // Pages to read. Null entries are allowed and are skipped in every branch, and the list itself
   // is only read here, never changed.
   public final List<ic.f_2> documents;
   // Feed source that decides which branch of invokeSuspend runs. It is also passed on unchanged
   // to parseArticle for each element, so one element may parse differently for different sources.
   public final FeedSource site;

   // Stores the inputs so that create can copy them into the instance that actually does the
   // parsing.
   public ParseDocumentsContinuation(FeedSource site, List<? extends ic.f_2> documents, Continuation<? super ParseDocumentsContinuation> completion) {
      // Arity 2 matches the Function2 shape (scope, continuation) that invoke receives.
      super(2, (Continuation) completion);
      this.site = site;
      // The wildcard list is cast to a concrete element type. Nothing is ever added to it, so
      // elements are only read as ic.f_2.
      this.documents = (List<ic.f_2>) documents;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Builds a new instance bound to the given continuation and runs it straight away with Unit
      // as the resumed value. Each call therefore parses afresh, and the state of this object is
      // never used by the run itself.
      return ((ParseDocumentsContinuation) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(Object value, Continuation<?> completion) {
      // The value argument is ignored. Only the captured site and documents and the new completion
      // reach the new instance.
      return new ParseDocumentsContinuation(this.site, this.documents, (Continuation) completion);
   }

   // Walks the pages for the matching source and returns the collected list, or null for an
   // unmatched source. The method never suspends, so it always completes in a single call.
   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if the coroutine was resumed with a failure. With the Unit passed by invoke it
      // simply returns.
      ResultKt.throwOnFailure(result);
      // Collects results across all pages in order. No deduplication happens: every non-null
      // article is added each time an element yields one.
      ArrayList<News> articles = new ArrayList<>();
      // Local copies of the two fields, read by every branch below.
      FeedSource site = this.site;
      List<ic.f_2> documents = this.documents;

      // Branches are tried from top to bottom, and only the first one for which sb.g_2.a returns
      // true runs. Several sources share the same string; "article" is used here and for
      // independentUrdu, ummat, baseerat, taasir, harpal and urduNews. Those branches differ only
      // in the source they test.
      if (sb.g_2.a(site, NewsSources.dawnNews)) {
         // An empty documents list leaves the result empty but still non-null, unlike an unmatched
         // source.
         for (ic.f_2 doc : documents) {
            // Null pages are skipped, so one null entry does not stop the remaining pages from
            // being read.
            if (doc != null) {
               // The string passed here is the only thing that differs between most branches.
               // Changing it changes which elements reach parseArticle for this source.
               Iterator iterator = androidx.activity.e_2.e(doc, "article");
               while (iterator.hasNext()) {
                  // The iterator is raw, so each item is cast to ic.i_2 before it is passed on.
                  ic.i_2 element = (ic.i_2) iterator.next();
                  News article = NewsFeedKt.parseArticle(element, site);
                  // A null result from parseArticle is dropped, so the list can hold fewer items
                  // than elements yielded.
                  if (article != null) {
                     articles.add(article);
                  }
               }
            }
         }
      } else if (sb.g_2.a(site, NewsSources.aryNews)) {
         for (ic.f_2 doc : documents) {
            if (doc != null) {
               Iterator iterator = androidx.activity.e_2.e(doc, "div.tdb_module_loop");
               while (iterator.hasNext()) {
                  ic.i_2 element = (ic.i_2) iterator.next();
                  News article = NewsFeedKt.parseArticle(element, site);
                  if (article != null) {
                     articles.add(article);
                  }
               }
            }
         }
      } else if (sb.g_2.a(site, NewsSources.geoNews)) {
         for (ic.f_2 doc : documents) {
            if (doc != null) {
               // Same string as the bbcUrdu and criUrdu branches. Only the tested source differs.
               Iterator iterator = androidx.activity.e_2.e(doc, "li");
               while (iterator.hasNext()) {
                  ic.i_2 element = (ic.i_2) iterator.next();
                  News article = NewsFeedKt.parseArticle(element, site);
                  if (article != null) {
                     articles.add(article);
                  }
               }
            }
         }
      } else if (sb.g_2.a(site, NewsSources.expressNews)) {
         // Two passes per page. For each page, items from "div.top-story" come first, then items
         // from "div.cstoreyitem", and only then does the next page start. With pages P1 and P2
         // the order is: P1 first pass, P1 second pass, P2 first pass, P2 second pass.
         for (ic.f_2 doc : documents) {
            if (doc != null) {
               Iterator iterator = androidx.activity.e_2.e(doc, "div.top-story");
               while (iterator.hasNext()) {
                  ic.i_2 element = (ic.i_2) iterator.next();
                  News article = NewsFeedKt.parseArticle(element, site);
                  if (article != null) {
                     articles.add(article);
                  }
               }
            }
            // The null check is repeated for the second pass over the same page.
            if (doc != null) {
               Iterator iterator = androidx.activity.e_2.e(doc, "div.cstoreyitem");
               while (iterator.hasNext()) {
                  ic.i_2 element = (ic.i_2) iterator.next();
                  News article = NewsFeedKt.parseArticle(element, site);
                  if (article != null) {
                     articles.add(article);
                  }
               }
            }
         }
      } else if (sb.g_2.a(site, NewsSources.bolNews)) {
         // Also two passes per page, "div.border-bottom-dashed" and then "div.post-box",
         // interleaved page by page as in the expressNews branch.
         for (ic.f_2 doc : documents) {
            if (doc != null) {
               Iterator iterator = androidx.activity.e_2.e(doc, "div.border-bottom-dashed");
               while (iterator.hasNext()) {
                  ic.i_2 element = (ic.i_2) iterator.next();
                  News article = NewsFeedKt.parseArticle(element, site);
                  if (article != null) {
                     articles.add(article);
                  }
               }
            }
            if (doc != null) {
               Iterator iterator = androidx.activity.e_2.e(doc, "div.post-box");
               while (iterator.hasNext()) {
                  ic.i_2 element = (ic.i_2) iterator.next();
                  News article = NewsFeedKt.parseArticle(element, site);
                  if (article != null) {
                     articles.add(article);
                  }
               }
            }
         }
      } else if (sb.g_2.a(site, NewsSources.newsOne)) {
         for (ic.f_2 doc : documents) {
            if (doc != null) {
               Iterator iterator = androidx.activity.e_2.e(doc, "ul");
               while (iterator.hasNext()) {
                  ic.i_2 element = (ic.i_2) iterator.next();
                  News article = NewsFeedKt.parseArticle(element, site);
                  if (article != null) {
                     articles.add(article);
                  }
               }
            }
         }
      } else if (sb.g_2.a(site, NewsSources.dailyPakistan)) {
         for (ic.f_2 doc : documents) {
            if (doc != null) {
               // A single string per page, as in most branches.
               Iterator iterator = androidx.activity.e_2.e(doc, "div.post-review-category-page");
               while (iterator.hasNext()) {
                  ic.i_2 element = (ic.i_2) iterator.next();
                  News article = NewsFeedKt.parseArticle(element, site);
                  if (article != null) {
                     articles.add(article);
                  }
               }
            }
         }
      } else if (sb.g_2.a(site, NewsSources.munafah)) {
         for (ic.f_2 doc : documents) {
            if (doc != null) {
               Iterator iterator = androidx.activity.e_2.e(doc, "div.td_module_11");
               while (iterator.hasNext()) {
                  ic.i_2 element = (ic.i_2) iterator.next();
                  News article = NewsFeedKt.parseArticle(element, site);
                  if (article != null) {
                     articles.add(article);
                  }
               }
            }
         }
      } else if (sb.g_2.a(site, NewsSources.humNews)) {
         for (ic.f_2 doc : documents) {
            if (doc != null) {
               Iterator iterator = androidx.activity.e_2.e(doc, "div.archive-single-full");
               while (iterator.hasNext()) {
                  ic.i_2 element = (ic.i_2) iterator.next();
                  News article = NewsFeedKt.parseArticle(element, site);
                  if (article != null) {
                     articles.add(article);
                  }
               }
            }
         }
      } else if (sb.g_2.a(site, NewsSources.nawaiWaqt)) {
         // This branch does not go through androidx.activity.e_2.e. It iterates the result of
         // doc.T().N("post") directly with a typed for loop, so no cast is needed.
         for (ic.f_2 doc : documents) {
            if (doc != null) {
               for (ic.i_2 element : doc.T().N("post")) {
                  News article = NewsFeedKt.parseArticle(element, site);
                  if (article != null) {
                     articles.add(article);
                  }
               }
            }
         }
      } else if (sb.g_2.a(site, NewsSources.dailyAusaf)) {
         for (ic.f_2 doc : documents) {
            if (doc != null) {
               // Every element yielded for "a" is offered to parseArticle. Any filtering comes
               // only from parseArticle returning null; none happens here.
               Iterator iterator = androidx.activity.e_2.e(doc, "a");
               while (iterator.hasNext()) {
                  ic.i_2 element = (ic.i_2) iterator.next();
                  News article = NewsFeedKt.parseArticle(element, site);
                  if (article != null) {
                     articles.add(article);
                  }
               }
            }
         }
      } else if (sb.g_2.a(site, NewsSources.urduPoint)) {
         for (ic.f_2 doc : documents) {
            if (doc != null) {
               Iterator iterator = androidx.activity.e_2.e(doc, "a.small_news");
               while (iterator.hasNext()) {
                  ic.i_2 element = (ic.i_2) iterator.next();
                  News article = NewsFeedKt.parseArticle(element, site);
                  if (article != null) {
                     articles.add(article);
                  }
               }
            }
         }
      } else if (sb.g_2.a(site, NewsSources.xinhua)) {
         for (ic.f_2 doc : documents) {
            if (doc != null) {
               Iterator iterator = androidx.activity.e_2.e(doc, "div.td_module_10");
               while (iterator.hasNext()) {
                  ic.i_2 element = (ic.i_2) iterator.next();
                  News article = NewsFeedKt.parseArticle(element, site);
                  if (article != null) {
                     articles.add(article);
                  }
               }
            }
         }
      } else if (sb.g_2.a(site, NewsSources.urduChina)) {
         for (ic.f_2 doc : documents) {
            if (doc != null) {
               Iterator iterator = androidx.activity.e_2.e(doc, "div.shad");
               while (iterator.hasNext()) {
                  ic.i_2 element = (ic.i_2) iterator.next();
                  News article = NewsFeedKt.parseArticle(element, site);
                  if (article != null) {
                     articles.add(article);
                  }
               }
            }
         }
      } else if (sb.g_2.a(site, NewsSources.bbcUrdu)) {
         for (ic.f_2 doc : documents) {
            if (doc != null) {
               // Same string as the geoNews and criUrdu branches.
               Iterator iterator = androidx.activity.e_2.e(doc, "li");
               while (iterator.hasNext()) {
                  ic.i_2 element = (ic.i_2) iterator.next();
                  News article = NewsFeedKt.parseArticle(element, site);
                  if (article != null) {
                     articles.add(article);
                  }
               }
            }
         }
      } else if (sb.g_2.a(site, NewsSources.trtUrdu)) {
         // Chains a second call, c("div"), on the result of doc.T().N("items") and iterates what
         // that returns.
         for (ic.f_2 doc : documents) {
            if (doc != null) {
               for (ic.i_2 element : doc.T().N("items").c("div")) {
                  News article = NewsFeedKt.parseArticle(element, site);
                  if (article != null) {
                     articles.add(article);
                  }
               }
            }
         }
      } else if (sb.g_2.a(site, NewsSources.independentUrdu)) {
         for (ic.f_2 doc : documents) {
            if (doc != null) {
               Iterator iterator = androidx.activity.e_2.e(doc, "article");
               while (iterator.hasNext()) {
                  ic.i_2 element = (ic.i_2) iterator.next();
                  News article = NewsFeedKt.parseArticle(element, site);
                  if (article != null) {
                     articles.add(article);
                  }
               }
            }
         }
      } else if (sb.g_2.a(site, NewsSources.dwUrdu)) {
         for (ic.f_2 doc : documents) {
            if (doc != null) {
               Iterator iterator = androidx.activity.e_2.e(doc, "div.teaser-wrap");
               while (iterator.hasNext()) {
                  ic.i_2 element = (ic.i_2) iterator.next();
                  News article = NewsFeedKt.parseArticle(element, site);
                  if (article != null) {
                     articles.add(article);
                  }
               }
            }
         }
      } else if (sb.g_2.a(site, NewsSources.alArabiya)) {
         // Uses doc.T().Q("ul") followed by c("li"). Like the other call-chain branches, it is
         // iterated with a typed loop rather than a raw iterator.
         for (ic.f_2 doc : documents) {
            if (doc != null) {
               for (ic.i_2 element : doc.T().Q("ul").c("li")) {
                  News article = NewsFeedKt.parseArticle(element, site);
                  if (article != null) {
                     articles.add(article);
                  }
               }
            }
         }
      } else if (sb.g_2.a(site, NewsSources.wamNews)) {
         for (ic.f_2 doc : documents) {
            if (doc != null) {
               Iterator iterator = androidx.activity.e_2.e(doc, "div.mainPost");
               while (iterator.hasNext()) {
                  ic.i_2 element = (ic.i_2) iterator.next();
                  News article = NewsFeedKt.parseArticle(element, site);
                  if (article != null) {
                     articles.add(article);
                  }
               }
            }
         }
      } else if (sb.g_2.a(site, NewsSources.ummat)) {
         // Same string as dawnNews; only the tested source differs.
         for (ic.f_2 doc : documents) {
            if (doc != null) {
               Iterator iterator = androidx.activity.e_2.e(doc, "article");
               while (iterator.hasNext()) {
                  ic.i_2 element = (ic.i_2) iterator.next();
                  News article = NewsFeedKt.parseArticle(element, site);
                  if (article != null) {
                     articles.add(article);
                  }
               }
            }
         }
      } else if (sb.g_2.a(site, NewsSources.sbsUrdu)) {
         for (ic.f_2 doc : documents) {
            if (doc != null) {
               Iterator iterator = androidx.activity.e_2.e(doc, "div.SBS_ShelfItem");
               while (iterator.hasNext()) {
                  ic.i_2 element = (ic.i_2) iterator.next();
                  News article = NewsFeedKt.parseArticle(element, site);
                  if (article != null) {
                     articles.add(article);
                  }
               }
            }
         }
      } else if (sb.g_2.a(site, NewsSources.criUrdu)) {
         for (ic.f_2 doc : documents) {
            if (doc != null) {
               Iterator iterator = androidx.activity.e_2.e(doc, "li");
               while (iterator.hasNext()) {
                  ic.i_2 element = (ic.i_2) iterator.next();
                  News article = NewsFeedKt.parseArticle(element, site);
                  if (article != null) {
                     articles.add(article);
                  }
               }
            }
         }
      } else if (sb.g_2.a(site, NewsSources.millatTimes)) {
         for (ic.f_2 doc : documents) {
            if (doc != null) {
               Iterator iterator = androidx.activity.e_2.e(doc, "div.td-block-span6");
               while (iterator.hasNext()) {
                  ic.i_2 element = (ic.i_2) iterator.next();
                  News article = NewsFeedKt.parseArticle(element, site);
                  if (article != null) {
                     articles.add(article);
                  }
               }
            }
         }
      } else if (sb.g_2.a(site, NewsSources.inquilab)) {
         // Two passes per page again, "div.row" and then "div.zoom". An element yielded by both
         // passes is parsed and added once per pass.
         for (ic.f_2 doc : documents) {
            if (doc != null) {
               Iterator iterator = androidx.activity.e_2.e(doc, "div.row");
               while (iterator.hasNext()) {
                  ic.i_2 element = (ic.i_2) iterator.next();
                  News article = NewsFeedKt.parseArticle(element, site);
                  if (article != null) {
                     articles.add(article);
                  }
               }
            }
            // Second pass over the same page, run after the first pass finishes.
            if (doc != null) {
               Iterator iterator = androidx.activity.e_2.e(doc, "div.zoom");
               while (iterator.hasNext()) {
                  ic.i_2 element = (ic.i_2) iterator.next();
                  News article = NewsFeedKt.parseArticle(element, site);
                  if (article != null) {
                     articles.add(article);
                  }
               }
            }
         }
      } else if (sb.g_2.a(site, NewsSources.baseerat)) {
         for (ic.f_2 doc : documents) {
            if (doc != null) {
               Iterator iterator = androidx.activity.e_2.e(doc, "article");
               while (iterator.hasNext()) {
                  ic.i_2 element = (ic.i_2) iterator.next();
                  News article = NewsFeedKt.parseArticle(element, site);
                  if (article != null) {
                     articles.add(article);
                  }
               }
            }
         }
      } else if (sb.g_2.a(site, NewsSources.news18)) {
         // A single string per page; results keep the page order.
         for (ic.f_2 doc : documents) {
            if (doc != null) {
               Iterator iterator = androidx.activity.e_2.e(doc, "div.blog-list-blog");
               while (iterator.hasNext()) {
                  ic.i_2 element = (ic.i_2) iterator.next();
                  News article = NewsFeedKt.parseArticle(element, site);
                  if (article != null) {
                     articles.add(article);
                  }
               }
            }
         }
      } else if (sb.g_2.a(site, NewsSources.taasir)) {
         for (ic.f_2 doc : documents) {
            if (doc != null) {
               Iterator iterator = androidx.activity.e_2.e(doc, "article");
               while (iterator.hasNext()) {
                  ic.i_2 element = (ic.i_2) iterator.next();
                  News article = NewsFeedKt.parseArticle(element, site);
                  if (article != null) {
                     articles.add(article);
                  }
               }
            }
         }
      } else if (sb.g_2.a(site, NewsSources.harpal)) {
         for (ic.f_2 doc : documents) {
            if (doc != null) {
               Iterator iterator = androidx.activity.e_2.e(doc, "article");
               while (iterator.hasNext()) {
                  ic.i_2 element = (ic.i_2) iterator.next();
                  News article = NewsFeedKt.parseArticle(element, site);
                  if (article != null) {
                     articles.add(article);
                  }
               }
            }
         }
      } else if (sb.g_2.a(site, NewsSources.jadidKhabar)) {
         for (ic.f_2 doc : documents) {
            if (doc != null) {
               Iterator iterator = androidx.activity.e_2.e(doc, "div.thumblarge");
               while (iterator.hasNext()) {
                  ic.i_2 element = (ic.i_2) iterator.next();
                  News article = NewsFeedKt.parseArticle(element, site);
                  if (article != null) {
                     articles.add(article);
                  }
               }
            }
         }
      } else if (sb.g_2.a(site, NewsSources.urduNews)) {
         // Last known source. Any other site falls through to the null result below.
         for (ic.f_2 doc : documents) {
            if (doc != null) {
               Iterator iterator = androidx.activity.e_2.e(doc, "article");
               while (iterator.hasNext()) {
                  ic.i_2 element = (ic.i_2) iterator.next();
                  News article = NewsFeedKt.parseArticle(element, site);
                  if (article != null) {
                     articles.add(article);
                  }
               }
            }
         }
      } else {
         // No known page layout for this source
         articles = null;
      }

      // Returns either the filled list, which may be empty, or null for an unmatched source. A
      // caller that must tell an empty page set from an unsupported source has to check for null.
      return articles;
   }
}

/*
 * Turns the HTML of a topic page into an EntriesResult. parsePage parses the text with Jsoup and
 * collects the entries through parseEntries. It then reads the topic title and link from the
 * element with id title, and the paging numbers from the first pager element.
 */
package app.repository.remote.parser;

import com.sylemex.repository.model.Entry;
import com.sylemex.repository.model.EntriesResult;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public final class EntryPageParser {
   private static final List<Entry> parseEntries(Document document) {
      Elements allElements = document.getAllElements();
      Intrinsics.checkNotNullExpressionValue(allElements, "document.allElements");
      // A linear scan over every element looks for id entry-item-list. The first match wins, and a
      // page without it yields an empty entry list.
      Element entryList = null;
      for (Element element : allElements) {
         if (Intrinsics.areEqual(element.id(), "entry-item-list")) {
            entryList = element;
            break;
         }
      }

      if (entryList == null) {
         return CollectionsKt.emptyList();
      }
      Elements listElements = entryList.getElementsByTag("li");
      Intrinsics.checkNotNullExpressionValue(listElements, "listElements");
      ArrayList<Entry> destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(listElements, 10));
      for (Element it : listElements) {
         // jsoup attr returns an empty string for a missing attribute, so absent data becomes
         // empty fields rather than null.
         String entryId = it.attr("data-id");
         String author = it.attr("data-author");
         String favouriteCount = it.attr("data-favorite-count");
         String date = it.getElementsByClass("entry-date").text();
         // When several elements match a class, text joins their texts with spaces and html joins
         // their inner HTML.
         String content = it.getElementsByClass("content").html();
         Intrinsics.checkNotNullExpressionValue(entryId, "entryId");
         Intrinsics.checkNotNullExpressionValue(date, "date");
         Intrinsics.checkNotNullExpressionValue(content, "content");
         Intrinsics.checkNotNullExpressionValue(author, "author");
         Intrinsics.checkNotNullExpressionValue(favouriteCount, "favouriteCount");
         destination.add(new Entry(entryId, date, content, author, favouriteCount));
      }
      return destination;
   }

   public static final EntriesResult parsePage(String text) {
      Intrinsics.checkNotNullParameter(text, "text");
      Document document = Jsoup.parse(text);
      Intrinsics.checkNotNullExpressionValue(document, "document");
      List<Entry> entries = parseEntries(document);
      // The page must contain an element with id title; otherwise getElementById returns null and
      // reading its text throws.
      Element titleElement = document.getElementById("title");
      String title = titleElement.text();
      String topicTitle = title == null ? "" : title;
      String href = titleElement.getElementsByTag("a").attr("href");
      Intrinsics.checkNotNullExpressionValue(href, "titleElement.getElementsByTag(\"a\").attr(\"href\")");
      // Only one leading slash is dropped; for example, /abc becomes abc.
      String path = StringsKt.removePrefix(href, "/");
      Elements pagerElements = document.getElementsByClass("pager");
      Intrinsics.checkNotNullExpressionValue(pagerElements, "document.getElementsByClass(\"pager\")");
      Element pager = CollectionsKt.getOrNull(pagerElements, 0);
      int currentPage;
      String currentPageText;
      Integer currentPageValue;
      // Example: a data-currentpage of 3 gives page 3. A missing pager, an absent attribute (read
      // as an empty string) or non-numeric text falls back to page 1, and the page count below
      // falls back to 1 in the same way.
      if (pager != null && (currentPageText = pager.attr("data-currentpage")) != null
              && (currentPageValue = StringsKt.toIntOrNull(currentPageText)) != null) {
         currentPage = currentPageValue;
      } else {
         currentPage = 1;
      }
      int pageCount;
      String pageCountText;
      Integer pageCountValue;
      if (pager != null && (pageCountText = pager.attr("data-pagecount")) != null
              && (pageCountValue = StringsKt.toIntOrNull(pageCountText)) != null) {
         pageCount = pageCountValue;
      } else {
         pageCount = 1;
      }
      return new EntriesResult(topicTitle, path, currentPage, pageCount, entries);
   }
}

/*
 * Collects TitleIdPair values from the first element whose class attribute is "topic-list
 * partial". parseTopicList walks its direct children in order. For each child, parseTopicLink
 * takes the first anchor, using its text as the title and its href minus a leading "/entry/" as
 * the id. Children without an anchor are skipped.
 */
package app.repository.remote.parser;

import com.sylemex.repository.model.TitleIdPair;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Stateless; both methods are static.
 */
public final class DebeParser {
   /**
    * Takes only the first link of each item. An item with no link is dropped.
    */
   private static final TitleIdPair parseTopicLink(Element element) {
      // Searches the item and all its descendants, so an anchor at any depth counts.
      Elements links = element.getElementsByTag("a");
      Intrinsics.checkNotNullExpressionValue(links, "e.getElementsByTag(\"a\")");
      Element linkElement = CollectionsKt.firstOrNull(links);
      if (linkElement == null) {
         return null;
      }
      // text() also includes the text of the anchor's child elements, with whitespace normalised.
      String title = linkElement.text();
      String href = linkElement.attr("href");
      Intrinsics.checkNotNullExpressionValue(href, "linkElement.attr(\"href\")");
      // Example: "/entry/123" gives "123". An href without this prefix is kept whole.
      String id = StringsKt.removePrefix(href, "/entry/");
      Intrinsics.checkNotNullExpressionValue(title, "title");
      // The title comes first in the constructor, then the id.
      return new TitleIdPair(title, id);
   }

   public static final List<TitleIdPair> parseTopicList(String text) {
      Intrinsics.checkNotNullParameter(text, "text");
      // The class string contains a space, so it must match the element's whole class attribute
      // rather than one class name. Only the first such list is read, and none gives an empty
      // list.
      Elements topicLists = Jsoup.parse(text).getElementsByClass("topic-list partial");
      Intrinsics.checkNotNullExpressionValue(topicLists, "document.getElementsByClass(\"topic-list partial\")");
      Element topicList = CollectionsKt.firstOrNull(topicLists);
      Elements topicListElements;
      if (topicList == null) {
         topicListElements = null;
      } else {
         topicListElements = topicList.children();
      }
      if (topicListElements == null) {
         return CollectionsKt.emptyList();
      }
      ArrayList<TitleIdPair> destination = new ArrayList<>();
      // Each item is parsed on its own, so an item without a link does not stop the rest.
      for (Element it : topicListElements) {
         Intrinsics.checkNotNullExpressionValue(it, "it");
         TitleIdPair pair = parseTopicLink(it);
         if (pair != null) {
            destination.add(pair);
         }
      }
      return destination;
   }
}

/*
 * Turns an HTML page into EntryModel values, one per topic block. parseEntries finds the element
 * with id "topic" and hands each direct child to parseEntry. parseEntry reads the title and link
 * from the block's first child and the entry fields from the first child of its second. A block
 * lacking any of these parts yields null and is left out, so the list can be shorter than the
 * number of blocks. The list keeps page order.
 */
package app.repository.remote.parser;

import com.sylemex.repository.model.EntryModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public final class AuthorEntriesParser {

    /**
     * Expects two child elements. The first carries the topic attributes, and the first child of
     * the second is the entry. A missing element or a missing content element makes this return
     * null, which drops the topic.
     */
    private static final EntryModel parseEntry(Element element) {
        Elements children = element.children();
        Intrinsics.checkNotNullExpressionValue(children, "e.children()");
        // getOrNull gives null instead of throwing when the block has no children.
        Element headerElement = CollectionsKt.getOrNull(children, 0);
        if (headerElement == null) {
            return null;
        }
        String topicTitle = headerElement.attr("data-title");
        // Example: data-slug "baslik" and data-id "42" give "baslik--42". Absent attributes read
        // as empty strings, giving "--".
        String titleLink = headerElement.attr("data-slug") + "--" + headerElement.attr("data-id");
        // Reads the same children again; index 1 is the sibling right after the header.
        Elements sections = element.children();
        Intrinsics.checkNotNullExpressionValue(sections, "e.children()");
        Element entryContainer = CollectionsKt.getOrNull(sections, 1);
        Element entryElement;
        Elements entryChildren;
        if (entryContainer != null && (entryChildren = entryContainer.children()) != null) {
            entryElement = CollectionsKt.getOrNull(entryChildren, 0);
        } else {
            entryElement = null;
        }
        if (entryElement == null) {
            return null;
        }
        String id = entryElement.attr("data-id");
        String author = entryElement.attr("data-author");
        // The favourite count is kept as the attribute string, not parsed.
        String favouriteCount = entryElement.attr("data-favorite-count");
        Elements contentElements = entryElement.getElementsByClass("content");
        Intrinsics.checkNotNullExpressionValue(contentElements, "entryElement.getElementsByClass(\"content\")");
        Element contentElement = CollectionsKt.firstOrNull(contentElements);
        // html() keeps the inner markup, not just the text, so tags inside the entry reach
        // EntryModel.
        String content = contentElement != null ? contentElement.html() : null;
        if (content == null) {
            return null;
        }
        // This is empty when the entry has no entry-date element.
        String date = entryElement.getElementsByClass("entry-date").text();
        // The constructor takes seven strings in this order, so swapping two of them still
        // compiles.
        return new EntryModel(id, date, content, favouriteCount, author, topicTitle, titleLink);
    }

    /**
     * Every direct child of the element with id "topic" is one topic. Children that fail to parse
     * are skipped, and a page without that element gives an empty list.
     */
    public static final List<EntryModel> parseEntries(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        // If the page repeats the id, getElementById takes the first element carrying it.
        Element topicList = Jsoup.parse(text).getElementById("topic");
        // Only direct children count as blocks; anything deeper is reached through parseEntry.
        Elements topicElements = topicList != null ? topicList.children() : null;
        if (topicElements == null) {
            return CollectionsKt.emptyList();
        }
        ArrayList<EntryModel> destination = new ArrayList<>();
        for (Element it : topicElements) {
            Intrinsics.checkNotNullExpressionValue(it, "it");
            EntryModel entry = parseEntry(it);
            if (entry != null) {
                destination.add(entry);
            }
        }
        // Returns a mutable ArrayList, while the no-topic case above returns a read-only empty
        // list.
        return destination;
    }
}

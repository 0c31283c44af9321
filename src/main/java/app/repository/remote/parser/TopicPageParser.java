/*
 * Builds Topic values from the first "topic-list partial" element of a page. parseTopics sends
 * each direct child to parseTopic, which takes the child's first anchor. The anchor's first direct
 * text node becomes the title, its first child element's text the entry count, and its href,
 * passed through stripQuery, the path. Items with no anchor or no direct text are skipped, and
 * page order is kept.
 */
package app.repository.remote.parser;

import com.sylemex.repository.model.Topic;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.TextNode;
import org.jsoup.select.Elements;

public final class TopicPageParser {

    /**
     * Example: "/baslik--42?a=popular" gives "baslik--42". Without a '?' the whole path is kept.
     */
    private static final String stripQuery(String link) {
        // Only one leading slash goes: "//x" becomes "/x".
        String path = StringsKt.removePrefix(link, "/");
        // Cuts at the first '?', so "/a?b?c" gives "a".
        return StringsKt.substringBefore(path, "?", path);
    }

    private static final Topic parseTopic(Element element) {
        Elements links = element.getElementsByTag("a");
        Intrinsics.checkNotNullExpressionValue(links, "e.getElementsByTag(\"a\")");
        Element linkElement = CollectionsKt.firstOrNull(links);
        // Stays null unless the link has a child element; it is turned into "" before Topic is
        // built.
        String entryCount = null;
        if (linkElement == null) {
            return null;
        }
        // A missing href reads as "", which leads to an empty path.
        String link = linkElement.attr("href");
        // Only direct text nodes count, so text inside child elements such as the entry count
        // stays out of the title. A link with no direct text is dropped.
        List<TextNode> textNodes = linkElement.textNodes();
        Intrinsics.checkNotNullExpressionValue(textNodes, "linkElement.textNodes()");
        TextNode firstTextNode = CollectionsKt.firstOrNull(textNodes);
        String title = firstTextNode != null ? firstTextNode.text() : null;
        if (title == null) {
            return null;
        }
        Elements children = linkElement.children();
        Intrinsics.checkNotNullExpressionValue(children, "linkElement.children()");
        // The first child element gives the entry count. If there is none, the count is "".
        Element countElement = CollectionsKt.getOrNull(children, 0);
        if (countElement != null) {
            // text() of the whole child, so any markup nested in the count element is flattened
            // into one string.
            entryCount = countElement.text();
        }
        String topicEntryCount = entryCount == null ? "" : entryCount;
        Intrinsics.checkNotNullExpressionValue(link, "link");
        String path = stripQuery(link);
        // Constructor order is title, count, path.
        return new Topic(title, topicEntryCount, path);
    }

    public static final List<Topic> parseTopics(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        // The class must equal the whole class attribute. Only the first list is read, and a page
        // without one gives an empty list.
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
        ArrayList<Topic> destination = new ArrayList<>();
        for (Element it : topicListElements) {
            Intrinsics.checkNotNullExpressionValue(it, "it");
            // null here means the item had no anchor or no direct text.
            Topic topic = parseTopic(it);
            if (topic != null) {
                destination.add(topic);
            }
        }
        return destination;
    }
}

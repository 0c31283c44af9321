/*
 * Checks DebeParser.parseTopicList, which reads only the first list carrying both the topic-list
 * and partial classes and turns each linked item's first link into a TitleIdPair of link text and
 * id.
 */
package app.repository.remote.parser;

import static org.junit.Assert.assertEquals;

import com.sylemex.repository.model.TitleIdPair;

import java.util.List;

import org.junit.Test;

/** The debe page: the first "topic-list partial" list, each item's first link -> (title, entry id). */
public class DebeParserTest {

    @Test
    public void firstLinkOfEachItemGivesTitleAndEntryId() {
        // The leading ul has only the partial class, and the last ol is a second matching list, so
        // both are ignored. In the matching list, the second item has no link and is dropped, and
        // the first item's second link is never read.
        String page = "<ul class=\"partial\"><li><a href=\"/entry/1\">not this list</a></li></ul>"
                + "<ol class=\"topic-list partial\"><li><a href=\"/entry/105\">kedi besleme</a><a href=\"/entry/9\">x</a></li>"
                + "<li>no link</li><li><a href=\"/kedi-besleme--7101\">a topic</a></li></ol>"
                + "<ol class=\"topic-list partial\"><li><a href=\"/entry/2\">second list</a></li></ol>";
        // An /entry/N href gives just N as the id, here 105. Any other href, such as a topic path,
        // is kept whole as the id.
        assertEquals(List.of(new TitleIdPair("kedi besleme", "105"), new TitleIdPair("a topic", "/kedi-besleme--7101")),
                DebeParser.parseTopicList(page));
        // Without the partial class no list matches, so the result is an empty list rather than an
        // error.
        assertEquals(List.of(), DebeParser.parseTopicList("<ol class=\"topic-list\"><li><a href=\"/entry/1\">x</a></li></ol>"));
    }
}

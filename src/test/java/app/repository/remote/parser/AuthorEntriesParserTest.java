/*
 * Feeds AuthorEntriesParser a #topic div with three children. The first is complete, the second
 * has no entry element and the third has an entry without content, so only the first yields an
 * EntryModel. The expected model shows where each field comes from: the entry's data-id, the
 * entry-date link text, the content's inner HTML, data-favorite-count and data-author, and the
 * heading's data-title, with data-slug and data-id joined by "--" for the link.
 */
package app.repository.remote.parser;

import static org.junit.Assert.assertEquals;

import com.sylemex.repository.model.EntryModel;

import java.util.List;

import org.junit.Test;

/** An author's page: each child of #topic is a topic header and its entry; incomplete children are skipped, and a page without #topic gives none. */
public class AuthorEntriesParserTest {

    @Test
    public void eachTopicItemGivesItsEntryWithTopicTitleAndLink() {
        // The heading's own link text is not used, since the title comes from its data-title
        // attribute.
        String page = "<div id=\"topic\">"
                + "<div><h1 data-title=\"eski plaklar\" data-slug=\"eski-plaklar\" data-id=\"7127\"><a>eski plaklar</a></h1>"
                + "<ul><li data-id=\"282\" data-author=\"ayse\" data-favorite-count=\"4\"><div class=\"content\">plak <a href=\"/?q=x\">x</a></div>"
                + "<footer><a class=\"entry-date\" href=\"/entry/282\">05.03.2023 20:40</a></footer></li></ul></div>"
                + "<div><h1 data-title=\"no entry\"></h1><ul></ul></div>"
                + "<div><h1 data-title=\"no content\"></h1><ul><li data-id=\"1\"></li></ul></div>"
                + "</div>";
        // The content keeps its inner anchor as markup, and the link is built as "eski-plaklar" +
        // "--" + "7127".
        assertEquals(List.of(new EntryModel("282", "05.03.2023 20:40", "plak <a href=\"/?q=x\">x</a>", "4", "ayse", "eski plaklar",
                "eski-plaklar--7127")), AuthorEntriesParser.parseEntries(page));
        // A page without #topic, such as one with no entries to list, gives no entries.
        assertEquals(List.of(), AuthorEntriesParser.parseEntries("<html><body><p>entry yok</p></body></html>"));
    }
}

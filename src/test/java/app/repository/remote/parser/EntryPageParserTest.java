/*
 * Checks EntryPageParser.parsePage on one entry page. The title and path come from the link inside
 * h1#title. Each li of #entry-item-list becomes an Entry built from its data attributes, its
 * content div and its date link. The page numbers come from a pager div, or default to page 1 of 1
 * when there is none.
 */
package app.repository.remote.parser;

import static org.junit.Assert.assertEquals;

import com.sylemex.repository.model.EntriesResult;
import com.sylemex.repository.model.Entry;

import org.junit.Test;

/** Rules: title and path from #title, entries from #entry-item-list, the pager's pages (else 1 of 1). */
public class EntryPageParserTest {
    private static final String PAGE = "<h1 id=\"title\"><a href=\"/kedi-besleme--1\">kedi besleme</a></h1><ul id=\"entry-item-list\">"
            + "<li data-id=\"101\" data-author=\"ayse\" data-favorite-count=\"12\"><div class=\"content\">mama <a href=\"/?q=kedi\">kedi</a></div>"
            + "<footer><a class=\"entry-date\" href=\"/entry/101\">01.03.2023 08:15</a></footer></li></ul>";

    @Test
    public void readsTitleEntriesAndPagerElseOneOfOne() {
        EntriesResult page = EntryPageParser.parsePage(PAGE);
        assertEquals("kedi besleme", page.getTitle());
        // The href /kedi-besleme--1 comes back with its leading slash removed.
        assertEquals("kedi-besleme--1", page.getPath());
        assertEquals(1, page.getCurrentPage());
        assertEquals(1, page.getPageCount());
        Entry entry = page.getEntries().get(0);
        assertEquals("101 ayse 12 01.03.2023 08:15", entry.getId() + " " + entry.getAuthor() + " " + entry.getFavouriteCount() + " " + entry.getDate());
        // Content is the content div's inner HTML unchanged, so the anchor tag and its href
        // survive for later rendering.
        assertEquals("mama <a href=\"/?q=kedi\">kedi</a>", entry.getContent());

        // Appending a pager div after the list makes its data-currentpage and data-pagecount
        // replace the 1-of-1 default.
        EntriesResult paged = EntryPageParser.parsePage(PAGE + "<div class=\"pager\" data-currentpage=\"2\" data-pagecount=\"3\"></div>");
        assertEquals(2, paged.getCurrentPage());
        assertEquals(3, paged.getPageCount());
    }
}

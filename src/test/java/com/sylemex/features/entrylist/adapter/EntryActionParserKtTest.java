/*
 * Calls parseEntryAction with a link and its shown text for each kind of link. A "/?q=" query
 * becomes OpenLink, keeping the still-encoded query and the text. Relative and absolute
 * "/entry/<id>" links on the site become OpenEntry with the id. A link to another host becomes
 * OpenUrl with the address unchanged.
 */
package com.sylemex.features.entrylist.adapter;

import static com.sylemex.features.entrylist.adapter.EntryActionParserKt.parseEntryAction;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Rule: a link in an entry is a topic search, an entry (relative or on the site) or an outside address. */
public class EntryActionParserKtTest {

    @Test
    public void linksBecomeSearchEntryOrOutsideActions() {
        EntryAction.OpenLink search = (EntryAction.OpenLink) parseEntryAction("/?q=ev+bitkileri", "ev bitkileri");
        assertEquals("ev+bitkileri", search.getLink());
        assertEquals("ev bitkileri", search.getText());
        assertEquals("150", ((EntryAction.OpenEntry) parseEntryAction("/entry/150", "#150")).getId());
        assertEquals("7", ((EntryAction.OpenEntry) parseEntryAction("https://eksisozluk2023.com/entry/7", "#7")).getId());
        assertEquals("https://example.org/ekmek",
                ((EntryAction.OpenUrl) parseEntryAction("https://example.org/ekmek", "ekmek")).getUrl());
    }
}

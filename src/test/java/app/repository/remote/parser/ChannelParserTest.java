/*
 * Checks ChannelParser.parseChannels on a channel-follow-list that has one linked item and two
 * items that must be skipped.
 */
package app.repository.remote.parser;

import static org.junit.Assert.assertEquals;

import com.sylemex.repository.model.Channel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChannelParserTest {

    @Test
    public void readsNameDescriptionAndPathAndDropsItemsWithoutALink() {
        // Of the three items, only the first has an h3 that holds a link. The second has no h3,
        // and the third's h3 is plain text, so the result holds one Channel. Its name is the link
        // text, its description is the title attribute, and its path is the href with the leading
        // slash kept.
        String page = "<ul id=\"channel-follow-list\"><li><span class=\"count\">12</span>"
                + "<h3><a href=\"/basliklar/kanal/yasam\" title=\"her şey\">#yasam</a></h3></li>"
                + "<li><span>3</span></li><li><span>1</span><h3>#bos</h3></li></ul>";
        assertEquals(List.of(new Channel("#yasam", "her şey", "/basliklar/kanal/yasam")), ChannelParser.parseChannels(page));
    }
}

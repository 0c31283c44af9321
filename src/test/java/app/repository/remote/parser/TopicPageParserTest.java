/*
 * Checks TopicPageParser.parseTopics, which reads only the first topic-list partial list. Each
 * linked item that has title text becomes a Topic of title, count and path. A pager div or a
 * second list after the first does not change the result.
 */
package app.repository.remote.parser;

import static org.junit.Assert.assertEquals;

import com.sylemex.repository.model.Topic;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The topic-list page parser used by getTopicPage and getTodayTopics. */
@RunWith(RobolectricTestRunner.class)
public class TopicPageParserTest {
    /**
     * In the first item, the small tag is the count and the text before it is the title. The query
     * string and the leading slash are cut from the path. The third item has a count but no title,
     * and the fourth has no link, so both are dropped.
     */
    private static final String LIST = "<ul class=\"topic-list partial\">"
            + "<li><a href=\"/kedi--1?a=popular\">kedi<small>8</small></a></li><li><a href=\"/kahve--2\">kahve</a></li>"
            + "<li><a href=\"/x--3\"><small>1</small></a></li><li>no link</li></ul>";

    @Test
    public void readsTitleCountAndPathOfTheFirstListWithOrWithoutPager() {
        // kahve has no small tag, so its count is the empty string, not null.
        List<Topic> topics = List.of(new Topic("kedi", "8", "kedi--1"), new Topic("kahve", "", "kahve--2"));
        assertEquals(topics, TopicPageParser.parseTopics(
                LIST + "<div class=\"pager\" data-currentpage=\"1\" data-pagecount=\"3\"></div>"));
        assertEquals(topics, TopicPageParser.parseTopics(
                LIST + "<ul class=\"topic-list partial\"><li><a href=\"/b--9\">b</a></li></ul>"));
    }

    @Test
    public void emptyOrMissingListGivesNoTopics() {
        assertEquals(List.of(), TopicPageParser.parseTopics("<ul class=\"topic-list partial\"></ul>"
                + "<div class=\"pager\" data-currentpage=\"1\" data-pagecount=\"1\"></div>"));
        // A list without the partial class is not matched, so its linked item is never read.
        assertEquals(List.of(), TopicPageParser.parseTopics("<ul class=\"topic-list\"><li><a href=\"/a--1\">a</a></li></ul>"));
    }
}

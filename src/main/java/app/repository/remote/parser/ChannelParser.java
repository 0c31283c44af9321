package app.repository.remote.parser;

import com.sylemex.repository.model.Channel;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public final class ChannelParser {
   /**
    * The second child gives the title text. The first child inside it gives both subtitle and link.
    * jsoup attr and text never return null, so these null checks catch only missing elements.
    */
   private static final Channel parseChannel(Element element) {
      Elements children = element.children();
      Intrinsics.checkNotNullExpressionValue(children, "element.children()");
      Element titleElement = CollectionsKt.getOrNull(children, 1);
      String title;
      if (titleElement == null) {
         title = null;
      } else {
         title = titleElement.text();
      }
      if (title == null) {
         return null;
      }
      Elements nameChildren = titleElement.children();
      Intrinsics.checkNotNullExpressionValue(nameChildren, "titleElement.children()");
      Element nameElement = CollectionsKt.firstOrNull(nameChildren);
      String subtitle;
      if (nameElement == null) {
         subtitle = null;
      } else {
         subtitle = nameElement.attr("title");
      }
      // A missing name element leaves the subtitle empty but keeps the channel.
      if (subtitle == null) {
         subtitle = "";
      }
      Elements linkChildren = titleElement.children();
      Intrinsics.checkNotNullExpressionValue(linkChildren, "titleElement.children()");
      Element linkElement = CollectionsKt.firstOrNull(linkChildren);
      String url;
      if (linkElement == null) {
         url = null;
      } else {
         url = linkElement.attr("href");
      }
      // A missing link element drops the channel, even though the title was found.
      if (url == null) {
         return null;
      }
      return new Channel(title, subtitle, url);
   }

   public static final List<Channel> parseChannels(String text) {
      Intrinsics.checkNotNullParameter(text, "text");
      // getElementsByTag matches li elements at any depth below the list.
      Elements channelElements = Jsoup.parse(text).getElementById("channel-follow-list").getElementsByTag("li");
      Intrinsics.checkNotNullExpressionValue(channelElements, "channelElements");
      ArrayList<Channel> channels = new ArrayList<>();
      for (Element it : channelElements) {
         Intrinsics.checkNotNullExpressionValue(it, "it");
         Channel channel = parseChannel(it);
         if (channel != null) {
            channels.add(channel);
         }
      }
      return channels;
   }
}

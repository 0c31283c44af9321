/*
 * Stand-in for the sozluk website that the app reads through SozlukService: a small HTTP server,
 * our own code written from the app's parsers (app/repository/remote/parser), which computes every
 * answer from the data in stubs/site-data.txt. For runs and tests on this machine only.
 * Run from the repository root: java stubs/SiteStub.java <port> [data file]   (port 0 picks one)
 * and start the app or a test with -Dsozluk.baseUrl=http://127.0.0.1:<port>/
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves each page from data read once by load() into static collections before the server starts.
 * Unlike a live site, its content never changes while it runs, and its "today" is the highest
 * entry day found in the data file rather than the calendar date.
 */
public class SiteStub {

    static final int TOPICS_PER_PAGE = 10, ENTRIES_PER_PAGE = 5;

    record Channel(String name, String about) {}

    record Topic(int id, String slug, String channel, String title, List<Entry> entries) {
        String link() { return "/" + slug + "--" + id; }
        Entry last() { return entries.get(entries.size() - 1); }
        int lastDay() { return last().day; }
        long countOn(int day) { return entries.stream().filter(e -> e.day == day).count(); }
    }

    record Entry(int id, Topic topic, String author, int day, String time, int favourites, String text) {
        /**
         * Every entry date here shares one fixed month and year and differs only by day and time,
         * unlike the live site, whose dates follow when each entry was written.
         */
        String date() { return String.format("%02d.03.2023 %s", day, time); }
        String when() { return String.format("%02d %s %06d", day, time, id); }
    }

    static final List<Channel> channels = new ArrayList<>();
    static final List<Topic> topics = new ArrayList<>();
    static final Map<Integer, Entry> entries = new LinkedHashMap<>();
    static final Map<String, List<Entry>> favourites = new HashMap<>();
    static int today;

    static void load(Path file) throws IOException {
        Topic topic = null;
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            String[] f = line.split("\\|");
            switch (f[0]) {
                case "C" -> channels.add(new Channel(f[1], f[2]));
                case "T" -> topics.add(topic = new Topic(Integer.parseInt(f[1]), f[2], f[3], f[4], new ArrayList<>()));
                case "E" -> {
                    Entry e = new Entry(Integer.parseInt(f[1]), topic, f[2], Integer.parseInt(f[3]), f[4], Integer.parseInt(f[5]), f[6]);
                    topic.entries.add(e);
                    entries.put(e.id, e);
                    today = Math.max(today, e.day);
                }
                case "F" -> {
                    List<Entry> list = new ArrayList<>();
                    for (String id : f[2].split(" ")) list.add(entries.get(Integer.parseInt(id)));
                    favourites.put(f[1], list);
                }
                default -> { }
            }
        }
        for (Topic t : topics) t.entries.sort(Comparator.comparing(Entry::when));
    }

    public static void main(String[] args) throws IOException {
        load(Path.of(args.length > 1 ? args[1] : "stubs/site-data.txt"));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/", SiteStub::handle);
        server.start();
        System.out.println("SiteStub on http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    /** An answer: status, content type and body. */
    record Answer(int status, String type, String body) {}

    static final Answer NOT_FOUND = new Answer(404, "text/html", "<html><body><h1>404</h1></body></html>");

    static void handle(HttpExchange exchange) throws IOException {
        Answer answer;
        try {
            // Retrofit sends a @Path value holding '/' as one percent-encoded segment, so the raw
            // path is decoded whole ('+' stays a plus in a path).
            String raw = exchange.getRequestURI().getRawPath().replace("+", "%2B");
            String path = URLDecoder.decode(raw, StandardCharsets.UTF_8).replaceAll("^/+", "");
            Map<String, String> query = new HashMap<>();
            String rawQuery = exchange.getRequestURI().getRawQuery();
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    String[] kv = pair.split("=", 2);
                    query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
                }
            }
            boolean xhr = "XMLHttpRequest".equals(exchange.getRequestHeaders().getFirst("X-Requested-With"));
            answer = answer(path, query, xhr);
        } catch (RuntimeException e) {
            answer = new Answer(500, "text/plain", String.valueOf(e));
        }
        byte[] body = answer.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", answer.type + "; charset=utf-8");
        exchange.sendResponseHeaders(answer.status, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    static Answer answer(String path, Map<String, String> query, boolean xhr) {
        int page = number(query.get("p"), 1);
        Matcher topicPath = Pattern.compile("(.*)--(\\d+)").matcher(path);
        Matcher todayPath = Pattern.compile("basliklar/bugun(?:/(\\d+))?").matcher(path);
        if (path.isEmpty() && query.containsKey("q")) {
            Topic topic = findTitle(query.get("q"));
            return topic == null ? NOT_FOUND : html(topicPage(topic, page, query.get("a")));
        } else if (topicPath.matches()) {
            Topic topic = topics.stream().filter(t -> t.id == Integer.parseInt(topicPath.group(2))).findFirst().orElse(null);
            return topic == null ? NOT_FOUND : html(topicPage(topic, page, query.get("a")));
        } else if (path.startsWith("entry/")) {
            Entry entry = entries.get(number(path.substring(6), 0));
            return entry == null ? NOT_FOUND
                    : html(topicPage(entry.topic, entry.topic.entries.stream().map(Entry::id).toList().indexOf(entry.id) / ENTRIES_PER_PAGE + 1, null));
        } else if (path.equals("basliklar/gundem")) {
            // The agenda: every topic, the most written today first.
            List<Topic> list = new ArrayList<>(topics);
            list.sort(Comparator.comparingLong((Topic t) -> t.countOn(today)).thenComparing(t -> t.last().when()).reversed());
            return html(topicList(list, page, t -> t.entries.size()));
        } else if (todayPath.matches()) {
            // Today's topics, the latest written first, with today's entry count.
            List<Topic> list = new ArrayList<>(topics.stream().filter(t -> t.lastDay() == today).toList());
            list.sort(Comparator.comparing((Topic t) -> t.last().when()).reversed());
            return html(topicList(list, todayPath.group(1) != null ? number(todayPath.group(1), 1) : page, t -> (int) t.countOn(today)));
        } else if (path.startsWith("basliklar/kanal/")) {
            String name = path.substring(16);
            if (channels.stream().noneMatch(c -> c.name.equals(name))) return NOT_FOUND;
            List<Topic> list = new ArrayList<>(topics.stream().filter(t -> t.channel.equals(name)).toList());
            list.sort(Comparator.comparing((Topic t) -> t.last().when()).reversed());
            return html(topicList(list, page, t -> t.entries.size()));
        } else if (path.equals("kanallar")) {
            StringBuilder out = new StringBuilder("<ul id=\"channel-follow-list\">\n");
            for (Channel c : channels) {
                long count = topics.stream().filter(t -> t.channel.equals(c.name)).count();
                out.append("<li><span class=\"count\">").append(count).append("</span><h3><a href=\"/basliklar/kanal/")
                        .append(c.name).append("\" title=\"").append(escape(c.about)).append("\">#").append(c.name).append("</a></h3></li>\n");
            }
            return html(out.append("</ul>").toString());
        } else if (path.equals("debe")) {
            // Yesterday's ten most favoured entries.
            List<Entry> list = entries.values().stream().filter(e -> e.day == today - 1)
                    .sorted(Comparator.comparingInt(Entry::favourites).reversed()).limit(10).toList();
            StringBuilder out = new StringBuilder("<ol class=\"topic-list partial\">\n");
            for (Entry e : list) {
                out.append("<li><a href=\"/entry/").append(e.id).append("\">").append(escape(e.topic.title)).append("</a></li>\n");
            }
            return html(out.append("</ol>").toString());
        } else if (path.equals("son-entryleri") || path.equals("favori-entryleri")) {
            String nick = query.getOrDefault("nick", "");
            List<Entry> list;
            if (path.equals("favori-entryleri")) {
                list = favourites.getOrDefault(nick, List.of());
            } else {
                list = new ArrayList<>(entries.values().stream().filter(e -> e.author.equals(nick)).toList());
                list.sort(Comparator.comparing(Entry::when).reversed());
            }
            if (!favourites.containsKey(nick) && entries.values().stream().noneMatch(e -> e.author.equals(nick))) return NOT_FOUND;
            StringBuilder out = new StringBuilder("<div id=\"topic\">\n");
            for (Entry e : page(list, page, ENTRIES_PER_PAGE)) {
                out.append("<div class=\"topic-item\"><h1 data-title=\"").append(escape(e.topic.title)).append("\" data-slug=\"").append(e.topic.slug)
                        .append("\" data-id=\"").append(e.topic.id).append("\"><a href=\"").append(e.topic.link()).append("\">")
                        .append(escape(e.topic.title)).append("</a></h1><ul>").append(entryItem(e)).append("</ul></div>\n");
            }
            out.append("</div>\n").append(pager(page, pageCount(list.size(), ENTRIES_PER_PAGE)));
            return html(out.toString());
        } else if (path.equals("autocomplete/query") && xhr) {
            // The JSON is for the site's own script calls, which say so in X-Requested-With.
            String q = query.getOrDefault("q", "").toLowerCase(Locale.ROOT);
            List<String> titles = topics.stream().map(Topic::title).filter(t -> t.toLowerCase(Locale.ROOT).contains(q)).limit(10).toList();
            List<String> nicks = entries.values().stream().map(Entry::author).distinct()
                    .filter(n -> n.toLowerCase(Locale.ROOT).contains(q)).sorted().limit(5).toList();
            return new Answer(200, "application/json", "{\"Query\":" + json(query.getOrDefault("q", "")) + ",\"Titles\":["
                    + String.join(",", titles.stream().map(SiteStub::json).toList()) + "],\"Nicks\":["
                    + String.join(",", nicks.stream().map(SiteStub::json).toList()) + "]}");
        }
        return NOT_FOUND;
    }

    /** A title search: the topic of that exact title, else the first whose title holds the words. */
    static Topic findTitle(String q) {
        String words = q.trim().toLowerCase(Locale.ROOT);
        return topics.stream().filter(t -> t.title.equals(words)).findFirst()
                .orElse(topics.stream().filter(t -> t.title.contains(words)).findFirst().orElse(null));
    }

    /**
     * One page of a topic's entries. Filters: nice = all by favourites, dailynice = the topic's
     * newest day by favourites, popular = the topic's newest day in writing order.
     */
    static String topicPage(Topic topic, int page, String filter) {
        List<Entry> list = new ArrayList<>(topic.entries);
        if ("dailynice".equals(filter) || "popular".equals(filter)) list.removeIf(e -> e.day != topic.lastDay());
        if ("dailynice".equals(filter) || "nice".equals(filter)) list.sort(Comparator.comparingInt(Entry::favourites).reversed());
        int pages = pageCount(list.size(), ENTRIES_PER_PAGE);
        page = Math.min(Math.max(page, 1), pages);
        StringBuilder out = new StringBuilder("<h1 id=\"title\" data-id=\"").append(topic.id).append("\"><a href=\"").append(topic.link())
                .append("\">").append(escape(topic.title)).append("</a></h1>\n<ul id=\"entry-item-list\">\n");
        for (Entry e : page(list, page, ENTRIES_PER_PAGE)) out.append(entryItem(e)).append("\n");
        return out.append("</ul>\n").append(pager(page, pages)).toString();
    }

    static String entryItem(Entry e) {
        return "<li data-id=\"" + e.id + "\" data-author=\"" + escape(e.author) + "\" data-favorite-count=\"" + e.favourites
                + "\"><div class=\"content\">" + content(e.text) + "</div><footer><a class=\"entry-date\" href=\"/entry/" + e.id + "\">"
                + e.date() + "</a></footer></li>";
    }

    /** Entry text to HTML: [[#id]] links the entry, [[http...]] the address, [[words]] a title search. */
    static String content(String text) {
        Matcher link = Pattern.compile("\\[\\[(.+?)]]").matcher(escape(text));
        StringBuilder out = new StringBuilder();
        while (link.find()) {
            String target = link.group(1);
            String href = target.startsWith("#") ? "/entry/" + target.substring(1)
                    : target.startsWith("http") ? target : "/?q=" + URLEncoder.encode(target.replace("&quot;", "\"")
                            .replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&"), StandardCharsets.UTF_8);
            link.appendReplacement(out, Matcher.quoteReplacement("<a href=\"" + href + "\">" + target + "</a>"));
        }
        return link.appendTail(out).toString();
    }

    static String topicList(List<Topic> list, int page, Function<Topic, Integer> count) {
        StringBuilder out = new StringBuilder("<ul class=\"topic-list partial\">\n");
        for (Topic t : page(list, page, TOPICS_PER_PAGE)) {
            out.append("<li><a href=\"").append(t.link()).append("?a=popular\">").append(escape(t.title))
                    .append("<small>").append(count.apply(t)).append("</small></a></li>\n");
        }
        return out.append("</ul>\n").append(pager(page, pageCount(list.size(), TOPICS_PER_PAGE))).toString();
    }

    static <T> List<T> page(List<T> list, int page, int size) {
        int from = Math.max(page - 1, 0) * size;
        return from >= list.size() ? List.of() : list.subList(from, Math.min(from + size, list.size()));
    }

    static int pageCount(int size, int perPage) {
        return Math.max(1, (size + perPage - 1) / perPage);
    }

    static String pager(int page, int pages) {
        return "<div class=\"pager\" data-currentpage=\"" + page + "\" data-pagecount=\"" + pages + "\"></div>";
    }

    static Answer html(String body) {
        return new Answer(200, "text/html", "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"></head><body>\n" + body + "\n</body></html>\n");
    }

    static int number(String text, int otherwise) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static String json(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}

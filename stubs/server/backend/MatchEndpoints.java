// Stand-in for the app's backend, written for this project: league types (getgametype), coming matches with their
// banners (getgameoracle), a match's against data (getgameoracleshow), match news (getgamenews) and videos
// (getgamevideo), the discover picture (getpic), and the comments of a match (getgamemes, addgamemes, checkgamemes).
// Leagues, teams, matches, past results, news and videos come from stubs/server/match-data.txt (or the file named
// by -Dbackend.matches.file); its times count from the moment the server starts. Comments are kept in memory.
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class MatchEndpoints {
    static final String BAD_PARAMS = "1000";
    /** getgamemes: the match has no comments yet. addgamemes: the comment is empty. */
    static final String NO_COMMENTS = "1001";
    static final String EMPTY_COMMENT = "1001";
    /** addgamemes: the user is unknown. */
    static final String NO_SUCH_USER = "1002";

    static final int PAGE_SIZE = 10;
    /** Banner dots the app has room for: the ads and the highlights together. */
    static final int MAX_BANNERS = 5;
    /** A match stays listed until 3 hours after kick-off (the app shows it as playing meanwhile). */
    static final long LISTED_AFTER_KICKOFF = 3 * 3600;
    static final int RECENT_RESULTS = 5;

    static final class Match {
        String id, gameDataId, type, home, away, channels;
        long time;
        boolean highlight;
    }

    static final class Result {
        String type, home, away, homePoint, awayPoint;
        long time;
    }

    static final class Item {
        String id, type, title, image, source, editor, body, url;
        long time;
    }

    static final class Comment {
        final String nickname, content;
        final long createtime;

        Comment(String nickname, String content, long createtime) {
            this.nickname = nickname;
            this.content = content;
            this.createtime = createtime;
        }
    }

    private final BackendServer server;
    /** Unix seconds when the data was loaded: the data file's relative times count from here. */
    private final long start = System.currentTimeMillis() / 1000;
    private final Map<String, String> leagues = new LinkedHashMap<>();
    private final Map<String, String> teams = new HashMap<>();
    private final List<Match> matches = new ArrayList<>();
    private final List<Result> results = new ArrayList<>();
    private final List<Map<String, Object>> banners = new ArrayList<>();
    private final List<Item> news = new ArrayList<>();
    private final List<Item> videos = new ArrayList<>();
    private String discoverPicture = "";
    /** Comments by match id, newest first. */
    private final Map<String, List<Comment>> comments = new HashMap<>();

    MatchEndpoints(BackendServer server) {
        this.server = server;
        load(System.getProperty("backend.matches.file", "stubs/server/match-data.txt"));
        server.on("getgametype", this::leagueTypes);
        server.on("getgameoracle", this::matchNotices);
        server.on("getgameoracleshow", this::againstData);
        server.on("getgamenews", this::matchNews);
        server.on("getgamevideo", this::matchVideos);
        server.on("getpic", this::discoverPicture);
        server.on("getgamemes", this::comments);
        server.on("addgamemes", this::addComment);
        server.on("checkgamemes", this::checkComments);
    }

    private void load(String file) {
        for (String[] f : BackendServer.records(file, "match data")) {
            switch (f[0]) {
                case "league":
                    leagues.put(f[1], f[2]);
                    break;
                case "team":
                    teams.put(f[1], f[2]);
                    break;
                case "match": {
                    Match m = new Match();
                    m.id = f[1];
                    m.gameDataId = f[2];
                    m.type = f[3];
                    m.time = start + Long.parseLong(f[4]) * 3600;
                    m.home = f[5];
                    m.away = f[6];
                    m.highlight = "1".equals(f[7]);
                    m.channels = f[8];
                    matches.add(m);
                    break;
                }
                case "result": {
                    Result r = new Result();
                    r.type = f[1];
                    r.time = start - Long.parseLong(f[2]) * 86400;
                    r.home = f[3];
                    r.away = f[4];
                    r.homePoint = f[5];
                    r.awayPoint = f[6];
                    results.add(r);
                    break;
                }
                case "banner":
                    banners.add(Json.object("ltype", f[1], "action", f[2], "img_sl", f[3]));
                    break;
                case "news": {
                    Item n = item(f);
                    n.title = f[4];
                    n.image = f[5];
                    n.source = f[6];
                    n.editor = f[7];
                    n.body = f[8];
                    news.add(n);
                    break;
                }
                case "video": {
                    Item v = item(f);
                    v.title = f[4];
                    v.url = f[5];
                    videos.add(v);
                    break;
                }
                case "pic":
                    discoverPicture = f[1];
                    break;
                default:
                    throw new IllegalStateException("match data: unknown line " + String.join("\t", f));
            }
        }
        matches.sort(Comparator.comparingLong(m -> m.time));
        results.sort(Comparator.comparingLong((Result r) -> r.time).reversed());
        news.sort(Comparator.comparingLong((Item i) -> i.time).reversed());
        videos.sort(Comparator.comparingLong((Item i) -> i.time).reversed());
    }

    private Item item(String[] f) {
        Item i = new Item();
        i.id = f[1];
        i.type = f[2];
        i.time = start - Long.parseLong(f[3]) * 3600;
        return i;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** The league codes of a filter such as "1,3"; an empty or missing filter means every league. */
    private static Set<String> types(String filter) {
        Set<String> set = new HashSet<>();
        if (filter == null) return set;
        for (String t : filter.split(",")) {
            if (!t.trim().isEmpty()) set.add(t.trim());
        }
        return set;
    }

    private static boolean chosen(Set<String> types, String type) {
        return types.isEmpty() || types.contains(type);
    }

    /** page is 1-based; a missing or bad page reads as 1. */
    private static <T> List<T> page(List<T> all, String page) {
        int p;
        try {
            p = Math.max(1, Integer.parseInt(page.trim()));
        } catch (RuntimeException e) {
            p = 1;
        }
        int from = Math.min(all.size(), (p - 1) * PAGE_SIZE);
        return all.subList(from, Math.min(all.size(), from + PAGE_SIZE));
    }

    private String logo(String team) {
        return "http://files.example/logo/" + team + ".png";
    }

    private Map<String, Object> matchJson(Match m) {
        return Json.object(
                "id", m.id,
                "GameDataId", m.gameDataId,
                "type", m.type,
                "typename", leagues.getOrDefault(m.type, ""),
                "time", String.valueOf(m.time),
                "home", teams.getOrDefault(m.home, m.home),
                "away", teams.getOrDefault(m.away, m.away),
                "hLogo", logo(m.home),
                "aLogo", logo(m.away),
                "gamezb", m.channels);
    }

    private Map<String, Object> resultJson(Result r) {
        return Json.object(
                "type", r.type,
                "time", String.valueOf(r.time),
                "home", teams.getOrDefault(r.home, r.home),
                "away", teams.getOrDefault(r.away, r.away),
                "homePoint", r.homePoint,
                "awayPoint", r.awayPoint);
    }

    /** no params → data[]{type, typename} */
    private String leagueTypes(Map<String, String> p) {
        List<Object> data = new ArrayList<>();
        for (Map.Entry<String, String> e : leagues.entrySet()) {
            data.add(Json.object("type", e.getKey(), "typename", e.getValue()));
        }
        return Json.write(Json.object("data", data));
    }

    /**
     * type (league codes), page, compatible, tag → ServiceTime (now), Advertisement[] (the banners), highlight[] (the
     * chosen leagues' highlighted coming matches, as many as the banner room leaves) and data[] (that page of the
     * chosen leagues' matches still listed, soonest first).
     */
    private String matchNotices(Map<String, String> p) {
        Set<String> types = types(p.get("type"));
        long now = now();
        List<Object> listed = new ArrayList<>();
        List<Object> highlight = new ArrayList<>();
        for (Match m : matches) {
            if (!chosen(types, m.type) || m.time + LISTED_AFTER_KICKOFF < now) continue;
            listed.add(matchJson(m));
            if (m.highlight && m.time > now && banners.size() + highlight.size() < MAX_BANNERS) {
                highlight.add(matchJson(m));
            }
        }
        return Json.write(Json.object(
                "ServiceTime", now,
                "Advertisement", banners,
                "highlight", highlight,
                "data", page(listed, p.getOrDefault("page", "1"))));
    }

    /**
     * GameDataId, time → data{histroy[] (earlier games between the two teams), rHome[] and rAway[] (each team's
     * latest games)}, newest first, all before the match's time.
     */
    private String againstData(Map<String, String> p) {
        Match match = null;
        for (Match m : matches) {
            if (m.gameDataId.equals(p.get("GameDataId"))) match = m;
        }
        if (match == null) return Json.error(BAD_PARAMS);
        long before;
        try {
            before = Long.parseLong(p.getOrDefault("time", "").trim());
        } catch (RuntimeException e) {
            before = match.time;
        }
        List<Object> history = new ArrayList<>();
        List<Object> home = new ArrayList<>();
        List<Object> away = new ArrayList<>();
        for (Result r : results) {
            if (r.time >= before) continue;
            boolean homePlayed = r.home.equals(match.home) || r.away.equals(match.home);
            boolean awayPlayed = r.home.equals(match.away) || r.away.equals(match.away);
            if (homePlayed && awayPlayed) history.add(resultJson(r));
            if (homePlayed && home.size() < RECENT_RESULTS) home.add(resultJson(r));
            if (awayPlayed && away.size() < RECENT_RESULTS) away.add(resultJson(r));
        }
        return Json.write(Json.object("data", Json.object("histroy", history, "rHome", home, "rAway", away)));
    }

    private static String minutes(long unixSeconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(unixSeconds * 1000));
    }

    /** type (league codes), page → data[]{id, title, img_sl, z_body, type, vtime, source, editor}, newest first */
    private String matchNews(Map<String, String> p) {
        Set<String> types = types(p.get("type"));
        List<Object> chosen = new ArrayList<>();
        for (Item n : news) {
            if (!chosen(types, n.type)) continue;
            chosen.add(Json.object(
                    "id", n.id,
                    "title", n.title,
                    "img_sl", n.image,
                    "z_body", n.body,
                    "type", n.type,
                    "vtime", minutes(n.time),
                    "source", n.source,
                    "editor", n.editor));
        }
        return Json.write(Json.object("data", page(chosen, p.getOrDefault("page", "1"))));
    }

    /** system, type (league codes), page → data[]{id, title, videourl, type, vtime}, newest first */
    private String matchVideos(Map<String, String> p) {
        Set<String> types = types(p.get("type"));
        List<Object> chosen = new ArrayList<>();
        for (Item v : videos) {
            if (!chosen(types, v.type)) continue;
            chosen.add(Json.object(
                    "id", v.id,
                    "title", v.title,
                    "videourl", v.url,
                    "type", v.type,
                    "vtime", minutes(v.time)));
        }
        return Json.write(Json.object("data", page(chosen, p.getOrDefault("page", "1"))));
    }

    /** title → {img_sl} */
    private String discoverPicture(Map<String, String> p) {
        return Json.write(Json.object("img_sl", discoverPicture));
    }

    /** page, id (match) → data[]{nickname, content, createtime (Unix s)}, newest first; none at all: 1001 */
    private String comments(Map<String, String> p) {
        String id = p.get("id");
        if (id == null) return Json.error(BAD_PARAMS);
        List<Comment> all = comments.get(id);
        if (all == null || all.isEmpty()) return Json.error(NO_COMMENTS);
        List<Object> data = new ArrayList<>();
        for (Comment c : page(all, p.getOrDefault("page", "1"))) {
            data.add(Json.object("nickname", c.nickname, "content", c.content, "createtime", String.valueOf(c.createtime)));
        }
        return Json.write(Json.object("data", data));
    }

    /** userid, id (match), content → {result: success}; empty content 1001, unknown user 1002 */
    private String addComment(Map<String, String> p) {
        String id = p.get("id");
        String content = p.get("content");
        if (id == null || id.trim().isEmpty()) return Json.error(BAD_PARAMS);
        if (content == null || content.trim().isEmpty()) return Json.error(EMPTY_COMMENT);
        User user = p.get("userid") == null ? null : server.users.byId(p.get("userid"));
        if (user == null) return Json.error(NO_SUCH_USER);
        comments.computeIfAbsent(id, k -> new ArrayList<>()).add(0, new Comment(user.nickname, content, now()));
        return Json.write(Json.object("result", "success"));
    }

    /** id (match), time (Unix s) → "1" when the match has a comment newer than time, else "0" (the app reads the digit) */
    private String checkComments(Map<String, String> p) {
        long since;
        try {
            since = Long.parseLong(p.getOrDefault("time", "").trim());
        } catch (RuntimeException e) {
            since = 0;
        }
        List<Comment> all = comments.get(p.get("id"));
        return all != null && !all.isEmpty() && all.get(0).createtime > since ? "1" : "0";
    }
}

// Stand-in for the app's backend, written for this project: the World Cup pages - schedule, group tables and
// scorers computed from the data file stubs/server/worldcup.txt - and the vote with its ranking and comments,
// kept in memory, with the error codes adapter/ResponseParser reads.
package backend;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class WorldCupEndpoints {
    static final String BAD_PARAMS = "1001";
    static final String ALREADY_VOTED = "1004";
    static final String EMPTY_COMMENT = "1006";
    /** Comments per page of m=getvotemes. */
    static final int PAGE_SIZE = 10;

    /** One match: no goals while it is not played. */
    static final class Match {
        String group, time, home, away, homeGoals, awayGoals, stage;
    }

    /** One row of a group table. */
    static final class Standing {
        final String team;
        int played, won, drawn, lost, goalsFor, goalsAgainst;

        Standing(String team) {
            this.team = team;
        }

        int points() {
            return won * 3 + drawn;
        }
    }

    private final BackendServer server;
    private final Map<String, List<String>> groups = new LinkedHashMap<>();
    private final List<Match> matches = new ArrayList<>();
    /** name, team, goals, assists, shots */
    private final List<String[]> scorers = new ArrayList<>();
    private final Map<String, String> voteTeams = new LinkedHashMap<>();
    private final Map<String, String> voteStars = new LinkedHashMap<>();
    /** user id -> {cid, aid} */
    private final Map<String, String[]> votes = new LinkedHashMap<>();
    /** {user id, content, unix seconds}, oldest first */
    private final List<String[]> comments = new ArrayList<>();

    WorldCupEndpoints(BackendServer server) {
        this.server = server;
        load(System.getProperty("worldcup.data.file", "stubs/server/worldcup.txt"));
        server.on("getcupgame", p -> schedule());
        server.on("getcupgamerank", p -> tables());
        server.on("getcupgamearcher", p -> shooters());
        server.on("getvote", p -> voteRank());
        server.on("addvote", this::vote);
        server.on("getvotemes", this::voteComments);
        server.on("addvotemes", this::addComment);
    }

    private void load(String file) {
        List<String> lines;
        try {
            lines = Files.readAllLines(Paths.get(file), StandardCharsets.UTF_8);
        } catch (IOException e) {
            System.err.println("backend: cannot read the World Cup data " + file + ": " + e);
            return;
        }
        for (String line : lines) {
            if (line.trim().isEmpty() || line.startsWith("#")) continue;
            String[] f = line.split("\\|", -1);
            switch (f[0]) {
                case "G":
                    List<String> teams = new ArrayList<>();
                    for (int i = 2; i < f.length; i++) teams.add(f[i]);
                    groups.put(f[1], teams);
                    break;
                case "M":
                    Match m = new Match();
                    m.group = f[1];
                    m.time = f[2];
                    m.home = f[3];
                    m.away = f[4];
                    m.homeGoals = f[5];
                    m.awayGoals = f[6];
                    m.stage = f[7];
                    matches.add(m);
                    break;
                case "P":
                    scorers.add(new String[] {f[1], f[2], f[3], f[4], f[5]});
                    break;
                case "V":
                    voteTeams.put(f[1], f[2]);
                    break;
                case "S":
                    voteStars.put(f[1], f[2]);
                    break;
                default:
                    break;
            }
        }
    }

    private static boolean played(Match m) {
        return !m.homeGoals.isEmpty() && !m.awayGoals.isEmpty();
    }

    /** → data[{GroupType, Matches[{DateTime, HostTeamScore, GuestTeamScore, Playoffs, Team[home, away]}]}] */
    private String schedule() {
        Map<String, List<Object>> byGroup = new LinkedHashMap<>();
        for (String group : groups.keySet()) byGroup.put(group, new ArrayList<>());
        for (Match m : matches) {
            byGroup.computeIfAbsent(m.group, g -> new ArrayList<>()).add(Json.object(
                    "DateTime", m.time,
                    "HostTeamScore", m.homeGoals,
                    "GuestTeamScore", m.awayGoals,
                    "Playoffs", m.stage,
                    "Team", Arrays.asList(team(m.home, "1"), team(m.away, "2"))));
        }
        List<Object> data = new ArrayList<>();
        for (Map.Entry<String, List<Object>> e : byGroup.entrySet()) {
            data.add(Json.object("GroupType", e.getKey(), "Matches", e.getValue()));
        }
        return Json.write(Json.object("data", data));
    }

    private static Map<String, Object> team(String name, String type) {
        return Json.object("TeamName", name, "TeamImgUrl", "", "TeamType", type);
    }

    /** → data[{GroupType, Teams[{TeamName, ..., Integral, Rank}]}], each table computed from the played matches */
    private String tables() {
        List<Object> data = new ArrayList<>();
        for (Map.Entry<String, List<String>> group : groups.entrySet()) {
            Map<String, Standing> table = new LinkedHashMap<>();
            for (String team : group.getValue()) table.put(team, new Standing(team));
            for (Match m : matches) {
                if (!m.group.equals(group.getKey()) || !played(m)) continue;
                count(table.get(m.home), Integer.parseInt(m.homeGoals), Integer.parseInt(m.awayGoals));
                count(table.get(m.away), Integer.parseInt(m.awayGoals), Integer.parseInt(m.homeGoals));
            }
            List<Standing> rows = new ArrayList<>(table.values());
            rows.sort(Comparator.comparingInt(Standing::points).reversed()
                    .thenComparing(Comparator.comparingInt((Standing s) -> s.goalsFor - s.goalsAgainst).reversed())
                    .thenComparing(Comparator.comparingInt((Standing s) -> s.goalsFor).reversed()));
            List<Object> teams = new ArrayList<>();
            for (int i = 0; i < rows.size(); i++) {
                Standing s = rows.get(i);
                teams.add(Json.object(
                        "TeamName", s.team,
                        "TeamImgUrl", "",
                        "EventAmount", String.valueOf(s.played),
                        "WinScore", String.valueOf(s.won),
                        "TieScore", String.valueOf(s.drawn),
                        "NegativeScore", String.valueOf(s.lost),
                        "PotAmount", String.valueOf(s.goalsFor),
                        "LostAmount", String.valueOf(s.goalsAgainst),
                        "PureScore", String.valueOf(s.goalsFor - s.goalsAgainst),
                        "Integral", String.valueOf(s.points()),
                        "Rank", i + 1,
                        "group", group.getKey()));
            }
            data.add(Json.object("GroupType", group.getKey(), "Teams", teams));
        }
        return Json.write(Json.object("data", data));
    }

    private static void count(Standing s, int scored, int conceded) {
        if (s == null) return;
        s.played++;
        s.goalsFor += scored;
        s.goalsAgainst += conceded;
        if (scored > conceded) s.won++;
        else if (scored == conceded) s.drawn++;
        else s.lost++;
    }

    /** → data[{rank, name, goals, assists, shooting, team_name, logo}], by goals then assists; equal ones share a rank */
    private String shooters() {
        List<String[]> rows = new ArrayList<>(scorers);
        Comparator<String[]> byGoals = Comparator.comparingInt(r -> Integer.parseInt(r[2]));
        rows.sort(byGoals.thenComparingInt(r -> Integer.parseInt(r[3])).reversed());
        List<Object> data = new ArrayList<>();
        int rank = 0;
        for (int i = 0; i < rows.size(); i++) {
            String[] r = rows.get(i);
            if (i == 0 || !r[2].equals(rows.get(i - 1)[2]) || !r[3].equals(rows.get(i - 1)[3])) rank = i + 1;
            data.add(Json.object("rank", String.valueOf(rank), "name", r[0], "goals", r[2], "assists", r[3],
                    "shooting", r[4], "team_name", r[1], "logo", ""));
        }
        return Json.write(Json.object("data", data));
    }

    /** → data{country[{title, count, percent}], archer[{aid, title, count, percent}]}, most votes first */
    private String voteRank() {
        Map<String, Integer> teamCounts = new LinkedHashMap<>();
        Map<String, Integer> starCounts = new LinkedHashMap<>();
        for (String cid : voteTeams.keySet()) teamCounts.put(cid, 0);
        for (String aid : voteStars.keySet()) starCounts.put(aid, 0);
        for (String[] vote : votes.values()) {
            teamCounts.merge(vote[0], 1, Integer::sum);
            starCounts.merge(vote[1], 1, Integer::sum);
        }
        List<Object> country = new ArrayList<>();
        for (String cid : mostFirst(teamCounts)) {
            country.add(Json.object("title", voteTeams.get(cid), "count", teamCounts.get(cid),
                    "percent", percent(teamCounts.get(cid))));
        }
        List<Object> archer = new ArrayList<>();
        for (String aid : mostFirst(starCounts)) {
            archer.add(Json.object("aid", aid, "title", voteStars.get(aid), "count", starCounts.get(aid),
                    "percent", percent(starCounts.get(aid))));
        }
        return Json.write(Json.object("data", Json.object("country", country, "archer", archer)));
    }

    private static List<String> mostFirst(Map<String, Integer> counts) {
        List<String> keys = new ArrayList<>(counts.keySet());
        keys.sort(Comparator.comparingInt((String k) -> counts.get(k)).reversed());
        return keys;
    }

    private String percent(int count) {
        double share = votes.isEmpty() ? 0 : count * 100.0 / votes.size();
        return String.format(Locale.ROOT, "%.2f%%", share);
    }

    /** userid, cid (team 1 to 11), aid (star) → success; one vote per user */
    private String vote(Map<String, String> p) {
        String userid = p.get("userid");
        String cid = p.get("cid");
        String aid = p.get("aid");
        if (userid == null || server.users.byId(userid) == null || !voteTeams.containsKey(cid)
                || !voteStars.containsKey(aid)) return Json.error(BAD_PARAMS);
        if (votes.containsKey(userid.trim())) return Json.error(ALREADY_VOTED);
        votes.put(userid.trim(), new String[] {cid, aid});
        return Json.write(Json.object("result", "success"));
    }

    /** page → {count (the votes so far), data[{avatar, nickname, createtime, content}]}, newest first */
    private String voteComments(Map<String, String> p) {
        int page;
        try {
            page = Math.max(1, Integer.parseInt(p.getOrDefault("page", "1").trim()));
        } catch (NumberFormatException e) {
            return Json.error(BAD_PARAMS);
        }
        List<Object> data = new ArrayList<>();
        int from = (page - 1) * PAGE_SIZE;
        for (int i = comments.size() - 1 - from; i >= 0 && data.size() < PAGE_SIZE; i--) {
            String[] c = comments.get(i);
            User user = server.users.byId(c[0]);
            data.add(Json.object("avatar", user == null ? "" : user.avatar,
                    "nickname", user == null ? "" : user.nickname, "createtime", c[2], "content", c[1]));
        }
        return Json.write(Json.object("count", String.valueOf(votes.size()), "data", data));
    }

    /** userid, content → success */
    private String addComment(Map<String, String> p) {
        String userid = p.get("userid");
        String content = p.get("content");
        if (userid == null || content == null || server.users.byId(userid) == null) return Json.error(BAD_PARAMS);
        if (content.trim().isEmpty()) return Json.error(EMPTY_COMMENT);
        comments.add(new String[] {userid.trim(), content, String.valueOf(System.currentTimeMillis() / 1000)});
        return Json.write(Json.object("result", "success"));
    }
}

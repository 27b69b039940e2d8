// Stand-in for the app's backend, written for this project: the fans clubs (teams) - my clubs, all clubs,
// one club's info, create, edit, delete and add members - with the error codes adapter/ResponseParser reads.
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class ClubEndpoints {
    static final String BAD_PARAMS = "1000";
    static final String NOT_FOUND = "1001";
    static final String CREATE_BAD_PARAMS = "1001";
    static final String CREATE_LIMIT = "1002";
    static final String CREATE_NAME_EXISTS = "1003";
    static final String MODIFY_FAILED = "1002";
    static final String ALREADY_JOINED = "1013";

    /** A user may lead this many clubs (the app refuses a sixth itself too). */
    static final int MAX_LED_CLUBS = 5;
    /** Clubs per page of m=getallteamlist. */
    static final int PAGE_SIZE = 10;

    /** One club as the server keeps it. */
    static final class Club {
        final int id;
        final String leaderId;
        final long createTime = System.currentTimeMillis();
        String name;
        String logo;
        String address;
        String phone;
        String cityid;
        String description;
        String publication = "";
        /** Member user ids, the leader first. */
        final Set<String> members = new LinkedHashSet<>();

        Club(int id, String leaderId) {
            this.id = id;
            this.leaderId = leaderId;
            members.add(leaderId);
        }
    }

    private final BackendServer server;
    private final Map<Integer, Club> clubs = new LinkedHashMap<>();
    private int nextId = 1;

    ClubEndpoints(BackendServer server) {
        this.server = server;
        server.on("getteamlist", this::myClubs);
        server.on("getallteamlist", this::allClubs);
        server.on("getteaminfo", this::clubInfo);
        server.on("addteam", this::createClub);
        server.on("setteam", this::modifyClub);
        server.on("delteam", this::deleteClub);
        server.on("applyteam", this::addMembers);
    }

    /** userid, page (-1 = all) → teamlist[] of the clubs the user belongs to; none → 1001 */
    private String myClubs(Map<String, String> p) {
        User user = user(p.get("userid"));
        if (user == null) return Json.error(BAD_PARAMS);
        List<Object> list = new ArrayList<>();
        for (Club club : clubs.values()) {
            if (club.members.contains(String.valueOf(user.id))) list.add(row(club));
        }
        list = page(list, p.get("page"));
        if (list.isEmpty()) return Json.error(NOT_FOUND);
        return Json.write(Json.object("teamlist", list));
    }

    /** page (from 1; empty = 1) → data[] of that page of all clubs */
    private String allClubs(Map<String, String> p) {
        List<Object> list = new ArrayList<>();
        for (Club club : clubs.values()) list.add(row(club));
        String page = p.get("page");
        return Json.write(Json.object("data", page(list, page == null || page.trim().isEmpty() ? "1" : page)));
    }

    /** userid, teamid → teaminfo{...}; unknown club → 1001 */
    private String clubInfo(Map<String, String> p) {
        Club club = club(p.get("teamid"));
        if (club == null) return Json.error(NOT_FOUND);
        User leader = server.users.byId(club.leaderId);
        String total = String.valueOf(club.members.size());
        Map<String, Object> info = row(club);
        info.put("createtime", String.valueOf(club.createTime));
        info.put("nickname", leader == null ? "" : leader.nickname);
        info.put("username", leader == null ? "" : leader.username);
        info.put("cityid", club.cityid);
        info.put("amount", total);
        info.put("win", "0");
        info.put("lose", "0");
        info.put("draw", "0");
        info.put("publication", club.publication);
        info.put("total", total);
        info.put("mark", club.members.contains(String.valueOf(p.get("userid"))) ? "1" : "0");
        return Json.write(Json.object("teaminfo", info));
    }

    /** userid, cityid, description, address, teamname, logo, phone → {teamid}; the creator leads it and is its first member */
    private String createClub(Map<String, String> p) {
        User user = user(p.get("userid"));
        String name = trimmed(p.get("teamname"));
        String cityid = trimmed(p.get("cityid"));
        if (user == null || name.isEmpty() || !cityid.matches("\\d+")) return Json.error(CREATE_BAD_PARAMS);
        int led = 0;
        for (Club club : clubs.values()) {
            if (club.name.equals(name)) return Json.error(CREATE_NAME_EXISTS);
            if (club.leaderId.equals(String.valueOf(user.id))) led++;
        }
        if (led >= MAX_LED_CLUBS) return Json.error(CREATE_LIMIT);
        Club club = new Club(nextId++, String.valueOf(user.id));
        club.name = name;
        club.cityid = cityid;
        club.logo = trimmed(p.get("logo"));
        club.address = trimmed(p.get("address"));
        club.phone = trimmed(p.get("phone"));
        club.description = trimmed(p.get("description"));
        clubs.put(club.id, club);
        return Json.write(Json.object("teamid", String.valueOf(club.id)));
    }

    /** userid, teamid, teamname, address, cityid, phone, description, logo, publication → success for the leader */
    private String modifyClub(Map<String, String> p) {
        Club club = club(p.get("teamid"));
        String name = trimmed(p.get("teamname"));
        if (club == null || !club.leaderId.equals(trimmed(p.get("userid"))) || name.isEmpty()) {
            return Json.error(MODIFY_FAILED);
        }
        for (Club other : clubs.values()) {
            if (other != club && other.name.equals(name)) return Json.error(MODIFY_FAILED);
        }
        club.name = name;
        if (trimmed(p.get("cityid")).matches("\\d+")) club.cityid = trimmed(p.get("cityid"));
        club.address = trimmed(p.get("address"));
        club.phone = trimmed(p.get("phone"));
        club.description = trimmed(p.get("description"));
        club.logo = trimmed(p.get("logo"));
        if (p.containsKey("publication")) club.publication = trimmed(p.get("publication"));
        return Json.write(Json.object("result", "succeed"));
    }

    /** userid, teamid → success when the user leads the club, which is then gone */
    private String deleteClub(Map<String, String> p) {
        Club club = club(p.get("teamid"));
        if (club == null || !club.leaderId.equals(trimmed(p.get("userid")))) return Json.error(NOT_FOUND);
        clubs.remove(club.id);
        return Json.write(Json.object("result", "succeed"));
    }

    /** userid ("a|b|c"), teamid, description, type → the users become members; all of them already in → 1013 */
    private String addMembers(Map<String, String> p) {
        Club club = club(p.get("teamid"));
        if (club == null) return Json.error(NOT_FOUND);
        int added = 0;
        int known = 0;
        for (String id : trimmed(p.get("userid")).split("\\|")) {
            User user = user(id);
            if (user == null) continue;
            known++;
            if (club.members.add(String.valueOf(user.id))) added++;
        }
        if (known == 0) return Json.error(BAD_PARAMS);
        if (added == 0) return Json.error(ALREADY_JOINED);
        return Json.write(Json.object("result", "succeed"));
    }

    /** The seven fields of a club in the lists. */
    private static Map<String, Object> row(Club club) {
        return Json.object(
                "teamid", String.valueOf(club.id),
                "teamname", club.name,
                "userid", club.leaderId,
                "logo", club.logo,
                "address", club.address,
                "phone", club.phone,
                "description", club.description);
    }

    /** Page n (from 1) of the list; -1 or no number gives all of it. */
    private static List<Object> page(List<Object> list, String page) {
        int n;
        try {
            n = Integer.parseInt(trimmed(page));
        } catch (NumberFormatException e) {
            return list;
        }
        if (n < 1) return list;
        int from = Math.min(list.size(), (n - 1) * PAGE_SIZE);
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + PAGE_SIZE)));
    }

    private User user(String id) {
        return id == null ? null : server.users.byId(id);
    }

    private Club club(String id) {
        try {
            return clubs.get(Integer.valueOf(trimmed(id)));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String trimmed(String s) {
        return s == null ? "" : s.trim();
    }
}

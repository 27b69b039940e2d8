// Stand-in for the app's backend, written for this project: friends, friend requests and notices, people near by
// and the chat statistics (getfriendlist, delfriend, searchfriend, addfriend, acceptfriend, getusernew, setusernew,
// getnodisposenewscount, updatalocation, getnearbypeople, stat_chat), each answered from what the users stored.
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class FriendEndpoints {
    static final String BAD_PARAMS = "1000";
    /** addfriend: asking oneself. */
    static final String SELF = "1010";
    static final String NO_SUCH_USER = "1011";
    /** addfriend: already friends; acceptfriend: no request from that user. */
    static final String ALREADY_OR_NO_REQUEST = "1012";

    static final int PAGE_SIZE = 10;
    /** People within this distance of the sender count as near by. */
    static final double NEARBY_METRES = 50_000;
    private static final double EARTH_RADIUS_METRES = 6_371_000;

    /** A notice kept for its receiver; type 1 is a friend request from user `from`. */
    static final class Notice {
        final int id;
        final int type;
        final User from;
        final String message;
        int dispose;

        Notice(int id, int type, User from, String message) {
            this.id = id;
            this.type = type;
            this.from = from;
            this.message = message;
        }
    }

    private final BackendServer server;
    private int nextNoticeId = 1;

    FriendEndpoints(BackendServer server) {
        this.server = server;
        server.on("getfriendlist", this::friendList);
        server.on("delfriend", this::deleteFriend);
        server.on("searchfriend", this::searchFriend);
        server.on("addfriend", this::addFriend);
        server.on("acceptfriend", this::acceptFriend);
        server.on("getusernew", this::notices);
        server.on("setusernew", this::disposeNotice);
        server.on("getnodisposenewscount", this::pendingNoticeCount);
        server.on("updatalocation", this::updateLocation);
        server.on("getnearbypeople", this::nearbyPeople);
        server.on("stat_chat", this::chatStatistics);
    }

    @SuppressWarnings("unchecked")
    static Set<Integer> friendsOf(User user) {
        return (Set<Integer>) user.data.computeIfAbsent("friends", k -> new LinkedHashSet<Integer>());
    }

    @SuppressWarnings("unchecked")
    static List<Notice> noticesOf(User user) {
        return (List<Notice>) user.data.computeIfAbsent("notices", k -> new ArrayList<Notice>());
    }

    /** userid → data[] of the user's friends */
    private String friendList(Map<String, String> p) {
        User user = user(p.get("userid"));
        if (user == null) return Json.error(BAD_PARAMS);
        List<Object> data = new ArrayList<>();
        for (int id : friendsOf(user)) {
            User friend = server.users.byId(String.valueOf(id));
            if (friend != null) data.add(person(friend, user));
        }
        return Json.write(Json.object("data", data));
    }

    /** userid, otheruserid → succeed when they were friends; both lose each other */
    private String deleteFriend(Map<String, String> p) {
        User user = user(p.get("userid"));
        User other = user(p.get("otheruserid"));
        if (user == null || other == null) return Json.error(BAD_PARAMS);
        if (!friendsOf(user).remove(other.id)) return Json.error("1001");
        friendsOf(other).remove(user.id);
        return succeed();
    }

    /** userid, friend (keyword, "" = everybody), page, type → data[] of the other users whose name holds the keyword */
    private String searchFriend(Map<String, String> p) {
        User user = user(p.get("userid"));
        if (user == null) return Json.error(BAD_PARAMS);
        String keyword = p.getOrDefault("friend", "").trim().toLowerCase(Locale.ROOT);
        List<Object> found = new ArrayList<>();
        for (User other : server.users.all()) {
            if (other == user) continue;
            if (keyword.isEmpty() || other.nickname.toLowerCase(Locale.ROOT).contains(keyword)
                    || other.username.contains(keyword)) {
                found.add(person(other, user));
            }
        }
        return Json.write(Json.object("data", page(found, p.get("page"))));
    }

    /** userid, otheruserid, description → a friend request in the other user's notices (the description itself
     *  travels to the other user by chat, as the app sends it) */
    private String addFriend(Map<String, String> p) {
        User user = user(p.get("userid"));
        if (user == null || p.get("otheruserid") == null) return Json.error(BAD_PARAMS);
        User other = user(p.get("otheruserid"));
        if (other == null) return Json.error(NO_SUCH_USER);
        if (other == user) return Json.error(SELF);
        if (friendsOf(user).contains(other.id)) return Json.error(ALREADY_OR_NO_REQUEST);
        List<Notice> notices = noticesOf(other);
        notices.removeIf(n -> n.type == 1 && n.from == user && n.dispose == 0);
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date());
        notices.add(new Notice(nextNoticeId++, 1, user, time));
        return Json.write(Json.object());
    }

    /** userid, otheruserid → both become friends, when the other user asked */
    private String acceptFriend(Map<String, String> p) {
        User user = user(p.get("userid"));
        if (user == null || p.get("otheruserid") == null) return Json.error(BAD_PARAMS);
        User other = user(p.get("otheruserid"));
        if (other == null) return Json.error(NO_SUCH_USER);
        boolean asked = noticesOf(user).stream().anyMatch(n -> n.type == 1 && n.from == other && n.dispose != 3);
        if (!asked) return Json.error(ALREADY_OR_NO_REQUEST);
        friendsOf(user).add(other.id);
        friendsOf(other).add(user.id);
        return Json.write(Json.object());
    }

    /** userid, page, style, dispose → data[] of the user's notices, newest first */
    private String notices(Map<String, String> p) {
        User user = user(p.get("userid"));
        if (user == null) return Json.error(BAD_PARAMS);
        List<Object> data = new ArrayList<>();
        List<Notice> notices = noticesOf(user);
        for (int i = notices.size() - 1; i >= 0; i--) {
            Notice n = notices.get(i);
            data.add(Json.object("id", String.valueOf(n.id), "dispose", String.valueOf(n.dispose),
                    "type", String.valueOf(n.type), "userid", String.valueOf(n.from.id),
                    "username", n.from.username, "nickname", n.from.nickname, "avatar", n.from.avatar,
                    "logo", "", "message", n.message, "teamid", "", "teamname", ""));
        }
        return Json.write(Json.object("data", page(data, p.get("page"))));
    }

    /** userid, newid ("" = all), dispose (1 accept, 3 refuse, -1 delete), style → succeed */
    private String disposeNotice(Map<String, String> p) {
        User user = user(p.get("userid"));
        int dispose;
        try {
            dispose = Integer.parseInt(p.getOrDefault("dispose", "").trim());
        } catch (NumberFormatException e) {
            return Json.error(BAD_PARAMS);
        }
        if (user == null) return Json.error(BAD_PARAMS);
        String newId = p.getOrDefault("newid", "").trim();
        List<Notice> notices = noticesOf(user);
        if (newId.isEmpty()) {
            if (dispose != -1) return Json.error(BAD_PARAMS);
            notices.clear();
            return succeed();
        }
        for (Notice n : notices) {
            if (String.valueOf(n.id).equals(newId)) {
                if (dispose == -1) {
                    notices.remove(n);
                } else {
                    n.dispose = dispose;
                }
                return succeed();
            }
        }
        return Json.error("1001");
    }

    /** userid → friend: how many friend requests are not handled yet */
    private String pendingNoticeCount(Map<String, String> p) {
        User user = user(p.get("userid"));
        if (user == null) return Json.error(BAD_PARAMS);
        long pending = noticesOf(user).stream().filter(n -> n.type == 1 && n.dispose == 0).count();
        return Json.write(Json.object("friend", pending));
    }

    /** userid, longitude, latitude → the user's stored position */
    private String updateLocation(Map<String, String> p) {
        User user = user(p.get("userid"));
        if (user == null) return Json.error(BAD_PARAMS);
        try {
            double longitude = Double.parseDouble(p.getOrDefault("longitude", "").trim());
            double latitude = Double.parseDouble(p.getOrDefault("latitude", "").trim());
            user.data.put("longitude", longitude);
            user.data.put("latitude", latitude);
        } catch (NumberFormatException e) {
            return Json.error(NO_SUCH_USER);
        }
        return Json.write(Json.object());
    }

    /** userid, page → data[] of the other users stored near the sender, nearest first, with their distance */
    private String nearbyPeople(Map<String, String> p) {
        User user = user(p.get("userid"));
        if (user == null) return Json.error(BAD_PARAMS);
        if (!user.data.containsKey("latitude")) return Json.error(NO_SUCH_USER);
        List<Object[]> near = new ArrayList<>();
        for (User other : server.users.all()) {
            if (other == user || !other.data.containsKey("latitude")) continue;
            double metres = distance(user, other);
            if (metres <= NEARBY_METRES) near.add(new Object[] {metres, other});
        }
        near.sort((a, b) -> Double.compare((Double) a[0], (Double) b[0]));
        List<Object> data = new ArrayList<>();
        for (Object[] entry : near) {
            Map<String, Object> person = person((User) entry[1], user);
            person.put("ext", ((User) entry[1]).ext);
            person.put("distance", String.format(Locale.ROOT, "%.1f", (Double) entry[0]));
            data.add(person);
        }
        return Json.write(Json.object("data", page(data, p.get("page"))));
    }

    /** CountDate = "userId,type,count|..." (type 1 text, 2 pic, 3 sound, 4 location) → added to each user's counts */
    private String chatStatistics(Map<String, String> p) {
        String rows = p.get("CountDate");
        if (rows == null) return Json.error(BAD_PARAMS);
        List<long[]> parsed = new ArrayList<>();
        for (String row : rows.trim().isEmpty() ? new String[0] : rows.trim().split("\\|")) {
            String[] f = row.split(",");
            if (f.length != 3 || server.users.byId(f[0]) == null) return Json.error(BAD_PARAMS);
            try {
                long[] r = {Long.parseLong(f[0].trim()), Long.parseLong(f[1].trim()), Long.parseLong(f[2].trim())};
                if (r[1] < 1 || r[1] > 4 || r[2] < 0) return Json.error(BAD_PARAMS);
                parsed.add(r);
            } catch (NumberFormatException e) {
                return Json.error(BAD_PARAMS);
            }
        }
        for (long[] r : parsed) {
            long[] counts = (long[]) server.users.byId(String.valueOf(r[0])).data.computeIfAbsent("chatCounts", k -> new long[5]);
            counts[(int) r[1]] += r[2];
        }
        return succeed();
    }

    private User user(String id) {
        return id == null ? null : server.users.byId(id);
    }

    /** The fields the friend parsers read; relationship "1" when `other` is a friend of `viewer`. */
    private static Map<String, Object> person(User other, User viewer) {
        return Json.object("userid", String.valueOf(other.id), "username", other.username, "nickname", other.nickname,
                "sign", other.sign, "sex", other.sex, "location", other.location, "avatar", other.avatar,
                "relationship", friendsOf(viewer).contains(other.id) ? "1" : "0");
    }

    /** Page n (from 1) of PAGE_SIZE items; a missing or bad page is page 1. */
    private static List<Object> page(List<Object> items, String page) {
        int n = 1;
        try {
            n = Math.max(1, Integer.parseInt(page.trim()));
        } catch (RuntimeException e) {
            // page 1
        }
        int from = Math.min(items.size(), (n - 1) * PAGE_SIZE);
        return new ArrayList<>(items.subList(from, Math.min(items.size(), from + PAGE_SIZE)));
    }

    private static double distance(User a, User b) {
        double lat1 = Math.toRadians((Double) a.data.get("latitude"));
        double lat2 = Math.toRadians((Double) b.data.get("latitude"));
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians((Double) b.data.get("longitude") - (Double) a.data.get("longitude"));
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * EARTH_RADIUS_METRES * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    private static String succeed() {
        return Json.write(Json.object("result", "succeed"));
    }
}

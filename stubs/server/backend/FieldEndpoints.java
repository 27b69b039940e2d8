// Stand-in for the app's backend, written for this project: football fields (getplayground, searchplayground,
// addplayground) and places to watch games with their reviews (clubsInfo, getclubinfo, clubMesShow, clubMesAdd,
// addclubplace), answered from the fields, places and reviews stored here, with distances from the user's
// position (as m=updatalocation stored it) or from the position sent.
package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class FieldEndpoints {
    static final String INTERNAL = "1000";
    static final String BAD_PARAMS = "1001";
    static final String NO_SUCH_USER = "1011";
    /** addplayground: another field lies within this distance of the new one. */
    static final String FIELD_TOO_CLOSE = "1001";
    static final double FIELD_MIN_METRES = 100;
    /** addclubplace codes, as parseAddPlace reads them. */
    static final String PLACE_BAD_PARAMS = "1001";
    static final String PLACE_NO_USER = "1002";
    static final String PLACE_EXISTS = "1004";
    /** clubMesAdd codes, as parseAddReview reads them. */
    static final String REVIEW_FAILED = "1001";
    static final String REVIEWED_TODAY = "1002";
    static final String REVIEW_NO_STARS = "1004";

    static final int PAGE_SIZE = 10;
    /** clubsInfo: type and sort 10 mean "any type" and "nearest first". */
    static final int ANY = 10;
    static final double EARTH_RADIUS_METRES = 6371000;

    /** A football field. Positions are kept in degrees; the app sends millionths of a degree when adding. */
    static final class Field {
        final int id;
        String name, address, description, telephone, cityid, type, payment, consumption;
        double latitude, longitude;

        Field(int id) {
            this.id = id;
        }
    }

    /** A place to watch games. stars, milieu and service follow its reviews once it has any. */
    static final class Place {
        final int id;
        String title, address, hours, cityid;
        int type, stars, milieu, service;
        double latitude, longitude, consumption;
        final List<String> phones = new ArrayList<>();
        /** Newest first. */
        final List<Review> reviews = new ArrayList<>();

        Place(int id) {
            this.id = id;
        }
    }

    static final class Review {
        final User user;
        final int stars, milieu, service;
        final double consumption;
        final String body;
        final long time = System.currentTimeMillis() / 1000;

        Review(User user, int stars, int milieu, int service, double consumption, String body) {
            this.user = user;
            this.stars = stars;
            this.milieu = milieu;
            this.service = service;
            this.consumption = consumption;
            this.body = body;
        }
    }

    private final BackendServer server;
    private final Map<Integer, Field> fields = new LinkedHashMap<>();
    private final Map<Integer, Place> places = new LinkedHashMap<>();
    private int nextFieldId = 1;
    private int nextPlaceId = 1;

    FieldEndpoints(BackendServer server) {
        this.server = server;
        server.on("getplayground", this::nearbyFields);
        server.on("searchplayground", this::searchFields);
        server.on("addplayground", this::addField);
        server.on("clubsInfo", this::places);
        server.on("getclubinfo", this::placeInfo);
        server.on("clubMesShow", this::reviews);
        server.on("clubMesAdd", this::addReview);
        server.on("addclubplace", this::addPlace);
    }

    /** userid, cityid, page → data[] of the city's fields, nearest to the user first */
    private String nearbyFields(Map<String, String> p) {
        return fieldPage(p, "");
    }

    /** userid, playgroundname, cityid, page → the city's fields whose name holds playgroundname, nearest first */
    private String searchFields(Map<String, String> p) {
        String key = p.getOrDefault("playgroundname", "").trim();
        if (key.isEmpty()) return Json.error(BAD_PARAMS);
        return fieldPage(p, key);
    }

    private String fieldPage(Map<String, String> p, String key) {
        User user = server.users.byId(p.getOrDefault("userid", ""));
        if (user == null) return Json.error(NO_SUCH_USER);
        String cityid = p.getOrDefault("cityid", "").trim();
        if (cityid.isEmpty()) return Json.error(BAD_PARAMS);
        Double userLat = (Double) user.data.get("latitude");
        Double userLng = (Double) user.data.get("longitude");
        List<Object[]> found = new ArrayList<>();
        for (Field f : fields.values()) {
            if (!f.cityid.equals(cityid) || !f.name.toLowerCase(Locale.ROOT).contains(key.toLowerCase(Locale.ROOT))) continue;
            double metres = userLat == null ? 0 : distance(userLat, userLng, f.latitude, f.longitude);
            found.add(new Object[] {metres, f});
        }
        found.sort(Comparator.comparingDouble(e -> (Double) e[0]));
        int page = number(p.get("page"), 1);
        List<Object> data = new ArrayList<>();
        for (Object[] e : page(found, page)) {
            Field f = (Field) e[1];
            data.add(Json.object("id", String.valueOf(f.id), "playgroundname", f.name, "address", f.address,
                    "description", f.description, "telephone", f.telephone,
                    "longitude", degrees(f.longitude), "latitude", degrees(f.latitude),
                    "distance", String.format(Locale.ROOT, "%.2f", (Double) e[0] / 1000),
                    "consumption", f.consumption, "type", f.type, "payment", f.payment, "chargetype", f.payment));
        }
        // A first page with nothing on it has no data; a later one has an empty list (the end of the list).
        if (data.isEmpty() && page <= 1) return Json.write(Json.object());
        return Json.write(Json.object("data", data));
    }

    /**
     * userid, playgroundname, address, cityid, longitude, latitude (millionths of a degree), telephone, description,
     * payment ("1" charged, "2" free), type ("1".."4"), consumption → {id}; refused where another field is too close.
     */
    private String addField(Map<String, String> p) {
        User user = server.users.byId(p.getOrDefault("userid", ""));
        String name = p.getOrDefault("playgroundname", "").trim();
        String cityid = p.getOrDefault("cityid", "").trim();
        Double lat = e6(p.get("latitude"));
        Double lng = e6(p.get("longitude"));
        if (user == null || name.isEmpty() || cityid.isEmpty() || lat == null || lng == null) return Json.error(INTERNAL);
        for (Field other : fields.values()) {
            if (distance(lat, lng, other.latitude, other.longitude) < FIELD_MIN_METRES) return Json.error(FIELD_TOO_CLOSE);
        }
        Field f = new Field(nextFieldId++);
        f.name = name;
        f.cityid = cityid;
        f.latitude = lat;
        f.longitude = lng;
        f.address = p.getOrDefault("address", "");
        f.telephone = p.getOrDefault("telephone", "");
        f.description = p.getOrDefault("description", "");
        f.type = p.getOrDefault("type", "0");
        f.payment = "2".equals(p.get("payment")) ? "0" : "1";
        f.consumption = p.getOrDefault("consumption", "0");
        fields.put(f.id, f);
        return Json.write(Json.object("id", String.valueOf(f.id)));
    }

    /**
     * longitude, latitude (degrees), type (10 or 1..4), cityid, pageNum, keyword, sort (10 or 1 nearest, 2 best
     * rated, 3 cheapest, 4 dearest) → data[] of the city's places
     */
    private String places(Map<String, String> p) {
        String cityid = p.getOrDefault("cityid", "").trim();
        if (cityid.isEmpty()) return Json.error(BAD_PARAMS);
        double lat = number(p.get("latitude"), 0.0);
        double lng = number(p.get("longitude"), 0.0);
        int type = number(p.get("type"), ANY);
        String keyword = p.getOrDefault("keyword", "").trim().toLowerCase(Locale.ROOT);
        List<Object[]> found = new ArrayList<>();
        for (Place place : places.values()) {
            if (!place.cityid.equals(cityid) || (type != ANY && place.type != type)) continue;
            if (!keyword.isEmpty() && !place.title.toLowerCase(Locale.ROOT).contains(keyword)
                    && !place.address.toLowerCase(Locale.ROOT).contains(keyword)) continue;
            found.add(new Object[] {distance(lat, lng, place.latitude, place.longitude), place});
        }
        Comparator<Object[]> nearest = Comparator.comparingDouble(e -> (Double) e[0]);
        switch (number(p.get("sort"), ANY)) {
            case 2:
                found.sort(Comparator.comparingInt((Object[] e) -> -((Place) e[1]).stars).thenComparing(nearest));
                break;
            case 3:
                found.sort(Comparator.comparingDouble((Object[] e) -> ((Place) e[1]).consumption).thenComparing(nearest));
                break;
            case 4:
                found.sort(Comparator.comparingDouble((Object[] e) -> -((Place) e[1]).consumption).thenComparing(nearest));
                break;
            default:
                found.sort(nearest);
        }
        List<Object> data = new ArrayList<>();
        for (Object[] e : page(found, number(p.get("pageNum"), 1))) {
            Place place = (Place) e[1];
            Map<String, Object> item = placeObject(place);
            item.put("fid", place.type);
            item.put("consumption", place.consumption);
            item.put("distance", Math.round((Double) e[0]) / 1000.0);
            data.add(item);
        }
        return Json.write(Json.object("data", data));
    }

    /** id → data{the place} */
    private String placeInfo(Map<String, String> p) {
        Place place = places.get(number(p.get("id"), -1));
        if (place == null) return Json.error(BAD_PARAMS);
        return Json.write(Json.object("data", placeObject(place)));
    }

    private static Map<String, Object> placeObject(Place place) {
        return Json.object("id", place.id, "title", place.title, "address", place.address, "phone", place.phones,
                "longitude", place.longitude, "latitude", place.latitude, "stars", place.stars, "hours", place.hours,
                "milieu", place.milieu, "service", place.service, "bf_id", number(place.cityid, 0));
    }

    /** id, pageNum → data{Count, Message[] newest first} */
    private String reviews(Map<String, String> p) {
        Place place = places.get(number(p.get("id"), -1));
        if (place == null) return Json.error(BAD_PARAMS);
        List<Object> messages = new ArrayList<>();
        for (Review r : page(place.reviews, number(p.get("pageNum"), 1))) {
            messages.add(Json.object("nickname", r.user.nickname, "stars", r.stars, "consumption", r.consumption,
                    "milieu", r.milieu, "service", r.service, "z_body", r.body, "wtime", String.valueOf(r.time),
                    "user_id", String.valueOf(r.user.id)));
        }
        return Json.write(Json.object("data", Json.object("Count", place.reviews.size(), "Message", messages)));
    }

    /**
     * user_id, id, stars (1..5), consumption, milieu, service, content → success; one review a user a day per place.
     * The place's stars, milieu and service become the rounded averages of its reviews.
     */
    private String addReview(Map<String, String> p) {
        User user = server.users.byId(p.getOrDefault("user_id", ""));
        Place place = places.get(number(p.get("id"), -1));
        if (user == null || place == null) return Json.error(REVIEW_FAILED);
        int stars = number(p.get("stars"), 0);
        if (stars < 1 || stars > 5) return Json.error(REVIEW_NO_STARS);
        long today = System.currentTimeMillis() / 1000 / 86400;
        for (Review r : place.reviews) {
            if (r.user == user && r.time / 86400 == today) return Json.error(REVIEWED_TODAY);
        }
        place.reviews.add(0, new Review(user, stars, number(p.get("milieu"), 0), number(p.get("service"), 0),
                number(p.get("consumption"), 0.0), p.getOrDefault("content", "")));
        int starSum = 0, milieuSum = 0, serviceSum = 0;
        for (Review r : place.reviews) {
            starSum += r.stars;
            milieuSum += r.milieu;
            serviceSum += r.service;
        }
        int n = place.reviews.size();
        place.stars = Math.round((float) starSum / n);
        place.milieu = Math.round((float) milieuSum / n);
        place.service = Math.round((float) serviceSum / n);
        return Json.write(Json.object("result", "success"));
    }

    /**
     * user_id, title, type, hours, cityid, phone, address, longitude, latitude (millionths of a degree),
     * consumption → {id}; a title the city already has is refused.
     */
    private String addPlace(Map<String, String> p) {
        if (server.users.byId(p.getOrDefault("user_id", "")) == null) return Json.error(PLACE_NO_USER);
        String title = p.getOrDefault("title", "").trim();
        String cityid = p.getOrDefault("cityid", "").trim();
        Double lat = e6(p.get("latitude"));
        Double lng = e6(p.get("longitude"));
        if (title.isEmpty() || cityid.isEmpty() || lat == null || lng == null) return Json.error(PLACE_BAD_PARAMS);
        for (Place other : places.values()) {
            if (other.cityid.equals(cityid) && other.title.equalsIgnoreCase(title)) return Json.error(PLACE_EXISTS);
        }
        Place place = new Place(nextPlaceId++);
        place.title = title;
        place.cityid = cityid;
        place.latitude = lat;
        place.longitude = lng;
        place.type = number(p.get("type"), 1);
        place.hours = p.getOrDefault("hours", "");
        place.address = p.getOrDefault("address", "");
        place.consumption = number(p.get("consumption"), 0.0);
        String phone = p.getOrDefault("phone", "").trim();
        if (!phone.isEmpty()) place.phones.add(phone);
        places.put(place.id, place);
        return Json.write(Json.object("id", place.id));
    }

    private static <T> List<T> page(List<T> items, int n) {
        int from = Math.min(items.size(), Math.max(0, n - 1) * PAGE_SIZE);
        return new ArrayList<>(items.subList(from, Math.min(items.size(), from + PAGE_SIZE)));
    }

    /** Millionths of a degree, as the app sends a picked point, in degrees; null when not a number. */
    private static Double e6(String text) {
        try {
            return Double.parseDouble(text.trim()) / 1E6;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String degrees(double value) {
        return String.format(Locale.ROOT, "%.6f", value);
    }

    private static int number(String text, int otherwise) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    private static double number(String text, double otherwise) {
        try {
            return Double.parseDouble(text.trim());
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double a = Math.toRadians(lat1);
        double b = Math.toRadians(lat2);
        double dLat = b - a;
        double dLon = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(a) * Math.cos(b) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * EARTH_RADIUS_METRES * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}

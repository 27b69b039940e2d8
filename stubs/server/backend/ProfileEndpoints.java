// Stand-in for the app's backend, written for this project: the user's profile - edit (m=setuserinfo) and
// the head photo uploaded by m=uploadphoto made the user's photo (m=setphoto) - with the error codes
// adapter/ResponseParser reads.
package backend;

import java.util.Map;

final class ProfileEndpoints {
    static final String BAD_PARAMS = "1000";
    static final String NO_SUCH_FILE = "1001";
    static final String NO_SUCH_USER = "1012";

    /** The extensions m=uploadphoto stores a photo under. */
    private static final String[] EXTENSIONS = {"jpg", "jpeg", "png", "gif"};

    private final BackendServer server;

    ProfileEndpoints(BackendServer server) {
        this.server = server;
        server.on("setuserinfo", this::setUserInfo);
        server.on("setphoto", this::setPhoto);
    }

    /** userid, nickname, sex (1 male, 2 female), email, location, sign, cityid → succeed; the login returns them;
     *  an empty nickname changes nothing: 1000 */
    private String setUserInfo(Map<String, String> p) {
        String userid = p.get("userid");
        if (userid == null) return Json.error(BAD_PARAMS);
        User user = server.users.byId(userid);
        if (user == null) return Json.error(NO_SUCH_USER);
        if (p.get("nickname") != null && p.get("nickname").trim().isEmpty()) return Json.error(BAD_PARAMS);
        if (p.get("nickname") != null) user.nickname = p.get("nickname").trim();
        if ("1".equals(p.get("sex")) || "2".equals(p.get("sex"))) user.sex = p.get("sex");
        if (p.get("email") != null) user.email = p.get("email").trim();
        if (p.get("location") != null) {
            user.location = p.get("location");
            user.city = p.get("location");
        }
        if (p.get("sign") != null) user.sign = p.get("sign");
        if (p.get("cityid") != null && !p.get("cityid").trim().isEmpty()) user.cityid = p.get("cityid").trim();
        return Json.write(Json.object("result", "succeed"));
    }

    /** userid, path (the name m=uploadphoto gave) → the user's photo is that upload */
    private String setPhoto(Map<String, String> p) {
        String userid = p.get("userid");
        String path = p.get("path");
        if (userid == null || path == null || path.trim().isEmpty()) return Json.error(BAD_PARAMS);
        User user = server.users.byId(userid);
        if (user == null) return Json.error(NO_SUCH_USER);
        for (String ext : EXTENSIONS) {
            if (server.hasFile("/upload/" + path.trim() + "." + ext)) {
                user.avatar = path.trim();
                user.ext = ext;
                return Json.write(Json.object("result", "succeed"));
            }
        }
        return Json.error(NO_SUCH_FILE);
    }
}

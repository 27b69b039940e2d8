// Stand-in for the app's backend, written for this project: accounts (reg, login, getpassword, setpassword),
// the head photo upload and the app's version check, with the error codes adapter/ResponseParser reads.
package backend;

import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

final class AccountEndpoints {
    // Error codes as the app's parser reads them.
    static final String BAD_PARAMS = "1000";
    static final String NAME_EXISTS = "1001";
    static final String EMAIL_UNKNOWN = "1001";
    static final String WRONG_PASSWORD = "1002";
    static final String BAD_NAME = "1003";
    static final String BAD_PASSWORD = "1004";
    static final String EMAIL_EXISTS = "1005";
    static final String NO_SUCH_USER = "1011";

    /** Names and passwords: letters and digits, 4 to 16 long (the parser's reg labels). */
    private static final Pattern NAME_OR_PASSWORD = Pattern.compile("[A-Za-z0-9]{4,16}");

    private final BackendServer server;
    private int uploads;

    AccountEndpoints(BackendServer server) {
        this.server = server;
        server.on("reg", this::register);
        server.on("login", this::login);
        server.on("getpassword", this::forgetPassword);
        server.on("setpassword", this::setPassword);
        server.on("getDownLoadMsg", this::versionMessage);
        server.onUpload("uploadphoto", this::uploadPhoto);
    }

    /** username, password, email, cityid → {userid} */
    private String register(Map<String, String> p) {
        String name = p.get("username");
        String password = p.get("password");
        String email = p.get("email");
        if (name == null || password == null || email == null || email.trim().isEmpty()) return Json.error(BAD_PARAMS);
        if (!NAME_OR_PASSWORD.matcher(name).matches()) return Json.error(BAD_NAME);
        if (!NAME_OR_PASSWORD.matcher(password).matches()) return Json.error(BAD_PASSWORD);
        if (server.users.byName(name) != null) return Json.error(NAME_EXISTS);
        if (server.users.byEmail(email) != null) return Json.error(EMAIL_EXISTS);
        User user = server.users.add(name, password, email.trim(), p.getOrDefault("cityid", ""));
        XmppAccounts.register(user);
        return Json.write(Json.object("userid", String.valueOf(user.id)));
    }

    /** username, password, encrypt=0 → the account's profile and its chat password */
    private String login(Map<String, String> p) {
        String name = p.get("username");
        String password = p.get("password");
        if (name == null || password == null) return Json.error(BAD_PARAMS);
        User user = server.users.byName(name);
        if (user == null) return Json.error(NO_SUCH_USER);
        if (!user.password.equals(password)) return Json.error(WRONG_PASSWORD);
        return Json.write(Json.object(
                "userid", String.valueOf(user.id),
                "username", user.username,
                "nickname", user.nickname,
                "email", user.email,
                "sex", user.sex,
                "cityid", user.cityid,
                "city", user.city,
                "location", user.location,
                "sign", user.sign,
                "avatar", user.avatar,
                "ext", user.ext,
                "password", user.xmppPassword));
    }

    /** email → success when an account has it */
    private String forgetPassword(Map<String, String> p) {
        String email = p.get("email");
        if (email == null || email.trim().isEmpty()) return Json.error(BAD_PARAMS);
        if (server.users.byEmail(email) == null) return Json.error(EMAIL_UNKNOWN);
        return Json.write(Json.object("result", "succeed"));
    }

    /** username, oldpsw, newpsw → success when the old password is right */
    private String setPassword(Map<String, String> p) {
        String oldPassword = p.get("oldpsw");
        String newPassword = p.get("newpsw");
        if (p.get("username") == null || oldPassword == null || newPassword == null) return Json.error(BAD_PARAMS);
        User user = server.users.byName(p.get("username"));
        if (user == null) return Json.error(NO_SUCH_USER);
        if (!user.password.equals(oldPassword)) return Json.error(WRONG_PASSWORD);
        if (!NAME_OR_PASSWORD.matcher(newPassword).matches()) return Json.error(BAD_PASSWORD);
        user.password = newPassword;
        return Json.write(Json.object("result", "succeed"));
    }

    /** type, worksid → data{the latest release} */
    private String versionMessage(Map<String, String> p) {
        Map<String, Object> data = Json.object("resultCode", "0", "msg", "");
        data.putAll(server.release);
        return Json.write(Json.object("data", data));
    }

    /** multipart userid, image → {path, ext}; the file is then served at /upload/PATH.EXT */
    private String uploadPhoto(Map<String, String> p, Map<String, BackendServer.Upload> files) {
        BackendServer.Upload image = files.get("image");
        String userid = p.get("userid");
        if (image == null || image.bytes.length == 0 || userid == null) return Json.error(BAD_PARAMS);
        User user = server.users.byId(userid);
        if (user == null) return Json.error(NO_SUCH_USER);
        String ext = "jpg";
        int dot = image.fileName.lastIndexOf('.');
        if (dot >= 0 && dot < image.fileName.length() - 1) ext = image.fileName.substring(dot + 1).toLowerCase(Locale.ROOT);
        String path = "u" + user.id + "_" + (++uploads);
        server.storeFile("/upload/" + path + "." + ext, image.bytes);
        return Json.write(Json.object("path", path, "ext", ext));
    }
}

// Stand-in for the app's backend, written for this project: one account as the server stores it.
package backend;

import java.util.HashMap;
import java.util.Map;

final class User {
    final int id;
    final String username;
    String password;
    String email;
    String nickname;
    String sex = "1";
    String cityid;
    String city = "";
    String avatar = "";
    String ext = "";
    String location = "";
    String sign = "";
    /** The chat (XMPP) password, fixed at registration. */
    final String xmppPassword;
    /** Room for what later endpoints keep per user (friends, notices, ...). */
    final Map<String, Object> data = new HashMap<>();

    User(int id, String username, String password, String email, String cityid) {
        this.id = id;
        this.username = username;
        this.password = password;
        this.email = email;
        this.nickname = username;
        this.cityid = cityid;
        this.xmppPassword = password;
    }
}

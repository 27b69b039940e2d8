// Stand-in for the app's backend, written for this project: the accounts, in memory, ids from 1001.
package backend;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

final class UserStore {
    private final Map<Integer, User> byId = new LinkedHashMap<>();
    private int nextId = 1001;

    /** Names are kept lower-cased, as the app keeps them. */
    User add(String username, String password, String email, String cityid) {
        User user = new User(nextId++, username.toLowerCase(Locale.ROOT), password, email, cityid);
        byId.put(user.id, user);
        return user;
    }

    User byId(String id) {
        try {
            return byId.get(Integer.valueOf(id.trim()));
        } catch (RuntimeException e) {
            return null;
        }
    }

    User byName(String username) {
        for (User user : byId.values()) {
            if (username != null && user.username.equalsIgnoreCase(username.trim())) return user;
        }
        return null;
    }

    User byEmail(String email) {
        for (User user : byId.values()) {
            if (email != null && user.email.equalsIgnoreCase(email.trim())) return user;
        }
        return null;
    }

    Collection<User> all() {
        return byId.values();
    }
}

// Stand-in for the app's backend, written for this project: creates the chat (XMPP) account of a registered user on
// the local prosody with `prosodyctl --config F register USER im.chat.example PASS`, so the app's XmService can log in
// with the password that m=login returns. F is the system property prosody.config, by default the project's
// stubs/prosody/prosody.cfg.lua; with no such file there is no chat server and nothing is done.
package backend;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

final class XmppAccounts {
    static final String DOMAIN = "im.chat.example";

    private XmppAccounts() {
    }

    /** Registers user.username with user.xmppPassword; returns whether prosodyctl did it. */
    static boolean register(User user) {
        File config = new File(System.getProperty("prosody.config", "stubs/prosody/prosody.cfg.lua"));
        if (!config.isFile()) {
            System.err.println("backend: no prosody config at " + config + ", chat account of " + user.username + " not created");
            return false;
        }
        ProcessBuilder builder = new ProcessBuilder(System.getProperty("prosodyctl", "prosodyctl"), "--config",
                config.getAbsolutePath(), "register", user.username, DOMAIN, user.xmppPassword);
        builder.redirectErrorStream(true);
        try {
            Process process = builder.start();
            // prosodyctl says a line or two, which the pipe holds until it is read below.
            if (!process.waitFor(30, TimeUnit.SECONDS)) {
                process.destroyForcibly();
                System.err.println("backend: prosodyctl register " + user.username + " timed out");
                return false;
            }
            if (process.exitValue() != 0) {
                System.err.println("backend: prosodyctl register " + user.username + " failed: "
                        + new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim());
                return false;
            }
            return true;
        } catch (IOException e) {
            System.err.println("backend: prosodyctl could not run: " + e);
            return false;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
    }
}

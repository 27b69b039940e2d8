// Stand-in chat server launcher, written for this project: starts Debian's prosody with the project's
// stubs/prosody/prosody.cfg.lua on the address that im.chat.example resolves to (as the hosts file says), unless the
// project's prosody already listens there. Stop it with: kill $(cat target/prosody/prosody.pid).
package backend;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.file.Files;

public final class ChatServer {
    static final int PORT = 5222;

    private ChatServer() {
    }

    /** Starts prosody once; fails when it does not listen within 5 s or another XMPP server holds the port. */
    public static synchronized void start() {
        File config = new File(System.getProperty("prosody.config", "stubs/prosody/prosody.cfg.lua")).getAbsoluteFile();
        File data = new File("target/prosody").getAbsoluteFile();
        try {
            String address = InetAddress.getByName(XmppAccounts.DOMAIN).getHostAddress();
            if (listening(address)) {
                if (!running(new File(data, "prosody.pid"))) {
                    throw new IllegalStateException("an XMPP server that is not the one in " + data + " listens on " + address
                            + ":" + PORT + ": stop it (a system prosody: kill $(cat /run/prosody/prosody.pid))");
                }
                return;
            }
            data.mkdirs();
            ProcessBuilder builder = new ProcessBuilder("prosody", "--config", config.getPath(), "-D").inheritIO();
            builder.environment().put("PROSODY_INTERFACE", address);
            builder.start().waitFor();
            for (int i = 0; i < 100 && !listening(address); i++) {
                Thread.sleep(50);
            }
            if (!listening(address)) {
                throw new IllegalStateException("prosody does not listen on " + address + ":" + PORT + ", see " + data + "/prosody.log");
            }
        } catch (IOException e) {
            throw new IllegalStateException("prosody could not start", e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static boolean listening(String address) {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(address, PORT), 500);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static boolean running(File pidFile) throws IOException {
        return pidFile.isFile() && ProcessHandle.of(Long.parseLong(Files.readString(pidFile.toPath()).trim()))
                .map(ProcessHandle::isAlive).orElse(false);
    }
}

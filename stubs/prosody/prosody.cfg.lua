-- Stand-in chat server config, written for this project: Debian's prosody 0.12 serving the app's XMPP domain
-- im.chat.example on port 5222 without TLS, as Smack 3.2.1 logs in with SASL PLAIN. Start: prosody --config F -D
-- (stop: kill the pid in target/prosody/prosody.pid). c2s listens on the address in the environment variable
-- PROSODY_INTERFACE, else on 127.0.0.1 (where stubs/hosts puts im.chat.example). The backend stand-in registers the
-- users here with prosodyctl. Data, pid file and log go to the project's target/prosody.
local data = (debug.getinfo(1, "S").source:match("^@(.*)/[^/]*$") or ".") .. "/../../target/prosody"

run_as_root = true
data_path = data
pidfile = "prosody.pid"
log = { info = data .. "/prosody.log" }

interfaces = { ENV_PROSODY_INTERFACE or "127.0.0.1" }
c2s_ports = { 5222 }
modules_enabled = { "roster", "saslauth", "disco", "ping", "offline", "posix" }
modules_disabled = { "s2s" }
c2s_require_encryption = false
allow_unencrypted_plain_auth = true
authentication = "internal_hashed"

VirtualHost "im.chat.example"

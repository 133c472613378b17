// Stand-in for the ad-list server behind ronnie.RONNIE_MAIN: a small HTTP server on 127.0.0.1 that
// answers the app's POST of "pid" with {"success":1,"app_list":[...]} built from the JSON file
// that it is given, and serves the icon files that the list names from that file's folder.
// Without a pid, or with an empty list, it answers {"success":0}.
package adlist;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdListServer {
    private final HttpServer server;
    private final File listFile;

    /**
     * listFile holds a JSON array of apps, each {"app_name", "package_name", "icon"}, where icon
     * names an image file in the same folder.
     */
    public AdListServer(File listFile) throws IOException {
        this.listFile = listFile;
        // Port 0 lets the system choose a free port, so the real address is known only after
        // binding; base() reads it back.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/list", this::answerList);
        server.createContext("/icons/", this::serveIcon);
        server.start();
    }

    private String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public String listUrl() {
        return base() + "/list";
    }

    public void stop() {
        server.stop(0);
    }

    private void answerList(HttpExchange exchange) throws IOException {
        String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        try {
            JSONArray list = new JSONArray();
            // The leading "&" lets pid match as the first field too: "pid=7" becomes "&pid=7". An
            // empty value, "pid=", does not match.
            if (("&" + form).matches(".*&pid=[^&]+.*")) {
                // The file is read again on every request, so edits show up without a restart.
                JSONArray apps = new JSONArray(new String(Files.readAllBytes(listFile.toPath()), StandardCharsets.UTF_8));
                for (int i = 0; i < apps.length(); i++) {
                    JSONObject app = apps.getJSONObject(i);
                    list.put(new JSONObject()
                            .put("app_name", app.getString("app_name"))
                            .put("package_name", app.getString("package_name"))
                            .put("icon_url", base() + "/icons/" + app.getString("icon")));
                }
            }
            // success is 1 only when at least one app was listed; otherwise app_list is left out.
            JSONObject reply = new JSONObject().put("success", list.length() > 0 ? 1 : 0);
            if (list.length() > 0) {
                reply.put("app_list", list);
            }
            send(exchange, 200, reply.toString().getBytes(StandardCharsets.UTF_8));
        } catch (JSONException e) {
            // A malformed file, or an app lacking one of the three keys, gives a 500 with the
            // exception text.
            send(exchange, 500, e.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private void serveIcon(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/icons/".length());
        File icon = new File(listFile.getParentFile(), name);
        // Names with "/" are refused, so only files lying directly in the list file's folder are
        // served.
        if (name.contains("/") || !icon.isFile()) {
            send(exchange, 404, new byte[0]);
        } else {
            send(exchange, 200, Files.readAllBytes(icon.toPath()));
        }
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        // For HttpExchange, -1 means no body, while 0 would mean a chunked body of unknown length.
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}

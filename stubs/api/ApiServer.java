// Stand-in for the app's API server, which cannot be had: answers the endpoints the app posts to,
// from the data files beside it (apps.tsv: name, package and logo per line; ideas/: the idea images),
// and serves those files. Listens on 127.0.0.1:80; run from the project root:
//     java stubs/api/ApiServer.java
// The app reaches it as api.example through -Djdk.net.hosts.file=stubs/api/hosts.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ApiServer {
    static final Path DIR = Path.of("stubs/api").toAbsolutePath();
    static final String FILES = "http://api.example/files/";
    static final int PAGE = 10;
    static final Set<String> devices = ConcurrentHashMap.newKeySet();

    public static void main(String[] args) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        server.createContext("/webadmin/mainapp/api/api/", ApiServer::api);
        server.createContext("/files/", ApiServer::file);
        server.start();
        System.out.println("API stand-in on http://127.0.0.1:80 serving " + DIR);
    }

    static void api(HttpExchange exchange) throws IOException {
        Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String name = exchange.getRequestURI().getPath().split("/")[5];
        String body;
        switch (name) {
            case "device_registration":
                String token = form.getOrDefault("device_token", "");
                boolean added = devices.add(token);
                body = "{\"status\":\"success\",\"message\":\"" + (added ? "Device registered" : "Device known")
                        + "\",\"device_count\":" + devices.size() + "}";
                break;
            case "app_list":
                List<String> apps = new ArrayList<>();
                for (String line : Files.readAllLines(DIR.resolve("apps.tsv"))) {
                    String[] f = line.split("\t");
                    if (f.length == 3) {
                        apps.add("{\"app_name\":" + quote(f[0]) + ",\"package_name\":" + quote(f[1])
                                + ",\"logo\":" + quote(FILES + f[2]) + "}");
                    }
                }
                body = "{\"app_list\":{\"more_app_list\":[" + String.join(",", apps) + "]}}";
                break;
            case "idea_images":
                List<String> ideas = new ArrayList<>();
                try (var files = Files.list(DIR.resolve("ideas"))) {
                    files.map(p -> p.getFileName().toString()).sorted().forEach(ideas::add);
                }
                int offset;
                try {
                    offset = Math.max(0, Integer.parseInt(form.getOrDefault("offset", "0")));
                } catch (NumberFormatException e) {
                    send(exchange, 400, "{\"status\":\"error\",\"message\":\"bad offset\"}");
                    return;
                }
                int end = Math.min(ideas.size(), offset + PAGE);
                List<String> photos = new ArrayList<>();
                for (int i = offset; i < end; i++) {
                    photos.add("{\"photo\":" + quote(FILES + "ideas/" + ideas.get(i)) + "}");
                }
                body = "{\"offset\":\"" + Math.max(end, offset) + "\",\"total_count\":\"" + ideas.size()
                        + "\",\"img_list\":[" + String.join(",", photos) + "]}";
                break;
            default:
                send(exchange, 404, "{\"status\":\"error\",\"message\":\"unknown api\"}");
                return;
        }
        send(exchange, 200, body);
    }

    static void file(HttpExchange exchange) throws IOException {
        Path path = DIR.resolve(exchange.getRequestURI().getPath().substring("/files/".length())).normalize();
        if (!path.startsWith(DIR) || !Files.isRegularFile(path)) {
            send(exchange, 404, "not found");
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        byte[] data = Files.readAllBytes(path);
        exchange.sendResponseHeaders(200, data.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(data);
        }
    }

    static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] data = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, data.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(data);
        }
    }
}

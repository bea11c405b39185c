/*
 * Stand-in for the theme server, which is not part of this code: a small HTTP server on this
 * machine's loopback address. GET /themes?appid=ID[&page=P&size=N] answers
 * {"themes":[{"pkg":..,"name":..,"preview":..}]} with the lines of themes.tsv for that app id
 * (app id, package, name, image; a page of them when page and size are given), and /img/NAME
 * serves the preview images.
 * Run from the project's folder: java stubs/ThemeServer.java [port]   (port 8765 by default)
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ThemeServer {

    private static final Path DIR = Paths.get("stubs");

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/themes", ThemeServer::themes);
        server.createContext("/img/", ThemeServer::image);
        server.start();
        System.out.println("Theme server on http://localhost:" + port);
    }

    private static void themes(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        List<String> themes = new ArrayList<>();
        String host = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/img/";
        for (String line : Files.readAllLines(DIR.resolve("themes.tsv"), StandardCharsets.UTF_8)) {
            String[] f = line.split("\t");
            if (f.length == 4 && f[0].equals(query.get("appid"))) {
                themes.add("{\"pkg\":" + quote(f[1]) + ",\"name\":" + quote(f[2]) + ",\"preview\":" + quote(host + f[3]) + "}");
            }
        }
        if (query.containsKey("page") && query.containsKey("size")) {
            int size = Integer.parseInt(query.get("size"));
            int from = Math.min(themes.size(), Integer.parseInt(query.get("page")) * size);
            themes = themes.subList(from, Math.min(themes.size(), from + size));
        }
        send(exchange, 200, "application/json", ("{\"themes\":[" + String.join(",", themes) + "]}").getBytes(StandardCharsets.UTF_8));
    }

    private static void image(HttpExchange exchange) throws IOException {
        Path file = DIR.resolve("img").resolve(Paths.get(exchange.getRequestURI().getPath()).getFileName().toString());
        if (Files.isRegularFile(file)) {
            send(exchange, 200, "image/png", Files.readAllBytes(file));
        } else {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}

// Stand-in for the promo-apps server that MainScreen asks for other apps (the real one is not to be had):
// a POST with form field app=<package> gets {"data":[...]} of the apps in apps.json (one JSON object a line)
// other than the asking one; GET /logos/<file> serves the logo files. Start: java stubs/promo/PromoServer.java
package promo;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class PromoServer {

    /** Serves on 127.0.0.1:port from dir, which holds apps.json and logos/. */
    public static HttpServer start(int port, File dir) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/apps", exchange -> {
            String asking = "";
            for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                if (pair.startsWith("app=")) {
                    asking = URLDecoder.decode(pair.substring(4), StandardCharsets.UTF_8);
                }
            }
            List<String> apps = new ArrayList<>();
            for (String line : Files.readAllLines(new File(dir, "apps.json").toPath())) {
                if (!line.isBlank() && !line.contains("\"package\":\"" + asking + "\"")) {
                    apps.add(line.trim());
                }
            }
            send(exchange, ("{\"data\":[" + String.join(",", apps) + "]}").getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/logos/", exchange -> {
            File logo = new File(new File(dir, "logos"), exchange.getRequestURI().getPath().substring("/logos/".length()));
            if (logo.isFile()) {
                send(exchange, Files.readAllBytes(logo.toPath()));
            } else {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
            }
        });
        server.start();
        return server;
    }

    private static void send(HttpExchange exchange, byte[] body) throws IOException {
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        start(8765, new File("stubs/promo"));
        System.out.println("Promo-apps server on http://127.0.0.1:8765/apps");
    }
}

// Stand-in for the app's config server: answers the splash's request with config.json from this
// folder and serves the images that it names from images/. Loopback only.
package configserver;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class ConfigServer {

    /** Starts the server on 127.0.0.1 (port 0 takes a free one); dir holds config.json and images/. */
    public static HttpServer start(int port, final File dir) throws IOException {
        final HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String method = exchange.getRequestMethod();
            int code = 404;
            byte[] body = "not found".getBytes(StandardCharsets.UTF_8);
            // The app sends its request with Volley method 2, PUT.
            if (path.equals("/api/connectapp") && method.equals("PUT")) {
                if (exchange.getRequestHeaders().containsKey("decryption_key")) {
                    // Image links in the config point back at this server.
                    String base = "http://127.0.0.1:" + server.getAddress().getPort();
                    String config = new String(Files.readAllBytes(new File(dir, "config.json").toPath()), StandardCharsets.UTF_8);
                    body = config.replace("{base}", base).getBytes(StandardCharsets.UTF_8);
                    exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                    code = 200;
                } else {
                    code = 403;
                    body = "missing decryption_key".getBytes(StandardCharsets.UTF_8);
                }
            } else if (path.startsWith("/images/") && method.equals("GET")) {
                File image = new File(new File(dir, "images"), new File(path).getName());
                if (image.isFile()) {
                    body = Files.readAllBytes(image.toPath());
                    exchange.getResponseHeaders().set("Content-Type", "image/png");
                    code = 200;
                }
            }
            exchange.sendResponseHeaders(code, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    /** Runs the server until stopped: args are the port (default 8085) and the folder. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8085;
        File dir = new File(args.length > 1 ? args[1] : "stubs/configserver");
        start(port, dir);
        System.out.println("Config server on http://127.0.0.1:" + port + "/api/connectapp");
    }
}

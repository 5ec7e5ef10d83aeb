/*
 * Stand-in for the app's own file server (the https hosts coded in AppCloud and CityFragment, which
 * cannot be had here): a small HTTP server on 127.0.0.1 (the JDK's com.sun.net.httpserver) that
 * serves the files of one folder (stubs/cloud) by their paths, 404 for a missing file. The app is
 * pointed at it by the system property sytevan.cloud (AppCloud), set to url().
 */
package cloud;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

public final class CloudServer {

    private final HttpServer server;

    private CloudServer(HttpServer server) {
        this.server = server;
    }

    /** Serves folder on 127.0.0.1:port (0: any free port). */
    public static CloudServer start(File folder, int port) throws IOException {
        Path root = folder.toPath().toAbsolutePath().normalize();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> serve(root, exchange));
        server.start();
        return new CloudServer(server);
    }

    private static void serve(Path root, HttpExchange exchange) throws IOException {
        Path file = root.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
        byte[] body = file.startsWith(root) && Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
        exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (body != null) out.write(body);
        }
    }

    /** The root to put in place of the coded scheme and host, e.g. http://127.0.0.1:43125. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }
}

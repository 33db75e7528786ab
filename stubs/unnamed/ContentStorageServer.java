package unnamed;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * Stand-in for the app's cloud content storage: serves the files of a folder (stubs/content) over
 * HTTP on 127.0.0.1 under /content/, so that StorageConfig.storageUrl + "/content/maps/..." reaches
 * stubs/content/maps/.... A missing file
 * answers 404.
 */
public class ContentStorageServer {
    public final HttpServer server;

    public ContentStorageServer(File folder, int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/content/", exchange -> {
            File file = new File(folder, exchange.getRequestURI().getPath().substring("/content".length()));
            boolean found = file.isFile() && file.getCanonicalPath().startsWith(folder.getCanonicalPath());
            byte[] body = found ? Files.readAllBytes(file.toPath()) : new byte[0];
            exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    /** The address to put into StorageConfig.storageUrl. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Serves the folder of the first argument (stubs/content by default) on the port of the second. */
    public static void main(String[] args) throws IOException {
        ContentStorageServer server = new ContentStorageServer(new File(args.length > 0 ? args[0] : "stubs/content"),
                args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        System.out.println("Content storage at " + server.url());
    }
}

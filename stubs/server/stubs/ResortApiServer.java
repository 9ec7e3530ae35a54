/*
 * Stand-in for the resort API and its image hosts (resorts.example, snorapporten.se), which can't
 * be had here: HTTPS on 127.0.0.1:443 that serves the files of a data folder under their URL
 * paths, such as api/resorts, api/forecast/<Id> and the map and webcam images. The runs point
 * those host names at this machine (stubs/hosts) and trust the key in javax.net.ssl.keyStore,
 * which the build makes.
 */
package stubs;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;

public class ResortApiServer {

    private final HttpsServer _server;

    public ResortApiServer(final Path dataFolder) throws IOException, NoSuchAlgorithmException {
        _server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        _server.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
        _server.createContext("/", exchange -> {
            Path file = dataFolder.resolve(exchange.getRequestURI().getPath().substring(1));
            if (Files.isRegularFile(file)) {
                byte[] body = Files.readAllBytes(file);
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        _server.start();
    }

    public void stop() {
        _server.stop(0);
    }
}

package stubs.supportbundle;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Stand-in for the support port of the installation's metrics service, served on the loopback address and reached
 * through the Kubernetes stand-in's port-forward. GET /support-bundle/metrics.zip answers with a zip of the files
 * under the given data directory, made at the time of the request.
 */
public final class MetricsStandIn implements AutoCloseable {

    private final HttpServer server;
    private final Path dataDirectory;

    public MetricsStandIn(Path dataDirectory) throws IOException {
        this.dataDirectory = dataDirectory;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/support-bundle/metrics.zip", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            if (!exchange.getRequestMethod().equals("GET")) {
                OperatorStandIn.send(exchange, 405, new byte[0]);
                return;
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            List<Path> files;
            try (Stream<Path> walk = Files.walk(dataDirectory)) {
                files = walk.filter(Files::isRegularFile).sorted().toList();
            }
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                for (Path file : files) {
                    zip.putNextEntry(new ZipEntry(dataDirectory.relativize(file).toString()));
                    Files.copy(file, zip);
                    zip.closeEntry();
                }
            }
            exchange.getResponseHeaders().set("Content-Type", "application/zip");
            OperatorStandIn.send(exchange, 200, bytes.toByteArray());
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}

package stubs.postgres;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;

/**
 * Stand-in part: a private PostgreSQL server for the tests, standing for the installation's embedded database. It
 * runs this machine's PostgreSQL binaries (initdb and pg_ctl from /usr/lib/postgresql/&lt;version&gt;/bin or the PATH):
 * a new cluster in a temporary folder, listening on a free loopback port, with one trusted superuser and one
 * database. PostgreSQL refuses to run as root, so as root the server runs as the user "postgres" (which the
 * postgresql package creates). {@link #environment()} gives the libpq variables that the scripts in stubs/scripts read.
 */
public final class LocalPostgres implements AutoCloseable {

    public static final String USER = "develocity";
    public static final String DATABASE = "gradle_enterprise";
    private static final boolean ROOT = "root".equals(System.getProperty("user.name"));

    private final Path bin;
    private final Path dir;
    private final int port;

    private LocalPostgres(Path bin, Path dir, int port) {
        this.bin = bin;
        this.dir = dir;
        this.port = port;
    }

    /**
     * The folder holding initdb and pg_ctl, if PostgreSQL is installed.
     */
    public static Optional<Path> binaries() {
        List<Path> installed = new ArrayList<>();
        if (Files.isDirectory(Path.of("/usr/lib/postgresql"))) {
            try (Stream<Path> versions = Files.list(Path.of("/usr/lib/postgresql"))) {
                versions.map(version -> version.resolve("bin")).forEach(installed::add);
            } catch (IOException e) {
                // no installed versions to offer
            }
        }
        // the newest version first: "16" before "15", "15" before "9.6"
        installed.sort(Comparator.comparing((Path folder) -> folder.getParent().getFileName().toString(),
            Comparator.comparingInt(String::length).thenComparing(Comparator.naturalOrder())).reversed());
        // then the PATH (a build of PostgreSQL from source)
        Arrays.stream(System.getenv().getOrDefault("PATH", "").split(":")).map(Path::of).forEach(installed::add);
        return installed.stream()
            .filter(folder -> Files.isExecutable(folder.resolve("initdb")) && Files.isExecutable(folder.resolve("pg_ctl")))
            .findFirst();
    }

    public static LocalPostgres start() throws IOException, InterruptedException {
        Path bin = binaries().orElseThrow(() -> new IllegalStateException("PostgreSQL is not installed (apt-get install postgresql)"));
        Path dir = Files.createTempDirectory("local-postgres", PosixFilePermissions.asFileAttribute(PosixFilePermissions.fromString("rwx------")));
        if (ROOT) {
            Files.setOwner(dir, dir.getFileSystem().getUserPrincipalLookupService().lookupPrincipalByName("postgres"));
        }
        int port;
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = socket.getLocalPort();
        }
        LocalPostgres postgres = new LocalPostgres(bin, dir, port);
        // With --auth=trust any password, or none, is accepted, and --no-sync skips flushing to
        // disk, unlike a normally set up server.
        postgres.run(bin.resolve("initdb").toString(), "--pgdata=" + dir.resolve("data"), "--username=" + USER, "--auth=trust", "--encoding=UTF8", "--no-sync");
        postgres.run(bin.resolve("pg_ctl").toString(), "start", "--wait", "--pgdata=" + dir.resolve("data"), "--log=" + dir.resolve("server.log"),
            "--options=-c listen_addresses=127.0.0.1 -c port=" + port + " -c unix_socket_directories=" + dir);
        postgres.psql("postgres", "CREATE DATABASE " + DATABASE);
        return postgres;
    }

    public int port() {
        return port;
    }

    /**
     * The libpq variables that reach the database: PGHOST, PGPORT, PGUSER and PGDATABASE.
     */
    public Map<String, String> environment() {
        return Map.of("PGHOST", "127.0.0.1", "PGPORT", String.valueOf(port), "PGUSER", USER, "PGDATABASE", DATABASE);
    }

    /**
     * A postgresql:// URL of the database.
     */
    public String url() {
        return "postgresql://" + USER + "@127.0.0.1:" + port + "/" + DATABASE;
    }

    /**
     * Runs SQL in the database with psql and gives its unaligned output, one row a line.
     */
    public String psql(String sql) throws IOException, InterruptedException {
        return psql(DATABASE, sql);
    }

    private String psql(String database, String sql) throws IOException, InterruptedException {
        ProcessBuilder builder = new ProcessBuilder(psqlCommand(), "-X", "-q", "-A", "-t", "-v", "ON_ERROR_STOP=1", "-c", sql).redirectErrorStream(true);
        builder.environment().putAll(environment());
        builder.environment().put("PGDATABASE", database);
        return waitFor(builder, "psql");
    }

    private String psqlCommand() {
        return Files.isExecutable(bin.resolve("psql")) ? bin.resolve("psql").toString() : "psql";
    }

    private void run(String... command) throws IOException, InterruptedException {
        List<String> line = new ArrayList<>();
        if (ROOT) {
            line.addAll(List.of("runuser", "-u", "postgres", "--"));
        }
        line.addAll(List.of(command));
        waitFor(new ProcessBuilder(line).directory(dir.toFile()).redirectErrorStream(true), command[0]);
    }

    private static String waitFor(ProcessBuilder builder, String name) throws IOException, InterruptedException {
        Process process = builder.start();
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (process.waitFor() != 0) {
            throw new IOException(name + " failed with exit code " + process.exitValue() + ":\n" + output);
        }
        return output;
    }

    @Override
    public void close() throws IOException, InterruptedException {
        try {
            run(bin.resolve("pg_ctl").toString(), "stop", "--wait", "--mode=fast", "--pgdata=" + dir.resolve("data"));
        } finally {
            try (Stream<Path> files = Files.walk(dir)) {
                files.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
            }
        }
    }
}

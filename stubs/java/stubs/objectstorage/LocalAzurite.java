package stubs.objectstorage;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.Optional;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * Stand-in part: Azurite's Blob service (the npm package azurite) for the tests, standing for Azure Blob Storage. It runs
 * azurite-blob from the npm prefix in the system property "azurite.prefix" (default ~/.cache/azurite, where
 * {@code npm install --prefix "$HOME/.cache/azurite" azurite@3.37.0} puts it) or from the PATH: on a free loopback
 * port, with its data in a temporary folder, and with one account whose key is made anew for each start.
 */
public final class LocalAzurite implements AutoCloseable {

    public static final String ACCOUNT = "acct";
    private static final Pattern LISTENING = Pattern.compile("successfully listens on (http://\\S+)");

    private final Process process;
    private final Path dir;
    private final String key;
    private final String url;

    private LocalAzurite(Process process, Path dir, String key, String url) {
        this.process = process;
        this.dir = dir;
        this.key = key;
        this.url = url;
    }

    /**
     * The azurite-blob command, if azurite is installed.
     */
    public static Optional<Path> command() {
        Path prefix = Path.of(System.getProperty("azurite.prefix", System.getProperty("user.home") + "/.cache/azurite"));
        return Stream.concat(Stream.of(prefix.resolve("node_modules/.bin")),
                Arrays.stream(System.getenv().getOrDefault("PATH", "").split(":")).map(Path::of))
            .map(folder -> folder.resolve("azurite-blob"))
            .filter(Files::isExecutable)
            .findFirst();
    }

    public static LocalAzurite start() throws IOException, InterruptedException {
        Path command = command().orElseThrow(() -> new IllegalStateException(
            "azurite is not installed (npm install --prefix \"$HOME/.cache/azurite\" azurite@3.37.0)"));
        Path dir = Files.createTempDirectory("local-azurite");
        byte[] keyBytes = new byte[64];
        new SecureRandom().nextBytes(keyBytes);
        String key = Base64.getEncoder().encodeToString(keyBytes);
        ProcessBuilder builder = new ProcessBuilder(command.toString(), "--blobHost", "127.0.0.1", "--blobPort", "0",
            "--location", dir.toString(), "--skipApiVersionCheck")
            .directory(dir.toFile())
            .redirectErrorStream(true);
        builder.environment().put("AZURITE_ACCOUNTS", ACCOUNT + ":" + key);
        Process process = builder.start();
        BufferedReader output = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
        StringBuilder seen = new StringBuilder();
        for (String line = output.readLine(); line != null; line = output.readLine()) {
            seen.append(line).append('\n');
            Matcher matcher = LISTENING.matcher(line);
            if (matcher.find()) {
                // the rest of its output (one line a request) is read and dropped, so that it never blocks on a full pipe
                Thread drain = new Thread(() -> {
                    try {
                        output.transferTo(Writer.nullWriter());
                    } catch (IOException e) {
                        // the process has ended
                    }
                }, "azurite-output");
                drain.setDaemon(true);
                drain.start();
                return new LocalAzurite(process, dir, key, matcher.group(1));
            }
        }
        process.waitFor(10, TimeUnit.SECONDS);
        delete(dir);
        throw new IOException("azurite-blob ended before it listened:\n" + seen);
    }

    /**
     * The account's blob endpoint, e.g. http://127.0.0.1:41234/acct.
     */
    public String blobEndpoint() {
        // Azurite puts the account in the path and serves plain http, whereas Azure Blob Storage
        // names the account in the host and uses https.
        return url + "/" + ACCOUNT;
    }

    public String accountKey() {
        return key;
    }

    @Override
    public void close() throws IOException, InterruptedException {
        try {
            // its data goes with the folder, so it is killed rather than asked to end (after SIGTERM it took over 10 s)
            process.destroyForcibly().waitFor();
        } finally {
            delete(dir);
        }
    }

    private static void delete(Path dir) throws IOException {
        try (Stream<Path> files = Files.walk(dir)) {
            files.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
        }
    }
}

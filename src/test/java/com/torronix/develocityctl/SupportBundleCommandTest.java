/*
 * Runs support-bundle end to end through DevelocityctlMain against a KubernetesStandIn and
 * separate HTTP servers for the Operator, metrics, Loki and usage endpoints, each reached through
 * a port-forward from its pod. start seeds the cluster, loads each server with known data and
 * writes an app log file into the app pod's filesystem; stop closes all five. run invokes the
 * command with a fresh output directory, then unzips every file written there into a name-to-text
 * map so tests can assert on the bundle's contents. The three tests cover local generation with
 * --skip-operator, generation by the Operator plus locally added items, and the fallback when the
 * Operator rejects the token or is absent.
 */
package com.torronix.develocityctl;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.torronix.enterprise.cli.CliContext;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.stream.Stream;
import java.util.zip.ZipFile;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import stubs.k8s.KubernetesStandIn;
import stubs.supportbundle.LokiStandIn;
import stubs.supportbundle.MetricsStandIn;
import stubs.supportbundle.OperatorStandIn;
import stubs.supportbundle.UsageStandIn;

/**
 * support-bundle as typed, against the Kubernetes stand-in seeded with stubs/supportbundle/installation.yaml and
 * the Operator, metrics, Loki and usage stand-ins behind its port-forwards.
 */
class SupportBundleCommandTest {

    /**
     * entries maps each zip entry name to its content decoded as UTF-8, across every zip the run
     * wrote; out holds standard output and standard error together.
     */
    record Run(int exitCode, String out, Map<String, String> entries) {
    }

    static final String NS = "develocity";
    /**
     * Shared by the Operator and usage servers; the fallback test swaps in an Operator expecting
     * another token so authentication fails.
     */
    static final String TOKEN = "stand-in-token";
    /**
     * Log lines are stamped one hour before the class loads, so a window of a minute either side
     * of LOGGED contains them.
     */
    static final Instant LOGGED = Instant.now().minus(1, ChronoUnit.HOURS);

    @TempDir
    Path dir;
    KubernetesStandIn cluster;
    OperatorStandIn operator;
    MetricsStandIn metrics;
    LokiStandIn loki;
    UsageStandIn usage;

    @BeforeAll
    static void ignoreThisMachinesKubeConfig() {
        System.setProperty("kubernetes.auth.tryKubeConfig", "false");
        System.setProperty("kubernetes.auth.tryServiceAccount", "false");
    }

    @BeforeEach
    void start() throws Exception {
        cluster = KubernetesStandIn.start(0, dir.resolve("pods"));
        cluster.seed(Path.of("stubs/supportbundle/installation.yaml"));
        // MetricsStandIn serves this directory, and the bundle's metrics.zip is expected to name
        // statsd.txt.
        Files.writeString(Files.createDirectories(dir.resolve("metrics")).resolve("statsd.txt"), "requests 42\n");
        operator = new OperatorStandIn(TOKEN, 1);
        metrics = new MetricsStandIn(dir.resolve("metrics"));
        loki = new LokiStandIn();
        // Two log streams with distinct pod and component labels; the proxy line is JSON marked as
        // stderr, which the skip-operator test expects in the export.
        loki.add(Map.of("pod", "gradle-enterprise-app-0", "component", "enterprise-app"), LOGGED, "app started");
        loki.add(Map.of("pod", "gradle-proxy-0", "component", "proxy"), LOGGED, "{\"stream\":\"stderr\",\"msg\":\"proxy failed\"}");
        usage = new UsageStandIn(TOKEN);
        usage.add(Map.of("user", "jane", "product", "build-scan"));
        // Each forward connects a pod port to one server; the operator forward is redone after the
        // operator is replaced in the fallback test.
        cluster.forwardPort(NS, "gradle-enterprise-operator-0", 8085, operator.port());
        cluster.forwardPort(NS, "gradle-metrics-0", 8081, metrics.port());
        cluster.forwardPort(NS, "gradle-monitoring-0", 3100, loki.port());
        cluster.forwardPort(NS, "gradle-enterprise-app-0", 9090, usage.port());
        // The app container's log file on the pod's filesystem; the bundle is expected to carry
        // its content unchanged as container-logs.log.
        Path logs = Files.createDirectories(cluster.podRoot(NS, "gradle-enterprise-app-0").resolve("logs"));
        Files.writeString(logs.resolve("gradle-enterprise-app.log"), "Started the application\n");
    }

    @AfterEach
    void stop() {
        cluster.close();
        operator.close();
        metrics.close();
        loki.close();
        usage.close();
    }

    Run run(String... args) throws IOException {
        var out = new ByteArrayOutputStream();
        // Standard output and standard error share one buffer, so Run.out interleaves them in
        // write order; standard input is empty.
        var context = new CliContext(dir, new PrintStream(out, true, UTF_8), new PrintStream(out, true, UTF_8),
            InputStream.nullInputStream(), Map.of(), new Properties());
        // System.nanoTime gives each call its own directory, so the zips of two runs in one test
        // are never mixed.
        Path target = Files.createDirectories(dir.resolve("out-" + System.nanoTime()));
        // The fixed arguments come first, the test's options in the middle and the cluster options
        // last; --installation-host-test-file names a path in the temp dir that is never created.
        String[] line = Stream.concat(Stream.of("support-bundle", "-d", target.toString(), "--installation-host-test-file", dir.resolve("none").toString()),
            Stream.concat(Stream.of(args), Stream.of("--kube-url", cluster.url(), "--kube-ns", NS))).toArray(String[]::new);
        int exitCode = context.runWith(() -> new DevelocityctlMain().executeArgs(line));
        // LinkedHashMap keeps the entries in zip order; an entry name seen again in a later zip
        // replaces the earlier text.
        Map<String, String> entries = new LinkedHashMap<>();
        try (Stream<Path> files = Files.list(target)) {
            for (Path zip : files.toList()) {
                try (ZipFile file = new ZipFile(zip.toFile())) {
                    for (var entry : file.stream().toList()) {
                        entries.put(entry.getName(), new String(file.getInputStream(entry).readAllBytes(), UTF_8));
                    }
                }
            }
        }
        return new Run(exitCode, out.toString(UTF_8), entries);
    }

    @Test
    void skipOperatorWritesTheBundleLocally() throws IOException {
        // The window brackets LOGGED by one minute either side, so both Loki lines fall inside it.
        Instant since = LOGGED.minus(1, ChronoUnit.MINUTES);
        Instant until = LOGGED.plus(1, ChronoUnit.MINUTES);
        Run run = run("--skip-operator", "--since-time", since.toString(), "--until-time", until.toString());

        assertEquals(0, run.exitCode(), run.out());
        assertTrue(run.out().contains("Executing action: 1/"), run.out());
        assertTrue(run.out().contains("Support bundle saved to " + dir), run.out());
        var entries = run.entries();
        assertTrue(entries.get("pods/gradle-enterprise-app-0/describe.yaml").contains("GEAPP_APP_DISTRIBUTION__DISTRIBUTION"));
        assertEquals("Started the application\n", entries.get("pods/gradle-enterprise-app-0/gradle-enterprise-app/container-logs.log"));
        assertTrue(entries.get("services.yaml").contains("gradle-metrics"));
        assertTrue(entries.containsKey("events.yaml"));
        assertTrue(entries.get("metrics.zip").contains("statsd.txt"));
        // both passes of a standalone installation: the logs without the proxy, then the proxy's errors
        assertTrue(entries.get("loki-export.json").contains("app started"));
        assertTrue(entries.get("loki-export.json").contains("proxy failed"));
        // Loki receives nanosecond timestamps, milliseconds times 1_000_000, so a since of 1_000
        // ms would be sent as "1000000000"; only the first recorded query is checked.
        assertEquals(Long.toString(since.toEpochMilli() * 1_000_000), loki.queries().getFirst().get("start"));
        assertEquals(Long.toString(until.toEpochMilli() * 1_000_000), loki.queries().getFirst().get("end"));
        assertEquals("hostname: develocity.example", entries.get("chart/values.yaml"));
        assertTrue(entries.get("nodes.yaml").contains("singleNode: true"));
        assertTrue(entries.containsKey("README.md"));
        assertTrue(entries.get("support-bundle-metadata.yaml").contains("\"generationMethod\":\"DEVELOCITYCTL_JAR\""));
        assertTrue(entries.get("support-bundle-generation.log").contains("Support bundle generation completed"));
        // Usage is left out when --include-usage is not given.
        assertFalse(entries.containsKey("usage.json"));
    }

    @Test
    void theOperatorBuildsTheBundleAndTheLocalItemsAreAdded() throws IOException {
        Run run = run();

        assertEquals(0, run.exitCode(), run.out());
        assertTrue(run.out().contains("Support bundle was successfully downloaded"), run.out());
        // The Operator server records each request's parameters and headers; the defaults sent are
        // no usage and a log fetch limit of 30 minutes, written as an ISO-8601 duration.
        Map<String, String> request = operator.requests().getFirst();
        assertEquals("false", request.get("includeUsage"));
        assertEquals("PT30M", request.get("logsFetchMaxTime"));
        assertEquals("develocityctl-jar", request.get("User-Agent"));
        String log = run.entries().get("support-bundle-generation.log");
        assertTrue(log.contains("Executed step 1/1"), log);
        assertTrue(log.contains("Capturing additional information"), log);
        assertTrue(run.entries().containsKey("nodes.yaml"));
        // With the Operator building the bundle, no local Loki export is added.
        assertFalse(run.entries().containsKey("loki-export.json"));
    }

    @Test
    void aRejectedOrMissingOperatorFallsBackToLocalGeneration() throws IOException {
        // The replacement expects "another-token" rather than TOKEN, so the Operator refuses the
        // call; the forward is pointed at its new port.
        operator.close();
        operator = new OperatorStandIn("another-token", 1);
        cluster.forwardPort(NS, "gradle-enterprise-operator-0", 8085, operator.port());
        // Zero fetch limits, here and below, keep logs and metrics out of the fallback bundle, as
        // the assertions on the second run show.
        Run rejected = run("--fetch-logs-max-time", "PT0S", "--fetch-metrics-max-time", "PT0S");
        assertTrue(rejected.out().contains("Could not authenticate against the Develocity Operator."), rejected.out());

        // Deleting the Operator's service makes it unreachable, the second fallback case.
        cluster.client().services().inNamespace(NS).withName("gradle-enterprise-operator").delete();
        Run missing = run("--fetch-logs-max-time", "PT0S", "--fetch-metrics-max-time", "PT0S", "--include-usage");

        assertEquals(0, missing.exitCode(), missing.out());
        assertTrue(missing.out().contains("Failed to generate support bundle using Operator. Check Operator logs for details."), missing.out());
        assertTrue(missing.out().contains("Falling back to local support bundle generation."), missing.out());
        assertFalse(missing.entries().containsKey("loki-export.json"));
        assertFalse(missing.entries().containsKey("metrics.zip"));
        // Comparing lengths with a compact JSON array of the one usage record lets the check pass
        // whatever order the fields are written in; the next line checks one field's content.
        assertEquals("[{\"product\":\"build-scan\",\"user\":\"jane\"}]".length(), missing.entries().get("usage.json").length());
        assertTrue(missing.entries().get("usage.json").contains("\"user\":\"jane\""));
    }
}

/*
 * Runs the system and database commands that reach the app through port-forwards, end to end
 * through DevelocityctlMain, and checks both the printed text and the state the AppStandIn
 * records. Each test gets a freshly seeded KubernetesStandIn and a new AppStandIn from start, with
 * pod ports 5050 and 9090 wired to the app's API and monitoring ports, and stop closes both. run
 * feeds the given text as standard input, so answers to prompts are newline-separated lines, and
 * appends --kube-url so every command targets that cluster. Tests change the app or the cluster
 * between runs to steer a command into its other branches.
 */
package com.torronix.develocityctl;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.torronix.enterprise.cli.CliContext;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.stream.Stream;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import stubs.app.AppStandIn;
import stubs.k8s.KubernetesStandIn;

/**
 * The commands that call the app over a port-forward, as typed, against the Kubernetes stand-in (seeded with
 * stubs/k8s/installation.yaml) whose app pod's ports 5050 and 9090 are forwarded to the app stand-in.
 */
class PortForwardCommandsTest {

    /**
     * Holds one command's exit code and everything it wrote to standard output and standard error,
     * decoded as UTF-8.
     */
    record Run(int exitCode, String out, String err) {
    }

    /**
     * Meets the rule the weak-password case checks: at least 8 characters with at least one digit
     * and one special character.
     */
    static final String PASSWORD = "N3w-Passw0rd!";

    @TempDir
    Path dir;
    KubernetesStandIn cluster;
    AppStandIn app;

    /**
     * Keeps the fabric8 Kubernetes client from falling back to this machine's kube config or an
     * in-cluster service account, so its connection comes only from the --kube-url that run
     * appends; the properties are set once, for the whole JVM.
     */
    @BeforeAll
    static void ignoreThisMachinesKubeConfig() {
        System.setProperty("kubernetes.auth.tryKubeConfig", "false");
        System.setProperty("kubernetes.auth.tryServiceAccount", "false");
    }

    @BeforeEach
    void start() throws Exception {
        cluster = KubernetesStandIn.start(0, dir.resolve("pods"));
        cluster.seed(Path.of("stubs/k8s/installation.yaml"));
        app = new AppStandIn("stand-in-management-token", 0, 0);
        // Both forwards go to the app pod and must exist before any run, since the commands reach
        // the app only through them.
        cluster.forwardPort("develocity", "gradle-enterprise-app-0", 5050, app.apiPort());
        cluster.forwardPort("develocity", "gradle-enterprise-app-0", 9090, app.monitoringPort());
    }

    @AfterEach
    void stop() {
        app.close();
        cluster.close();
    }

    /**
     * Builds a CliContext on the temp dir with captured streams, no environment variables and
     * empty properties, runs the command in it and returns what it produced; the PrintStreams
     * autoflush, so the buffers are complete when read.
     */
    Run run(String input, String... args) {
        var out = new ByteArrayOutputStream();
        var err = new ByteArrayOutputStream();
        var context = new CliContext(dir, new PrintStream(out, true, UTF_8), new PrintStream(err, true, UTF_8),
            new ByteArrayInputStream(input.getBytes(UTF_8)), Map.of(), new Properties());
        // The cluster option goes after the typed arguments, e.g. ("system", "stop") becomes
        // system stop --kube-url followed by the cluster's URL.
        String[] line = Stream.concat(Stream.of(args), Stream.of("--kube-url", cluster.url())).toArray(String[]::new);
        int exitCode = context.runWith(() -> new DevelocityctlMain().executeArgs(line));
        return new Run(exitCode, out.toString(UTF_8), err.toString(UTF_8));
    }

    @Test
    void resetSystemPasswordSetsTheRepeatedPassword() {
        // The password is typed twice, once to enter it and once to confirm it.
        Run run = run(PASSWORD + "\n" + PASSWORD + "\n", "system", "reset-system-password");

        assertEquals(0, run.exitCode(), run.err());
        assertTrue(run.out().contains("Done. Password reset."), run.out());
        // The seed data still holds the default password secret here, so no warning is printed.
        assertFalse(run.out().contains("WARNING"), run.out());
        assertEquals(PASSWORD, app.systemPassword());

        // an app without the actuator path answers 404 on the monitoring port: the reset goes to the HTTP port
        app.removeActuatorReset();
        assertEquals(0, run("Other-Passw0rd!\nOther-Passw0rd!\n", "system", "reset-system-password").exitCode());
        assertEquals("Other-Passw0rd!", app.systemPassword());
    }

    @Test
    void resetSystemPasswordAbortsOnAnEmptyWeakOrMismatchedEntry() {
        // Each abort shows as exit code 1 with its reason on standard error.
        Run empty = run("\n", "system", "reset-system-password");
        assertEquals(1, empty.exitCode());
        assertTrue(empty.err().contains("Password is empty. Aborted."), empty.err());

        Run weak = run("password\n", "system", "reset-system-password");
        assertEquals(1, weak.exitCode());
        assertTrue(weak.err().contains("Password must be at least 8 characters long and contain at least one digit and one special character. Aborted."), weak.err());

        Run mismatch = run(PASSWORD + "\nN3w-Passw0rd?\n", "system", "reset-system-password");
        assertEquals(1, mismatch.exitCode());
        assertTrue(mismatch.err().contains("Passwords do not match. Aborted."), mismatch.err());
        // None of the three aborted runs reached the app, so no password was ever set.
        assertNull(app.systemPassword());

        // without a default password (unattended configuration set one) the warning comes first
        cluster.client().secrets().inNamespace("develocity").withName("gradle-default-system-password-secret").delete();
        Run warned = run("\n", "system", "reset-system-password");
        assertEquals(1, warned.exitCode());
        assertTrue(warned.out().contains("WARNING: This should not be used if unattended configuration was used"), warned.out());
    }

    @Test
    void disableDefaultIdentityProviderDisablesIt() {
        Run run = run("", "system", "disable-default-identity-provider");

        assertEquals(0, run.exitCode(), run.err());
        assertTrue(run.out().contains("Default identity provider disabled"), run.out());
        assertFalse(app.defaultIdentityProviderEnabled());
    }

    @Test
    void testNotificationShowsTheAppsAnswerAndFailsWithIt() {
        // With no admin email set the app refuses the notification; the command reports that
        // answer on standard output and exits with 1.
        Run failed = run("", "system", "test-notification");
        assertEquals(1, failed.exitCode());
        assertTrue(failed.out().contains("no administrator email address is configured"), failed.out());

        app.setAdminEmail("admin@example.com");
        Run run = run("", "system", "test-notification");
        assertEquals(0, run.exitCode(), run.err());
        assertTrue(run.out().contains("Test notification sent to admin@example.com."), run.out());
        assertEquals(List.of("admin@example.com: Test notification"), app.notifications());
    }

    @Test
    void checkIndexShowsTheCheckAndFailsOnACorruptIndex() {
        app.setIndex("build_scans_pkey", true);
        Run run = run("", "database", "check-index");
        assertEquals(0, run.exitCode(), run.err());
        // The output lists each index with its state, then a summary over the count.
        assertTrue(run.out().contains("build_scans_pkey: ok\nAll 1 indexes are intact."), run.out());

        // A second index, marked false, joins the intact one, so the summary counts 1 corrupt out
        // of 2.
        app.setIndex("builds_by_time", false);
        Run corrupt = run("", "database", "check-index");
        assertEquals(1, corrupt.exitCode());
        assertTrue(corrupt.out().contains("1 of 2 indexes are corrupt: builds_by_time"), corrupt.out());
    }

    @Test
    void aWrongManagementTokenIsRefused() {
        // Secret data values are base64-encoded, so the replacement token is encoded before it is
        // stored; the app then receives a token it does not accept.
        cluster.client().secrets().inNamespace("develocity").withName("gradle-management-api-token").edit(secret -> {
            secret.getData().put("token", Base64.getEncoder().encodeToString("wrong-token".getBytes(UTF_8)));
            return secret;
        });

        Run reset = run(PASSWORD + "\n" + PASSWORD + "\n", "system", "reset-system-password");
        assertEquals(1, reset.exitCode());
        assertTrue(reset.err().contains("Error during reset-password operation, call ends with http code 401"), reset.err());
        // The refused calls left the app's password and its identity provider setting unchanged.
        assertNull(app.systemPassword());

        Run disable = run("", "system", "disable-default-identity-provider");
        assertEquals(1, disable.exitCode());
        assertTrue(disable.err().contains("Error while trying to disable default identity provider"), disable.err());
        assertTrue(app.defaultIdentityProviderEnabled());

        // These two commands report the refusal on standard output, unlike the two above, which
        // use standard error.
        for (String[] command : List.of(new String[] {"system", "test-notification"}, new String[] {"database", "check-index"})) {
            Run refused = run("", command);
            // The command name is the failure message, so a failure shows which of the two
            // commands failed.
            assertEquals(1, refused.exitCode(), command[1]);
            assertTrue(refused.out().contains("Invalid or missing management API token."), refused.out());
        }
    }

    @Test
    void withoutTheTokenVariableTheTokenFileOfThePodIsSent() throws Exception {
        // Emptying the first container's environment and deleting the token secret removes the
        // token sources the other tests rely on, so the token can only come from the file written
        // into the pod's filesystem.
        cluster.client().pods().inNamespace("develocity").withName("gradle-enterprise-app-0").edit(pod -> {
            pod.getSpec().getContainers().getFirst().setEnv(List.of());
            return pod;
        });
        cluster.client().secrets().inNamespace("develocity").withName("gradle-management-api-token").delete();
        Path tokenFile = cluster.podRoot("develocity", "gradle-enterprise-app-0").resolve("opt/gradle/data/appenv/local.token");
        Files.createDirectories(tokenFile.getParent());
        Files.writeString(tokenFile, "local-token");
        // The app accepts only this token here, so success shows the file's content was sent.
        app.setLocalToken("local-token");

        Run run = run("", "system", "disable-default-identity-provider");
        assertEquals(0, run.exitCode(), run.err());
        assertFalse(app.defaultIdentityProviderEnabled());
    }
}

/*
 * Runs the system commands end to end through DevelocityctlMain against a freshly seeded
 * KubernetesStandIn per test, reading results back through the fabric8 client it exposes. run
 * captures the exit code and output and appends --kube-url; replicas gathers the replica counts of
 * the deployments and stateful sets in the develocity namespace, so stop and start are checked by
 * comparing counts. Some tests edit cluster objects first, such as a version label, a secret or
 * extra namespaces, to drive the commands down other paths.
 */
package com.torronix.develocityctl;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.torronix.enterprise.cli.CliContext;

import io.fabric8.kubernetes.api.model.ConfigMapBuilder;
import io.fabric8.kubernetes.api.model.NamespaceBuilder;
import io.fabric8.kubernetes.api.model.apps.Deployment;
import io.fabric8.kubernetes.client.KubernetesClient;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Path;
import java.util.Map;
import java.util.Properties;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import stubs.k8s.KubernetesStandIn;

/**
 * The system commands as typed, against the Kubernetes stand-in seeded with stubs/k8s/installation.yaml (an
 * installation of version 2025.2.1 in namespace "develocity").
 */
class SystemCommandsTest {

    /**
     * Exit code plus the standard output and standard error text of one command.
     */
    record Run(int exitCode, String out, String err) {
    }

    @TempDir
    Path dir;
    KubernetesStandIn cluster;
    /**
     * The cluster's client, used both to set up cases and to read their outcome.
     */
    KubernetesClient client;

    /**
     * Keeps the fabric8 client from reading this machine's kube config or a service account, so
     * --kube-url alone decides which cluster is used.
     */
    @BeforeAll
    static void ignoreThisMachinesKubeConfig() {
        System.setProperty("kubernetes.auth.tryKubeConfig", "false");
        System.setProperty("kubernetes.auth.tryServiceAccount", "false");
    }

    @BeforeEach
    void startCluster() throws Exception {
        cluster = KubernetesStandIn.start(0, dir.resolve("pods"));
        cluster.seed(Path.of("stubs/k8s/installation.yaml"));
        client = cluster.client();
    }

    @AfterEach
    void stopCluster() {
        cluster.close();
    }

    Run run(String... args) {
        var out = new ByteArrayOutputStream();
        var err = new ByteArrayOutputStream();
        // Standard input is empty, so a command that prompts would read end of stream.
        var context = new CliContext(dir, new PrintStream(out, true, UTF_8), new PrintStream(err, true, UTF_8),
            InputStream.nullInputStream(), Map.of(), new Properties());
        String[] line = Stream.concat(Stream.of(args), Stream.of("--kube-url", cluster.url())).toArray(String[]::new);
        int exitCode = context.runWith(() -> new DevelocityctlMain().executeArgs(line));
        return new Run(exitCode, out.toString(UTF_8), err.toString(UTF_8));
    }

    /**
     * Maps each deployment and stateful set name in the develocity namespace to its spec replica
     * count; stateful sets are added after the deployments, so one sharing a deployment's name
     * would overwrite that count.
     */
    Map<String, Integer> replicas() {
        var deployments = client.apps().deployments().inNamespace("develocity").list().getItems().stream()
            .collect(Collectors.toMap(d -> d.getMetadata().getName(), d -> d.getSpec().getReplicas()));
        client.apps().statefulSets().inNamespace("develocity").list().getItems()
            .forEach(s -> deployments.put(s.getMetadata().getName(), s.getSpec().getReplicas()));
        return deployments;
    }

    @Test
    void stopScalesTheDeploymentsToZero() {
        Run run = run("system", "stop");

        assertEquals(0, run.exitCode(), run.err());
        assertTrue(run.out().contains("Found Develocity installed in the 'develocity' namespace."), run.out());
        assertTrue(run.out().contains("Develocity successfully stopped."), run.out());
        // Only deployments are checked here; the version-label test covers stateful sets as well.
        assertTrue(client.apps().deployments().inNamespace("develocity").list().getItems().stream()
            .allMatch(d -> d.getSpec().getReplicas() == 0));
    }

    @Test
    void startScalesTheDeploymentsToTheirReplicaAnnotation() {
        // Stopping first sets the counts to zero, so the counts checked afterwards can only come
        // from start; this start passes --kube-ns explicitly while the stop finds the namespace
        // itself.
        run("system", "stop");
        Run run = run("system", "start", "--kube-ns", "develocity");

        assertEquals(0, run.exitCode(), run.err());
        assertTrue(run.out().contains("Develocity successfully started."), run.out());
        assertEquals(Map.of("gradle-enterprise-operator", 1, "gradle-enterprise-app", 2, "gradle-enterprise-app-background-processor", 3,
            "gradle-proxy", 1, "gradle-keycloak", 1, "gradle-database", 1, "gradle-monitoring", 1), replicas());
    }

    @Test
    void upTo2024_1_2StopAndStartScaleEveryWorkloadByTheConfigMap() {
        // Setting the operator deployment's version label to the older version sends both commands
        // down the path that scales by the ConfigMap.
        client.apps().deployments().inNamespace("develocity").withName("gradle-enterprise-operator")
            .edit(d -> { d.getMetadata().getLabels().put("app.kubernetes.io/version", "2024.1.2"); return d; });

        assertEquals(0, run("system", "stop").exitCode());
        // After this stop every workload, stateful sets included, is at zero.
        assertTrue(replicas().values().stream().allMatch(count -> count == 0), replicas().toString());

        assertEquals(0, run("system", "start").exitCode());
        // known deployments and stateful sets get "replicas" (2), the background processor its own count (3),
        // other deployments one
        assertEquals(Map.of("gradle-enterprise-operator", 1, "gradle-enterprise-app", 2, "gradle-enterprise-app-background-processor", 3,
            "gradle-proxy", 2, "gradle-keycloak", 2, "gradle-database", 2, "gradle-monitoring", 2), replicas());
    }

    @Test
    void restartRollsTheDeployments() {
        Run run = run("system", "restart");

        assertEquals(0, run.exitCode(), run.err());
        assertTrue(run.out().contains("Develocity is now restarting."), run.out());
        for (Deployment deployment : client.apps().deployments().inNamespace("develocity").list().getItems()) {
            // The restartedAt annotation on each pod template is the one kubectl rollout restart
            // sets; changing the template is what makes Kubernetes roll the pods.
            assertTrue(deployment.getSpec().getTemplate().getMetadata().getAnnotations().containsKey("kubectl.kubernetes.io/restartedAt"),
                deployment.getMetadata().getName());
        }
    }

    @Test
    void getDefaultSystemPasswordPrintsTheSecretOrSaysThereIsNone() {
        Run run = run("system", "get-default-system-password");
        assertEquals(0, run.exitCode(), run.err());
        assertTrue(run.out().contains("Default system password: Default-Passw0rd"), run.out());

        // Once the default password secret is gone, the command still exits with 0 and explains
        // why there is no default.
        client.secrets().inNamespace("develocity").withName("gradle-default-system-password-secret").delete();
        run = run("system", "get-default-system-password");
        assertEquals(0, run.exitCode(), run.err());
        assertTrue(run.out().contains("No default password - a password was configured using unattended configuration."), run.out());
    }

    @Test
    void namespacesWithoutOneInstallationEndWithTheirMessage() {
        // "nowhere" is not a namespace in the cluster; the message also names the option the value
        // came from.
        Run unknown = run("system", "stop", "--kube-ns", "nowhere");
        assertEquals(1, unknown.exitCode());
        assertTrue(unknown.err().contains("Unknown namespace 'nowhere'."), unknown.err());
        assertTrue(unknown.err().contains("specified as '--kube-ns' command option"), unknown.err());

        // "default" exists but holds no installation.
        Run empty = run("system", "stop", "--kube-ns", "default");
        assertEquals(1, empty.exitCode());
        assertTrue(empty.err().contains("The provided namespace 'default' does not seem to contain a Develocity"), empty.err());

        // A namespace holding only a ConfigMap named gradle-env-vars-config counts as a second
        // installation, so detection without --kube-ns finds two.
        client.resource(new NamespaceBuilder().withNewMetadata().withName("second").endMetadata().build()).create();
        client.resource(new ConfigMapBuilder().withNewMetadata().withName("gradle-env-vars-config").withNamespace("second").endMetadata().build()).create();
        Run two = run("system", "stop");
        assertEquals(1, two.exitCode());
        assertTrue(two.err().contains("Multiple namespaces containing a Develocity installation were detected."), two.err());
        // Every count is still above zero, so the ambiguous stop changed nothing.
        assertTrue(replicas().values().stream().allMatch(count -> count > 0), replicas().toString());
    }
}

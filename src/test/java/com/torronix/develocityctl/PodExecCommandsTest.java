/*
 * Runs the backup and database commands of the command-line program in-process against a local
 * Kubernetes API from the test stubs and a PostgreSQL server started once for the class. Before
 * each test the table is reset to two rows and a fresh cluster is seeded, with the pod's scripts,
 * backups folder and database settings put in place. Each run appends the cluster URL, and the
 * tests check exit codes, printed text, pod files, replica counts and rows.
 */
package com.torronix.develocityctl;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import com.torronix.enterprise.cli.CliContext;

import io.fabric8.kubernetes.api.model.EnvVar;
import io.fabric8.kubernetes.client.KubernetesClient;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import stubs.k8s.KubernetesStandIn;
import stubs.postgres.LocalPostgres;

/**
 * backup create/copy/restore and database query as typed, against the Kubernetes stand-in (stubs/k8s/installation.yaml,
 * version 2025.2.1) whose database pod runs the in-pod script stand-ins of stubs/scripts on a private PostgreSQL
 * server holding the table build_scans.scans.
 */
class PodExecCommandsTest {

    record Run(int exitCode, String out, String err) {
    }

    /**
     * Started once for the class; it stays null when the assumption below skips the class, which
     * is why the class-level stop checks for null.
     */
    static LocalPostgres postgres;

    /**
     * A fresh directory per test is both the program's working directory and the home of the pod
     * files, so copied backups and relative file names land here.
     */
    @TempDir
    Path dir;
    KubernetesStandIn cluster;
    KubernetesClient client;
    Path backups;

    @BeforeAll
    static void startPostgres() throws Exception {
        // Stops the fabric8 client from picking up a kubeconfig or service-account token from the
        // host, leaving the explicit --kube-url as the only target.
        System.setProperty("kubernetes.auth.tryKubeConfig", "false");
        System.setProperty("kubernetes.auth.tryServiceAccount", "false");
        assumeTrue(LocalPostgres.binaries().isPresent(), "PostgreSQL is not installed (apt-get install postgresql zip unzip)");
        postgres = LocalPostgres.start();
    }

    @AfterAll
    static void stopPostgres() throws Exception {
        if (postgres != null) {
            postgres.close();
        }
    }

    @BeforeEach
    void startCluster() throws Exception {
        // Rebuilds both schemas each time, so every test starts from rows 1 and 2 whatever an
        // earlier test deleted or restored.
        postgres.psql("DROP SCHEMA IF EXISTS build_scans CASCADE; DROP SCHEMA IF EXISTS shared CASCADE; CREATE SCHEMA build_scans;"
            + " CREATE SCHEMA shared; CREATE TABLE build_scans.scans (id int, name text); INSERT INTO build_scans.scans VALUES (1, 'first'), (2, 'second')");
        cluster = KubernetesStandIn.start(0, dir.resolve("pods"));
        // The seeded installation supplies the deployments, the database stateful set and the
        // database config map that later tests read and edit.
        cluster.seed(Path.of("stubs/k8s/installation.yaml"));
        client = cluster.client();
        // the database-tasks container: the installation's scripts, the backups volume and the database's address
        Path pod = cluster.podRoot("develocity", "gradle-database-0");
        Files.createDirectories(pod.resolve("opt/gradle/scripts"));
        for (String script : List.of("system_backup.sh", "system_restore.sh", "psql.sh")) {
            // Scripts are copied and made executable because the commands, and the restore check
            // below, run them by path inside the pod.
            Files.copy(Path.of("stubs/scripts", script), pod.resolve("opt/gradle/scripts").resolve(script)).toFile().setExecutable(true);
        }
        backups = Files.createDirectories(pod.resolve("opt/gradle/backup/postgres"));
        // Turns the server's connection settings into container environment variables so the
        // copied scripts reach the test database.
        List<EnvVar> env = postgres.environment().entrySet().stream().map(e -> new EnvVar(e.getKey(), e.getValue(), null)).toList();
        // Index 1 is taken to be the database-tasks container; the edit depends on the seeded pod
        // listing its containers in that order.
        client.pods().inNamespace("develocity").withName("gradle-database-0")
            .edit(p -> { p.getSpec().getContainers().get(1).setEnv(env); return p; });
    }

    @AfterEach
    void stopCluster() {
        cluster.close();
    }

    Run run(String input, String... args) {
        var out = new ByteArrayOutputStream();
        var err = new ByteArrayOutputStream();
        // Standard input comes from the given text so prompts can be answered; an empty string
        // means immediate end of input.
        var context = new CliContext(dir, new PrintStream(out, true, UTF_8), new PrintStream(err, true, UTF_8),
            new ByteArrayInputStream(input.getBytes(UTF_8)), Map.of(), new Properties());
        // Every command line gets the cluster URL appended after the caller's own arguments, so
        // each run targets this test's cluster.
        String[] line = Stream.concat(Stream.of(args), Stream.of("--kube-url", cluster.url())).toArray(String[]::new);
        int exitCode = context.runWith(() -> new DevelocityctlMain().executeArgs(line));
        return new Run(exitCode, out.toString(UTF_8), err.toString(UTF_8));
    }

    List<String> backupNames() throws Exception {
        try (Stream<Path> files = Files.list(backups)) {
            // Only names starting with backup- count, so the uploaded database-restore.zip is left
            // out; with fixed-width digits, name order is also time order.
            return files.map(f -> f.getFileName().toString()).filter(n -> n.startsWith("backup-")).sorted().toList();
        }
    }

    Map<String, Integer> replicas() {
        return client.apps().deployments().inNamespace("develocity").list().getItems().stream()
            .collect(Collectors.toMap(d -> d.getMetadata().getName(), d -> d.getSpec().getReplicas()));
    }

    @Test
    void backupCreateWritesABackupZipInThePod() throws Exception {
        Run run = run("", "backup", "create");

        assertEquals(0, run.exitCode(), run.err());
        assertEquals(1, backupNames().size());
        assertTrue(backupNames().getFirst().matches("backup-\\d{8}-\\d{6}\\.zip"), backupNames().toString());
        assertTrue(run.out().contains("Backup created: " + backupNames().getFirst()), run.out());
    }

    @Test
    void backupCopyCopiesTheNamedOrChosenBackup() throws Exception {
        Files.write(backups.resolve("backup-20240101-000000.zip"), new byte[] {1, 2, 3});
        // The second file holds zero and negative byte values, so a copy that is not byte-exact
        // shows up in the comparison below.
        Files.write(backups.resolve("backup-20250101-000000.zip"), new byte[] {0, -1, 10, 13, 26});

        Run named = run("", "backup", "copy", "backup-20240101-000000.zip");
        assertEquals(0, named.exitCode(), named.err());
        assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(dir.resolve("backup-20240101-000000.zip")));

        // the newest is listed first; an unknown name falls back to the prompt
        Run chosen = run("x\n1\n", "backup", "copy", "backup-19990101-000000.zip");
        // The reply x is rejected with a retry message, then 1 takes the top entry, which is the
        // newer of the two files.
        assertEquals(0, chosen.exitCode(), chosen.err());
        assertTrue(chosen.err().contains("Provided backup name 'backup-19990101-000000.zip' is not present."), chosen.err());
        // The menu numbers each backup and puts Quit one past them, so with two backups Quit is 3.
        assertTrue(chosen.out().contains("1) backup-20250101-000000.zip\n2) backup-20240101-000000.zip\n3) Quit"), chosen.out());
        assertTrue(chosen.out().contains("Invalid option 'x'. Try again."), chosen.out());
        assertArrayEquals(Files.readAllBytes(backups.resolve("backup-20250101-000000.zip")), Files.readAllBytes(dir.resolve("backup-20250101-000000.zip")));

        Run quit = run("3\n", "backup", "copy");
        assertEquals(0, quit.exitCode(), quit.err());
        assertTrue(quit.out().contains("Quitting."), quit.out());
    }

    @Test
    void backupCopyQuitsAtTheEndOfInput() throws Exception {
        Files.write(backups.resolve("backup-20250101-000000.zip"), new byte[] {1, 2, 3});

        // At end of input the prompt has to give up rather than wait; the preemptive ten-second
        // timeout turns a hang into a failure.
        Run run = assertTimeoutPreemptively(Duration.ofSeconds(10), () -> run("", "backup", "copy"));

        assertEquals(0, run.exitCode(), run.err());
        assertTrue(run.out().contains("Quitting."), run.out());
        assertFalse(Files.exists(dir.resolve("backup-20250101-000000.zip")));
    }

    @Test
    void backupCopyWithoutBackupsFails() {
        Run run = run("", "backup", "copy");

        assertEquals(1, run.exitCode());
        assertTrue(run.err().contains("No backups are present."), run.err());
    }

    @Test
    void backupRestoreUploadsTheZipAndRestartsTheDeploymentsToRestart() throws Exception {
        // A real backup of the two rows is taken and copied out as the local file to restore, then
        // the table is emptied so the restore's effect can be seen.
        assertEquals(0, run("", "backup", "create").exitCode());
        Path backup = backups.resolve(backupNames().getFirst());
        Files.copy(backup, dir.resolve("mine.zip"));
        postgres.psql("DELETE FROM build_scans.scans");
        // Scaling the app to 7 shows whether restore resets it to its annotated count of 2.
        client.apps().deployments().inNamespace("develocity").withName("gradle-enterprise-app").scale(7);

        Run run = run("", "backup", "restore", "mine.zip");

        assertEquals(0, run.exitCode(), run.err());
        assertTrue(run.out().contains("Done. Backup will be restored."), run.out());
        assertArrayEquals(Files.readAllBytes(backup), Files.readAllBytes(backups.resolve("database-restore.zip")));
        // back to their replica annotation, except keycloak, annotated keep-running
        assertEquals(Map.of("gradle-enterprise-operator", 1, "gradle-enterprise-app", 2, "gradle-enterprise-app-background-processor", 3,
            "gradle-proxy", 1, "gradle-keycloak", 1), replicas());
        // Deployments that restore scales are named in the output, so the absent message shows the
        // keep-running deployment was left alone.
        assertFalse(run.out().contains("gradle-keycloak scaled"), run.out());
        // the database restores the uploaded zip when it starts
        assertEquals(0, client.pods().inNamespace("develocity").withName("gradle-database-0").inContainer("database-tasks")
            .writingOutput(new ByteArrayOutputStream()).exec("/opt/gradle/scripts/system_restore.sh").exitCode().get());
        // Running the restore script in the pod must bring back the deleted rows, proving the
        // uploaded zip held the backup.
        assertEquals("1|first\n2|second\n", postgres.psql("SELECT * FROM build_scans.scans ORDER BY id"));
    }

    @Test
    void upTo2024_1_2BackupRestoreScalesEveryWorkloadDownAndUp() throws Exception {
        // An older version label on the operator selects the older restore path, which scales
        // every workload down and back up.
        client.apps().deployments().inNamespace("develocity").withName("gradle-enterprise-operator")
            .edit(d -> { d.getMetadata().getLabels().put("app.kubernetes.io/version", "2024.1.2"); return d; });
        Files.write(dir.resolve("mine.zip"), new byte[] {4, 5, 6});

        Run run = run("", "backup", "restore", "mine.zip");

        assertEquals(0, run.exitCode(), run.err());
        assertTrue(run.out().contains("gradle-keycloak scaled"), run.out());
        assertTrue(replicas().values().stream().allMatch(count -> count == 1), replicas().toString());
        // The database stateful set is checked apart from the deployments and is expected at 2
        // after the cycle.
        assertEquals(2, client.apps().statefulSets().inNamespace("develocity").withName("gradle-database").get().getSpec().getReplicas());
    }

    @Test
    void backupCommandsRefuseAUserManagedDatabaseOrAMissingFile() {
        // This runs while the database config still has its seeded type, so only the absent file
        // can cause the failure.
        Run missing = run("", "backup", "restore", "nowhere.zip");
        assertEquals(1, missing.exitCode());
        assertTrue(missing.err().contains("File does not exist: nowhere.zip"), missing.err());

        // With the type set to USER_MANAGED, create, copy and restore each exit 1 with the
        // user-managed message.
        client.configMaps().inNamespace("develocity").withName("gradle-database-config")
            .edit(c -> { c.getData().put("type", "USER_MANAGED"); return c; });
        for (List<String> command : List.of(List.of("create"), List.of("copy"), List.of("restore", "nowhere.zip"))) {
            Run run = run("", Stream.concat(Stream.of("backup"), command.stream()).toArray(String[]::new));
            assertEquals(1, run.exitCode(), command.toString());
            assertTrue(run.err().contains("Develocity is configured to connect to a user-managed database."), command + ": " + run.err());
        }
    }

    @Test
    void databaseQueryRunsPsqlInThePodAndWritesTheOutputFile() throws Exception {
        Path output = dir.resolve("output.txt");

        // -t and -A ask psql for bare unaligned rows without headers, which gives the plain first
        // and second lines checked below; they arrive as one option string holding both flags.
        Run run = run("", "database", "query", "--query", "SELECT name FROM scans ORDER BY id", "--output-file", output.toString(), "--psql-options", "-t -A");

        assertEquals(0, run.exitCode(), run.err());
        assertTrue(run.out().contains("\nfirst\nsecond\n"), run.out());
        assertTrue(run.out().contains("Output written to " + output), run.out());
        assertEquals("first\nsecond\n", Files.readString(output));
    }

    @Test
    void databaseQueryWithoutOutputOptionsWritesATimestampedFile() throws Exception {
        Run run = run("", "database", "query", "--query", "SELECT name FROM scans ORDER BY id", "--psql-options", "-t -A");

        assertEquals(0, run.exitCode(), run.err());
        // The output file's path is read back from the message and the file is removed in finally,
        // since it may lie outside the temporary directory.
        Matcher written = Pattern.compile("Output written to (\\S*database_query_output_\\d+\\.txt)").matcher(run.out());
        assertTrue(written.find(), run.out());
        Path output = Path.of(written.group(1));
        try {
            assertEquals("first\nsecond\n", Files.readString(output));
        } finally {
            Files.deleteIfExists(output);
        }
    }

    @Test
    void databaseQueryWithADatabaseUrlRunsTheLocalPsql() throws Exception {
        Files.writeString(dir.resolve("query.sql"), "SELECT id FROM scans WHERE name = 'second';");

        // --db-url points the command at the test server through the local psql rather than the
        // pod, and --no-output-file means no file is written or announced.
        Run run = run("", "database", "query", "--query-file", dir.resolve("query.sql").toString(), "--db-url", postgres.url(), "--no-output-file", "--psql-options", "-t -A");

        assertEquals(0, run.exitCode(), run.err());
        assertTrue(run.out().endsWith("\n2\n"), run.out());
        assertFalse(run.out().contains("Output written"), run.out());
    }

    @Test
    void databaseQueryNeedsExactlyOneExistingQuerySource() {
        Run neither = run("", "database", "query");
        assertEquals(2, neither.exitCode());
        assertTrue(neither.err().contains("Missing required argument"), neither.err());

        Run both = run("", "database", "query", "--query", "SELECT 1", "--query-file", "q.sql");
        // --query and --query-file exclude each other, and the parser rejects the pair with exit
        // 2, as it does when neither is given.
        assertEquals(2, both.exitCode());
        assertTrue(both.err().contains("mutually exclusive"), both.err());

        Run missing = run("", "database", "query", "--query-file", "nowhere.sql");
        // A well-formed but missing query file passes parsing and is caught by the command itself,
        // hence exit 1 rather than 2.
        assertEquals(1, missing.exitCode());
        assertTrue(missing.err().contains("ERROR: Provided query file 'nowhere.sql' doesn't exist."), missing.err());
    }
}

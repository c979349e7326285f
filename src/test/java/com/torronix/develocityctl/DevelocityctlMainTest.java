/*
 * Runs the command-line program in-process through a CliContext whose output and error streams are
 * captured in memory, then checks exit codes and printed text for the top-level help, a group's
 * help, the container-specific footer, the version flag and two kinds of bad input.
 */
package com.torronix.develocityctl;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.torronix.enterprise.cli.CliContext;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.junit.jupiter.api.Test;

/**
 * The program's start as typed: help, version and unknown input.
 */
class DevelocityctlMainTest {

    /**
     * Being a record, a run compares by value, so a whole expected run, with its code and both
     * texts, can be checked in one assertEquals.
     */
    record Run(int code, String out, String err) {
    }

    static Run run(Map<String, String> env, String... args) {
        var out = new ByteArrayOutputStream();
        var err = new ByteArrayOutputStream();
        var context = new CliContext(Path.of(""), new PrintStream(out, true, UTF_8), new PrintStream(err, true, UTF_8),
            InputStream.nullInputStream(), env, new Properties());
        int code = context.runWith(() -> new DevelocityctlMain().executeArgs(args));
        return new Run(code, out.toString(UTF_8), err.toString(UTF_8));
    }

    @Test
    void helpVersionAndUnknownInput() throws Exception {
        Run help = run(Map.of(), "--help");
        assertEquals(0, help.code());
        for (String group : List.of("backup", "config-file", "build-scan", "database", "license", "support-bundle", "system")) {
            // Each group must appear as an indented listing line (a newline, two spaces, the name
            // and a space), not just anywhere in the text.
            assertTrue(help.out().contains("\n  " + group + " "), group + "\n" + help.out());
        }
        assertTrue(help.out().contains("Create and restore database backups"), help.out());

        Run backup = run(Map.of(), "backup", "--help");
        // (?s) lets .* cross newlines, so create, copy and restore only need to appear as indented
        // entries in that order.
        assertTrue(backup.out().matches("(?s).*\n  create .*\n  copy .*\n  restore .*"), backup.out());
        // in the Docker image the footer adds the Docker examples after the hidden Kubernetes options
        String copy = run(Map.of("ENTERPRISE_CLI_DOCKER_CONTAINER", "true"), "backup", "copy", "--help").out();
        assertTrue(copy.contains("Kubernetes cluster options:\n      --kube-ctx=<context>   The Kubernetes context name."), copy);
        assertTrue(copy.indexOf("--kube-url=<url>       The Kubernetes API URL") < copy.indexOf("Docker Examples:"), copy);

        String version = new String(DevelocityctlMain.class.getResourceAsStream("/version.txt").readAllBytes(), UTF_8).trim();
        assertTrue(version.matches("\\d+\\.\\d+.*"), version);
        // Version output must be exactly the trimmed resource text plus one newline, with nothing
        // written to error.
        assertEquals(new Run(0, version + "\n", ""), run(Map.of(), "--version"));

        Run unknown = run(Map.of(), "bogus");
        // Exit code 2 marks an argument error, both for an unknown word and for an option missing
        // its value.
        assertEquals(2, unknown.code());
        assertTrue(unknown.err().startsWith("Unrecognised argument(s): \"bogus\""), unknown.err());
        Run option = run(Map.of(), "system", "stop", "--kube-ns");
        assertEquals(2, option.code());
        assertTrue(option.err().startsWith("Missing required parameter for option '--kube-ns' (<namespace>)"), option.err());
    }
}

/*
 * Drives the config-file subcommands end to end through the real command-line entry point, using a
 * temporary directory as the working directory and in-memory streams for stdin, stdout and stderr.
 * Each test calls run, which puts "config-file" before the given arguments and captures the exit
 * code and both outputs. read and write move files in and out of that directory. config builds a
 * minimal YAML document for a given schema version, with a freshly hashed system password.
 */
package com.torronix.develocityctl.configfile;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.torronix.develocityctl.DevelocityctlMain;
import com.torronix.enterprise.cli.CliContext;
import com.torronix.enterprise.config.model.model.HashedSecret;
import com.torronix.enterprise.config.model.serialization.ConfigSerializer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.Properties;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ConfigFileCommandsTest {

    /**
     * Holds the exit code and everything written to stdout and stderr, decoded as UTF-8; record
     * equality lets a test compare a whole run in one assertion.
     */
    record Run(int code, String out, String err) {}

    @TempDir
    Path dir;

    /**
     * The stdin text is passed to the command as UTF-8 bytes, so "-" arguments read it; the
     * environment map and system properties are empty, so only the arguments steer the command.
     */
    Run run(String stdin, String... args) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        CliContext context = new CliContext(dir, new PrintStream(out, true, StandardCharsets.UTF_8), new PrintStream(err, true, StandardCharsets.UTF_8),
            new ByteArrayInputStream(stdin.getBytes(StandardCharsets.UTF_8)), Map.of(), new Properties());
        // runWith executes the command inside this context, so relative paths resolve against dir
        // and all output lands in the buffers instead of the real console.
        int code = context.runWith(() -> new DevelocityctlMain().executeArgs(Stream.concat(Stream.of("config-file"), Stream.of(args)).toArray(String[]::new)));
        return new Run(code, out.toString(StandardCharsets.UTF_8), err.toString(StandardCharsets.UTF_8));
    }

    String read(String file) throws Exception {
        return Files.readString(dir.resolve(file));
    }

    /**
     * Returns the file name itself, so a call can be used inline as a command argument.
     */
    String write(String file, String content) throws Exception {
        Files.writeString(dir.resolve(file), content);
        return file;
    }

    /**
     * The password is hashed again on every call; rest must begin on a new line and keep YAML
     * indentation.
     */
    String config(int version, String rest) {
        return "version: " + version + "\nsystemPassword: \"" + HashedSecret.of("Str0ng-Passw0rd!").asString() + "\"\n" + rest;
    }

    @Test
    void keyEncryptDecrypt() throws Exception {
        assertEquals(0, run("", "generate-key", "-o", "key.txt").code);
        assertEquals(0, run("", "generate-key", "-o", "other.txt").code);
        assertEquals(0, run("", "encrypt", "-k", "key.txt", "-s", write("secret.txt", "s3cret"), "-o", "enc.txt").code);
        assertTrue(read("enc.txt").startsWith("aes256:"));
        // "-o -" sends the plaintext to stdout followed by a newline, and nothing is written to
        // stderr.
        assertEquals(new Run(0, "s3cret\n", ""), run("", "decrypt", "-k", "key.txt", "-s", "enc.txt", "-o", "-"));
        // other.txt is a valid key but not the one used to encrypt, so decryption is refused with
        // exit code 1.
        Run refused = run("", "decrypt", "-k", "other.txt", "-s", "enc.txt", "-o", "out.txt");
        assertEquals(1, refused.code);
        assertTrue(refused.err.contains("The secret was not encrypted with the given key."), refused.err);
        // Key and secret both come from stdin here: the key text first, then a newline and the
        // secret "plain:x"; the command must end with exit code 1.
        assertEquals(1, run(read("key.txt") + "\nplain:x", "decrypt", "-k", "-", "-s", "-", "-o", "-").code);
    }

    @Test
    void hash() throws Exception {
        assertEquals(0, run("Str0ng-Passw0rd!", "hash", "-s", "-", "-o", "hash.txt").code);
        assertTrue(HashedSecret.fromString(read("hash.txt").trim()).test("Str0ng-Passw0rd!".toCharArray()));
        // A four-letter password is rejected by the length rule, so no hash is produced.
        Run weak = run("weak", "hash", "-s", "-");
        assertEquals(1, weak.code);
        assertTrue(weak.err.contains("at least 8 characters"), weak.err);
    }

    @Test
    void encryptAllAndDecryptAll() throws Exception {
        run("", "generate-key", "-o", "key.txt");
        run("", "generate-key", "-o", "other.txt");
        String original = config(17, "email:\n  administratorAddress: admin@example.com\n  fromAddress: ge@example.com\n"
            + "  smtpServer: smtp.example.com:587\n  authentication:\n    type: login\n    username: mailer\n    password: plain:mail-pass\n");
        write("config.yaml", original);
        assertEquals(0, run("", "encrypt-all", "-k", "key.txt", "-c", "config.yaml", "-o", "enc.yaml").code);
        assertTrue(read("enc.yaml").contains("password: aes256:"));
        // Feeding the already encrypted output back into encrypt-all is refused with exit code 1.
        assertEquals(1, run("", "encrypt-all", "-k", "key.txt", "-c", "enc.yaml", "-o", "again.yaml").code);
        Run wrongKey = run("", "decrypt-all", "-k", "other.txt", "-c", "enc.yaml", "-o", "dec.yaml");
        assertEquals(1, wrongKey.code);
        // With the wrong key, stdout names each secret that could not be decrypted by its path in
        // the document, and no output file is written.
        assertTrue(wrongKey.out.contains(" - /email/authentication/password"), wrongKey.out);
        assertFalse(Files.exists(dir.resolve("dec.yaml")));
        assertEquals(0, run("", "decrypt-all", "-k", "key.txt", "-c", "enc.yaml", "-o", "dec.yaml").code);
        ConfigSerializer serializer = ConfigSerializer.createProduction();
        // The models are compared instead of the raw text, so formatting or quoting differences in
        // dec.yaml do not matter.
        assertEquals(serializer.deserialize(original), serializer.deserialize(read("dec.yaml")));
    }

    @Test
    void validate() throws Exception {
        assertEquals(0, run("", "validate", write("good.yaml", config(3, ""))).code);
        // The config arrives on stdin; smtpServer has no port, and the error on stdout names the
        // property in dotted form.
        Run bad = run(config(17, "email:\n  administratorAddress: admin@example.com\n  fromAddress: ge@example.com\n  smtpServer: no port\n"), "validate", "-");
        assertEquals(1, bad.code);
        assertTrue(bad.out.contains("Property 'email.smtpServer' is invalid"), bad.out);
    }

    @Test
    void schema() throws Exception {
        JsonNode schema = new ObjectMapper().readTree(run("", "schema").out);
        // The schema's version constant shows which version it describes, here the latest, 17.
        assertEquals(17, schema.at("/properties/version/const").asInt());
    }

    @Test
    void upgrade() throws Exception {
        write("v1.yaml", "# keep me\n" + config(1, ""));
        assertEquals(0, run("", "upgrade", "v1.yaml", "-o", "latest.yaml").code);
        // The leading comment line survives the upgrade, and the version moves from 1 to 17.
        assertTrue(read("latest.yaml").startsWith("# keep me\nversion: 17\n"), read("latest.yaml"));
        // -s picks the target version; without -o the result goes to stdout.
        assertTrue(run("", "upgrade", "v1.yaml", "-s", "5").out.startsWith("# keep me\nversion: 5\n"));
        // Asking for a version lower than the file's own version is refused.
        assertTrue(run("", "upgrade", "latest.yaml", "-s", "3").err.contains("Cannot downgrade from version 17 to 3"));
        // --overwrite needs a file to write back to, so it is refused when the input comes from
        // stdin.
        assertTrue(run(config(1, ""), "upgrade", "-", "--overwrite").err.contains("Cannot use --overwrite with STDIN input"));
    }
}

/*
 * Checks the license convert and debug subcommands against one license, signed once per class with
 * a freshly generated RSA key pair. signThrowawayLicense builds the license details, signs them
 * with a lookup that knows only that key, and encodes them in the standard text form. The tests
 * write that text into a temporary directory. run puts "license" before the arguments and captures
 * the exit code, stdout and stderr. convert must switch between the standard and compact forms
 * without changing the signed payload, debug must print the details and still fail, and malformed
 * input must end with exit code 1 and a specific message on stderr.
 */
package com.torronix.develocityctl.license;

import com.torronix.develocityctl.DevelocityctlMain;
import com.torronix.enterprise.cli.CliContext;
import com.torronix.enterprise.license.key.ImmutableLicenseKey;
import com.torronix.enterprise.license.key.KeyId;
import com.torronix.enterprise.license.key.LicenseKey;
import com.torronix.enterprise.license.model.CustomerId;
import com.torronix.enterprise.license.model.Entitlement;
import com.torronix.enterprise.license.model.ImmutableLicenseFileDetails;
import com.torronix.enterprise.license.model.LicenseFileDetails;
import com.torronix.enterprise.license.model.LicenseId;
import com.torronix.enterprise.license.payload.LicensePayload;
import com.torronix.enterprise.license.payload.LicenseSigner;
import com.torronix.enterprise.license.serialization.LicenseFormat;
import com.torronix.enterprise.license.serialization.LicenseSerializer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.time.Instant;
import java.util.Base64;
import java.util.Map;
import java.util.Optional;
import java.util.Properties;
import java.util.Set;
import java.util.stream.Stream;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Licenses here are signed with a key pair made for the test run, which no key provider of the
 * program knows: debug must show them and refuse them.
 */
class LicenseCommandTest {

    record Run(int code, String out, String err) {}

    /**
     * Serves both as the license expiry and as the build_cache entitlement's own expiry, so debug
     * prints the same instant twice.
     */
    static final Instant EXPIRY = Instant.parse("2031-06-30T00:00:00Z");
    /**
     * These static fields are set once in signThrowawayLicense and only read by every test after
     * that.
     */
    static LicenseFileDetails details;
    static LicensePayload payload;
    static String standardText;

    @TempDir
    Path dir;

    @BeforeAll
    static void signThrowawayLicense() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        // Generating the 2048-bit RSA pair once, in BeforeAll, keeps its cost out of each test.
        generator.initialize(2048);
        KeyPair pair = generator.generateKeyPair();
        // The generated key id goes into the details as signingKeyId, and debug later reports it
        // as unknown.
        KeyId keyId = KeyId.generate();
        var key = ImmutableLicenseKey.builder().id(keyId)
            .publicKey((RSAPublicKey) pair.getPublic()).privateKey((RSAPrivateKey) pair.getPrivate()).build();
        details = ImmutableLicenseFileDetails.builder()
            .id(LicenseId.of("1a2b3c"))
            .customerId(CustomerId.parse("c0ffee"))
            .issuedTo("Example Corp")
            .issuedAt(Instant.parse("2026-01-02T03:04:05Z"))
            .expiresAt(EXPIRY)
            .entitlements(Set.of(Entitlement.simple("airgap"), Entitlement.withExpiry("build_cache", Optional.of(EXPIRY))))
            .seatCount(Optional.of(25))
            .signingKeyId(keyId)
            .build();
        // The lookup returns the key only when the requested id string equals this key's id, and
        // returns empty for any other id.
        payload = new LicenseSigner(id -> Optional.<LicenseKey>of(key).filter(k -> k.id().asString().equals(id))).sign2(details);
        // The standard text depends only on payload and details, so later tests can compare
        // command output against it exactly.
        standardText = LicenseSerializer.encode2(payload, LicenseFormat.STANDARD, details);
    }

    /**
     * Uses the same harness as the config-file tests, but every command starts with the "license"
     * subcommand.
     */
    Run run(String stdin, String... args) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        CliContext context = new CliContext(dir, new PrintStream(out, true, StandardCharsets.UTF_8), new PrintStream(err, true, StandardCharsets.UTF_8),
            new ByteArrayInputStream(stdin.getBytes(StandardCharsets.UTF_8)), Map.of(), new Properties());
        int code = context.runWith(() -> new DevelocityctlMain().executeArgs(Stream.concat(Stream.of("license"), Stream.of(args)).toArray(String[]::new)));
        return new Run(code, out.toString(StandardCharsets.UTF_8), err.toString(StandardCharsets.UTF_8));
    }

    @Test
    void convertStandardToCompactAndBackKeepsTheSignedPayload() throws Exception {
        Files.writeString(dir.resolve("ge.license"), standardText);

        // A file argument with -f selects the target form, and -o names the output file.
        Run toCompact = run("", "convert", "ge.license", "-f", "compact", "-o", "compact.license");
        assertEquals(0, toCompact.code(), toCompact.err());
        String compact = Files.readString(dir.resolve("compact.license"));
        // The compact form is exactly the Base64 encoding of the signed payload bytes, with no
        // trailing newline.
        assertEquals(Base64.getEncoder().encodeToString(payload.bytes), compact);

        // The compact text is read from stdin via "-", and the --format=value spelling is
        // accepted; with no -o the result goes to stdout.
        Run toStandard = run(compact, "convert", "-", "--format=standard");
        assertEquals(0, toStandard.code(), toStandard.err());
        // Converting back yields the original standard text character for character, so the signed
        // content survives both directions.
        assertEquals(standardText, toStandard.out());
        // The standard form begins with a fixed banner line followed by the license file id.
        assertTrue(standardText.startsWith("====================== GRADLE ENTERPRISE LICENSE V1.0 ======================\nLicense file ID: 1a2b3c\n"), standardText);
    }

    @Test
    void debugPrintsTheDetailsAndRefusesALicenseSignedByAnUnknownKey() throws Exception {
        Files.writeString(dir.resolve("ge.license"), standardText);

        Run debug = run("", "debug", "ge.license");

        // debug exits with 1 even though it printed every detail, because the signing key is
        // unknown to the program.
        assertEquals(1, debug.code());
        String kid = details.signingKeyId().asString();
        // Line endings are normalized so the comparison holds on any platform; build_cache shows
        // its expiry in parentheses, while airgap has none.
        assertEquals(String.join("\n",
            "License signing key: " + kid,
            "License file id: 1a2b3c",
            "Customer id: c0ffee",
            "Issued to: Example Corp",
            "Issued at: 2026-01-02T03:04:05Z",
            "Expires at: 2031-06-30T00:00:00Z",
            "Entitlements: airgap, build_cache (expires 2031-06-30T00:00:00Z)", ""), debug.out().replace(System.lineSeparator(), "\n"));
        assertTrue(debug.err().contains("Unknown license signing key " + kid), debug.err());
    }

    @Test
    void malformedInputEndsWithTheCodesMessages() throws Exception {
        Files.writeString(dir.resolve("text.license"), "this is neither form");
        Files.writeString(dir.resolve("empty.license"), "");
        // Everything from the end marker onward is cut off, so the text has a start but no end
        // line.
        Files.writeString(dir.resolve("cut.license"), standardText.substring(0, standardText.indexOf("=== END")));

        assertFailure(run("", "debug", "text.license"), "Malformed license - does not look like a Develocity license");
        // An empty file gets the same message as arbitrary text, while empty stdin, below, gets
        // its own message.
        assertFailure(run("", "convert", "empty.license", "-f", "compact"), "Malformed license - does not look like a Develocity license");
        assertFailure(run("", "debug", "-"), "No license provided.");
        assertFailure(run("", "convert", "cut.license", "-f", "compact"), "Malformed full license file - no end line");
        // The unknown-format message is what ends this run, even though the file is also
        // truncated.
        assertFailure(run("", "convert", "cut.license", "-f", "xml"), "Unknown format 'xml'. Supported formats are: standard, compact.");
    }

    static void assertFailure(Run run, String message) {
        // stdout serves as the failure message when the exit code is wrong.
        assertEquals(1, run.code(), run.out());
        assertTrue(run.err().contains(message), run.err());
    }
}

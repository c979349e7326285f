/*
 * Tests the build-scan copy command end to end between pairs of ScanCopyStandIn servers, and
 * unit-tests the endpoint version negotiation of CopySourceClient and CopyTargetClient and the
 * Identifier encoding of scan ids. server creates a server rooted in its own temp subdirectory and
 * records it so that stop closes every one after each test. scan builds the scan metadata a source
 * holds; copy writes the two access key files, runs the command with short retry timings and keeps
 * the combined output in the output field for assertion messages. Tests then compare what the
 * destination received with what the source held.
 */
package com.torronix.develocityctl.buildscan.copy;

import com.torronix.develocityctl.DevelocityctlMain;
import com.torronix.enterprise.cli.CliContext;
import com.torronix.enterprise.scan.id.Identifier;
import com.torronix.enterprise.version.buildagent.BuildAgentToolVersion;
import com.torronix.enterprise.version.buildagent.BuildAgentVersion;
import com.torronix.enterprise.version.buildagent.BuildToolType;
import com.torronix.enterprise.version.buildagent.BuildToolVersion;
import com.torronix.scan.copy.rpc.ScanCopyInV2Endpoint.ScanCopyInV2Request;
import com.torronix.scan.copy.rpc.ScanCopyMessages;
import com.torronix.scan.copy.rpc.ScanCopyVersionInfoValues;
import com.torronix.scan.copy.rpc.VersionInfoEndpoint;
import com.torronix.scan.format.SerializationVersion;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Properties;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import stubs.scancopy.ScanCopyStandIn;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class BuildScanCopyTest {

    /**
     * Every scan built by scan claims to come from this build tool and agent version pair.
     */
    private static final BuildAgentToolVersion GRADLE = new BuildAgentToolVersion(BuildToolType.GRADLE, BuildToolVersion.parse("8.10"), BuildAgentVersion.parse("3.18"));

    @TempDir
    Path dir;
    /**
     * Every server created in a test, closed by stop whatever the test's outcome.
     */
    private final List<ScanCopyStandIn> servers = new ArrayList<>();
    /**
     * Text printed by the most recent copy call to both standard output and standard error; each
     * call replaces it.
     */
    private String output;

    @AfterEach
    void stop() throws Exception {
        for (ScanCopyStandIn server : servers) {
            server.close();
        }
    }

    /**
     * Defaults to endpoint version 2; the first-version test passes 1.
     */
    private ScanCopyStandIn server(String name, String key, Optional<LocalDate> oldestRetained) throws Exception {
        return server(name, key, oldestRetained, 2);
    }

    private ScanCopyStandIn server(String name, String key, Optional<LocalDate> oldestRetained, int version) throws Exception {
        ScanCopyStandIn server = new ScanCopyStandIn(dir.resolve(name), key, oldestRetained, version);
        servers.add(server);
        return server;
    }

    /**
     * A deleted scan gets a deletedAt 60 seconds after receivedAt and no format, e.g. received at
     * 10:00:00 and deleted at 10:01:00; a live one gets format V2. The provided build id is
     * "build-" plus the number, e.g. build-11.
     */
    private static ScanCopyInV2Request scan(long id, String receivedAt, Optional<String> project, boolean deleted) {
        var builder = ScanCopyMessages.Request2.builder().setPubId(id).setReceivedAt(Instant.parse(receivedAt)).setProducer(GRADLE)
            .setProvidedBuildId("build-" + id).setProjectIdentifier(project);
        return deleted ? builder.setDeletedAt(Instant.parse(receivedAt).plusSeconds(60)).build() : builder.setFormat(SerializationVersion.V2).build();
    }

    /**
     * The key files are named relatively in the arguments and written into dir, the directory the
     * context is built on; the destination key is always the one its server expects, while the
     * source key varies, so only a source-side rejection can be triggered.
     */
    private int copy(ScanCopyStandIn source, ScanCopyStandIn destination, String sourceKey, String... options) throws Exception {
        Files.writeString(dir.resolve("source.key"), sourceKey);
        Files.writeString(dir.resolve("destination.key"), "destination-key");
        List<String> args = new ArrayList<>(List.of("build-scan", "copy", "--sourceUrl", source.url().toString(), "--destinationUrl", destination.url().toString(),
            "--sourceAccessKeyFile", "source.key", "--destinationAccessKeyFile", "destination.key", "--failuresFile", "failures.txt"));
        args.addAll(List.of(options));
        var out = new ByteArrayOutputStream();
        // The environment shortens the retry delay to 0.1 seconds and the total retry time to one
        // second, so failing transfers give up quickly.
        var context = new CliContext(dir, new PrintStream(out, true), new PrintStream(out, true), new ByteArrayInputStream(new byte[0]),
            Map.of("RETRY_DELAY", "PT0.1S", "RETRY_TOTAL", "PT1S"), new Properties());
        int exitCode = context.runWith(() -> new DevelocityctlMain().executeArgs(args.toArray(String[]::new)));
        output = out.toString();
        return exitCode;
    }

    @Test
    void copiesScansWithTheirMetadataReportsDuplicatesAndRecordsFailures() throws Exception {
        var source = server("source", "source-key", Optional.empty());
        var destination = server("destination", "destination-key", Optional.empty());
        // 0xff cast to a byte is negative, so a negative byte value must also survive the
        // transfer.
        byte[] bytes = {0, 1, 2, (byte) 0xff, 42};
        source.put(scan(11, "2024-03-01T10:00:00.123Z", Optional.of("project-a"), false), Optional.of(bytes));
        source.put(scan(12, "2024-03-02T10:00:00Z", Optional.empty(), true), Optional.empty());
        // Scan 13 is live but has no stored bytes, the case that ends up in the failures file.
        source.put(scan(13, "2024-03-03T10:00:00Z", Optional.empty(), false), Optional.empty());

        assertEquals(0, copy(source, destination, "source-key"), output);

        assertEquals(source.metadata(11), destination.metadata(11));
        assertArrayEquals(bytes, destination.bytes(11).orElseThrow());
        assertEquals(source.metadata(12), destination.metadata(12));
        assertTrue(destination.metadata(13).isEmpty());
        // Each failure line is the encoded scan id followed by its receivedAt instant, and the
        // copy still exits with 0.
        assertEquals(List.of(Identifier.encode(13) + " 2024-03-03T10:00:00Z"), Files.readAllLines(dir.resolve("failures.txt")));
        assertTrue(output.contains("Uploaded build scan " + Identifier.encode(11)), output);
        assertTrue(output.contains("Migration finished."), output);

        // Copying again into the same destination reports scan 11 as a duplicate instead of
        // failing; the exit code stays 0.
        assertEquals(0, copy(source, destination, "source-key"), output);
        assertTrue(output.contains("Attempted to upload build scan " + Identifier.encode(11) + ", originally received at 2024-03-01T10:00:00.123Z, response: DUPLICATE_PUBLIC_ID"), output);
    }

    @Test
    void copiesThroughTheFirstVersionOfTheEndpoints() throws Exception {
        var source = server("source", "source-key", Optional.empty(), 1);
        var destination = server("destination", "destination-key", Optional.empty(), 1);
        source.put(scan(51, "2024-02-01T10:00:00Z", Optional.empty(), false), Optional.of(new byte[]{5, 1}));
        source.put(scan(52, "2024-02-02T10:00:00Z", Optional.empty(), true), Optional.empty());

        assertEquals(0, copy(source, destination, "source-key"), output);

        assertEquals(source.metadata(51), destination.metadata(51));
        assertArrayEquals(new byte[]{5, 1}, destination.bytes(51).orElseThrow());
        assertEquals(source.metadata(52), destination.metadata(52));
    }

    @Test
    void marksOldScansAsDeletedAndStartsAfterTheGivenBuild() throws Exception {
        var source = server("source", "source-key", Optional.empty());
        var destination = server("destination", "destination-key", Optional.empty());
        source.put(scan(21, "2020-06-01T00:00:00Z", Optional.empty(), false), Optional.of(new byte[]{1}));
        source.put(scan(22, "2022-06-01T00:00:00Z", Optional.empty(), false), Optional.of(new byte[]{2}));
        source.put(scan(23, "2024-06-01T00:00:00Z", Optional.empty(), false), Optional.of(new byte[]{3}));

        // --copyScanDataSince sets the date before which scans are copied as deleted, and
        // --startWithBuildId names the scan the copy starts from; the assertions show 23 itself is
        // not copied while the older 22 and 21 are.
        assertEquals(0, copy(source, destination, "source-key", "--copyScanDataSince", "2021-01-01", "--startWithBuildId", Identifier.encode(23)), output);

        assertTrue(destination.metadata(23).isEmpty());
        assertArrayEquals(new byte[]{2}, destination.bytes(22).orElseThrow());
        var old = destination.metadata(21).orElseThrow();
        // A scan older than the cutoff arrives with deletedAt set and no format, and none of the
        // bytes the source held for it.
        assertTrue(old.getDeletedAt().isPresent() && old.getFormat().isEmpty(), old.toString());
        assertTrue(destination.bytes(21).isEmpty());
    }

    @Test
    void copiesScansBeforeTheDestinationsDeletionPointAsDeleted() throws Exception {
        var source = server("source", "source-key", Optional.empty());
        // The destination reports a retention date, and scan 31 was received an hour before it.
        var destination = server("destination", "destination-key", Optional.of(LocalDate.parse("2023-01-01")));
        source.put(scan(31, "2022-12-31T23:00:00Z", Optional.empty(), false), Optional.of(new byte[]{1}));

        assertEquals(0, copy(source, destination, "source-key"), output);

        var copied = destination.metadata(31).orElseThrow();
        // Although the source holds bytes for scan 31, the destination gets only deleted metadata.
        assertTrue(copied.getDeletedAt().isPresent() && destination.bytes(31).isEmpty(), copied.toString());
        assertTrue(output.contains("Destination system has deleted builds up to 2023-01-01"), output);
    }

    @Test
    void refusesAWrongAccessKey() throws Exception {
        var source = server("source", "source-key", Optional.empty());
        var destination = server("destination", "destination-key", Optional.empty());
        source.put(scan(41, "2024-01-01T00:00:00Z", Optional.empty(), false), Optional.of(new byte[]{1}));

        // Any non-zero exit code passes; no particular value is required.
        assertNotEquals(0, copy(source, destination, "wrong-key"));

        assertTrue(output.contains("The source server rejected the provided access key."), output);
        // A rejected key is not retried.
        assertFalse(output.contains("Attempt 1 to validate endpoints"), output);
        // Nothing reaches the destination after the refusal.
        assertTrue(destination.metadata(41).isEmpty());
    }

    /**
     * Every endpoint starts at version range 1..1 with the given anonymous flag; copy-list and
     * copy-out raise their maximum to listMax and outMax, and copy-in spans inMin to max(inMin,
     * 3). For inMin 1 copy-in offers 1..3; for inMin 3 it offers 3..3.
     */
    private static VersionInfoEndpoint.Response versions(int listMax, int outMax, int inMin, boolean anonymous) {
        var endpoint = ScanCopyVersionInfoValues.EndpointInfoValue.builder().minVersion(1).maxVersion(1).isAnonymousAllowed(anonymous).build();
        return ScanCopyVersionInfoValues.ResponseValue.builder().versionEndpointInfo(endpoint).deletionPointEndpointInfo(endpoint)
            .copyListEndpointInfo(endpoint.withMaxVersion(listMax)).copyOutEndpointInfo(endpoint.withMaxVersion(outMax))
            .copyInEndpointInfo(endpoint.withMinVersion(inMin).withMaxVersion(Math.max(inMin, 3))).build();
    }

    @Test
    void negotiatesEachEndpointsVersionWithinWhatBothSupport() {
        URI server = URI.create("http://server");
        // Only the URI and key are given; checkEndpoints runs with the other arguments null,
        // working from the response alone.
        var source = new CopySourceClient(null, server, Optional.of("key"), null, null, null);
        source.checkEndpoints(versions(3, 1, 1, false));
        // Copy-out offers only 1..1, so 1 is chosen even though copy-list goes up to 3.
        assertEquals(1, source.getCopyOutVersion());

        var target = new CopyTargetClient(null, server, Optional.of("key"), null, null);
        target.checkEndpoints(versions(1, 1, 1, false));
        // With copy-in offered as 1..3, the target picks 2.
        assertEquals(2, target.getCopyInVersion());
        // An offer of 3..3 leaves out 2, and validation throws.
        assertThrows(EndpointValidationException.class, () -> new CopyTargetClient(null, server, Optional.of("key"), null, null).checkEndpoints(versions(1, 1, 3, false)));
        // Without an access key validation fails unless the server allows anonymous access, which
        // the last call grants.
        assertThrows(EndpointValidationException.class, () -> new CopyTargetClient(null, server, Optional.empty(), null, null).checkEndpoints(versions(1, 1, 1, false)));
        new CopyTargetClient(null, server, Optional.empty(), null, null).checkEndpoints(versions(1, 1, 1, true));
    }

    @Test
    void scanIdsRoundTripAndMalformedIdsAreRefused() {
        // Encoding a decoded id gives back the same text, and each long below, including negatives
        // and Long.MIN_VALUE, survives decode of encode.
        assertEquals("a6cuc7elowjmq", Identifier.encode(Identifier.decode("a6cuc7elowjmq")));
        for (long id : new long[]{0, 1, -1, Long.MIN_VALUE, 123456789012345L}) {
            assertEquals(id, Identifier.decode(Identifier.encode(id)));
        }
        // parse returns empty for a string that differs from the valid id only in its last
        // character, for one outside the id format, and for the upper-cased valid id, so parse is
        // case-sensitive.
        assertEquals(Optional.empty(), Identifier.parse("a6cuc7elowjmr", it -> it));
        assertEquals(Optional.empty(), Identifier.parse("not-an-id", it -> it));
        assertFalse(Identifier.parse("A6CUC7ELOWJMQ", it -> it).isPresent());
        // decode, unlike parse, throws on a string one character shorter than a valid id.
        assertThrows(IllegalArgumentException.class, () -> Identifier.decode("a6cuc7elowjm"));
    }
}

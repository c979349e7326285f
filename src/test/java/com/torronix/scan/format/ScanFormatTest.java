package com.torronix.scan.format;

import com.esotericsoftware.kryo.io.Input;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.torronix.ratpack.cache.CacheRegistry;
import com.torronix.enterprise.version.buildagent.BuildAgentToolVersion;
import com.torronix.enterprise.version.buildagent.BuildAgentVersion;
import com.torronix.enterprise.version.buildagent.BuildToolType;
import com.torronix.enterprise.version.buildagent.BuildToolVersion;
import com.torronix.enterprise.version.gradle.GradlePluginReleases;
import com.torronix.scan.agent.serialization.scan.events.Event;
import com.torronix.scan.agent.serialization.scan.events.EventType2;
import com.torronix.scan.agent.serialization.scan.events.EventType3;
import com.torronix.scan.agent.serialization.scan.serializer.EventWriter;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.format.codec.EventCodec;
import com.torronix.scan.format.codec.JsonEventCodec;
import com.torronix.scan.format.stream.ScanHeader;
import com.torronix.scan.format.stream.ScanMetadata;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Optional;
import java.util.zip.GZIPInputStream;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Scan streams as the writers of each serialization version produce them, and the header rules
 * that reading rests on.
 */
class ScanFormatTest {

    static final EventCodec JSON = new JsonEventCodec(new ObjectMapper(), CacheRegistry.getInstance());
    static final BuildAgentToolVersion PRODUCER = new BuildAgentToolVersion(BuildToolType.GRADLE, BuildToolVersion.parse("8.14"), BuildAgentVersion.parse("3.19.2"));

    /** One event type of a stand-alone tool, enough to frame events; payloads are written by reflection (V1). */
    enum Type implements EventType2, EventType3 {
        NOTE;
        public BuildToolType getBuildAgent() { return BuildToolType.GRADLE; }
        public String getLiteral() { return "Note"; }
        public byte[] getLiteralBytes() { return getLiteral().getBytes(StandardCharsets.US_ASCII); }
        public BuildToolType getBuildTool() { return BuildToolType.GRADLE; }
        public Class<? extends ScanMarker> getEventDataClass() { return Note.class; }
        public short getId() { return 1; }
        public EventType2 getEventType() { return this; }
        public byte getTypeOrdinal() { return 0; }
        public byte getVersionOrdinal() { return 0; }
        public short getMajorVersion() { return 1; }
        public short getMinorVersion() { return 2; }
    }

    public static final class Note implements ScanMarker {
        public final String text;
        @JsonCreator
        public Note(@JsonProperty("text") String text) { this.text = text; }
        @Override public boolean equals(Object o) { return o instanceof Note n && n.text.equals(text); }
        @Override public int hashCode() { return text.hashCode(); }
    }

    @Test
    void binaryStreamStartsWithHeaderNamingTheProducer() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        SerializationVersion.V2.serializerFactory.create(PRODUCER, out).close();
        InputStream in = new ByteArrayInputStream(out.toByteArray());

        assertTrue(ScanHeader.isScanStream(in));
        ScanMetadata peeked = ScanHeader.readHeader(in, false);
        ScanMetadata read = ScanHeader.readHeader(in, true);
        for (ScanMetadata metadata : new ScanMetadata[]{peeked, read}) {
            assertEquals(SerializationVersion.V2, metadata.format);
            assertEquals(Optional.of(PRODUCER), metadata.scanProducer);
        }
        // after the header: the compressed event stream, here without events
        assertEquals(-1, new GZIPInputStream(in).read());
    }

    @Test
    void jsonStreamFramesEachEventAfterAGzipSignature() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (EventWriter writer = SerializationVersion.V1.serializerFactory.create(PRODUCER, out)) {
            writer.writeEvent(Event.create(100, 105L, 7, new Note("hello"), Type.NOTE));
            writer.writeEvent(Event.create(200, 200L, 8, new Note("bye"), Type.NOTE));
        }
        byte[] bytes = out.toByteArray();
        assertEquals(ScanMetadata.LEGACY, ScanHeader.readHeader(new ByteArrayInputStream(bytes), false));

        // the frame GzipEventReader reads: type, major, minor, timestamp, [actual timestamp], ordinal, payload
        Input input = new Input(new GZIPInputStream(new ByteArrayInputStream(bytes)));
        assertEquals("Note 1.2 t=100 a=105 #7", readFrame(input));
        assertEquals(new Note("hello"), readPayload(input));
        assertEquals("Note 1.2 t=200 #8", readFrame(input), "an actual timestamp equal to the timestamp is left out");
        assertEquals(new Note("bye"), readPayload(input));
        assertTrue(input.eof());
    }

    @Test
    void headerAndVersionRulesRefuseUnknownInput() throws IOException {
        IllegalArgumentException badSignature = assertThrows(IllegalArgumentException.class, () -> ScanHeader.readHeader(stream(0x1234, 2), true));
        assertTrue(badSignature.getMessage().contains("signature 4660 is unknown"), badSignature.getMessage());
        assertFalse(ScanHeader.isScanStream(stream(0x1234, 2)));

        IllegalArgumentException tooNew = assertThrows(IllegalArgumentException.class, () -> ScanHeader.readHeader(stream(10437, 3), true));
        assertEquals("Scan format version 3 is unknown", tooNew.getMessage());

        // the header announces 20 bytes of producer info that are not there
        assertThrows(EOFException.class, () -> ScanHeader.readHeader(stream(10437, 2, 20, 0x0006), true));

        assertEquals(SerializationVersion.DEFAULT, SerializationVersion.fromVersion(null));
        assertEquals(SerializationVersion.V1, SerializationVersion.fromVersion((short) 1));
        IllegalArgumentException unknown = assertThrows(IllegalArgumentException.class, () -> SerializationVersion.fromVersion((short) 3));
        assertEquals("Unknown version: 3", unknown.getMessage());
    }

    @Test
    void formatFollowsToolAndAgentVersion() {
        String[] lastV1 = GradlePluginReleases.LAST_V1_FORMAT_RELEASE.asString().split("\\.");
        BuildAgentVersion patchOfLastV1 = BuildAgentVersion.parse(lastV1[0] + "." + lastV1[1] + ".9");
        BuildAgentVersion nextMinor = BuildAgentVersion.parse(lastV1[0] + "." + (Integer.parseInt(lastV1[1]) + 1) + ".0-rc-1");
        assertEquals(SerializationVersion.V1, SerializationVersion.fromToolTypeAndVersion(BuildToolType.GRADLE, patchOfLastV1));
        assertEquals(SerializationVersion.V2, SerializationVersion.fromToolTypeAndVersion(BuildToolType.GRADLE, nextMinor));
        assertEquals(SerializationVersion.V1, SerializationVersion.fromToolTypeAndVersion(BuildToolType.NPM, BuildAgentVersion.parse("99.0")));
        assertEquals(SerializationVersion.V2, SerializationVersion.fromToolTypeAndVersion(BuildToolType.BAZEL, BuildAgentVersion.parse("0.1")));
    }

    private static String readFrame(Input input) {
        String type = new String(input.readBytes(input.readInt(true)), StandardCharsets.US_ASCII);
        String frame = type + " " + input.readShort() + "." + input.readShort() + " t=" + input.readLong(true);
        if (input.readBoolean()) {
            frame += " a=" + input.readLong(true);
        }
        return frame + " #" + input.readInt(true);
    }

    private static Note readPayload(Input input) {
        return JSON.readBytes(input.readBytes(input.readInt(true)), Type.NOTE);
    }

    private static InputStream stream(int... shorts) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        for (int s : shorts) {
            out.writeShort(s);
        }
        return new ByteArrayInputStream(bytes.toByteArray());
    }
}

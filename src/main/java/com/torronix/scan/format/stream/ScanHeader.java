/*
 * Recognizes and parses the leading bytes of a scan stream: a two-byte signature that selects V1
 * or V2, and for V2 a version short, a metadata length short and three UTF strings naming the
 * producing tool type, tool version and agent version. isScanStream only peeks at the signature.
 * readHeader either consumes the header or, with consume false, uses mark and reset to leave the
 * stream at its start. Both peeking paths require an InputStream that supports mark.
 */
package com.torronix.scan.format.stream;

import com.torronix.enterprise.java.Preconditions2;
import com.torronix.enterprise.java.common.ErrorFactory;
import com.torronix.enterprise.version.buildagent.BuildAgentToolVersion;
import com.torronix.enterprise.version.buildagent.BuildAgentVersion;
import com.torronix.enterprise.version.buildagent.BuildToolType;
import com.torronix.enterprise.version.buildagent.BuildToolVersion;
import com.torronix.scan.format.SerializationVersion;
import com.torronix.scan.event.registry.BuildAgentVersions;
import com.torronix.scan.event.registry.BuildToolVersionCache;

import java.io.DataInput;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Optional;

/**
 * Scan header reading utilities
 */
public class ScanHeader {

    /**
     * Scan format signature byte. This is the v1 scan format signature.
     */
    private static final short signatureV1 = Short.reverseBytes((short) 0x8B1F);

    /**
     * Length of the version information of a v2 scan, in bytes
     */
    private static final int v2VersionLength = 2;

    /**
     * Length of the signature of a v2 scan, in bytes
     */
    private static final int signatureLength = 2;

    /**
     * Length of writing a short value, in bytes
     */
    private static final int shortLength = 2;

    /**
     * Maximum length of header of known scan formats
     */
    private static final int maxHeaderLength = signatureLength + v2VersionLength + shortLength;

    /**
     * Returns true when the first two bytes match either known signature, and resets the stream in
     * every case; a stream shorter than two bytes makes readShort throw EOFException instead of
     * returning false.
     */
    public static boolean isScanStream(InputStream inputStream) throws IOException {

        Preconditions2.checkState(inputStream.markSupported(), () -> "Can't read scan header from non-mark-supporting input stream");

        // The mark limit covers exactly the two signature bytes read below.
        inputStream.mark(signatureLength);
        try {
            return readFormat(asDataInput(inputStream), false) != null;
        } finally {
            inputStream.reset();
        }
    }

    /**
     * With consume true, a V2 stream is left after the producer strings and a V1 stream just after
     * its signature, since V1 has no further header.
     */
    public static ScanMetadata readHeader(InputStream inputStream, boolean consume) throws IOException {

        if (!consume) {
            Preconditions2.checkState(inputStream.markSupported(), () -> "Can't read scan header from non-mark-supporting input stream");
            // Enough for the signature, version and metadata length; readV2Metadata widens the
            // mark once the metadata length is known.
            inputStream.mark(maxHeaderLength);
        }
        try {
            DataInput dataInput = asDataInput(inputStream);
            SerializationVersion version = readFormat(dataInput, true);
            switch (version) {
                case V2:
                    return readV2Header(dataInput, inputStream, consume); // the stream position is already after the header in this method
                case V1:
                    return ScanMetadata.LEGACY;
                default:
                    throw ErrorFactory.unsupportedVersion(version);
            }
        } finally {
            // The reset runs in finally, so a failed parse also leaves the stream at its start.
            if (!consume) {
                inputStream.reset();
            }
        }
    }

    private static DataInput asDataInput(InputStream inputStream) {
        // DataInputStream adds no buffering of its own, so reads through it move the original
        // stream and its mark and reset still apply.
        return inputStream instanceof DataInput ? (DataInput) inputStream : new DataInputStream(inputStream);
    }

    private static SerializationVersion readFormat(DataInput dataInput, boolean throwOnError) throws IOException {
        // CHECKSTYLE:OFF
        short formatSignature = dataInput.readShort();
        // CHECKSTYLE:ON
        // v2 scan format signature
        if (formatSignature == 10437) {
            return SerializationVersion.V2;
        }
        if (formatSignature == signatureV1) {
            return SerializationVersion.V1;
        }
        // isScanStream passes false to get null for an unknown signature; readHeader passes true
        // so an unknown signature fails.
        if (throwOnError) {
            throw new IllegalArgumentException("Scan " + signatureLength + " byte signature " + formatSignature + " is unknown");
        }
        return null;
    }

    private static ScanMetadata readV2Header(DataInput dataInput, InputStream inputStream, boolean consume) throws IOException {
        // DataInput reads shorts big-endian.
        short formatVersion = dataInput.readShort();
        if (formatVersion == SerializationVersion.V2.version) {
            return readV2Metadata(dataInput, inputStream, consume);
        }
        throw new IllegalArgumentException("Scan format version " + formatVersion + " is unknown");
    }

    private static ScanMetadata readV2Metadata(DataInput dataInput, InputStream inputStream, boolean consume) throws IOException {

        // CHECKSTYLE:OFF
        short metadataLength = dataInput.readShort();
        // CHECKSTYLE:ON
        if (!consume) {
            // Rewinds to the start and re-marks with room for the whole header plus metadata, so a
            // metadata length of 40 gives a limit of 46, then skips the six header bytes again so
            // the producer strings can be read without losing the mark.
            inputStream.reset();
            // reset marks for new length
            inputStream.mark(metadataLength + maxHeaderLength);
            Preconditions2.checkArgument(dataInput.skipBytes(maxHeaderLength) == maxHeaderLength, () -> "Couldn't skip " + maxHeaderLength + " bytes in input stream, despite having just read that many bytes from it");
        }
        return new ScanMetadata(SerializationVersion.V2, Optional.of(readProducerInfo(dataInput)));
    }

    private static BuildAgentToolVersion readProducerInfo(DataInput stream) throws IOException {
        // readUTF reads a two-byte length followed by modified UTF-8 bytes; the three strings must
        // appear in this order.
        String toolTypeStr = stream.readUTF();
        String toolVersionStr = stream.readUTF();
        String agentVersionStr = stream.readUTF();
        BuildToolType toolType = BuildToolType.valueOf(toolTypeStr);
        BuildToolVersion toolVersion = BuildToolVersionCache.parseVersion(toolVersionStr);
        BuildAgentVersion agentVersion = BuildAgentVersions.parse(agentVersionStr);
        return new BuildAgentToolVersion(toolType, toolVersion, agentVersion);
    }
}

/*
 * Defines the scan dump formats and what each one implies: whether a dump starts with a header,
 * the short value written in that header, and which event stream serialization version to use for
 * a given producer. Writers pick a format from the build tool with forBuildTool. Readers map a
 * header short back to a format with fromSerializedVersion, so only formats that carry a header
 * version can be recognised from the bytes.
 */
package com.torronix.scan.dump.format;

import com.torronix.enterprise.java.Preconditions2;
import com.torronix.enterprise.version.buildagent.BuildAgentToolVersion;
import com.torronix.enterprise.version.buildagent.BuildToolType;
import com.torronix.scan.format.SerializationVersion;

import java.util.Optional;
import java.util.function.Function;

public enum ScanDumpFormat {
    /**
     * V2 writes header version 2 and derives the serialization version from the producer's tool
     * version. V3 has no header and ignores the producer, always using
     * SerializationVersion.DEFAULT.
     */
    V2(Optional.of(2), SerializationVersion::fromToolVersion),
    V3(Optional.empty(), buildAgentToolVersion -> SerializationVersion.DEFAULT);

    /**
     * Version written in the scan dump header; empty for a format that has no header.
     */
    private final Optional<Short> headerVersion;

    private final Function<BuildAgentToolVersion, SerializationVersion> serializationFormatFactory;

    ScanDumpFormat(Optional<Integer> headerVersion, Function<BuildAgentToolVersion, SerializationVersion> serializationFormatFactory) {

           // The narrowing to short happens once, here; the value 2 fits without loss.
           this.headerVersion = headerVersion.map(Integer::shortValue);

           this.serializationFormatFactory = serializationFormatFactory;
    }

    public boolean hasHeader() {
        return headerVersion.isPresent();
    }

    /**
     * Callers must check hasHeader first, because for V3 the state check fails instead of
     * returning a value.
     */
    public short getHeaderVersion() {
        Preconditions2.checkState(headerVersion.isPresent(), () -> "Scan dump " + this + " format does not require a header");
        return headerVersion.get();
    }

    public SerializationVersion serializationFormatFor(BuildAgentToolVersion buildAgentToolVersion) {
        return this.serializationFormatFactory.apply(buildAgentToolVersion);
    }

    public static ScanDumpFormat forBuildTool(BuildToolType buildToolType) {
        return switch (buildToolType) {
            // Only npm and Python producers get the headered V2; every other tool type falls to
            // V3.
            case NPM, PYTHON -> V2;
            default -> V3;
        };
    }

    public static ScanDumpFormat fromSerializedVersion(short headerValue) {
        // Optional.equals compares the present values, so only formats with a header version can match.
        Optional<Short> optionalHeaderValue = Optional.of(headerValue);
        for (ScanDumpFormat format : values()) {
            if (optionalHeaderValue.equals(format.headerVersion)) {
                return format;
            }
        }
        // Reached for any short that matches no header version, including bytes that are not a
        // scan dump at all.
        throw new IllegalArgumentException("Unsupported scan dump format serialized version " + headerValue + ". Please check if the provided scandump is a binary" +
                "or a html file containing an auth error");
    }

}

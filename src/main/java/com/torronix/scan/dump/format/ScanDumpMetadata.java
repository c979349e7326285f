package com.torronix.scan.dump.format;

import com.torronix.enterprise.version.buildagent.BuildAgentToolVersion;
import com.torronix.scan.format.SerializationVersion;

/**
 * Metadata for a scan dump.
 *
 * Metadata consists of the dump format version and the build agent tool name and version.
 */
public class ScanDumpMetadata {
    public final ScanDumpFormat formatVersion;
    public final BuildAgentToolVersion scanProducer;
    public final SerializationVersion eventStreamSerializationFormat;

    public ScanDumpMetadata(ScanDumpFormat formatVersion, BuildAgentToolVersion scanProducer) {
        this.formatVersion = formatVersion;
        this.scanProducer = scanProducer;
        // Derived once from the format and producer, so it always agrees with both fields.
        this.eventStreamSerializationFormat = formatVersion.serializationFormatFor(scanProducer);
    }

    @Override
    public String toString() {
        return "ScanDumpMetadata{" +
                "formatVersion=" + formatVersion +
                ", scanProducer=" + scanProducer +
                ", eventStreamSerializationFormat=" + eventStreamSerializationFormat +
                '}';
    }
}

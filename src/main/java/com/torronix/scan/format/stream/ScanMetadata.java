/*
 * Holds what a scan header yields: the serialization format and, for V2 scans, the producing tool
 * and agent versions.
 */
package com.torronix.scan.format.stream;

import com.torronix.enterprise.version.buildagent.BuildAgentToolVersion;
import com.torronix.scan.format.SerializationVersion;

import java.util.Optional;

public class ScanMetadata {

    /**
     * Returned for V1 streams, which carry no producer info, so scanProducer is empty.
     */
    public static final ScanMetadata LEGACY = new ScanMetadata(SerializationVersion.V1, Optional.empty());

    public final SerializationVersion format;
    public final Optional<BuildAgentToolVersion> scanProducer;

    public ScanMetadata(SerializationVersion eventStreamSerializationFormat, Optional<BuildAgentToolVersion> maybeScanProducer) {
        format = eventStreamSerializationFormat;
        scanProducer = maybeScanProducer;
    }

    @Override
    public String toString() {
        return "ScanMetadata{" +
                ", eventStreamSerializationFormat=" + format +
                ", maybeScanProducer=" + scanProducer +
            "}";
    }
}

package com.torronix.scan.dump.format;

import com.torronix.enterprise.java.Preconditions2;
import com.torronix.enterprise.version.buildagent.BuildAgentToolVersion;
import com.torronix.enterprise.version.buildagent.BuildAgentVersion;
import com.torronix.enterprise.version.buildagent.BuildToolType;
import com.torronix.scan.event.registry.BuildAgentVersions;
import com.torronix.scan.event.registry.BuildToolVersionCache;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufAllocator;
import io.netty.buffer.ByteBufOutputStream;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class ScanDumpIo {

    /**
     * Writes the metadata to a data output. Nothing is written for a format without a header.
     *
     * @param metadata       the metadata object.
     * @param dataOutputSink the {@link DataOutput} to write the header.
     * @throws IOException if an I/O error occurs.
     */
    public static void writeMetadata(ScanDumpMetadata metadata, DataOutput dataOutputSink) throws IOException {

        // Header-less formats write nothing, so the stream starts directly with the event data.
        if (metadata.formatVersion.hasHeader()) {
            // V2 is the only headered format this writer knows; a new headered format must add its
            // own branch here.
            Preconditions2.checkState(metadata.formatVersion == ScanDumpFormat.V2, () -> "Don't know how to write header for dump format " + metadata.formatVersion);

            // Order is fixed: a short format version, then tool type, tool version and agent
            // version, which readMetadata reads back in the same order.
            dataOutputSink.writeShort(metadata.formatVersion.getHeaderVersion());
            writeToolVersion(metadata.scanProducer, dataOutputSink);
        }
    }

    /**
     * Write the scan dump header to a {@link ByteBuf}.
     *
     * @param metadata           the metadata to write
     * @param byteBufAllocator The running {@link ByteBufAllocator}
     * @return The {@link ByteBuf} representation of the header.
     * @throws IOException On error while writing the header.
     */
    public static ByteBuf toByteBuf(ScanDumpMetadata metadata, ByteBufAllocator byteBufAllocator) throws IOException {
        // The caller owns the returned buffer and must release it; it is empty for a format
        // without a header.
        ByteBuf byteBuf = byteBufAllocator.buffer();
        ByteBufOutputStream byteBufOutputStream = new ByteBufOutputStream(byteBuf);
        try {
            writeMetadata(metadata, byteBufOutputStream);
            return byteBuf;
        } catch (IOException e) {
            // Released before rethrowing so a failed write does not leak the buffer.
            byteBuf.release();
            throw e;
        }
    }

    public static ScanDumpMetadata readMetadata(DataInput dataInput) throws IOException {
        // Assumes a header is present; a header-less dump cannot be read through this method.
        short formatVersion = dataInput.readShort();

        // Throws IllegalArgumentException for a short that matches no headered format.
        ScanDumpFormat scanDumpFormat = ScanDumpFormat.fromSerializedVersion(formatVersion);

        // Only V2 headers can be parsed beyond the version short.
        Preconditions2.checkState(scanDumpFormat == ScanDumpFormat.V2, () -> "Don't know how to read header for dump format " + scanDumpFormat);

        BuildAgentToolVersion buildAgentToolVersion = readToolVersion(dataInput);

        return new ScanDumpMetadata(scanDumpFormat, buildAgentToolVersion);

    }

    private static void writeToolVersion(BuildAgentToolVersion toolVersion, DataOutput os) throws IOException {
        // Tool type is stored by enum name, so renaming a BuildToolType constant breaks reading
        // older dumps.
        os.writeUTF(toolVersion.toolType.name());
        os.writeUTF(toolVersion.toolVersion.asString());
        os.writeUTF(toolVersion.agentVersion.asString());
    }

    private static BuildAgentToolVersion readToolVersion(DataInput is) throws IOException {
        String toolType = is.readUTF();
        String toolVersionAsStr = is.readUTF();
        String buildAgentVersionAsStr = is.readUTF();

        // valueOf throws IllegalArgumentException for a tool type name this build does not know.
        BuildToolType type = BuildToolType.valueOf(toolType);
        // Version strings go through shared parse caches rather than being parsed on each read.
        var toolVersion = BuildToolVersionCache.parseVersion(toolVersionAsStr);
        BuildAgentVersion buildAgentVersion = BuildAgentVersions.parse(buildAgentVersionAsStr);
        return new BuildAgentToolVersion(type, toolVersion, buildAgentVersion);

    }

}

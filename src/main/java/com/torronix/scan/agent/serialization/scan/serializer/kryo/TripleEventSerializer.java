/*
 * Serializes NpmOs, three strings for name, version and architecture, as a one-byte header and
 * then each string the header marks present, all through one string table. Bits 0, 1 and 2 pair
 * with name, version and arch on both the write and the read side. Any absent string reads back as
 * the empty string.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.npm.NpmOs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TripleEventSerializer extends AbstractKryoSerializer {
    public NpmOs readEvent(ScanInput kin) {
        return read(kin, new ArrayList<>());
    }

    public void writeEvent(NpmOs value, ScanOutput kout) {
        write(value, kout, new HashMap<>());
    }

    public static void write(NpmOs payload, ScanOutput out, Map<String, Integer> visitedStrings) {
        // The three strings share one table, so they must be read back in the same name, version,
        // arch order they are written here; for example, with only bit 1 set, just name and arch
        // follow, and the reader fills version with the empty string.
        byte bitsHeader = WireFormat.writeByteHeader(
            BitPacker.packBits(
                WireFormat.isNonEmpty(payload.name),
                WireFormat.isNonEmpty(payload.version),
                WireFormat.isNonEmpty(payload.arch)
            ),
            out
        );

        if (BitPacker.isBitClear(bitsHeader, 0)) {
            WireFormat.writeString(payload.name, out, visitedStrings);
        }
        if (BitPacker.isBitClear(bitsHeader, 1)) {
            WireFormat.writeString(payload.version, out, visitedStrings);
        }
        if (BitPacker.isBitClear(bitsHeader, 2)) {
            WireFormat.writeString(payload.arch, out, visitedStrings);
        }
    }

    public static NpmOs read(ScanInput in, List<String> visitedStrings) {
        byte bitsHeader = KryoReadUtil.readByte(in);
        String name = BitPacker.isBitClear(bitsHeader, 0) ? KryoReadUtil.readString(in, visitedStrings) : "";
        String version = BitPacker.isBitClear(bitsHeader, 1) ? KryoReadUtil.readString(in, visitedStrings) : "";
        String arch = BitPacker.isBitClear(bitsHeader, 2) ? KryoReadUtil.readString(in, visitedStrings) : "";

        return new NpmOs(name, version, arch);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeEvent((NpmOs) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}

/*
 * Writes and reads a DockerOutputOwner, a kind enum and a long time, behind a two-bit header. It
 * writes no strings, so neither method takes a string table.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.docker.output.DockerOutputSpanKind;
import com.torronix.scan.docker.output.DockerOutputOwner;

public class StepEventSerializer {
    static void writeEvent(DockerOutputOwner event, ScanOutput out) {
        byte flags = WireFormat.writeByteHeader(BitPacker.packBits(
                WireFormat.isNotFirstConstant(event.kind),
                WireFormat.isNonZero(event.time)
        ), out);
        if (BitPacker.isBitClear(flags, 0)) {
            WireFormat.writeEnum(event.kind, out);
        }
        if (BitPacker.isBitClear(flags, 1)) {
            WireFormat.writeLong(event.time, out);
        }
    }

    static DockerOutputOwner readEvent(ScanInput in) {
        byte flags = KryoReadUtil.readByte(in);
        // A set bit 0 yields STEP and a set bit 1 yields 0, so with both bits set the encoded
        // value is the header byte alone.
        DockerOutputSpanKind kind = BitPacker.isBitClear(flags, 0) ? KryoReadUtil.readEnum(DockerOutputSpanKind.values(), in) : DockerOutputSpanKind.STEP;
        long time = BitPacker.isBitClear(flags, 1) ? KryoReadUtil.readLong(in) : 0L;
        return new DockerOutputOwner(
                kind,
                time
        );
    }
}

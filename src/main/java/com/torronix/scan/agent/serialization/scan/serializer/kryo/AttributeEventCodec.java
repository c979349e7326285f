/*
 * Encodes a FileRef, a root enum plus a path string, as a one-byte header followed by only the
 * fields that header marks present, and decodes it back. write and read visit root then path in
 * the same order and use the string table handed in by the enclosing serializer.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.npm.fileref.FileRef;
import com.torronix.scan.npm.fileref.PathRoot;

import java.util.List;
import java.util.Map;

public class AttributeEventCodec {
    static void write(FileRef payload, ScanOutput out, Map<String, Integer> visitedStrings) {
        // writeByteHeader's return value is what the tests below use, so each field is gated by
        // the same byte the reader gets back from readByte.
        byte bitsHeader = WireFormat.writeByteHeader(
            BitPacker.packBits(
                WireFormat.isNotFirstConstant(payload.root),
                WireFormat.isNonEmpty(payload.path)
            ),
            out
        );

        if (BitPacker.isBitClear(bitsHeader, 0)) {
            WireFormat.writeEnum(payload.root, out);
        }
        if (BitPacker.isBitClear(bitsHeader, 1)) {
            WireFormat.writeString(payload.path, out, visitedStrings);
        }
    }

    static FileRef read(ScanInput in, List<String> visitedStrings) {
        byte bitsHeader = KryoReadUtil.readByte(in);
        // A set bit 0 means no root was written, so the reader uses PathRoot.LOCAL_PREFIX; this
        // default must stay in step with what the writer skips.
        PathRoot root = BitPacker.isBitClear(bitsHeader, 0) ? KryoReadUtil.readEnum(PathRoot.values(), in) : PathRoot.LOCAL_PREFIX;
        String path = BitPacker.isBitClear(bitsHeader, 1) ? KryoReadUtil.readString(in, visitedStrings) : "";
        return new FileRef(root, path);
    }
}

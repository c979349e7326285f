/*
 * Reads and writes one TestFileTransfer for the batch serializers. The layout is a header byte,
 * the path through LabelCodec, then duration and size as optional varlongs. The package-private
 * static methods take the caller's string table rather than creating one.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.model.pathroot.FilePath;
import com.torronix.scan.a.d.testdiscovery.TestFileTransfer;
import java.util.List;
import java.util.Map;

public class NestedEventSerializer2 {
    static void writeNested(final TestFileTransfer event, final ScanOutput out, Map<String, Integer> visitedStrings) {
        // the header byte comes before the path and records which optional fields follow it
        final byte bitset = BitPacker.packBits(WireFormat.isNonZero(event.duration), WireFormat.isNonZero(event.size));
        final byte header = WireFormat.writeByteHeader(bitset, out);
        // The path is written unconditionally, between the header and the optional numbers, so the
        // reader must call readLabel straight after readByte.
        LabelCodec.writeLabel(event.path, out, visitedStrings);
        // Bit 0 guards duration and bit 1 guards size. The reader checks them in the same order.
        if (BitPacker.isBitClear(bitset, 0)) {
            WireFormat.writeVarLong(event.duration, out);
        }
        if (BitPacker.isBitClear(bitset, 1)) {
            WireFormat.writeVarLong(event.size, out);
        }
    }

    static TestFileTransfer readNested(final ScanInput in, final List<String> visitedStrings) {
        final byte header = KryoReadUtil.readByte(in);
        final FilePath path = LabelCodec.readLabel(in, visitedStrings);
        // A duration or size whose bit is not clear decodes as 0L without consuming bytes.
        final long duration = BitPacker.isBitClear(header, 0) ? KryoReadUtil.readVarLong(in): 0L;
        final long size = BitPacker.isBitClear(header, 1) ? KryoReadUtil.readVarLong(in): 0L;
        return new TestFileTransfer(path, duration, size);
    }
}

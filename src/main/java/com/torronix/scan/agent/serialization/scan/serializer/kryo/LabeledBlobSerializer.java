/*
 * Encodes one LabeledBlob entry as a one-byte header, followed in order by the name, the hash
 * bytes and the index as a varint, each only when its header bit tests clear. There is no public
 * entry point: a list serializer calls writeEntry and readEntry for each item and passes in its
 * own string table, so names in every entry share that table.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.telemetry.task.LabeledBlob;
import java.util.List;
import java.util.Map;

public class LabeledBlobSerializer {

    static void writeEntry(LabeledBlob event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // Bit 0 comes from the name check, bit 1 from the hash and bit 2 from the index.
        // writeByteHeader writes the byte and returns it, so the tests below use exactly the byte
        // the reader will see.
        byte flags = WireFormat.writeByteHeader(BitPacker.packBits(
            WireFormat.isNonEmpty(event.fileName), // 0
            WireFormat.isNotNull(event.fileHash), // 1
            WireFormat.isNotNull(event.parentIndex)), // 2
            out);

        if (BitPacker.isBitClear(flags, 0)) {
            WireFormat.writeString(event.fileName, out, visitedStrings);
        }

        if (BitPacker.isBitClear(flags, 1)) {
            WireFormat.writeBytes(event.fileHash, out);
        }

        if (BitPacker.isBitClear(flags, 2)) {
            WireFormat.writeVarInt(event.parentIndex.intValue(), out);
        }
    }


    /**
     * Must test the same bits in the same order as writeEntry. A skipped name becomes "", and a
     * skipped hash or count becomes null.
     */
    static LabeledBlob readEntry(ScanInput in, final List<String> visitedStrings) {
        byte flags = KryoReadUtil.readByte(in);

        String name;
        if (BitPacker.isBitClear(flags, 0)) {
            name = KryoReadUtil.readString(in, visitedStrings);
        } else {
            name = "";
        }

        byte[] bytes;
        if (BitPacker.isBitClear(flags, 1)) {
            bytes = KryoReadUtil.readBytes(in);
        } else {
            bytes = null;
        }

        Integer count;
        if (BitPacker.isBitClear(flags, 2)) {
            count = Integer.valueOf(KryoReadUtil.readVarInt(in));
        } else {
            count = null;
        }

        return new LabeledBlob(
            name,
            bytes,
            count
        );
    }
}

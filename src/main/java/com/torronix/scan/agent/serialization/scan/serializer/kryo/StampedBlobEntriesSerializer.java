/*
 * Writes a TaskInputsFilePropertyRootV10 as a header byte, then the id if flagged, the file
 * through EnumStringEventSerializer every time, the root hash if flagged, and the child
 * LabeledBlob list if flagged. Children are count-prefixed, and each one goes through
 * LabeledBlobSerializer. A single string table is threaded from the entry point through the file
 * and every child. readEvent walks the same order.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.TaskInputsFilePropertyRootV10;
import com.torronix.scan.telemetry.task.LabeledBlob;
import com.torronix.scan.fileroot.FileInfo;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StampedBlobEntriesSerializer
    extends AbstractKryoSerializer {

    public TaskInputsFilePropertyRootV10 readEvent(ScanInput in) {
        return readEvent(in, new ArrayList<String>());
    }


    public void writeEvent(TaskInputsFilePropertyRootV10 event, ScanOutput out) {
        writeEvent(event, out, new HashMap<String, Integer>());
    }


    public static void writeEvent(TaskInputsFilePropertyRootV10 event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // Bit 0 tracks id, bit 1 rootHash and bit 2 children; the file has no bit. The returned
        // byte drives the conditional writes below.
        byte flags = WireFormat.writeByteHeader(BitPacker.packBits(
            WireFormat.isNonZero(event.id), // 0
            WireFormat.isNotNull(event.rootHash), // 1
            WireFormat.isNotNull(event.children)), // 2
            out);

        if (BitPacker.isBitClear(flags, 0)) {
            WireFormat.writeLong(event.id, out);
        }

        // the file is written unconditionally, without a flag bit
        EnumStringEventSerializer.writeEnumStringEvent(event.file, out, visitedStrings);

        if (BitPacker.isBitClear(flags, 1)) {
            WireFormat.writeBytes(event.rootHash, out);
        }

        if (BitPacker.isBitClear(flags, 2)) {
            writeEntries(event.children, out, visitedStrings);
        }
    }


    /**
     * The layout is a varint count followed by each entry in list order, so an empty list writes
     * only a count of 0. value.size() is called directly, and this method is reached only through
     * the bit 2 branch.
     */
    private static void writeEntries(List<? extends LabeledBlob> value, ScanOutput out, Map<String, Integer> visitedStrings) {
        WireFormat.writeVarInt(value.size(), out);
        // collection items
        for (LabeledBlob event: value) {
            LabeledBlobSerializer.writeEntry(event, out, visitedStrings);
        }
    }


    /**
     * Reads in writer order, and the file is read unconditionally between id and rootHash. An
     * absent id becomes 0, and an absent rootHash or children becomes null.
     */
    public static TaskInputsFilePropertyRootV10 readEvent(ScanInput in, final List<String> visitedStrings) {
        byte flags = KryoReadUtil.readByte(in);

        long id;
        if (BitPacker.isBitClear(flags, 0)) {
            id = KryoReadUtil.readLong(in);
        } else {
            id = 0;
        }

        FileInfo file = EnumStringEventSerializer.readEnumStringEvent(in, visitedStrings);

        byte[] rootHash;
        if (BitPacker.isBitClear(flags, 1)) {
            rootHash = KryoReadUtil.readBytes(in);
        } else {
            rootHash = null;
        }

        List<LabeledBlob> children;
        if (BitPacker.isBitClear(flags, 2)) {
            // Each element is decoded by LabeledBlobSerializer.readEntry with the same
            // visitedStrings list, so children resolve strings against the table built while
            // reading this event's earlier fields, including the file.
            children = KryoReadUtil.readPlainList(() -> LabeledBlobSerializer.readEntry(in, visitedStrings), in);
        } else {
            children = null;
        }

        return new TaskInputsFilePropertyRootV10(
            id,
            file,
            rootHash,
            children
        );
    }


    @Override
    public void writeValue(Object value, ScanOutput out) {
        writeEvent((TaskInputsFilePropertyRootV10) value, out);
    }


    @Override
    public Object readValue(ScanInput in) {
        return readEvent(in);
    }
}

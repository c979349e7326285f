/*
 * Encodes a BzlNamedSetOfFiles as a header byte, then an optional long id, an optional counted
 * list of nested BzlFile records and an optional counted list of long file-set ids. Each nested
 * file is written and read through TaggedEventSerializer, which receives the same string map or
 * list as this event, so strings are shared across the whole nested tree. writeEvent and readEvent
 * test bits 0, 1 and 2 in the same order; a skipped list reads back as an immutable empty list.
 * The string state is created fresh in writeValue and readValue for each top-level value.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.bazel.file.BzlFile;
import com.torronix.scan.bazel.file.BzlNamedSetOfFiles;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NestedEventSerializer extends AbstractKryoSerializer<BzlNamedSetOfFiles> {


    @Override
    public BzlNamedSetOfFiles readValue(ScanInput input) {
        return readEvent(input, new ArrayList<>());
    }

    @Override
    public void writeValue(BzlNamedSetOfFiles value, ScanOutput out) {
        writeEvent(value, out, new HashMap<>());
    }

    public static void writeEvent(BzlNamedSetOfFiles event, ScanOutput out, Map<String, Integer> visitedStrings) {
        boolean nonZeroId = WireFormat.isNonZero(event.id);
        boolean nonEmptyFiles = WireFormat.isNonEmptyCollection(event.files);
        boolean nonEmptyFileSets = WireFormat.isNonEmptyCollection(event.fileSets);
        // header byte flags which fields follow
        byte flag = BitPacker.packBits(nonZeroId, nonEmptyFiles, nonEmptyFileSets);
        flag = WireFormat.writeByteHeader(flag, out);
        if (BitPacker.isBitClear(flag, 0)) {
            WireFormat.writeLong(event.id, out);
        }
        if (BitPacker.isBitClear(flag, 1)) {
            writeEvents(event.files, out, visitedStrings);
        }
        if (BitPacker.isBitClear(flag, 2)) {
            writeLongs(event.fileSets, out);
        }
    }

    /**
     * Writes the file count as a var int, then each file in order through TaggedEventSerializer
     * with the shared string map; readEvent reads them back with readPlainList and
     * TaggedEventSerializer.readEvent.
     */
    private static void writeEvents(List<? extends BzlFile> events, ScanOutput out, Map<String, Integer> visitedStrings) {
        WireFormat.writeVarInt(events.size(), out);
        for (BzlFile oevent : events) {
            TaggedEventSerializer.writeEvent(oevent, out, visitedStrings);
        }
    }

    private static void writeLongs(List<? extends Long> longs, ScanOutput out) {
        WireFormat.writeVarInt(longs.size(), out);
        // Each boxed Long is unboxed here, so a null element in fileSets throws a
        // NullPointerException.
        for (long value : longs) {
            WireFormat.writeLong(value, out);
        }
    }

    public static BzlNamedSetOfFiles readEvent(ScanInput in, List<String> readStrings) {
        byte flag = KryoReadUtil.readByte(in);
        long id = 0;
        List<BzlFile> files;
        List<Long> fileSets;
        if (BitPacker.isBitClear(flag, 0)) {
            id = KryoReadUtil.readLong(in);
        }
        if (BitPacker.isBitClear(flag, 1)) {
            // The lambda passes the same readStrings list to every nested file, keeping nested
            // strings in step with the single map used on write.
            files = KryoReadUtil.readPlainList(() -> TaggedEventSerializer.readEvent(in, readStrings), in);
        } else {
            files = Collections.emptyList();
        }
        if (BitPacker.isBitClear(flag, 2)) {
            fileSets = KryoReadUtil.readPlainList(() -> KryoReadUtil.readLong(in), in);
        } else {
            fileSets = Collections.emptyList();
        }
        return new BzlNamedSetOfFiles(id, files, fileSets);
    }
}

/*
 * Reads and writes the BuildCachePackFinishedWithFailure event in the compact binary scan format.
 * The writer emits a header byte built from four field-presence flags: id, archive size, entry
 * count and failure id. It then writes only the fields whose bit in that byte is clear. The reader
 * reads the byte, runs the same four bit checks in the same order, and leaves defaults for the
 * rest. writeValue and readValue are the untyped entry points and only cast and delegate to write
 * and read.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.BuildCachePackFinishedWithFailure;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KryoEventSerializer extends AbstractKryoSerializer {

    public BuildCachePackFinishedWithFailure read(ScanInput kin) {
        return readEvent(kin, new ArrayList<String>());
    }

    public void write(BuildCachePackFinishedWithFailure value, ScanOutput kout) {
        writeEvent(value, kout, new HashMap<>());
    }

    public static void writeEvent(BuildCachePackFinishedWithFailure event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // The header byte records which of the fields follow
        byte header = WireFormat.writeByteHeader(BitPacker.packBits(
            WireFormat.isNonZero(event.id),
            WireFormat.isNotNull(event.archiveSize),
            WireFormat.isNotNull(event.archiveEntryCount),
            WireFormat.isNotNull(event.failureId)
        ), out);

        // Bit positions follow the argument order above: 0 is id, 1 archive size, 2 entry count, 3
        // failure id. readEvent tests the same positions in the same order, so reordering a check
        // on either side shifts every later field.
        if (BitPacker.isBitClear(header, 0)) {
            WireFormat.writeLong(event.id, out);
        }
        if (BitPacker.isBitClear(header, 1)) {
            // Archive size and entry count use the variable-length encoding, while id and failure
            // id are fixed-width longs. Each read call in readEvent must match the write call used
            // here.
            WireFormat.writeVarLong(event.archiveSize, out);
        }
        if (BitPacker.isBitClear(header, 2)) {
            WireFormat.writeVarLong(event.archiveEntryCount, out);
        }
        if (BitPacker.isBitClear(header, 3)) {
            WireFormat.writeLong(event.failureId, out);
        }
    }

    public static BuildCachePackFinishedWithFailure readEvent(ScanInput in, List<String> visitedStrings) {
        byte header = KryoReadUtil.readByte(in);

        // Defaults apply to fields whose header bit is set: id falls back to 0 and the three boxed
        // fields stay null.
        long id = 0L;
        Long archiveSize = null;
        Long archiveEntryCount = null;
        Long failureId = null;

        if (BitPacker.isBitClear(header, 0)) {
            id = KryoReadUtil.readLong(in);
        }
        if (BitPacker.isBitClear(header, 1)) {
            archiveSize = KryoReadUtil.readVarLong(in);
        }
        if (BitPacker.isBitClear(header, 2)) {
            archiveEntryCount = KryoReadUtil.readVarLong(in);
        }
        if (BitPacker.isBitClear(header, 3)) {
            failureId = KryoReadUtil.readLong(in);
        }

        return new BuildCachePackFinishedWithFailure(
            id,
            archiveSize,
            archiveEntryCount,
            failureId
        );
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        // The cast throws ClassCastException if the caller passes any other event type.
        write((BuildCachePackFinishedWithFailure) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return read(kin);
    }

}

/*
 * Serializes TaskInputsSnapshottingFinishedV10 events as a header byte with six presence bits
 * followed by the present fields: task, hash, implementation, propertyNames, valueInputs and the
 * fileInputs list. The long fields are tested with isNonZero and the hash and list with isNotNull.
 * readEventFields mirrors this by defaulting to 0 or null. From hash onward the fields follow the
 * same sequence NestedDataSerializer uses for a TaskInputsSnapshot, though the bit positions here
 * are shifted up by one.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.TaskInputsSnapshottingFinishedV10;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LongsEventSerializer extends AbstractKryoSerializer {
    public TaskInputsSnapshottingFinishedV10 readEvent(ScanInput kin) {
        return readEventFields(kin, new ArrayList<>());
    }

    public void writeEvent(TaskInputsSnapshottingFinishedV10 event, ScanOutput kout) {
        writeEventFields(event, kout, new HashMap<>());
    }

    public static void writeEventFields(TaskInputsSnapshottingFinishedV10 event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // Example: task 7, a null hash, zero for the three longs and a null fileInputs pass only
        // the first test, so just the header and the task value are written, and the reader
        // rebuilds 0 and null for the rest.
        byte header = BitPacker.packBits(WireFormat.isNonZero(event.task), WireFormat.isNotNull(event.hash), WireFormat.isNonZero(event.implementation), WireFormat.isNonZero(event.propertyNames), WireFormat.isNonZero(event.valueInputs), WireFormat.isNotNull(event.fileInputs));
        header = WireFormat.writeByteHeader(header, out);
        if (BitPacker.isBitClear(header, 0)) {
            WireFormat.writeLong(event.task, out);
        }
        if (BitPacker.isBitClear(header, 1)) {
            WireFormat.writeBytes(event.hash, out);
        }
        if (BitPacker.isBitClear(header, 2)) {
            WireFormat.writeLong(event.implementation, out);
        }
        if (BitPacker.isBitClear(header, 3)) {
            WireFormat.writeLong(event.propertyNames, out);
        }
        if (BitPacker.isBitClear(header, 4)) {
            WireFormat.writeLong(event.valueInputs, out);
        }
        if (BitPacker.isBitClear(header, 5)) {
            // fileInputs is tested with isNotNull, so an empty list is still written as a count of
            // 0 and read back as an empty list rather than null.
            writeLongs(event.fileInputs, out);
        }
    }

    /**
     * Writes the element count as a varint and then each value in list order, the layout
     * readPlainList consumes with one readLong per element.
     */
    private static void writeLongs(List<? extends Long> longs, ScanOutput out) {
        WireFormat.writeVarInt(longs.size(), out);
        for (Long lng : longs) {
            WireFormat.writeLong(lng, out);
        }
    }

    public static TaskInputsSnapshottingFinishedV10 readEventFields(ScanInput in, List<String> visitedStrings) {
        short header = KryoReadUtil.readByte(in);
        long task = BitPacker.isBitClear(header, 0) ? KryoReadUtil.readLong(in) : 0;
        byte[] hash = BitPacker.isBitClear(header, 1) ? KryoReadUtil.readBytes(in) : null;
        long implementation = BitPacker.isBitClear(header, 2) ? KryoReadUtil.readLong(in) : 0;
        long propertyNames = BitPacker.isBitClear(header, 3) ? KryoReadUtil.readLong(in) : 0;
        long valueInputs = BitPacker.isBitClear(header, 4) ? KryoReadUtil.readLong(in) : 0;
        List<Long> fileInputs = BitPacker.isBitClear(header, 5) ? KryoReadUtil.readPlainList(() -> KryoReadUtil.readLong(in), in) : null;
        return new TaskInputsSnapshottingFinishedV10(
            task,
            hash,
            implementation,
            propertyNames,
            valueInputs,
            fileInputs
        );
    }

    @Override
    public void writeValue(Object event, ScanOutput kout) {
        writeEvent((TaskInputsSnapshottingFinishedV10) event, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}

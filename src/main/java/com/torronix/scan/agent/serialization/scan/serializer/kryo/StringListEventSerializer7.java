/*
 * Serializes TaskInputsFilePropertyV11 events as a header byte, then the id, a list of attribute
 * strings, a hash byte array and a list of root ids, each only when present. Presence is tested
 * with isNonZero, isNonEmptyCollection and isNonEmptyBytes. An absent field therefore comes back
 * as 0, an empty list or a zero-length array, never null. Attribute strings share one
 * visited-strings table per event, while the roots list carries longs and needs none.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.TaskInputsFilePropertyV11;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StringListEventSerializer7 extends AbstractKryoSerializer {
    public TaskInputsFilePropertyV11 readEvent(ScanInput kin) {
        return readEventFields(kin, new ArrayList<>());
    }

    public void writeEvent(TaskInputsFilePropertyV11 event, ScanOutput kout) {
        writeEventFields(event, kout, new HashMap<>());
    }

    public static void writeEventFields(TaskInputsFilePropertyV11 event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // Example: id 12, no attributes, a zero-length hash and roots [3, 4] pass only the id and
        // roots tests. The stream then holds the header, the id, and a count of 2 followed by 3
        // and 4. The reader returns an empty attribute list and a fresh zero-length hash.
        byte header = BitPacker.packBits(WireFormat.isNonZero(event.id), WireFormat.isNonEmptyCollection(event.attributes), WireFormat.isNonEmptyBytes(event.hash), WireFormat.isNonEmptyCollection(event.roots));
        header = WireFormat.writeByteHeader(header, out);
        if (BitPacker.isBitClear(header, 0)) {
            WireFormat.writeLong(event.id, out);
        }
        if (BitPacker.isBitClear(header, 1)) {
            writeStrings(event.attributes, out, visitedStrings);
        }
        if (BitPacker.isBitClear(header, 2)) {
            WireFormat.writeBytes(event.hash, out);
        }
        if (BitPacker.isBitClear(header, 3)) {
            writeLongs(event.roots, out);
        }
    }

    private static void writeStrings(List<? extends String> strings, ScanOutput out, Map<String, Integer> visitedStrings) {
        WireFormat.writeVarInt(strings.size(), out);
        for (String str : strings) {
            WireFormat.writeString(str, out, visitedStrings);
        }
    }

    private static void writeLongs(List<? extends Long> longs, ScanOutput out) {
        WireFormat.writeVarInt(longs.size(), out);
        for (Long lng : longs) {
            WireFormat.writeLong(lng, out);
        }
    }

    public static TaskInputsFilePropertyV11 readEventFields(ScanInput in, List<String> visitedStrings) {
        short header = KryoReadUtil.readByte(in);
        long id = BitPacker.isBitClear(header, 0) ? KryoReadUtil.readLong(in) : 0;
        List<String> attributes = BitPacker.isBitClear(header, 1) ? KryoReadUtil.readPlainList(() -> KryoReadUtil.readString(in, visitedStrings), in) : Collections.emptyList();
        // A missing hash becomes a new zero-length array, so callers can read its length without a
        // null check.
        byte[] hash = BitPacker.isBitClear(header, 2) ? KryoReadUtil.readBytes(in) : new byte[0];
        List<Long> roots = BitPacker.isBitClear(header, 3) ? KryoReadUtil.readPlainList(() -> KryoReadUtil.readLong(in), in) : Collections.emptyList();
        return new TaskInputsFilePropertyV11(
            id,
            attributes,
            hash,
            roots
        );
    }

    @Override
    public void writeValue(Object event, ScanOutput kout) {
        writeEvent((TaskInputsFilePropertyV11) event, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}

/*
 * Reads and writes the event type named ChildSerializer as a header byte plus an optional long
 * event id, location string and enum, selected by bits 0 to 2. The read fallbacks are 0, the empty
 * string and FileAccessType.READ. The layout matches NestedSerializer's first three parts, without
 * the fourth, owner part.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.ChildSerializer;
import com.torronix.scan.tasksnapshot.FileAccessType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Writes and reads {@link ChildSerializer} values in the binary scan format.
 */
public class TaggedSerializer extends AbstractKryoSerializer {

    public static void writeTaggedFields(ChildSerializer event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // The event id is written with writeLong and the enum with writeEnum; readTaggedFields
        // mirrors each encoding in the same order.
        byte FLAGS = WireFormat.writeByteHeader(BitPacker.packBits(WireFormat.isNonZero(event.eventId), WireFormat.isNonEmpty(event.location), WireFormat.isNotFirstConstant(event.downloadType)), out);

        if (BitPacker.isBitClear(FLAGS, 0)) {
            WireFormat.writeLong(event.eventId, out);
        }
        if (BitPacker.isBitClear(FLAGS, 1)) {
            WireFormat.writeString(event.location, out, visitedStrings);
        }
        if (BitPacker.isBitClear(FLAGS, 2)) {
            WireFormat.writeEnum(event.downloadType, out);
        }
    }

    public static ChildSerializer readTaggedFields(ScanInput in, List<String> visitedStrings) {
        byte FLAGS = KryoReadUtil.readByte(in);

        long id = BitPacker.isBitClear(FLAGS, 0) ? KryoReadUtil.readLong(in) : 0L;
        String name = BitPacker.isBitClear(FLAGS, 1) ? KryoReadUtil.readString(in, visitedStrings) : "";
        // FileAccessType.READ is the value used when the enum part is absent from the stream.
        FileAccessType accessType = BitPacker.isBitClear(FLAGS, 2) ? KryoReadUtil.readEnum(FileAccessType.values(), in) : FileAccessType.READ;

        return new ChildSerializer(id, name, accessType);
    }

    /**
     * Each standalone read uses a new list as its string table, so strings from an earlier value
     * are never consulted.
     */
    public ChildSerializer readTagged(ScanInput in) {
        return readTaggedFields(in, new ArrayList<>());
    }

    public void writeTagged(ChildSerializer value, ScanOutput out) {
        writeTaggedFields(value, out, new HashMap<>());
    }

    @Override
    public void writeValue(Object value, ScanOutput out) {
        writeTagged((ChildSerializer) value, out);
    }

    @Override
    public Object readValue(ScanInput in) {
        return readTagged(in);
    }
}

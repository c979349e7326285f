package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.NetworkDownloadActivityStartedV1_1;
import com.torronix.scan.tasksnapshot.FileAccessType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Writes and reads {@link NetworkDownloadActivityStartedV1_1} values in the binary scan format.
 */
public class TaggedSerializer extends AbstractKryoSerializer {

    /**
     * The header uses bits 0 to 2 for id, name and accessType. Fields whose bit is set are skipped
     * entirely.
     */
    public static void writeTaggedFields(NetworkDownloadActivityStartedV1_1 event, ScanOutput out, Map<String, Integer> visitedStrings) {
        byte FLAGS = WireFormat.writeByteHeader(BitPacker.packBits(WireFormat.isNonZero(event.id), WireFormat.isNonEmpty(event.name), WireFormat.isNotFirstConstant(event.accessType)), out);

        if (BitPacker.isBitClear(FLAGS, 0)) {
            WireFormat.writeLong(event.id, out);
        }
        if (BitPacker.isBitClear(FLAGS, 1)) {
            WireFormat.writeString(event.name, out, visitedStrings);
        }
        if (BitPacker.isBitClear(FLAGS, 2)) {
            // The enum is written only when the header bit is clear.
            WireFormat.writeEnum(event.accessType, out);
        }
    }

    /**
     * Must mirror writeTaggedFields in bit order, field order and encodings.
     */
    public static NetworkDownloadActivityStartedV1_1 readTaggedFields(ScanInput in, List<String> visitedStrings) {
        byte FLAGS = KryoReadUtil.readByte(in);

        long id = BitPacker.isBitClear(FLAGS, 0) ? KryoReadUtil.readLong(in) : 0L;
        String name = BitPacker.isBitClear(FLAGS, 1) ? KryoReadUtil.readString(in, visitedStrings) : "";
        // An omitted access type is restored as FileAccessType.READ.
        FileAccessType accessType = BitPacker.isBitClear(FLAGS, 2) ? KryoReadUtil.readEnum(FileAccessType.values(), in) : FileAccessType.READ;

        return new NetworkDownloadActivityStartedV1_1(id, name, accessType);
    }

    public NetworkDownloadActivityStartedV1_1 readTagged(ScanInput in) {
        // A new string table per value keeps indices local to this one record.
        return readTaggedFields(in, new ArrayList<>());
    }

    public void writeTagged(NetworkDownloadActivityStartedV1_1 value, ScanOutput out) {
        // The HashMap here pairs with the ArrayList in readTagged. Both start empty for each
        // record.
        writeTaggedFields(value, out, new HashMap<>());
    }

    @Override
    public void writeValue(Object value, ScanOutput out) {
        writeTagged((NetworkDownloadActivityStartedV1_1) value, out);
    }

    @Override
    public Object readValue(ScanInput in) {
        return readTagged(in);
    }
}

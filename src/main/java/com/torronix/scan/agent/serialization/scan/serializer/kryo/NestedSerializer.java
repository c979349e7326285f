/*
 * Encodes a NetworkDownloadActivityStartedV1_2 as a header byte plus up to four optional parts: a
 * long event id, a location string, an enum and a nested DownloadOwner. EventPayloadSerializer
 * writes the owner with its own header byte and receives this call's string table, so both levels
 * share one table. readNestedFields reads the same four parts in the same order. It falls back to
 * 0, the empty string, FileAccessType.READ and null.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.NetworkDownloadActivityStartedV1_2;
import com.torronix.scan.tasksnapshot.FileAccessType;
import com.torronix.scan.tasksnapshot.DownloadOwner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Writes and reads {@link NetworkDownloadActivityStartedV1_2} values in the binary scan format.
 */
public class NestedSerializer extends AbstractKryoSerializer {

    public static void writeNestedFields(NetworkDownloadActivityStartedV1_2 event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // Bit 3 is packed from a null check on owner, so a non-null owner is handled by its own
        // header even when its fields hold defaults.
        byte FLAGS = WireFormat.writeByteHeader(BitPacker.packBits(WireFormat.isNonZero(event.eventId), WireFormat.isNonEmpty(event.location), WireFormat.isNotFirstConstant(event.downloadType), WireFormat.isNotNull(event.owner)), out);

        if (BitPacker.isBitClear(FLAGS, 0)) {
            WireFormat.writeLong(event.eventId, out);
        }
        if (BitPacker.isBitClear(FLAGS, 1)) {
            WireFormat.writeString(event.location, out, visitedStrings);
        }
        if (BitPacker.isBitClear(FLAGS, 2)) {
            WireFormat.writeEnum(event.downloadType, out);
        }
        if (BitPacker.isBitClear(FLAGS, 3)) {
            // The nested payload, with its own header byte, goes after the enum and ends this
            // value. The reader must call readPayload at exactly this point.
            EventPayloadSerializer.writePayload(event.owner, out, visitedStrings);
        }
    }

    public static NetworkDownloadActivityStartedV1_2 readNestedFields(ScanInput in, List<String> visitedStrings) {
        byte FLAGS = KryoReadUtil.readByte(in);

        // The id is written with writeLong, not as a varint, so it is read back with readLong.
        // Changing one side alone would misalign every later field.
        long id = BitPacker.isBitClear(FLAGS, 0) ? KryoReadUtil.readLong(in) : 0L;
        String name = BitPacker.isBitClear(FLAGS, 1) ? KryoReadUtil.readString(in, visitedStrings) : "";
        FileAccessType accessType = BitPacker.isBitClear(FLAGS, 2) ? KryoReadUtil.readEnum(FileAccessType.values(), in) : FileAccessType.READ;
        DownloadOwner payload = BitPacker.isBitClear(FLAGS, 3) ? EventPayloadSerializer.readPayload(in, visitedStrings) : null;

        return new NetworkDownloadActivityStartedV1_2(id, name, accessType, payload);
    }

    public NetworkDownloadActivityStartedV1_2 readNested(ScanInput in) {
        // The static field methods take the string table as a parameter so a caller can share one,
        // as writeNestedFields does with EventPayloadSerializer. This standalone entry point
        // starts a new list instead.
        return readNestedFields(in, new ArrayList<>());
    }

    public void writeNested(NetworkDownloadActivityStartedV1_2 value, ScanOutput out) {
        writeNestedFields(value, out, new HashMap<>());
    }

    @Override
    public void writeValue(Object value, ScanOutput out) {
        writeNested((NetworkDownloadActivityStartedV1_2) value, out);
    }

    @Override
    public Object readValue(ScanInput in) {
        return readNested(in);
    }
}

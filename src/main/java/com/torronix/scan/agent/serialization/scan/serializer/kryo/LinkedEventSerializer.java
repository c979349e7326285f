package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.model.data.LinkedEvent;
import com.torronix.scan.model.data.build.BuildEvent;
import com.torronix.scan.model.data.build.EventKind;
import com.torronix.scan.model.data.build.HolderWithAuth;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serializer for LinkedEvent: a header byte, then the present fields in bit order.
 */
public class LinkedEventSerializer extends AbstractKryoSerializer {

    /**
     * Uses a fresh string table per event, so string references never cross event boundaries.
     */
    public LinkedEvent readEvent(ScanInput in) {
        List<String> stringTable = new ArrayList<>();
        return readFields(in, stringTable);
    }

    public void writeEvent(LinkedEvent event, ScanOutput out) {
        Map<String, Integer> stringTable = new HashMap<>();
        writeFields(event, out, stringTable);
    }

    /**
     * Write order must match readFields bit for bit, because the reader has no field tags to
     * resync on.
     */
    public static void writeFields(LinkedEvent event, ScanOutput out, Map<String,Integer> stringTable) {
        // the header byte marks which of the fields below are written
        final byte flags = WireFormat.writeByteHeader(BitPacker.packBits(
                WireFormat.isNotNull(event.kind),
                WireFormat.isNotNull(event.name),
                WireFormat.isNotNull(event.buildEvent),
                WireFormat.isNotNull(event.holder)
        ), out);

        if (BitPacker.isBitClear(flags, 0)) {
            WireFormat.writeEnum(event.kind, out);
        }
        if (BitPacker.isBitClear(flags, 1)) {
            WireFormat.writeString(event.name, out, stringTable);
        }
        if (BitPacker.isBitClear(flags, 2)) {
            BuildEventCodec.writeFields(event.buildEvent, out, stringTable);
        }
        if (BitPacker.isBitClear(flags, 3)) {
            // The holder is written last, so it may reference strings already placed in the table
            // by the name or the build event.
            HolderWithAuthSerializer.writeHolderWithAuth(event.holder, out, stringTable);
        }
    }

    public static LinkedEvent readFields(ScanInput in, List<String> stringTable) {
        final byte flags = KryoReadUtil.readByte(in);
        // Decoding depends on the declaration order of EventKind.values().
        final EventKind kind = BitPacker.isBitClear(flags, 0) ? KryoReadUtil.readEnum(EventKind.values(), in) : null;
        final String name = BitPacker.isBitClear(flags, 1) ? KryoReadUtil.readString(in, stringTable) : null;
        final BuildEvent buildEvent = BitPacker.isBitClear(flags, 2) ? BuildEventCodec.readFields(in, stringTable) : null;
        final HolderWithAuth holder = BitPacker.isBitClear(flags, 3) ? HolderWithAuthSerializer.readHolderWithAuth(in, stringTable) : null;
        // Absent fields decode as null.
        return new LinkedEvent(kind, name, buildEvent, holder);
    }

    @Override
    public void writeValue(Object obj, ScanOutput out) {
        writeEvent((LinkedEvent) obj, out);
    }

    @Override
    public Object readValue(ScanInput in) {
        return readEvent(in);
    }
}

package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.model.data.FlaggedEvent;
import com.torronix.scan.model.data.build.BuildEvent;
import com.torronix.scan.model.data.build.EventKind;
import com.torronix.scan.model.data.build.HolderWithAuth;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serializer for FlaggedEvent: five optional fields behind one header byte.
 */
public class FlaggedEventSerializer2 extends AbstractKryoSerializer {

    /**
     * Starts from an empty string table, like the writer, so string indices line up.
     */
    public FlaggedEvent readEvent(ScanInput in) {
        List<String> stringTable = new ArrayList<>();
        return readFields(in, stringTable);
    }

    public void writeEvent(FlaggedEvent event, ScanOutput out) {
        Map<String, Integer> stringTable = new HashMap<>();
        writeFields(event, out, stringTable);
    }

    /**
     * Bits 0 to 4 follow field order, and the reader checks them in the same order. A new field
     * must take the next bit and be written after flag.
     */
    public static void writeFields(FlaggedEvent event, ScanOutput out, Map<String,Integer> stringTable) {
        // the header byte marks which of the fields below are written
        final byte flags = WireFormat.writeByteHeader(BitPacker.packBits(
                WireFormat.isNotNull(event.kind),
                WireFormat.isNotNull(event.name),
                WireFormat.isNotNull(event.buildEvent),
                WireFormat.isNotNull(event.holder),
                WireFormat.isNotNull(event.flag)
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
            HolderWithAuthSerializer.writeHolderWithAuth(event.holder, out, stringTable);
        }
        // A Boolean is written only when non-null, so null and false stay distinct after a round
        // trip.
        if (BitPacker.isBitClear(flags, 4)) {
            WireFormat.writeBoolean(event.flag, out);
        }
    }

    public static FlaggedEvent readFields(ScanInput in, List<String> stringTable) {
        final byte flags = KryoReadUtil.readByte(in);
        final EventKind kind = BitPacker.isBitClear(flags, 0) ? KryoReadUtil.readEnum(EventKind.values(), in) : null;
        final String name = BitPacker.isBitClear(flags, 1) ? KryoReadUtil.readString(in, stringTable) : null;
        final BuildEvent buildEvent = BitPacker.isBitClear(flags, 2) ? BuildEventCodec.readFields(in, stringTable) : null;
        final HolderWithAuth holder = BitPacker.isBitClear(flags, 3) ? HolderWithAuthSerializer.readHolderWithAuth(in, stringTable) : null;
        // Reads a single boolean directly; a missing flag comes back as null, not false.
        final Boolean flag = BitPacker.isBitClear(flags, 4) ? Boolean.valueOf(in.readBoolean()) : null;
        return new FlaggedEvent(kind, name, buildEvent, holder, flag);
    }

    @Override
    public void writeValue(Object obj, ScanOutput out) {
        writeEvent((FlaggedEvent) obj, out);
    }

    @Override
    public Object readValue(ScanInput in) {
        return readEvent(in);
    }
}

package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.model.data.ScanEvent;
import com.torronix.scan.model.data.build.BuildEvent;
import com.torronix.scan.model.data.build.EventKind;
import com.torronix.scan.model.data.build.ExtendedReference;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serializer for ScanEvent: one header byte, then only the fields whose bit is clear, in bit
 * order.
 */
public class ScanEventSerializer2 extends AbstractKryoSerializer {

    /**
     * Each top-level read starts a fresh string table, so strings are shared only inside one
     * event, matching writeEvent.
     */
    public ScanEvent readEvent(ScanInput in) {
        List<String> stringTable = new ArrayList<>();
        return readFields(in, stringTable);
    }

    /**
     * Starts an empty string table per event; the reader relies on that same empty start.
     */
    public void writeEvent(ScanEvent event, ScanOutput out) {
        Map<String, Integer> stringTable = new HashMap<>();
        writeFields(event, out, stringTable);
    }

    /**
     * Write order must match readFields exactly; adding or moving a field shifts every later byte
     * for readers.
     */
    public static void writeFields(ScanEvent event, ScanOutput out, Map<String,Integer> stringTable) {
        // the header byte marks which of the fields below are written
        final byte flags = WireFormat.writeByteHeader(BitPacker.packBits(
                WireFormat.isNotNull(event.kind),
                WireFormat.isNotNull(event.name),
                WireFormat.isNotNull(event.buildEvent),
                WireFormat.isNotNull(event.reference)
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
            ExtendedReferenceSerializer.writeExtendedReference(event.reference, out, stringTable);
        }
    }

    public static ScanEvent readFields(ScanInput in, List<String> stringTable) {
        final byte flags = KryoReadUtil.readByte(in);
        // Enums are read by index into EventKind.values(), so reordering EventKind changes what
        // stored events decode to.
        final EventKind kind = BitPacker.isBitClear(flags, 0) ? KryoReadUtil.readEnum(EventKind.values(), in) : null;
        final String name = BitPacker.isBitClear(flags, 1) ? KryoReadUtil.readString(in, stringTable) : null;
        final BuildEvent buildEvent = BitPacker.isBitClear(flags, 2) ? BuildEventCodec.readFields(in, stringTable) : null;
        final ExtendedReference reference = BitPacker.isBitClear(flags, 3) ? ExtendedReferenceSerializer.readExtendedReference(in, stringTable) : null;
        // Fields whose bit was set come back as null.
        return new ScanEvent(kind, name, buildEvent, reference);
    }

    @Override
    public void writeValue(Object obj, ScanOutput out) {
        writeEvent((ScanEvent) obj, out);
    }

    @Override
    public Object readValue(ScanInput in) {
        return readEvent(in);
    }

}

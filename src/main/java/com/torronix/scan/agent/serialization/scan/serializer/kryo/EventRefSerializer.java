/*
 * Writes one CollectionCallbackExecutionAggregate as a header byte followed by whichever of
 * during, owner and duration are present, each as a variable-length number, and reads them back in
 * that same order.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.model.execution.CollectionCallbackExecutionAggregate;

public class EventRefSerializer {

    static void writeRef(CollectionCallbackExecutionAggregate event, ScanOutput out) {
        // Bit 0 is during, bit 1 is owner and bit 2 is duration, and readRef must test the same
        // indices in the same order.
        byte optionalFields = WireFormat.writeByteHeader(
            BitPacker.packBits(
                WireFormat.isNotNull(event.during),
                WireFormat.isNotNull(event.owner),
                WireFormat.isNonZero(event.duration)),
            out);

        if (BitPacker.isBitClear(optionalFields, 0)) {
            WireFormat.writeVarInt(event.during, out);
        }
        if (BitPacker.isBitClear(optionalFields, 1)) {
            WireFormat.writeVarInt(event.owner, out);
        }
        if (BitPacker.isBitClear(optionalFields, 2)) {
            WireFormat.writeVarLong(event.duration, out);
        }
    }

    static CollectionCallbackExecutionAggregate readRef(ScanInput in) {
        byte optionalFields = KryoReadUtil.readByte(in);

        // Absent during and owner come back as null and an absent duration comes back as 0, so a
        // stored duration of 0 and a missing one decode alike.
        Integer during = BitPacker.isBitClear(optionalFields, 0) ? KryoReadUtil.readVarInt(in) : null;
        Integer owner = BitPacker.isBitClear(optionalFields, 1) ? KryoReadUtil.readVarInt(in) : null;
        long duration = BitPacker.isBitClear(optionalFields, 2) ? KryoReadUtil.readVarLong(in) : 0;
        return new CollectionCallbackExecutionAggregate(during, owner, duration);
    }
}

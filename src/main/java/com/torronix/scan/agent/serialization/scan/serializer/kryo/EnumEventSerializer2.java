/*
 * Each call handles one list entry for CompositeEventSerializer3. The reader fills in a default
 * for any field the header marks absent, so a default value costs only its header bit.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event.types.execution.CollectionCallbackParticipant;
import com.torronix.scan.model.execution.ExecutionSource;

/**
 * Encodes an CollectionCallbackParticipant as a header byte plus an optional duration and an optional
 * source.
 */
public class EnumEventSerializer2 {

    static void writeEntry(CollectionCallbackParticipant event, ScanOutput out) {
        byte optionalFields = WireFormat.writeByteHeader(
            BitPacker.packBits(
                WireFormat.isNonZero(event.duration),
                WireFormat.isNotFirstConstant(event.source)),
            out);

        // A zero duration is not written and reads back as 0, so zero round-trips without any
        // payload bytes.
        if (BitPacker.isBitClear(optionalFields, 0)) {
            WireFormat.writeLong(event.duration, out);
        }
        if (BitPacker.isBitClear(optionalFields, 1)) {
            WireFormat.writeEnum(event.source, out);
        }
    }

    static CollectionCallbackParticipant readEntry(ScanInput in) {
        byte optionalFields = KryoReadUtil.readByte(in);

        // When the source bit does not test clear, the reader substitutes SCRIPT. The writer's
        // isNotFirstConstant test and this default must therefore refer to the same constant, or
        // that source would come back changed after a round trip.
        long duration = BitPacker.isBitClear(optionalFields, 0) ? KryoReadUtil.readLong(in) : 0;
        ExecutionSource executionSource = BitPacker.isBitClear(optionalFields, 1)
            ? KryoReadUtil.readEnum(ExecutionSource.values(), in)
            : ExecutionSource.SCRIPT;

        return new CollectionCallbackParticipant(duration, executionSource);
    }
}

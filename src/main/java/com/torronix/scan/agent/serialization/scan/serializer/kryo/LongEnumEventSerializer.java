/*
 * Encodes a TransformStepFinished event as one header byte followed by its id, an optional failure
 * id and an optional outcome. Each of these is present only when its header bit is clear. The
 * write and read routines walk bits 0 to 2 in the same order. readEvent and writeEvent wrap them
 * with a fresh string table even though no field here is a string.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.TransformStepFinished;
import com.torronix.scan.model.outcome.LegacyTaskOutcome;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LongEnumEventSerializer extends AbstractKryoSerializer {
    public TransformStepFinished readEvent(ScanInput kin) {
        return decodeEvent(kin, new ArrayList<>());
    }

    public void writeEvent(TransformStepFinished value, ScanOutput kout) {
        writeEventWithStrings(value, kout, new HashMap<>());
    }

    /**
     * The string map keeps the signature uniform with the other serializers, but none of these
     * three fields uses it.
     */
    public static void writeEventWithStrings(TransformStepFinished event, ScanOutput out, Map<String, Integer> visitedStrings) {
        byte fieldsMask = BitPacker.packBits(
            /*bit 0*/ WireFormat.isNonZero(event.id),
            /*bit 1*/ WireFormat.isNotNull(event.failureId),
            /*bit 2*/ WireFormat.isNotNull(event.outcome)
        );

        final byte combinedFlagsByte = WireFormat.writeByteHeader(fieldsMask, out);

        //write the field values
        if (BitPacker.isBitClear(combinedFlagsByte, 0)) {
            WireFormat.writeLong(event.id, out);
        }
        if (BitPacker.isBitClear(combinedFlagsByte, 1)) {
            // failureId is unboxed here, and this line is only reached when bit 1 reports a value
            // as present.
            WireFormat.writeLong(event.failureId, out);
        }
        if (BitPacker.isBitClear(combinedFlagsByte, 2)) {
            WireFormat.writeEnum(event.outcome, out);
        }
    }

    public static TransformStepFinished decodeEvent(ScanInput in, List<String> visitedStrings) {
        final byte combinedFlagsByte = KryoReadUtil.readByte(in);
        //read from stream
        long id = BitPacker.isBitClear(combinedFlagsByte, 0) ? (KryoReadUtil.readLong(in)) : 0L;
        // A boxed Long, so a skipped failure id is represented as null rather than 0. For example,
        // a header byte with only bit 1 set reads id and outcome and yields a null failure id.
        Long value = BitPacker.isBitClear(combinedFlagsByte, 1) ? (KryoReadUtil.readLong(in)) : null;
        // A skipped outcome is null, matching the writer's isNotNull test.
        LegacyTaskOutcome outcome = BitPacker.isBitClear(combinedFlagsByte, 2) ? (KryoReadUtil.readEnum(LegacyTaskOutcome.values(), in)) : null;

        //construct the object
        return new TransformStepFinished(id, value, outcome);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeEvent((TransformStepFinished) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}

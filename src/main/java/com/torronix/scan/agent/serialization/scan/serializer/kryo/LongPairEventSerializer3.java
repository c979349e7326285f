/*
 * Encodes a FailureEvent as one header byte followed by its id and failure id. Each is written
 * only when its header bit is clear and is read back in the same order. readEvent and writeEvent
 * create a fresh string table per call even though neither field is a string.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.FailureEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LongPairEventSerializer3 extends AbstractKryoSerializer {
    public FailureEvent readEvent(ScanInput kin) {
        return decodeEvent(kin, new ArrayList<>());
    }

    public void writeEvent(FailureEvent value, ScanOutput kout) {
        writeEventWithStrings(value, kout, new HashMap<>());
    }

    public static void writeEventWithStrings(FailureEvent event, ScanOutput out, Map<String, Integer> visitedStrings) {
        byte fieldsMask = BitPacker.packBits(
            /*bit 0*/ WireFormat.isNonZero(event.id),
            /*bit 1*/ WireFormat.isNotNull(event.failureId)
        );

        final byte combinedFlagsByte = WireFormat.writeByteHeader(fieldsMask, out);

        //write the field values
        if (BitPacker.isBitClear(combinedFlagsByte, 0)) {
            WireFormat.writeLong(event.id, out);
        }
        if (BitPacker.isBitClear(combinedFlagsByte, 1)) {
            // Unboxes failureId; this line is reached only when bit 1 reports it present.
            WireFormat.writeLong(event.failureId, out);
        }
    }

    public static FailureEvent decodeEvent(ScanInput in, List<String> visitedStrings) {
        final byte combinedFlagsByte = KryoReadUtil.readByte(in);
        //read from stream
        long id = BitPacker.isBitClear(combinedFlagsByte, 0) ? (KryoReadUtil.readLong(in)) : 0L;
        // A skipped failure id becomes null, while a skipped id becomes 0, matching the writer's
        // isNotNull and isNonZero tests.
        Long value = BitPacker.isBitClear(combinedFlagsByte, 1) ? (KryoReadUtil.readLong(in)) : null;

        //construct the object
        return new FailureEvent(id, value);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeEvent((FailureEvent) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}

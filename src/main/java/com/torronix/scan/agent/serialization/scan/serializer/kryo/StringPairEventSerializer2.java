/*
 * Encodes a TransformStepStarted event as a header byte followed by an optional id and an optional
 * transform action class name. Each field is written only when its bit in the byte returned by
 * writeByteHeader is clear. decodeEvent reads the bits in the same order and substitutes 0 and the
 * empty string for skipped fields.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.TransformStepStarted;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StringPairEventSerializer2 extends AbstractKryoSerializer {
    public TransformStepStarted readEvent(ScanInput kin) {
        return decodeEvent(kin, new ArrayList<>());
    }

    public void writeEvent(TransformStepStarted value, ScanOutput kout) {
        writeEventWithStrings(value, kout, new HashMap<>());
    }

    public static void writeEventWithStrings(TransformStepStarted event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // Bit 0 covers id and bit 1 the class name; these positions must match the isBitClear
        // checks in decodeEvent.
        byte fieldsMask = BitPacker.packBits(
            /*bit 0*/ WireFormat.isNonZero(event.id),
            /*bit 1*/ WireFormat.isNonEmpty(event.transformActionClassName)
        );

        final byte combinedFlagsByte = WireFormat.writeByteHeader(fieldsMask, out);

        //write the field values
        if (BitPacker.isBitClear(combinedFlagsByte, 0)) {
            WireFormat.writeLong(event.id, out);
        }
        if (BitPacker.isBitClear(combinedFlagsByte, 1)) {
            // The class name is written against the caller's string map, which writeEvent creates
            // fresh for each event.
            WireFormat.writeString(event.transformActionClassName, out, visitedStrings);
        }
    }

    public static TransformStepStarted decodeEvent(ScanInput in, List<String> visitedStrings) {
        // For example, a header byte with only bit 1 set reads just the id and returns an empty
        // class name.
        final byte combinedFlagsByte = KryoReadUtil.readByte(in);
        //read from stream
        long id = BitPacker.isBitClear(combinedFlagsByte, 0) ? (KryoReadUtil.readLong(in)) : 0L;
        String transformActionClassName = BitPacker.isBitClear(combinedFlagsByte, 1) ? (KryoReadUtil.readString(in, visitedStrings)) : "";

        //construct the object
        return new TransformStepStarted(id, transformActionClassName);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        // The cast throws ClassCastException for any value that is not a TransformStepStarted.
        writeEvent((TransformStepStarted) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}

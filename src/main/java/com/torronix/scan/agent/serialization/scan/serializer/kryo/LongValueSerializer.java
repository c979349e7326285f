/*
 * Encodes a build-finished event whose only field is a nullable duration. writeFields writes a
 * one-byte header whose bit 0 records whether duration is non-null, and appends the long only in
 * that case. readFields reads the byte and then either reads the long or leaves duration null. A
 * null duration therefore costs just the header byte and comes back as null rather than 0.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LongValueSerializer extends AbstractKryoSerializer {

    public com.torronix.scan.event2.BuildFinishedV1_1 readEvent(ScanInput in) {
        return readFields(in, new ArrayList<>());
    }

    public void writeEvent(com.torronix.scan.event2.BuildFinishedV1_1 event, ScanOutput out) {
        writeFields(event, out, new HashMap<>());
    }

    public static void writeFields(com.torronix.scan.event2.BuildFinishedV1_1 event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // Field flags go out first; each flag decides whether its field is written
        byte bits = BitPacker.packBits(WireFormat.isNotNull(event.duration));
        // The returned header, not the packed byte, decides whether the long follows, so writer
        // and reader key off the same byte.
        bits = WireFormat.writeByteHeader(bits, out);

        if (BitPacker.isBitClear(bits, 0)) {
            // Reaching this call requires duration to be non-null, because bit 0 comes from
            // isNotNull(duration); a null here would fail during unboxing.
            WireFormat.writeLong(event.duration, out);
        }
    }

    public static com.torronix.scan.event2.BuildFinishedV1_1 readFields(ScanInput in, List<String> visitedStrings) {
        short bits = KryoReadUtil.readByte(in);

        // Boxing into Long keeps "absent" distinct from a zero duration: an absent field stays
        // null, while 0 comes back as 0L.
        Long duration = BitPacker.isBitClear(bits, 0) ? KryoReadUtil.readLong(in) : null;
        return new com.torronix.scan.event2.BuildFinishedV1_1(duration);
    }

    @Override
    public void writeValue(Object value, ScanOutput out) {
        // A value of any other type fails here with a ClassCastException.
        writeEvent((com.torronix.scan.event2.BuildFinishedV1_1)value, out);
    }

    @Override
    public Object readValue(ScanInput in) {
        return readEvent(in);
    }
}

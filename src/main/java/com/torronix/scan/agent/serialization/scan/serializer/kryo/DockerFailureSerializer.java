/*
 * Converts TimestampedLabelEvent values, a long timestamp plus a string label, to and from the
 * wire format behind a two-bit header byte. A field whose bit is set is skipped on write. On read
 * it is replaced by 0 for the timestamp or an empty string for the label.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.docker.build.TimestampedLabelEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DockerFailureSerializer extends AbstractKryoSerializer {
    public TimestampedLabelEvent read(ScanInput in) {
        return readEvent(in, new ArrayList<>());
    }

    public void write(TimestampedLabelEvent value, ScanOutput out) {
        writeEvent(value, out, new HashMap<>());
    }


    public static void writeEvent(TimestampedLabelEvent event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // Bit 0 guards the timestamp and bit 1 guards the label. readEvent tests the same indices
        // in the same order.
        byte flags = WireFormat.writeByteHeader(BitPacker.packBits(
                WireFormat.isNonZero(event.timestamp),
                WireFormat.isNonEmpty(event.label)
        ), out);

        if (BitPacker.isBitClear(flags, 0)) {
            WireFormat.writeLong(event.timestamp, out);
        }
        if (BitPacker.isBitClear(flags, 1)) {
            WireFormat.writeString(event.label, out, visitedStrings);
        }
    }

    /**
     * With only bit 1 clear, a single string is read and the returned event has timestamp 0.
     */
    public static TimestampedLabelEvent readEvent(ScanInput in, List<String> visitedStrings) {
        byte flags = KryoReadUtil.readByte(in);
        long timestamp = BitPacker.isBitClear(flags, 0) ? KryoReadUtil.readLong(in) : 0l;
        String label = BitPacker.isBitClear(flags, 1) ? KryoReadUtil.readString(in, visitedStrings) : "";
        return new TimestampedLabelEvent(
                timestamp,
                label
        );
    }

    @Override
    public void writeValue(Object value, ScanOutput out) {
        write((TimestampedLabelEvent)value, out);
    }

    @Override
    public Object readValue(ScanInput in) {
        return read(in);
    }
}

/*
 * Stores a UserCaptureSettings as one header byte holding its four booleans, with no payload after
 * it. The reader turns bits 0 to 3 back into the four constructor arguments in that order, taking
 * a clear bit as true. serialize and deserialize create fresh string tables, and writeValue and
 * readValue cast and delegate to them.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FourFlagsSerializer extends AbstractKryoSerializer {

    public com.torronix.scan.data.UserCaptureSettings deserialize(ScanInput in) {
        return readFields(in, new ArrayList<>());
    }

    public void serialize(com.torronix.scan.data.UserCaptureSettings value, ScanOutput out) {
        writeFields(value, out, new HashMap<>());
    }

    /* Writes the event, sharing the caller's table of already written strings */
    public static void writeFields(com.torronix.scan.data.UserCaptureSettings event, ScanOutput out, Map<String, Integer> visitedStrings) {
        /* Compute the field header; the flags themselves carry all values */
        byte b = BitPacker.packBits(
            WireFormat.isTrue(event.goalInputFiles),
            WireFormat.isTrue(event.buildLogging),
            WireFormat.isTrue(event.testLogging),
            WireFormat.isTrue(event.resourceUsage)
        );
        // The returned flags are ignored because the values live entirely in this byte and no
        // payload follows.
        WireFormat.writeByteHeader(b, out);
    }

    /* Reads the event, sharing the caller's list of already read strings */
    public static com.torronix.scan.data.UserCaptureSettings readFields(ScanInput in, List<String> visitedStrings) {
        // Only this one byte is consumed, whatever the four values are.
        byte flags = KryoReadUtil.readByte(in);

        // Each boolean is true exactly when its bit is clear, the same rule for all four bits.
        boolean taskInputFiles = BitPacker.isBitClear(flags, 0);
        boolean buildLogging = BitPacker.isBitClear(flags, 1);
        boolean testLogging = BitPacker.isBitClear(flags, 2);
        // Bit 3 holds resourceUsage, the fourth value packed by the writer.
        boolean resourceUsage = BitPacker.isBitClear(flags, 3);

        // Positional constructor: the bit order 0, 1, 2, 3 must match the parameter order.
        return new com.torronix.scan.data.UserCaptureSettings(taskInputFiles, buildLogging, testLogging, resourceUsage);
    }

    @Override
    public void writeValue(Object value, ScanOutput out) {
        // The unchecked cast throws ClassCastException for any other type.
        serialize((com.torronix.scan.data.UserCaptureSettings)value, out);
    }

    @Override
    public Object readValue(ScanInput in) {
        return deserialize(in);
    }
}

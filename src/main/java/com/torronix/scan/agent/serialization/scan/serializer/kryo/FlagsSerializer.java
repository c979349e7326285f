/*
 * Stores a CaptureSettingsBase as one header byte built from its three booleans, with no payload
 * after it. On read, each setting is true exactly when its bit is clear, and bits 0, 1 and 2 map
 * in order to the three constructor arguments. serialize and deserialize create a fresh string
 * table, and writeValue and readValue cast and delegate to them.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlagsSerializer extends AbstractKryoSerializer {

    public com.torronix.scan.data.CaptureSettingsBase deserialize(ScanInput in) {
        return readFields(in, new ArrayList<>());
    }

    public void serialize(com.torronix.scan.data.CaptureSettingsBase value, ScanOutput out) {
        writeFields(value, out, new HashMap<>());
    }

    /* Writes the event, sharing the caller's table of already written strings */
    public static void writeFields(com.torronix.scan.data.CaptureSettingsBase event, ScanOutput out, Map<String, Integer> visitedStrings) {
        /* Compute the field header; the flags themselves carry all values */
        byte b = BitPacker.packBits(
            WireFormat.isTrue(event.goalInputFiles),
            WireFormat.isTrue(event.buildLogging),
            WireFormat.isTrue(event.testLogging)
        );
        // The returned flags are not needed because the header byte already carries every value
        // and nothing follows it.
        WireFormat.writeByteHeader(b, out);
    }

    /* Reads the event, sharing the caller's list of already read strings */
    public static com.torronix.scan.data.CaptureSettingsBase readFields(ScanInput in, List<String> visitedStrings) {
        // Only this single byte is consumed from the stream for the whole object.
        byte flags = KryoReadUtil.readByte(in);

        // The value comes straight from the bit: a clear bit gives true and a set bit gives false.
        boolean taskInputFiles = BitPacker.isBitClear(flags, 0);
        boolean buildLogging = BitPacker.isBitClear(flags, 1);
        boolean testLogging = BitPacker.isBitClear(flags, 2);

        // Constructor arguments are positional, so bit 0, bit 1 and bit 2 must stay in this order.
        return new com.torronix.scan.data.CaptureSettingsBase(taskInputFiles, buildLogging, testLogging);
    }

    @Override
    public void writeValue(Object value, ScanOutput out) {
        // The unchecked cast throws ClassCastException for any other type.
        serialize((com.torronix.scan.data.CaptureSettingsBase)value, out);
    }

    @Override
    public Object readValue(ScanInput in) {
        return deserialize(in);
    }
}

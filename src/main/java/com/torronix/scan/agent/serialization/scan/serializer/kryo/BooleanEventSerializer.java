/*
 * Converts a single-flag upload setting event to and from one header byte, with no payload after
 * it. writeFields packs the flag into bit 0 and writes that byte. readFields reads one byte back
 * and rebuilds the event from bit 0 alone. writeValue and readValue adapt these typed methods to
 * the untyped AbstractKryoSerializer entry points.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BooleanEventSerializer extends AbstractKryoSerializer {

    /**
     * Starts with an empty string table, although this event carries no strings.
     */
    public com.torronix.scan.event2.BuildScanUploadSetting readEvent(ScanInput in) {
        return readFields(in, new ArrayList<>());
    }

    public void writeEvent(com.torronix.scan.event2.BuildScanUploadSetting event, ScanOutput out) {
        writeFields(event, out, new HashMap<>());
    }

    public static void writeFields(com.torronix.scan.event2.BuildScanUploadSetting event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // The only field is carried by the header bit itself
        byte bits = BitPacker.packBits(WireFormat.isTrue(event.uploadInBackground));
        WireFormat.writeByteHeader(bits, out);
    }

    public static com.torronix.scan.event2.BuildScanUploadSetting readFields(ScanInput in, List<String> visitedStrings) {
        // The header byte is widened into a short so it can go to the same BitPacker.isBitClear
        // check the other readers use.
        short bits = KryoReadUtil.readByte(in);

        boolean uploadInBackground = BitPacker.isBitClear(bits, 0);
        return new com.torronix.scan.event2.BuildScanUploadSetting(uploadInBackground);
    }

    @Override
    public void writeValue(Object value, ScanOutput out) {
        // Any value that is not this event type fails here with a ClassCastException.
        writeEvent((com.torronix.scan.event2.BuildScanUploadSetting)value, out);
    }

    @Override
    public Object readValue(ScanInput in) {
        return readEvent(in);
    }
}

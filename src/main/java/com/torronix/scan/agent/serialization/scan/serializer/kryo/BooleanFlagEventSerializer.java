/*
 * Encodes a FileSystemWatchingSettings event whose single boolean is carried in bit 0 of a
 * one-byte header, with nothing after it. The string tables built by the public methods only keep
 * the shape shared with the other serializers; no strings are read or written.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.isBitClear;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.packBits;

public class BooleanFlagEventSerializer extends AbstractKryoSerializer {

    public com.torronix.scan.event2.FileSystemWatchingSettings readBooleanFlagEvent(ScanInput kin) {
        List<String> visitedStrings = new ArrayList<>();
        return readBooleanFlagEventBody(kin, visitedStrings);
    }

    public void writeBooleanFlagEvent(com.torronix.scan.event2.FileSystemWatchingSettings value, ScanOutput kout) {
        Map<String, Integer> visitedStrings = new HashMap<>();
        writeBooleanFlagEventBody(value, kout, visitedStrings);
    }

    public static void writeBooleanFlagEventBody(
            com.torronix.scan.event2.FileSystemWatchingSettings event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // The flag value is carried entirely by the header byte.
        WireFormat.writeByteHeader(
                packBits(WireFormat.isTrue(event.fileSystemWatching)),
                out);
    }

    public static com.torronix.scan.event2.FileSystemWatchingSettings readBooleanFlagEventBody(ScanInput in, List<String> visitedStrings) {
        byte data = KryoReadUtil.readByte(in);
        // The flag is true exactly when bit 0 is clear. The writer's packBits of isTrue must
        // therefore set bit 0 with the matching polarity for the value to round-trip.
        boolean fileSystemWatching = isBitClear(data, 0);
        com.torronix.scan.event2.FileSystemWatchingSettings event = new com.torronix.scan.event2.FileSystemWatchingSettings(
                fileSystemWatching);
        return event;
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        // The cast throws ClassCastException for any value that is not a
        // FileSystemWatchingSettings.
        this.writeBooleanFlagEvent((com.torronix.scan.event2.FileSystemWatchingSettings) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return this.readBooleanFlagEvent(kin);
    }

}

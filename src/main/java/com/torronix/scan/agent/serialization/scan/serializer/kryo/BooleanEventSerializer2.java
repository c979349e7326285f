/*
 * Encodes an IsolatedProjectsSettings event whose single boolean lives entirely in bit 0 of a
 * one-byte header, with no further bytes. The string tables are created and passed through only to
 * match the signature shared by the other body serializers; neither body method uses them.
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

public class BooleanEventSerializer2 extends AbstractKryoSerializer {

    public com.torronix.scan.event2.IsolatedProjectsSettings readBooleanEvent(ScanInput kin) {
        List<String> visitedStrings = new ArrayList<>();
        return readBooleanEventBody(kin, visitedStrings);
    }

    public void writeBooleanEvent(com.torronix.scan.event2.IsolatedProjectsSettings value, ScanOutput kout) {
        Map<String, Integer> visitedStrings = new HashMap<>();
        writeBooleanEventBody(value, kout, visitedStrings);
    }

    public static void writeBooleanEventBody(
            com.torronix.scan.event2.IsolatedProjectsSettings event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // The flag value is carried entirely by the header byte.
        WireFormat.writeByteHeader(
                packBits(WireFormat.isTrue(event.isolatedProjects)),
                out);
    }

    public static com.torronix.scan.event2.IsolatedProjectsSettings readBooleanEventBody(ScanInput in, List<String> visitedStrings) {
        byte data = KryoReadUtil.readByte(in);
        // The decoded flag is true exactly when bit 0 is clear. A value round-trips only if
        // packBits places isTrue into bit 0 with that same polarity.
        boolean isolatedProjects = isBitClear(data, 0);
        com.torronix.scan.event2.IsolatedProjectsSettings event = new com.torronix.scan.event2.IsolatedProjectsSettings(
                isolatedProjects);
        return event;
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        // The cast throws ClassCastException for any value that is not an
        // IsolatedProjectsSettings.
        this.writeBooleanEvent((com.torronix.scan.event2.IsolatedProjectsSettings) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return this.readBooleanEvent(kin);
    }

}

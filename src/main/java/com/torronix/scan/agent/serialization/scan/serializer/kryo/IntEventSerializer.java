/*
 * Encodes a Hardware event as its processor count alone: a single varint with no header byte. The
 * string tables are built and passed only to keep the same body-method shape as the other
 * serializers; neither body method reads or writes strings.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IntEventSerializer extends AbstractKryoSerializer {

    public com.torronix.scan.event2.Hardware readIntEvent(ScanInput kin) {
        List<String> visitedStrings = new ArrayList<>();
        return readIntEventBody(kin, visitedStrings);
    }

    public void writeIntEvent(com.torronix.scan.event2.Hardware value, ScanOutput kout) {
        Map<String, Integer> visitedStrings = new HashMap<>();
        writeIntEventBody(value, kout, visitedStrings);
    }

    public static void writeIntEventBody(
            com.torronix.scan.event2.Hardware event, ScanOutput out, Map<String, Integer> visitedStrings) {
        WireFormat.writeVarInt(event.numProcessors, out);
    }

    public static com.torronix.scan.event2.Hardware readIntEventBody(ScanInput in, List<String> visitedStrings) {
        // There is no presence bit, so a zero count is written and read like any other value.
        int numProcessors = KryoReadUtil.readVarInt(in);
        com.torronix.scan.event2.Hardware event = new com.torronix.scan.event2.Hardware(numProcessors);
        return event;
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        this.writeIntEvent((com.torronix.scan.event2.Hardware) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return this.readIntEvent(kin);
    }

}

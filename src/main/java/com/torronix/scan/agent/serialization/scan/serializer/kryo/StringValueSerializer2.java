/*
 * Converts DaemonUnhealthy1_0 events, whose only field is the reason string, with no presence
 * header; writeEvent and readEvent supply a fresh string table per event.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.DaemonUnhealthy1_0;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StringValueSerializer2 extends AbstractKryoSerializer {

    public DaemonUnhealthy1_0 readEvent(ScanInput kin) {
        List<String> visitedStrings = new ArrayList<>();
        return readFields(kin, visitedStrings);
    }

    public void writeEvent(DaemonUnhealthy1_0 value, ScanOutput kout) {
        Map<String, Integer> visitedStrings = new HashMap<>();
        writeFields(value, kout, visitedStrings);
    }

    /**
     * The reason is always written because there is no flag to mark it absent. Through writeEvent
     * the table is empty, so it goes out in full rather than as a back-reference.
     */
    public static void writeFields(DaemonUnhealthy1_0 value, ScanOutput out, Map<String, Integer> visitedStrings) {
        WireFormat.writeString(value.reason, out, visitedStrings);
    }

    /**
     * The parameter named value is the input stream, and exactly one string is read from it.
     */
    public static DaemonUnhealthy1_0 readFields(ScanInput value, List<String> visitedStrings) {
        String reason = KryoReadUtil.readString(value, visitedStrings);
        return new DaemonUnhealthy1_0(reason);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeEvent((DaemonUnhealthy1_0) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }

}

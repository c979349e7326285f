/*
 * Converts a TestDiscoveryStartedV1_0 event to and from bytes as a single long, its taskId, with
 * no flags byte, so a zero value still costs a full long. writeValue and readValue cast or forward
 * to the typed methods, and the string table those start is never used here.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.telemetry.testdistribution.TestDiscoveryStartedV1_0;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LongIdEventSerializer extends AbstractKryoSerializer {

    public TestDiscoveryStartedV1_0 readEvent(ScanInput kin) {
        return readEventBody(kin, new ArrayList<String>());
    }

    public void writeEvent(TestDiscoveryStartedV1_0 value, ScanOutput kout) {
        writeEventBody(value, kout, new HashMap<String, Integer>());
    }

    public static void writeEventBody(TestDiscoveryStartedV1_0 event, ScanOutput out, Map<String, Integer> visitedStrings) {
        WireFormat.writeLong(event.taskId, out);
    }

    public static TestDiscoveryStartedV1_0 readEventBody(ScanInput in, List<String> visitedStrings) {
        // Read unconditionally to mirror the single writeLong; the value becomes the constructor's
        // only argument.
        long id = KryoReadUtil.readLong(in);
        return new TestDiscoveryStartedV1_0(id);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeEvent((TestDiscoveryStartedV1_0) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}

/*
 * Converts a TestDiscoveryFinishedV1_0 event to and from bytes as one long, its taskId, with no
 * flags byte, so even a zero taskId takes a full long. writeValue and readValue cast or forward to
 * the typed methods, which start an empty string table that the body methods never touch.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.telemetry.testdistribution.TestDiscoveryFinishedV1_0;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CodedLongEventSerializer extends AbstractKryoSerializer {

    public TestDiscoveryFinishedV1_0 readEvent(ScanInput kin) {
        return readEventBody(kin, new ArrayList<String>());
    }

    public void writeEvent(TestDiscoveryFinishedV1_0 value, ScanOutput kout) {
        writeEventBody(value, kout, new HashMap<String, Integer>());
    }

    public static void writeEventBody(TestDiscoveryFinishedV1_0 event, ScanOutput out, Map<String, Integer> visitedStrings) {
        WireFormat.writeLong(event.taskId, out);
    }

    public static TestDiscoveryFinishedV1_0 readEventBody(ScanInput in, List<String> visitedStrings) {
        // The single long is read unconditionally, mirroring the unconditional writeLong; adding a
        // field on only one side would misalign every later read.
        long id = KryoReadUtil.readLong(in);
        return new TestDiscoveryFinishedV1_0(id);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeEvent((TestDiscoveryFinishedV1_0) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}

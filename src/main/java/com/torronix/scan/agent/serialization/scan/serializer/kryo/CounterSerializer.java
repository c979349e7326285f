/*
 * Converts a TestDiscoveryStarted event to and from a single long, its goalExecutionId, with no
 * header byte in front. The instance overloads create a fresh string table and call the static
 * methods. The Object-typed overrides cast the value and delegate to them.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.a.d.testdiscovery.TestDiscoveryStarted;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CounterSerializer
    extends AbstractKryoSerializer
{

    public TestDiscoveryStarted readEvent(ScanInput kin) {
        return readEvent(kin, new ArrayList<String>());
    }

    public void writeEvent(TestDiscoveryStarted value, ScanOutput kout) {
        writeEvent(value, kout, new HashMap<String, Integer>());
    }

    /**
     * Writes goalExecutionId and nothing else. visitedStrings is not read, so the output is the
     * same whatever table is passed in.
     */
    public static void writeEvent(final TestDiscoveryStarted event, ScanOutput out, Map<String, Integer> visitedStrings) {
        WireFormat.writeLong(event.goalExecutionId, out);
    }

    /**
     * Must consume exactly what writeEvent produced: one long.
     */
    public static TestDiscoveryStarted readEvent(final ScanInput in, final List<String> visitedStrings) {
        final long goalExecutionId = KryoReadUtil.readLong(in);
        return new TestDiscoveryStarted(goalExecutionId);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeEvent(((TestDiscoveryStarted) value), kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }

}

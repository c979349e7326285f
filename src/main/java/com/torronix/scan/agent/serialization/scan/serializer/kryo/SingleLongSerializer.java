/*
 * Serializes a TestDiscoveryFinished event as a single long holding goalExecutionId, with no
 * header byte. The instance overloads create a fresh string table and call the static methods, and
 * the Object-typed overrides cast and delegate to them.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.a.d.testdiscovery.TestDiscoveryFinished;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SingleLongSerializer
    extends AbstractKryoSerializer
{

    public TestDiscoveryFinished readEvent(ScanInput kin) {
        return readEvent(kin, new ArrayList<String>());
    }

    public void writeEvent(TestDiscoveryFinished value, ScanOutput kout) {
        writeEvent(value, kout, new HashMap<String, Integer>());
    }

    /**
     * Writes one long. visitedStrings is not read, so any table gives the same bytes.
     */
    public static void writeEvent(final TestDiscoveryFinished event, ScanOutput out, Map<String, Integer> visitedStrings) {
        WireFormat.writeLong(event.goalExecutionId, out);
    }

    /**
     * Must read exactly one long to stay in step with writeEvent.
     */
    public static TestDiscoveryFinished readEvent(final ScanInput in, final List<String> visitedStrings) {
        final long goalExecutionId = KryoReadUtil.readLong(in);
        return new TestDiscoveryFinished(goalExecutionId);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeEvent(((TestDiscoveryFinished) value), kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }

}

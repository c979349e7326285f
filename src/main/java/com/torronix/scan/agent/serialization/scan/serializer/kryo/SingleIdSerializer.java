/*
 * Writes a TestDurationEstimate as its testId alone, a long with no header byte, and reads it back
 * the same way. The string table parameters match the other field methods' signatures but are not
 * used.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.testselection.TestDurationEstimate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * There is no header byte here, unlike the other serializers in this package. A zero testId is
 * therefore written out like any other value.
 */
public class SingleIdSerializer extends AbstractKryoSerializer {


    public static void writeSingleIdFields(TestDurationEstimate event, ScanOutput out, Map<String, Integer> visitedStrings) {
        WireFormat.writeLong(event.testId, out);
    }

    public static TestDurationEstimate readSingleIdFields(ScanInput in, List<String> visitedStrings) {
        long testId = KryoReadUtil.readLong(in);

        return new TestDurationEstimate(testId);
    }

    public TestDurationEstimate readSingleId(ScanInput in) {
        return readSingleIdFields(in, new ArrayList<>());
    }

    public void writeSingleId(TestDurationEstimate value, ScanOutput out) {
        writeSingleIdFields(value, out, new HashMap<>());
    }

    @Override
    public void writeValue(Object value, ScanOutput out) {
        writeSingleId((TestDurationEstimate) value, out);
    }

    @Override
    public Object readValue(ScanInput in) {
        return readSingleId(in);
    }
}

/*
 * Serializes a NotSelectedTestDurationEstimate as its id alone, written with writeLong and read
 * with readLong. There is no presence header, so the id is always written, zero included.
 * readEvent and write follow the same per-call string table pattern as the other serializers,
 * though no strings pass through.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.model.test.NotSelectedTestDurationEstimate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SingleLongEventSerializer2 extends AbstractKryoSerializer {

    public NotSelectedTestDurationEstimate readEvent(ScanInput kin) {
        List<String> visitedStrings = new ArrayList<>();
        return readFields(kin, visitedStrings);
    }

    public void write(NotSelectedTestDurationEstimate value, ScanOutput kout) {
        Map<String, Integer> visitedStrings = new HashMap<>();
        writeFields(value, kout, visitedStrings);
    }

    public static void writeFields(NotSelectedTestDurationEstimate event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // Any change to the encoding of id here must be matched in readFields, since the id is the
        // entire payload.
        WireFormat.writeLong(event.id, out);
    }

    public static NotSelectedTestDurationEstimate readFields(ScanInput in, List<String> visitedStrings) {
        long id = KryoReadUtil.readLong(in);
        return new NotSelectedTestDurationEstimate(id);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        write((NotSelectedTestDurationEstimate) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}

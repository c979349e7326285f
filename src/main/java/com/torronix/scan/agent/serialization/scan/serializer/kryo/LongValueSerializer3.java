/*
 * Writes an SbtBasicMemoryStats as only its max value, encoded as a variable-length long, and
 * reads it back into a new instance. The string tables are created and passed along to match the
 * other serializers' signatures, but neither the read nor the write uses them.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.model.meta.SbtBasicMemoryStats;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A single value written as a variable-length long.
 */
public class LongValueSerializer3 extends AbstractKryoSerializer {

    public SbtBasicMemoryStats readLongValueEvent(ScanInput kin) {
        List<String> visitedStrings = new ArrayList<>();
        return readLongValue(kin, visitedStrings);
    }

    public void writeValue(SbtBasicMemoryStats value, ScanOutput kout) {
        Map<String, Integer> visitedStrings = new HashMap<>();
        writeLongValue(value, kout, visitedStrings);
    }

    /**
     * No header byte is written here, so a zero max still takes space on the wire.
     */
    public static void writeLongValue(SbtBasicMemoryStats event, ScanOutput out, Map<String, Integer> visitedStrings) {
        WireFormat.writeVarLong(event.max, out);
    }

    /**
     * Reads exactly one var-long with no header check. The string list is accepted but left
     * untouched.
     */
    public static SbtBasicMemoryStats readLongValue(ScanInput in, List<String> visitedStrings) {
        long value = KryoReadUtil.readVarLong(in);
        return new SbtBasicMemoryStats(value);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeValue((SbtBasicMemoryStats) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readLongValueEvent(kin);
    }
}

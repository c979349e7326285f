/*
 * Serializes JvmArgs as a single list of strings: a variable-length count followed by each element
 * through the shared string table. There is no header byte, and an empty list is still written as
 * a count of zero.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.JvmArgs;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StringListEventSerializer2 extends AbstractKryoSerializer {

    public JvmArgs read(ScanInput kin) {
        return readFields(kin, new ArrayList<>());
    }

    public void write(JvmArgs value, ScanOutput kout) {
        writeFields(value, kout, new HashMap<>());
    }

    public static void writeFields(JvmArgs event, ScanOutput out, Map<String, Integer> visitedStrings) {
        writeStrings(event.effective, out, visitedStrings);
    }

    /**
     * Elements are written in list iteration order, so the reader rebuilds the list in the same
     * order.
     */
    private static void writeStrings(List<? extends String> values, ScanOutput out, Map<String, Integer> visitedStrings) {
        // The count comes first so the reader knows how many strings to take, and it is written as
        // a varInt.
        WireFormat.writeVarInt(values.size(), out);
        for (String v : values) {
            WireFormat.writeString(v, out, visitedStrings);
        }
    }

    public static JvmArgs readFields(ScanInput in, List<String> visitedStrings) {
        // readPlainList is given a supplier that reads one string through the same table; it must
        // consume the count-then-elements layout that writeStrings produced.
        List<String> effective = KryoReadUtil.readPlainList(() -> KryoReadUtil.readString(in, visitedStrings), in);
        return new JvmArgs(effective);
    }

    @Override public void writeValue(Object value, ScanOutput kout) {
        this.write((JvmArgs) value, kout);
    }

    @Override public Object readValue(ScanInput kin) {
        return this.read(kin);
    }
}

/*
 * Encodes a critical path as a list of longs: a var-int count followed by each action value
 * written with WireFormat.writeLong, with no header byte. readFields rebuilds the list through
 * KryoReadUtil.readPlainList, handing it a reader for one long.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.bazel.action.CriticalPath;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LongListEventSerializer extends AbstractKryoSerializer {

    public CriticalPath readEvent(ScanInput kin) {
        return readFields(kin, new ArrayList<>());
    }

    public void writeEvent(CriticalPath value, ScanOutput kout) {
        writeFields(value, kout, new HashMap<>());
    }

    public static void writeFields(CriticalPath event, ScanOutput out, Map<String, Integer> visitedStrings) {
        writeLongList(event.actions, out);
    }

    /**
     * For actions [5, 9] the output is var-int 2, then long 5, then long 9. An empty list writes
     * only the count 0.
     */
    private static void writeLongList(List<? extends Long> values, ScanOutput out) {
        WireFormat.writeVarInt(values.size(), out);
        for (Long value : values) {
            WireFormat.writeLong(value, out);
        }
    }

    public static CriticalPath readFields(ScanInput in, List<String> visitedStrings) {
        List<Long> actions = KryoReadUtil.readPlainList(() -> KryoReadUtil.readLong(in), in);

        return new CriticalPath(actions);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeEvent((CriticalPath) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}

/*
 * Encodes and decodes DeprecatedUsageTraceData1_0, which holds two Long-keyed maps: stack traces
 * and stack frames. A presence byte comes first. Each present map follows as a varint entry count
 * and then key/value pairs in the order sortedSet yields the keys. Trace values go through
 * ListEventSerializer4 without the string table, while frame values go through
 * FiveFieldEventSerializer2 with it, so only frames touch the table. The typed entry points give
 * each top-level value a fresh table.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.DeprecatedUsageTraceData1_0;
import com.torronix.scan.event.cache.failure.StackFrameWithFileRef;
import com.torronix.scan.event.cache.failure.StackTrace;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.*;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.*;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.*;

public class DeprecatedUsageTraceData1_0Serializer extends AbstractKryoSerializer {

    @Override
    public void writeValue(Object data, ScanOutput output) {
        writeValue((DeprecatedUsageTraceData1_0) data, output);
    }

    @Override
    public Object readValue(ScanInput input) {
        return readTypedValue(input);
    }

    public DeprecatedUsageTraceData1_0 readTypedValue(ScanInput input) {
        List<String> strTbl = new ArrayList<String>();
        return readFields(input, strTbl);
    }

    public void writeValue(DeprecatedUsageTraceData1_0 event, ScanOutput output) {
        Map<String, Integer> strTbl = new HashMap<String, Integer>();
        writeFields(event, output, strTbl);
    }

    public static void writeFields(DeprecatedUsageTraceData1_0 event, ScanOutput out, Map<String, Integer> strTbl) {
        // stackTraces is tested only for null, so a non-null empty map is still written, with a
        // count of 0. stackFrames is left out whenever it is empty.
        byte bitfield = packBits(isNotNull(event.stackTraces), isNonEmptyMap(event.stackFrames));
        byte presence = writeByteHeader(bitfield, out);
        if (isBitClear(presence, 0)) {
            writeLongMapValues(event.stackTraces, out);
        }
        if (isBitClear(presence, 1)) {
            writeLongMapStrings(event.stackFrames, out, strTbl);
        }
    }

    private static void writeLongMapValues(Map<? extends Long, ? extends StackTrace> map, ScanOutput output) {
        writeVarInt(map.size(), output);
        // Keys are written in the order sortedSet gives them rather than the map's own iteration
        // order. Each key precedes its value so the reader can pair them.
        for (Long key : sortedSet(map.keySet())) {
            writeLong(key, output);
            ListEventSerializer4.writeEvent(map.get(key), output);
        }
    }

    private static void writeLongMapStrings(Map<? extends Long, ? extends StackFrameWithFileRef> map, ScanOutput output, Map<String, Integer> strTbl) {
        writeVarInt(map.size(), output);
        for (Long key : sortedSet(map.keySet())) {
            writeLong(key, output);
            FiveFieldEventSerializer2.writeFields(map.get(key), output, strTbl);
        }
    }

    public static DeprecatedUsageTraceData1_0 readFields(ScanInput in, List<String> strTbl) {
        byte presence = readByte(in);
        // An absent trace map reads back as null, but an absent frame map reads back as an
        // immutable empty map. This mirrors the writer, which leaves out null trace maps and empty
        // frame maps.
        Map<Long, StackTrace> stackTraces = null;
        if (isBitClear(presence, 0)) {
            // The key reader and the value reader pull from the same input in turn, matching the
            // key-then-value layout that writeLongMapValues produces.
            stackTraces = readPlainMap(() -> KryoReadUtil.readLong(in), () -> ListEventSerializer4.readEvent(in), in);
        }
        Map<Long, StackFrameWithFileRef> stackFrames = Collections.emptyMap();
        if (isBitClear(presence, 1)) {
            stackFrames = readPlainMap(() -> KryoReadUtil.readLong(in), () -> FiveFieldEventSerializer2.readFields(in, strTbl), in);
        }
        return new DeprecatedUsageTraceData1_0(stackTraces, stackFrames);
    }
}

/*
 * Encodes and decodes DeprecatedUsageTraceData1_1, a pair of Long-keyed maps of stack trace
 * fragments and stack frames, behind a one-byte presence header. Each present map is written as a
 * varint count followed by key/value pairs in sortedSet key order. Fragment values go through
 * ListEventSerializer4 with no string table. Frame values go through FiveFieldEventSerializer2
 * with the table that the typed writeValue creates or that a caller passes in. Reading mirrors
 * writing field by field, so the two maps must be read in the order they are written.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.DeprecatedUsageTraceData1_1;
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

public class DeprecatedUsageTraceData1_1Serializer extends AbstractKryoSerializer {

    @Override
    public Object readValue(ScanInput input) {
        return readTypedValue(input);
    }

    @Override
    public void writeValue(Object data, ScanOutput output) {
        writeValue((DeprecatedUsageTraceData1_1) data, output);
    }

    public DeprecatedUsageTraceData1_1 readTypedValue(ScanInput input) {
        List<String> strTbl = new ArrayList<String>();
        return readFields(input, strTbl);
    }

    public void writeValue(DeprecatedUsageTraceData1_1 event, ScanOutput output) {
        Map<String, Integer> strTbl = new HashMap<String, Integer>();
        writeFields(event, output, strTbl);
    }

    public static void writeFields(DeprecatedUsageTraceData1_1 event, ScanOutput out, Map<String, Integer> strTbl) {
        // Both maps are left out when empty, unlike the 1_0 layout, where the trace map is checked
        // only for null. Here an empty map and a missing one encode identically.
        byte bitfield = packBits(isNonEmptyMap(event.stackTraceFragments), isNonEmptyMap(event.stackFrames));
        byte presence = writeByteHeader(bitfield, out);
        if (isBitClear(presence, 0)) {
            writeLongMapValues(event.stackTraceFragments, out);
        }
        if (isBitClear(presence, 1)) {
            writeLongMapStrings(event.stackFrames, out, strTbl);
        }
    }

    private static void writeLongMapValues(Map<? extends Long, ? extends StackTrace> map, ScanOutput output) {
        writeVarInt(map.size(), output);
        // Sorting the keys keeps the byte layout independent of the map implementation's iteration
        // order. Each key is written just before its value.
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

    public static DeprecatedUsageTraceData1_1 readFields(ScanInput in, List<String> strTbl) {
        byte presence = readByte(in);
        // Either map left out of the header reads back as Collections.emptyMap(), which is
        // immutable, so callers must not add entries to a decoded empty map.
        Map<Long, StackTrace> stackTraceFragments = Collections.emptyMap();
        if (isBitClear(presence, 0)) {
            stackTraceFragments = readPlainMap(() -> KryoReadUtil.readLong(in), () -> ListEventSerializer4.readEvent(in), in);
        }
        Map<Long, StackFrameWithFileRef> stackFrames = Collections.emptyMap();
        if (isBitClear(presence, 1)) {
            // FiveFieldEventSerializer2.readFields receives the same table the caller passed in,
            // so string references read there resolve against the table built up for this value.
            stackFrames = readPlainMap(() -> KryoReadUtil.readLong(in), () -> FiveFieldEventSerializer2.readFields(in, strTbl), in);
        }
        return new DeprecatedUsageTraceData1_1(stackTraceFragments, stackFrames);
    }
}

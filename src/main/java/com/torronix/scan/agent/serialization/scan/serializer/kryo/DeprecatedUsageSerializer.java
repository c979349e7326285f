/*
 * Encodes and decodes a DeprecatedUsage as a one-byte presence header followed by only the fields
 * that the header marks as present. The Object-typed writeValue and readValue delegate to typed
 * versions. Those create a fresh string table and hand it to the static writeFields or readFields,
 * which enclosing serializers can also call with a table of their own. The owner is handed to
 * PluginEventCodec with that same table, so owner strings and contextualAdvice share one table for
 * the whole value.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.DeprecatedUsage;
import com.torronix.scan.buildlogic.LogicalOwner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.*;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.*;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.*;

public class DeprecatedUsageSerializer extends AbstractKryoSerializer {

    @Override
    public void writeValue(Object data, ScanOutput output) {
        // Passing any object that is not a DeprecatedUsage fails here with a ClassCastException
        // before anything is written.
        writeValue((DeprecatedUsage) data, output);
    }

    @Override
    public Object readValue(ScanInput input) {
        return readTypedValue(input);
    }

    public DeprecatedUsage readTypedValue(ScanInput input) {
        List<String> strTbl = new ArrayList<String>();
        return readFields(input, strTbl);
    }

    public void writeValue(DeprecatedUsage event, ScanOutput output) {
        Map<String, Integer> strTbl = new HashMap<String, Integer>();
        writeFields(event, output, strTbl);
    }

    public static void writeFields(DeprecatedUsage event, ScanOutput out, Map<String, Integer> strTbl) {
        // Bit i of the header stands for the i-th argument given to packBits. The write blocks
        // below and the reads in readFields test the same positions in the same order, so
        // reordering any one of the three breaks decoding. A notice of 0 is left out entirely.
        byte bitfield = packBits(isNonZero(event.notice), isNotNull(event.stackTrace), isNotNull(event.contextualAdvice), isNotNull(event.owner));
        byte presence = writeByteHeader(bitfield, out);
        if (isBitClear(presence, 0)) {
            writeLong(event.notice, out);
        }
        if (isBitClear(presence, 1)) {
            writeLong(event.stackTrace, out);
        }
        if (isBitClear(presence, 2)) {
            writeString(event.contextualAdvice, out, strTbl);
        }
        if (isBitClear(presence, 3)) {
            PluginEventCodec.writeEvent(event.owner, out, strTbl);
        }
    }

    public static DeprecatedUsage readFields(ScanInput in, List<String> strTbl) {
        byte presence = readByte(in);
        // Absent fields fall back to 0 for notice and to null for the others, matching the
        // writer's tests. A notice of 0 is never written but still reads back as 0.
        long notice = isBitClear(presence, 0)
                ? readLong(in) : 0L;
        Long stackTrace = isBitClear(presence, 1)
                ? readLong(in) : null;
        String contextualAdvice = isBitClear(presence, 2)
                ? readString(in, strTbl) : null;
        LogicalOwner owner = isBitClear(presence, 3)
                ? PluginEventCodec.readEvent(in, strTbl) : null;
        return new DeprecatedUsage(notice, stackTrace, contextualAdvice, owner);
    }
}

/*
 * Encodes and decodes DeprecatedUsageWithFragments: a notice id, an ordered list of Long fragment
 * ids, optional advice text and an optional owner. A one-byte presence header is written first,
 * then each present field in bit order. The reader tests the same bits in the same order and fills
 * in defaults for the rest. A private helper writes the fragment list as a varint count followed
 * by the longs in list order. The owner is delegated to PluginEventCodec with the shared string
 * table.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.DeprecatedUsageWithFragments;
import com.torronix.scan.buildlogic.LogicalOwner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.*;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.*;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.*;

public class DeprecatedUsageWithFragmentsSerializer extends AbstractKryoSerializer {

    @Override
    public void writeValue(Object data, ScanOutput output) {
        writeValue((DeprecatedUsageWithFragments) data, output);
    }

    @Override
    public Object readValue(ScanInput input) {
        return readTypedValue(input);
    }

    public DeprecatedUsageWithFragments readTypedValue(ScanInput input) {
        List<String> strTbl = new ArrayList<String>();
        return readFields(input, strTbl);
    }

    public void writeValue(DeprecatedUsageWithFragments event, ScanOutput output) {
        Map<String, Integer> strTbl = new HashMap<String, Integer>();
        writeFields(event, output, strTbl);
    }

    public static void writeFields(DeprecatedUsageWithFragments event, ScanOutput out, Map<String, Integer> strTbl) {
        // An empty fragment list is left out and reads back as an empty list, so empty and missing
        // lists cannot be told apart after a round trip.
        byte bitfield = packBits(isNonZero(event.notice), isNonEmptyCollection(event.stackTraceFragments), isNotNull(event.contextualAdvice), isNotNull(event.owner));
        byte presence = writeByteHeader(bitfield, out);
        if (isBitClear(presence, 0)) {
            writeLong(event.notice, out);
        }
        if (isBitClear(presence, 1)) {
            writeLongList(event.stackTraceFragments, out);
        }
        if (isBitClear(presence, 2)) {
            writeString(event.contextualAdvice, out, strTbl);
        }
        if (isBitClear(presence, 3)) {
            PluginEventCodec.writeEvent(event.owner, out, strTbl);
        }
    }

    /**
     * Unlike the map writers, this keeps the list's own order. For example, [7, 3] is written as
     * count 2, then 7, then 3, and reads back in that order.
     */
    private static void writeLongList(List<? extends Long> list, ScanOutput output) {
        writeVarInt(list.size(), output);
        for (Long element : list) {
            writeLong(element, output);
        }
    }

    public static DeprecatedUsageWithFragments readFields(ScanInput in, List<String> strTbl) {
        byte presence = readByte(in);
        long notice = isBitClear(presence, 0)
                ? readLong(in) : 0L;
        // This is an immutable empty list whenever bit 1 marks the fragments absent.
        List<Long> stackTraceFragments = Collections.emptyList();
        if (isBitClear(presence, 1)) {
            stackTraceFragments = readPlainList(() -> KryoReadUtil.readLong(in), in);
        }
        String contextualAdvice = isBitClear(presence, 2)
                ? readString(in, strTbl) : null;
        // The owner is read last, matching its position as the fourth packBits argument and the
        // last write block.
        LogicalOwner owner = isBitClear(presence, 3)
                ? PluginEventCodec.readEvent(in, strTbl) : null;
        return new DeprecatedUsageWithFragments(notice, stackTraceFragments, contextualAdvice, owner);
    }
}

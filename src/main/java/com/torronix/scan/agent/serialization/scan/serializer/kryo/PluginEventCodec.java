/*
 * Writes and reads a LogicalOwner as a presence byte followed by the kind as an enum and the name
 * as a string, each only when present. Both methods are static and package-private. The
 * deprecated-usage serializers call them with their own string table, so owner names share it with
 * the enclosing value's strings.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.buildlogic.BuildLogicKind;
import com.torronix.scan.buildlogic.LogicalOwner;

import java.util.List;
import java.util.Map;

import static com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.*;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.*;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.*;

/**
 * Shared LogicalOwner encode/decode. When a field is left out, reading falls back to
 * BuildLogicKind.PLUGIN for the kind and to the empty string for the name.
 */
public class PluginEventCodec {

    static void writeEvent(LogicalOwner event, ScanOutput out, Map<String, Integer> strTbl) {
        // The kind is tested with isNotFirstConstant, while the reader falls back to
        // BuildLogicKind.PLUGIN. The two agree only while that test and that fallback refer to the
        // same constant. Reading through BuildLogicKind.values() also ties the encoding to the
        // constants' declared order.
        byte bitfield = packBits(isNotFirstConstant(event.kind), isNonEmpty(event.name));
        byte presence = writeByteHeader(bitfield, out);
        if (isBitClear(presence, 0)) writeEnum(event.kind, out);
        if (isBitClear(presence, 1)) writeString(event.name, out, strTbl);
    }

    static LogicalOwner readEvent(ScanInput in, List<String> strTbl) {
        byte presence = readByte(in);
        BuildLogicKind kind = isBitClear(presence, 0)
                ? readEnum(BuildLogicKind.values(), in)
                : BuildLogicKind.PLUGIN;
        String name = isBitClear(presence, 1) ? readString(in, strTbl) : "";
        return new LogicalOwner(kind, name);
    }
}

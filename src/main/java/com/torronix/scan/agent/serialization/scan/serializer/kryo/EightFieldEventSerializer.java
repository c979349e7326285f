/*
 * Encodes and decodes a PluginApplicationStarted event as one header byte followed by only those
 * of its eight fields whose header bit is clear. writeEventWithStrings and decodeEvent are the
 * paired static routines. readEvent and writeEvent wrap them with a fresh string table, and
 * writeValue and readValue adapt them to the untyped AbstractKryoSerializer contract. Writer and
 * reader walk bits 0 to 7 in the same order with no per-field tags, so the bit index alone ties a
 * field to its position in the stream.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.PluginApplicationStarted;
import com.torronix.scan.cacheowner.CacheOwnerType;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EightFieldEventSerializer extends AbstractKryoSerializer {
    /**
     * Starts with an empty string list, so the table seen by decodeEvent holds nothing from
     * earlier events read through this method.
     */
    public PluginApplicationStarted readEvent(ScanInput kin) {
        return decodeEvent(kin, new ArrayList<>());
    }

    /**
     * Starts with an empty string map, so the strings of this event are written against a table
     * that holds nothing from earlier events written through this method.
     */
    public void writeEvent(PluginApplicationStarted value, ScanOutput kout) {
        writeEventWithStrings(value, kout, new HashMap<>());
    }

    /**
     * Static and taking the map as a parameter, so an enclosing serializer can pass its own table
     * and share it across nested events; every string field of this event is written against that
     * same map.
     */
    public static void writeEventWithStrings(PluginApplicationStarted event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // The eight presence tests are packed in field order, bit 0 first. Moving a test to
        // another bit without changing the matching isBitClear check in decodeEvent would misalign
        // every later field on the wire.
        byte fieldsMask = BitPacker.packBits(
            /*bit 0*/ WireFormat.isNonZero(event.id),
            /*bit 1*/ WireFormat.isNonEmpty(event.targetType),
            /*bit 2*/ WireFormat.isNotNull(event.targetPath),
            /*bit 3*/ WireFormat.isNonEmpty(event.buildPath),
            /*bit 4*/ WireFormat.isNonEmpty(event.pluginClassName),
            /*bit 5*/ WireFormat.isNotNull(event.inferredVersion),
            /*bit 6*/ WireFormat.isNotNull(event.inferredId),
            /*bit 7*/ WireFormat.isNotFirstConstant(event.codeSourceType)
        );

        // Fields are written only when their bit in the byte returned here is clear, so the
        // returned byte, not fieldsMask, decides the layout that decodeEvent must follow.
        final byte combinedFlagsByte = WireFormat.writeByteHeader(fieldsMask, out);

        //write the field values
        if (BitPacker.isBitClear(combinedFlagsByte, 0)) {
            WireFormat.writeLong(event.id, out);
        }
        if (BitPacker.isBitClear(combinedFlagsByte, 1)) {
            WireFormat.writeString(event.targetType, out, visitedStrings);
        }
        if (BitPacker.isBitClear(combinedFlagsByte, 2)) {
            WireFormat.writeString(event.targetPath, out, visitedStrings);
        }
        if (BitPacker.isBitClear(combinedFlagsByte, 3)) {
            WireFormat.writeString(event.buildPath, out, visitedStrings);
        }
        if (BitPacker.isBitClear(combinedFlagsByte, 4)) {
            WireFormat.writeString(event.pluginClassName, out, visitedStrings);
        }
        if (BitPacker.isBitClear(combinedFlagsByte, 5)) {
            WireFormat.writeString(event.inferredVersion, out, visitedStrings);
        }
        if (BitPacker.isBitClear(combinedFlagsByte, 6)) {
            WireFormat.writeString(event.inferredId, out, visitedStrings);
        }
        if (BitPacker.isBitClear(combinedFlagsByte, 7)) {
            WireFormat.writeEnum(event.codeSourceType, out);
        }
    }

    public static PluginApplicationStarted decodeEvent(ScanInput in, List<String> visitedStrings) {
        // Bit n of this byte selects field n. A clear bit means the value follows in the stream,
        // and a set bit means the field takes the default to the right of its conditional. For
        // example, a byte with only bits 2 and 5 set reads id, targetType, buildPath,
        // pluginClassName, inferredId and codeSourceType in that order, and leaves targetPath and
        // inferredVersion null.
        final byte combinedFlagsByte = KryoReadUtil.readByte(in);
        //read from stream
        long id = BitPacker.isBitClear(combinedFlagsByte, 0) ? (KryoReadUtil.readLong(in)) : 0L;
        // Defaults mirror the writer's tests: fields tested with isNonEmpty come back as the empty
        // string, and those tested with isNotNull come back as null.
        String targetType = BitPacker.isBitClear(combinedFlagsByte, 1) ? (KryoReadUtil.readString(in, visitedStrings)) : "";
        String targetPath = BitPacker.isBitClear(combinedFlagsByte, 2) ? (KryoReadUtil.readString(in, visitedStrings)) : null;
        String buildPath = BitPacker.isBitClear(combinedFlagsByte, 3) ? (KryoReadUtil.readString(in, visitedStrings)) : "";
        String pluginClassName = BitPacker.isBitClear(combinedFlagsByte, 4) ? (KryoReadUtil.readString(in, visitedStrings)) : "";
        String inferredVersion = BitPacker.isBitClear(combinedFlagsByte, 5) ? (KryoReadUtil.readString(in, visitedStrings)) : null;
        String inferredId = BitPacker.isBitClear(combinedFlagsByte, 6) ? (KryoReadUtil.readString(in, visitedStrings)) : null;
        // The enum is decoded against the full CacheOwnerType.values() array; a skipped field
        // becomes GRADLE_DISTRIBUTION.
        CacheOwnerType codeSourceType = BitPacker.isBitClear(combinedFlagsByte, 7) ? (KryoReadUtil.readEnum(CacheOwnerType.values(), in)) : CacheOwnerType.GRADLE_DISTRIBUTION;

        //construct the object
        return new PluginApplicationStarted(id, targetType, targetPath, buildPath, pluginClassName, inferredVersion, inferredId, codeSourceType);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        // The cast throws ClassCastException for any value that is not a PluginApplicationStarted.
        writeEvent((PluginApplicationStarted) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}

/*
 * Encodes and decodes a PluginApplied as a one-byte presence header followed by projectPath,
 * pluginClassName, inferredVersion, inferredId and codeSourceType, each only when its bit is
 * clear. The string fields use the caller's string table, and the reader restores skipped fields
 * as "", "", null, null and GRADLE_DISTRIBUTION. The instance methods give each event a new table.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.PluginApplied;
import com.torronix.scan.cacheowner.CacheOwnerType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Wire format:
 *
 * Byte bit index              Field
 * ==============              ================
 *      0                      projectPath
 *      1                      pluginClassName
 *      2                      inferredVersion
 *      3                      inferredId
 *      4                      codeSourceType
 */
public class TaskEventSerializer4 extends AbstractKryoSerializer {
    public PluginApplied readEvent(ScanInput input) {
        return readEventFields(input, new ArrayList<String>());
    }

    public void writeEvent(PluginApplied value, ScanOutput output) {
        writeEventFields(value, output, new HashMap<String, Integer>());
    }

    public static void writeEventFields(PluginApplied event, ScanOutput output, Map<String, Integer> outputStrings) {
        // The two paths are checked for emptiness and the two inferred values for null, which
        // fixes the "" and null defaults used by readEventFields.
        byte targetType = WireFormat.writeByteHeader(BitPacker.packBits(
                WireFormat.isNonEmpty(event.projectPath),
                WireFormat.isNonEmpty(event.pluginClassName),
                WireFormat.isNotNull(event.inferredVersion),
                WireFormat.isNotNull(event.inferredId),
                WireFormat.isNotFirstConstant(event.codeSourceType)), output);

        // Blocks run in bit order 0 to 4, the order readEventFields reads; changing one side alone
        // misaligns every later field.
        if (BitPacker.isBitClear(targetType, 0)) {
            WireFormat.writeString(event.projectPath, output, outputStrings);
        }

        if (BitPacker.isBitClear(targetType, 1)) {
            WireFormat.writeString(event.pluginClassName, output, outputStrings);
        }

        if (BitPacker.isBitClear(targetType, 2)) {
            WireFormat.writeString(event.inferredVersion, output, outputStrings);
        }

        if (BitPacker.isBitClear(targetType, 3)) {
            WireFormat.writeString(event.inferredId, output, outputStrings);
        }
        if (BitPacker.isBitClear(targetType, 4)) {
            // A codeSourceType equal to the first constant is skipped and read back as
            // GRADLE_DISTRIBUTION, so it round-trips only while GRADLE_DISTRIBUTION stays the
            // first CacheOwnerType constant.
            WireFormat.writeEnum(event.codeSourceType, output);
        }
    }

    public static PluginApplied readEventFields(ScanInput input, List<String> inputStrings) {
        byte target = KryoReadUtil.readByte(input);
        // Example: an event with projectPath "" and inferredId null skipped both, so they decode
        // here as "" and null, equal to the originals.
        String projectPath = BitPacker.isBitClear(target, 0) ? KryoReadUtil.readString(input, inputStrings) : "";
        String pluginClassName = BitPacker.isBitClear(target, 1) ? KryoReadUtil.readString(input, inputStrings) : "";
        String inferredVersion = BitPacker.isBitClear(target, 2) ? KryoReadUtil.readString(input, inputStrings) : null;
        String inferredId = BitPacker.isBitClear(target, 3) ? KryoReadUtil.readString(input, inputStrings) : null;

        CacheOwnerType cacheOwnerType = BitPacker.isBitClear(target, 4)
                ? KryoReadUtil.readEnum(CacheOwnerType.values(), input)
                : CacheOwnerType.GRADLE_DISTRIBUTION;
        return new PluginApplied(projectPath, pluginClassName, inferredVersion, inferredId, cacheOwnerType);
    }

    @Override
    public void writeValue(Object value, ScanOutput output) {
        // The cast throws ClassCastException for any other type before anything is written.
        writeEvent((PluginApplied) value, output);
    }

    @Override
    public Object readValue(ScanInput input) {
        return readEvent(input);
    }
}

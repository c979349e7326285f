/*
 * Encodes and decodes a PluginApplicationStartedWithParent as a 16-bit presence header followed by
 * only those fields whose header bit is clear, in fixed order from bit 0 to bit 8. The header is
 * packed from one check per field: id non-zero, some strings non-empty and others non-null,
 * codeSourceType not the first constant, and parent non-null. The reader rebuilds each skipped
 * field from the default that matches its check. The instance methods start each event with a new
 * string table, while the static field methods take the caller's table and pass it to every string
 * write and read.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.PluginApplicationStartedWithParent;
import com.torronix.scan.cacheowner.CacheOwnerType;
import com.torronix.scan.model.configcache.ApplicationParent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Wire format:
 *
 * Byte bit index              Field
 * ==============              ================
 *       0                     id
 *       1                     targetType
 *       2                     targetPath
 *       3                     buildPath
 *       4                     pluginClassName
 *       5                     inferredVersion
 *       6                     inferredId
 *       7                     codeSourceType
 *       8                     parent
 */
public class BuildEventSerializer2 extends AbstractKryoSerializer {

    public PluginApplicationStartedWithParent readEvent(ScanInput input) {
        // Each top-level read begins with a new empty string list, so nothing read by an earlier
        // call carries over into this event.
        return readEventFields(input, new ArrayList<String>());
    }

    public void writeEvent(PluginApplicationStartedWithParent value, ScanOutput output) {
        // The write side starts from an empty map in the same way; readEvent must be paired with
        // writeEvent, or both static methods given tables in matching states.
        writeEventFields(value, output, new HashMap<String, Integer>());
    }

    public static void writeEventFields(PluginApplicationStartedWithParent value, ScanOutput output, Map<String, Integer> outputStrings) {
        // Nine flags need more than the eight bits of a byte header, hence writeShortHeader and
        // the matching readShort in readEventFields. The branches below test the returned header,
        // not the raw checks.
        short presentFields = WireFormat.writeShortHeader(BitPacker.packBits(WireFormat.isNonZero(value.id), WireFormat.isNonEmpty(value.targetType),
            WireFormat.isNotNull(value.targetPath), WireFormat.isNonEmpty(value.buildPath),
            WireFormat.isNonEmpty(value.pluginClassName), WireFormat.isNotNull(value.inferredVersion),
            WireFormat.isNotNull(value.inferredId),
            WireFormat.isNotFirstConstant(value.codeSourceType),
            WireFormat.isNotNull(value.parent)), output);

        // Each block writes only when its bit is clear, and the blocks run in the same order
        // readEventFields reads; reordering blocks or bits would shift every later field in the
        // stream.
        if (BitPacker.isBitClear(presentFields, 0)) {
            WireFormat.writeLong(value.id, output);
        }

        // targetType and buildPath are checked with isNonEmpty but targetPath with isNotNull,
        // which is why the reader restores "" for the first two and null for targetPath.
        if (BitPacker.isBitClear(presentFields, 1)) {
            WireFormat.writeString(value.targetType, output, outputStrings);
        }

        if (BitPacker.isBitClear(presentFields, 2)) {
            WireFormat.writeString(value.targetPath, output, outputStrings);
        }

        if (BitPacker.isBitClear(presentFields, 3)) {
            WireFormat.writeString(value.buildPath, output, outputStrings);
        }
        if (BitPacker.isBitClear(presentFields, 4)) {
            WireFormat.writeString(value.pluginClassName, output, outputStrings);
        }
        if (BitPacker.isBitClear(presentFields, 5)) {
            WireFormat.writeString(value.inferredVersion, output, outputStrings);
        }
        if (BitPacker.isBitClear(presentFields, 6)) {
            WireFormat.writeString(value.inferredId, output, outputStrings);
        }
        if (BitPacker.isBitClear(presentFields, 7)) {
            // A codeSourceType equal to the first constant is skipped and read back as
            // GRADLE_DISTRIBUTION, so it round-trips only while GRADLE_DISTRIBUTION stays the
            // first CacheOwnerType constant.
            WireFormat.writeEnum(value.codeSourceType, output);
        }
        if (BitPacker.isBitClear(presentFields, 8)) {
            // The parent is handed to EnumLongEventCodec without the string table; readEventFields
            // mirrors this with EnumLongEventCodec.readEvent.
            EnumLongEventCodec.writeEvent(value.parent, output);
        }
    }

    public static PluginApplicationStartedWithParent readEventFields(ScanInput input, List<String> outputStrings) {
        short presentFields = KryoReadUtil.readShort(input);
        // Example: an event written with id 0, inferredVersion null and parent null skipped those
        // fields, so they decode here as 0, null and null, equal to the originals.
        long id = BitPacker.isBitClear(presentFields, 0) ? KryoReadUtil.readLong(input) : 0;
        String targetType = (BitPacker.isBitClear(presentFields, 1)) ? KryoReadUtil.readString(input, outputStrings) : "";
        String targetPath = (BitPacker.isBitClear(presentFields, 2)) ? KryoReadUtil.readString(input, outputStrings) : null;
        String buildPath = (BitPacker.isBitClear(presentFields, 3)) ? KryoReadUtil.readString(input, outputStrings) : "";
        String pluginClassName = (BitPacker.isBitClear(presentFields, 4)) ? KryoReadUtil.readString(input, outputStrings) : "";
        String inferredVersion = (BitPacker.isBitClear(presentFields, 5)) ? KryoReadUtil.readString(input, outputStrings) : null;
        String inferredId = (BitPacker.isBitClear(presentFields, 6)) ? KryoReadUtil.readString(input, outputStrings) : null;
        CacheOwnerType cacheOwnerType = BitPacker.isBitClear(presentFields, 7)
            ? KryoReadUtil.readEnum(CacheOwnerType.values(), input)
            : CacheOwnerType.GRADLE_DISTRIBUTION;
        ApplicationParent parent = (BitPacker.isBitClear(presentFields, 8))
            ? EnumLongEventCodec.readEvent(input)
            : null;
        return new PluginApplicationStartedWithParent(id, targetType, targetPath, buildPath, pluginClassName,
            inferredVersion,
            inferredId, cacheOwnerType, parent);

    }

    @Override
    public void writeValue(Object value, ScanOutput output) {
        // The cast throws ClassCastException for any other type before anything is written.
        writeEvent((PluginApplicationStartedWithParent) value, output);
    }

    @Override
    public Object readValue(ScanInput input) {
        return readEvent(input);
    }
}

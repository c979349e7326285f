/*
 * Encodes and decodes a ProjectComponentIdentity_1_2 as a one-byte presence header followed by
 * buildPath, projectPath and a boxed variant, each only when its bit is clear. Only
 * package-private static methods exist, so a caller supplies the string table. Skipped paths
 * decode as "" and a skipped variant as null.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.component.model.ProjectComponentIdentity_1_2;

import java.util.List;
import java.util.Map;

/**
 * Wire format:
 *
 * Byte bit index              Field
 * ==============              ================
 *       0                     buildPath
 *       1                     projectPath
 *       2                     id
 */
public class StringLongSerializer {

    static void writeEventFields(ProjectComponentIdentity_1_2 event, ScanOutput output, Map<String, Integer> outputStrings) {
        // variant is checked with isNotNull rather than isNonZero, so a variant of 0 is kept
        // distinct from an absent one.
        byte presentFields = WireFormat.writeByteHeader(BitPacker.packBits(
                WireFormat.isNonEmpty(event.buildPath),
                WireFormat.isNonEmpty(event.projectPath),
                WireFormat.isNotNull(event.variant)), output);
        if (BitPacker.isBitClear(presentFields, 0)) {
            WireFormat.writeString(event.buildPath, output, outputStrings);
        }
        if (BitPacker.isBitClear(presentFields, 1)) {
            WireFormat.writeString(event.projectPath, output, outputStrings);
        }
        if (BitPacker.isBitClear(presentFields, 2)) {
            // The variant is written as a fixed long and read back with readLong, then boxed with
            // Long.valueOf.
            WireFormat.writeLong(event.variant.longValue(), output);
        }
    }

    static ProjectComponentIdentity_1_2 readEventFields(ScanInput input, List<String> inputStrings) {
        byte presentFields = KryoReadUtil.readByte(input);
        // Fields are read in bit order 0, 1, 2, mirroring the write blocks.
        String buildPath = BitPacker.isBitClear(presentFields, 0) ? KryoReadUtil.readString(input, inputStrings) : "";
        String projectPath = BitPacker.isBitClear(presentFields, 1) ? KryoReadUtil.readString(input, inputStrings) : "";
        // An absent variant becomes null, not 0L, so callers must handle a null id.
        Long id = BitPacker.isBitClear(presentFields, 2) ? Long.valueOf(KryoReadUtil.readLong(input)) : null;
        return new ProjectComponentIdentity_1_2(buildPath, projectPath, id);
    }
}

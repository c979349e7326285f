/*
 * Encodes and decodes a ProjectComponentIdentity_1_3 as a one-byte presence header followed by
 * buildPath, projectPath and a boxed variantIdx, each only when its bit is clear. Only
 * package-private static methods exist, so a caller supplies the string table. Skipped paths
 * decode as "" and a skipped index as null.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.component.model.ProjectComponentIdentity_1_3;

import java.util.List;
import java.util.Map;

/**
 * Wire format:
 *
 * Byte bit index              Field
 * ==============              ================
 *       0                     buildPath
 *       1                     projectPath
 *       2                     index
 */
public class StringIntegerSerializer {

    static void writeEventFields(ProjectComponentIdentity_1_3 event, ScanOutput output, Map<String, Integer> outputStrings) {
        // variantIdx is checked with isNotNull rather than isNonZero, so an index of 0 is kept
        // distinct from an absent one.
        byte presentFields = WireFormat.writeByteHeader(BitPacker.packBits(
                WireFormat.isNonEmpty(event.buildPath),
                WireFormat.isNonEmpty(event.projectPath),
                WireFormat.isNotNull(event.variantIdx)), output);
        if (BitPacker.isBitClear(presentFields, 0)) {
            WireFormat.writeString(event.buildPath, output, outputStrings);
        }
        if (BitPacker.isBitClear(presentFields, 1)) {
            WireFormat.writeString(event.projectPath, output, outputStrings);
        }
        if (BitPacker.isBitClear(presentFields, 2)) {
            // The index is written as a fixed int and read back with readInt, then boxed again
            // with Integer.valueOf.
            WireFormat.writeInt(event.variantIdx.intValue(), output);
        }
    }

    static ProjectComponentIdentity_1_3 readEventFields(ScanInput input, List<String> inputStrings) {
        byte presentFields = KryoReadUtil.readByte(input);
        // Fields are read in bit order 0, 1, 2, mirroring the write blocks.
        String buildPath = BitPacker.isBitClear(presentFields, 0) ? KryoReadUtil.readString(input, inputStrings) : "";
        String projectPath = BitPacker.isBitClear(presentFields, 1) ? KryoReadUtil.readString(input, inputStrings) : "";
        // An absent index becomes null, not 0, so consumers must handle a null variant index.
        Integer index = BitPacker.isBitClear(presentFields, 2) ? Integer.valueOf(KryoReadUtil.readInt(input)) : null;
        return new ProjectComponentIdentity_1_3(buildPath, projectPath, index);
    }
}

/*
 * Encodes and decodes a ProjectComponentIdentity_1_1 as a one-byte presence header followed by
 * buildPath and projectPath, each only when non-empty per its check. Skipped paths decode as "",
 * and a caller supplies the string table.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.component.model.ProjectComponentIdentity_1_1;

import java.util.List;
import java.util.Map;

/**
 * Wire format:
 *
 * Byte bit index              Field
 * ==============              ================
 *       0                     buildPath
 *       1                     projectPath
 */
public class StringPairSerializer9 {

    static void writeEventFields(ProjectComponentIdentity_1_1 event, ScanOutput output, Map<String, Integer> outputStrings) {
        // Example: buildPath "" and projectPath ":lib" leave only ":lib" after the header, and the
        // reader returns "" and ":lib".
        byte presentFields = WireFormat.writeByteHeader(BitPacker.packBits(
                WireFormat.isNonEmpty(event.buildPath),
                WireFormat.isNonEmpty(event.projectPath)), output);
        // buildPath must come before projectPath, matching the read order.
        if (BitPacker.isBitClear(presentFields, 0)) {
            WireFormat.writeString(event.buildPath, output, outputStrings);
        }
        if (BitPacker.isBitClear(presentFields, 1)) {
            WireFormat.writeString(event.projectPath, output, outputStrings);
        }
    }

    static ProjectComponentIdentity_1_1 readEventFields(ScanInput input, List<String> inputStrings) {
        byte presentFields = KryoReadUtil.readByte(input);
        // Both paths default to "", so an empty path and an absent one decode the same way.
        String buildPath = BitPacker.isBitClear(presentFields, 0) ? KryoReadUtil.readString(input, inputStrings) : "";
        String projectPath = BitPacker.isBitClear(presentFields, 1) ? KryoReadUtil.readString(input, inputStrings) : "";
        return new ProjectComponentIdentity_1_1(buildPath, projectPath);
    }
}

/*
 * Encodes a ProjectComponentIdentity_1_0 as its projectPath string alone, with no presence header,
 * through the caller's string table.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.component.model.ProjectComponentIdentity_1_0;

import java.util.List;
import java.util.Map;

/**
 * Wire format:
 *
 * Field
 * ================
 * projectPath
 */
public class StringValueSerializer3 {

    static void writeEventFields(ProjectComponentIdentity_1_0 event, ScanOutput output, Map<String, Integer> outputStrings) {
        // With no header the path is always written, so the reader reads exactly one string.
        WireFormat.writeString(event.projectPath, output, outputStrings);
    }

    static ProjectComponentIdentity_1_0 readEventFields(ScanInput input, List<String> inputStrings) {
        String projectPath = KryoReadUtil.readString(input, inputStrings);
        return new ProjectComponentIdentity_1_0(projectPath);
    }
}

/*
 * Encodes and decodes a ProjectEvaluationFinished as a one-byte presence header followed by
 * projectPath and an ExceptionTree failure, each only when its bit is clear. The failure is
 * delegated to EventListSerializer with the same string table as projectPath. A missing path
 * decodes as "" and a missing failure as null.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.ProjectEvaluationFinished;
import com.torronix.scan.event.cache.failure.ExceptionTree;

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
 *      1                      failure
 */
public class TaskReferenceSerializer extends AbstractKryoSerializer {
    public ProjectEvaluationFinished readEvent(ScanInput input) {
        return readEventFields(input, new ArrayList<String>());
    }

    public void writeEvent(ProjectEvaluationFinished value, ScanOutput output) {
        writeEventFields(value, output, new HashMap<String, Integer>());
    }

    public static void writeEventFields(ProjectEvaluationFinished event, ScanOutput output, Map<String, Integer> outputStrings) {
        // projectPath is checked for emptiness and failure for null, matching the "" and null
        // defaults in readEventFields.
        byte targetType = WireFormat.writeByteHeader(BitPacker.packBits(
                WireFormat.isNonEmpty(event.projectPath), WireFormat.isNotNull(event.failure)), output);

        if (BitPacker.isBitClear(targetType, 0)) {
            WireFormat.writeString(event.projectPath, output, outputStrings);
        }
        if (BitPacker.isBitClear(targetType, 1)) {
            // The failure tree is written after projectPath through the same string table, so
            // strings the two fields share go through one table.
            EventListSerializer.writeEventList(event.failure, output, outputStrings);
        }
    }

    public static ProjectEvaluationFinished readEventFields(ScanInput input, List<String> inputStrings) {
        byte target = KryoReadUtil.readByte(input);
        String projectPath = BitPacker.isBitClear(target, 0) ? KryoReadUtil.readString(input, inputStrings) : "";
        // readEventList receives the same inputStrings as projectPath, keeping the read-side table
        // in step with the writer.
        ExceptionTree failure = BitPacker.isBitClear(target, 1) ? EventListSerializer.readEventList(input, inputStrings) : null;
        return new ProjectEvaluationFinished(projectPath, failure);
    }

    @Override
    public void writeValue(Object value, ScanOutput output) {
        // The cast throws ClassCastException for any other type before anything is written.
        writeEvent((ProjectEvaluationFinished) value, output);
    }

    @Override
    public Object readValue(ScanInput input) {
        return readEvent(input);
    }
}

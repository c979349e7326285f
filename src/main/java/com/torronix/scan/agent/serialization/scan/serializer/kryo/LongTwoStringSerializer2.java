/*
 * Encodes and decodes a ProjectBeforeEvaluateExecutionStarted as a one-byte presence header
 * followed by id, buildPath and projectPath, each written only when its header bit is clear. The
 * reader restores skipped fields as 0 or "", matching the non-zero and non-empty checks that built
 * the header.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.ProjectBeforeEvaluateExecutionStarted;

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
 *       1                     buildPath
 *       2                     projectPath
 */
public class LongTwoStringSerializer2 extends AbstractKryoSerializer {

    public ProjectBeforeEvaluateExecutionStarted readEvent(ScanInput input) {
        // A new empty string list per call means this event is decoded on its own.
        return readEventFields(input, new ArrayList<String>());
    }

    public void writeEvent(ProjectBeforeEvaluateExecutionStarted value, ScanOutput output) {
        writeEventFields(value, output, new HashMap<String, Integer>());
    }

    public static void writeEventFields(ProjectBeforeEvaluateExecutionStarted value, ScanOutput output, Map<String, Integer> outputStrings) {
        // Example: id 0, buildPath "" and projectPath ":app" leave only projectPath after the
        // header, and decoding yields 0, "" and ":app" again.
        byte presentFields = WireFormat.writeByteHeader(BitPacker.packBits(WireFormat.isNonZero(value.id), WireFormat.isNonEmpty(value.buildPath),
            WireFormat.isNonEmpty(value.projectPath)), output);
        // Blocks follow bit order 0, 1, 2, the same order readEventFields reads; swapping two of
        // them would misalign the stream.
        if (BitPacker.isBitClear(presentFields, 0)) {
            WireFormat.writeLong(value.id, output);
        }
        if (BitPacker.isBitClear(presentFields, 1)) {
            WireFormat.writeString(value.buildPath, output, outputStrings);
        }
        if (BitPacker.isBitClear(presentFields, 2)) {
            WireFormat.writeString(value.projectPath, output, outputStrings);
        }
    }

    public static ProjectBeforeEvaluateExecutionStarted readEventFields(ScanInput input, List<String> outputStrings) {
        // The header is one byte because the writer used writeByteHeader; reading a short here
        // would eat the first field's data.
        byte presentFields = KryoReadUtil.readByte(input);
        long id = BitPacker.isBitClear(presentFields, 0) ? KryoReadUtil.readLong(input) : 0;
        String buildPath = (BitPacker.isBitClear(presentFields, 1)) ? KryoReadUtil.readString(input, outputStrings) : "";
        String projectPath = (BitPacker.isBitClear(presentFields, 2)) ? KryoReadUtil.readString(input, outputStrings) : "";
        return new ProjectBeforeEvaluateExecutionStarted(id, buildPath, projectPath);
    }

    @Override
    public void writeValue(Object value, ScanOutput output) {
        // The cast throws ClassCastException for any other type.
        writeEvent((ProjectBeforeEvaluateExecutionStarted) value, output);
    }

    @Override
    public Object readValue(ScanInput input) {
        return readEvent(input);
    }
}

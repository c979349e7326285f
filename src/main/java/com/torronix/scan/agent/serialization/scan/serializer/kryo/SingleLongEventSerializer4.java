/*
 * Encodes a ProjectAfterEvaluateExecutionFinished as its id alone, with no presence header, and
 * decodes it by reading that one long back.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.ProjectAfterEvaluateExecutionFinished;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *
 * Wire format:
 *
 * Byte bit index              Field
 * ==============              ================
 *                             id
 */
public class SingleLongEventSerializer4 extends AbstractKryoSerializer {
    public ProjectAfterEvaluateExecutionFinished readEvent(ScanInput input) {
        return readEventFields(input, new ArrayList<String>());
    }

    public void writeEvent(ProjectAfterEvaluateExecutionFinished value, ScanOutput output) {
        writeEventFields(value, output, new HashMap<String, Integer>());
    }

    public static void writeEventFields(ProjectAfterEvaluateExecutionFinished value, ScanOutput output, Map<String, Integer> outputStrings) {
        // With no header, the id is always written, including 0, so every encoded event has the
        // same layout.
        WireFormat.writeLong(value.id, output);
    }

    public static ProjectAfterEvaluateExecutionFinished readEventFields(ScanInput input, List<String> outputStrings) {
        // readLong pairs with writeLong; a var-length read here would desynchronise the stream.
        long id = KryoReadUtil.readLong(input);
        return new ProjectAfterEvaluateExecutionFinished(id);
    }

    @Override
    public void writeValue(Object value, ScanOutput output) {
        // The cast throws ClassCastException for any other type before anything is written.
        writeEvent((ProjectAfterEvaluateExecutionFinished) value, output);
    }

    @Override
    public Object readValue(ScanInput input) {
        // Delegates to readEvent, which starts from a new empty string list.
        return readEvent(input);
    }
}

/*
 * Encodes the action-finished event as its id alone, written with writeLong and no header byte, so
 * a zero id is still written out. The string tables created by writeEvent and readEvent are passed
 * on but unused, and writeValue and readValue cast the value and delegate to the typed methods.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SingleLongRecordSerializer extends AbstractKryoSerializer {
    public com.torronix.scan.bazel.action.ActionFinished readEvent(ScanInput kin) {
        return readEventFields(kin, new ArrayList<>());
    }

    public void writeEvent(com.torronix.scan.bazel.action.ActionFinished value, ScanOutput kout) {
        writeEventFields(value, kout, new HashMap<>());
    }

    public static void writeEventFields(com.torronix.scan.bazel.action.ActionFinished event, ScanOutput out, Map<String, Integer> visitedStrings) {
        WireFormat.writeLong(event.id, out);
    }

    public static com.torronix.scan.bazel.action.ActionFinished readEventFields(ScanInput in, List<String> visitedStrings) {
        // No header is read, so the input must be positioned at the id written by
        // writeEventFields.
        long value = KryoReadUtil.readLong(in);
        return new com.torronix.scan.bazel.action.ActionFinished(value);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeEvent((com.torronix.scan.bazel.action.ActionFinished) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}

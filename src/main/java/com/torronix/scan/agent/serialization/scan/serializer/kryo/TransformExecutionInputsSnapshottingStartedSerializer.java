/*
 * Encodes and decodes a TransformExecutionInputsSnapshottingStartedV1_0, which holds a single
 * long. writeFields writes it with writeLong, and readFields reads it back with readLong, with no
 * header in between. The string table created by read and writeValue is passed along but never
 * used, since the event has no strings.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.TransformExecutionInputsSnapshottingStartedV1_0;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TransformExecutionInputsSnapshottingStartedSerializer extends AbstractKryoSerializer {

    public TransformExecutionInputsSnapshottingStartedV1_0 read(ScanInput kin) {
        return TransformExecutionInputsSnapshottingStartedSerializer.readFields(kin, new ArrayList<String>());
    }

    public void writeValue(TransformExecutionInputsSnapshottingStartedV1_0 event, ScanOutput kout) {
        TransformExecutionInputsSnapshottingStartedSerializer.writeFields(event, kout, new HashMap<String, Integer>());
    }

    public static void writeFields(TransformExecutionInputsSnapshottingStartedV1_0 event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // Unlike the header-based serializers, this one writes the value even when it is 0,
        // because there is no bit that could omit it.
        WireFormat.writeLong(event.eventId, out);
    }

    public static TransformExecutionInputsSnapshottingStartedV1_0 readFields(ScanInput in, List<String> visitedStrings) {
        // Reading consumes exactly what writeFields produced, one long, and passes it to the
        // constructor.
        long timestamp = KryoReadUtil.readLong(in);
        return new TransformExecutionInputsSnapshottingStartedV1_0(timestamp);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeValue((TransformExecutionInputsSnapshottingStartedV1_0) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return read(kin);
    }

}

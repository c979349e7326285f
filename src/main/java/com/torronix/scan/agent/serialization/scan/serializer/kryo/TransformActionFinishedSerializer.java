/*
 * Encodes and decodes a TransformActionFinishedV1_0, whose only field is a single long written
 * with writeLong and no header byte. read and writeValue build a string table per call, but this
 * event stores no strings. The untyped overrides cast and delegate to the typed methods.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.TransformActionFinishedV1_0;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TransformActionFinishedSerializer extends AbstractKryoSerializer {

    public TransformActionFinishedV1_0 read(ScanInput kin) {
        return TransformActionFinishedSerializer.readFields(kin, new ArrayList<String>());
    }

    public void writeValue(TransformActionFinishedV1_0 event, ScanOutput kout) {
        TransformActionFinishedSerializer.writeFields(event, kout, new HashMap<String, Integer>());
    }

    public static void writeFields(TransformActionFinishedV1_0 event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // There is no presence bit, so eventId is always written, even when it is 0.
        WireFormat.writeLong(event.eventId, out);
    }

    public static TransformActionFinishedV1_0 readFields(ScanInput in, List<String> visitedStrings) {
        // The single long is read back unconditionally and becomes the event's only constructor
        // argument.
        long timestamp = KryoReadUtil.readLong(in);
        return new TransformActionFinishedV1_0(timestamp);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeValue((TransformActionFinishedV1_0) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return read(kin);
    }

}

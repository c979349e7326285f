/*
 * Encodes and decodes a TransformActionStartedV1_0 as one long written with writeLong and no
 * header. Because there is no flag byte, each event takes the same path on write and read. The
 * untyped overrides cast and delegate to the typed read and writeValue methods.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.TransformActionStartedV1_0;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TransformActionStartedSerializer extends AbstractKryoSerializer {

    public TransformActionStartedV1_0 read(ScanInput kin) {
        return TransformActionStartedSerializer.readFields(kin, new ArrayList<String>());
    }

    public void writeValue(TransformActionStartedV1_0 event, ScanOutput kout) {
        TransformActionStartedSerializer.writeFields(event, kout, new HashMap<String, Integer>());
    }

    public static void writeFields(TransformActionStartedV1_0 event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // eventId is written with no presence check, so a value of 0 still costs the full write.
        WireFormat.writeLong(event.eventId, out);
    }

    public static TransformActionStartedV1_0 readFields(ScanInput in, List<String> visitedStrings) {
        // The long is read back unconditionally; no header precedes it that could select a
        // default.
        long timestamp = KryoReadUtil.readLong(in);
        return new TransformActionStartedV1_0(timestamp);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeValue((TransformActionStartedV1_0) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return read(kin);
    }

}

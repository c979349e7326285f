/*
 * Serializes a TransformExecutionStartedV1_0, whose only field is its event id, as one long with
 * no header byte. writeFields and readFields accept a string table only to match the other
 * serializers' signatures; neither uses it.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import static com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.readLong;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.TransformExecutionStartedV1_0;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SingleLongEventSerializer7 extends AbstractKryoSerializer {

    public TransformExecutionStartedV1_0 readEvent(ScanInput kin) {
        return readFields(kin, new ArrayList<>());
    }

    public void writeEvent(TransformExecutionStartedV1_0 value, ScanOutput kout) {
        writeFields(value, kout, new HashMap<>());
    }

    public static void writeFields(TransformExecutionStartedV1_0 event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // No presence bit gates the id, so even an id of 0 is written, and readFields always reads
        // exactly one long back.
        WireFormat.writeLong(event.eventId, out);
    }

    public static TransformExecutionStartedV1_0 readFields(ScanInput in, List<String> visitedStrings) {
        long id = readLong(in);
        return new TransformExecutionStartedV1_0(id);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        this.writeEvent((TransformExecutionStartedV1_0) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }

}

/*
 * Encodes a TaskRealizationFinished event as its id alone, written with writeLong and with no
 * header byte. A zero id is therefore still written rather than skipped. readEvent and writeEvent
 * hand off to the static field methods. writeValue and readValue cast and forward for the untyped
 * AbstractKryoSerializer interface.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.TaskRealizationFinished;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LongEventSerializer2 extends AbstractKryoSerializer {
    public TaskRealizationFinished readEvent(ScanInput in) {
        return readEventFields(in, new ArrayList<String>());
    }

    public void writeEvent(TaskRealizationFinished value, ScanOutput out) {
        writeEventFields(value, out, new HashMap<>());
    }

    public static void writeEventFields(TaskRealizationFinished event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // writeLong here pairs with readLong in readEventFields. Changing one encoding without the
        // other would desynchronise every read that follows in the stream.
        WireFormat.writeLong(event.id, out);
    }

    public static TaskRealizationFinished readEventFields(ScanInput in, List<String> visitedStrings) {
        long id = KryoReadUtil.readLong(in);
        return new TaskRealizationFinished(id);
    }

    @Override
    public void writeValue(Object value, ScanOutput out) {
        // A value of any other type fails this cast with a ClassCastException.
        writeEvent((TaskRealizationFinished) value, out);
    }

    @Override
    public Object readValue(ScanInput in) {
        return readEvent(in);
    }
}

/*
 * Writes TaskGraphWhenReadyExecutionFinishedV10 as its id alone, one long with no header byte, and
 * reads it back the same way. The one-argument methods still create a fresh string table per call,
 * although neither side uses it. The static overloads keep the same signature shape as the other
 * serializers.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.TaskGraphWhenReadyExecutionFinishedV10;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StampValueSerializer
    extends AbstractKryoSerializer {

    public TaskGraphWhenReadyExecutionFinishedV10 readEvent(ScanInput in) {
        return readEvent(in, new ArrayList<String>());
    }


    public void writeEvent(TaskGraphWhenReadyExecutionFinishedV10 event, ScanOutput out) {
        writeEvent(event, out, new HashMap<String, Integer>());
    }


    public static void writeEvent(TaskGraphWhenReadyExecutionFinishedV10 event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // There is no flag byte, so the id is written even when it is zero, and readEvent always
        // reads exactly one long.
        WireFormat.writeLong(event.id, out);
    }


    public static TaskGraphWhenReadyExecutionFinishedV10 readEvent(ScanInput in, final List<String> visitedStrings) {
        long id = KryoReadUtil.readLong(in);

        return new TaskGraphWhenReadyExecutionFinishedV10(
            id
        );
    }


    @Override
    public void writeValue(Object value, ScanOutput out) {
        writeEvent((TaskGraphWhenReadyExecutionFinishedV10) value, out);
    }


    @Override
    public Object readValue(ScanInput in) {
        return readEvent(in);
    }
}

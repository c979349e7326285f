/*
 * Serializes TaskInputsSnapshottingStarted events as nothing but the task id, with no header byte.
 * Because there is no presence bit, a task id of 0 is still written and read back, and
 * readEventFields consumes exactly one long.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.TaskInputsSnapshottingStarted;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SingleLongEventSerializer6 extends AbstractKryoSerializer {
    public TaskInputsSnapshottingStarted readEvent(ScanInput kin) {
        return readEventFields(kin, new ArrayList<>());
    }

    public void writeEvent(TaskInputsSnapshottingStarted event, ScanOutput kout) {
        writeEventFields(event, kout, new HashMap<>());
    }

    public static void writeEventFields(TaskInputsSnapshottingStarted event, ScanOutput out, Map<String, Integer> visitedStrings) {
        WireFormat.writeLong(event.taskId, out);
    }

    public static TaskInputsSnapshottingStarted readEventFields(ScanInput in, List<String> visitedStrings) {
        // Reads the long at once with no header, mirroring writeEventFields, so both sides must
        // change together if the layout changes.
        long taskId = KryoReadUtil.readLong(in);
        return new TaskInputsSnapshottingStarted(
            taskId
        );
    }

    @Override
    public void writeValue(Object event, ScanOutput kout) {
        writeEvent((TaskInputsSnapshottingStarted) event, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}

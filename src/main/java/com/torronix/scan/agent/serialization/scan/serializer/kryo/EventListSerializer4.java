/*
 * Converts a ProjectStructure to and from a variable-length count followed by each Project in the
 * layout of EventItemSerializer. All projects of the event share one string table, so the table's
 * state after one project is the starting state for the next. The elements must therefore be read
 * in the order they were written.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.data.ProjectStructure;
import com.torronix.scan.model.outcome2.Project;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serializer for ProjectStructure: the project list is always written with no header, so an empty
 * list still costs a count.
 */
public class EventListSerializer4 extends AbstractKryoSerializer {

    public EventListSerializer4() {
    }

    public ProjectStructure readEvent(ScanInput kin) {
        return readFields(kin, new ArrayList<>());
    }

    public void writeEvent(ProjectStructure value, ScanOutput kout) {
        writeFields(value, kout, new HashMap<>());
    }

    public static void writeFields(ProjectStructure event, ScanOutput out, Map<String, Integer> visitedStrings) {
        writeItems(event.projects, out, visitedStrings);
    }

    private static void writeItems(List<? extends Project> values, ScanOutput out, Map<String, Integer> visitedStrings) {
        // The count comes before the elements so the reader knows how many items to take. A null
        // list fails here on size().
        WireFormat.writeVarInt(values.size(), out);
        for (Project b1 : values) {
            EventItemSerializer.writeItem(b1, out, visitedStrings);
        }
    }

    public static ProjectStructure readFields(ScanInput in, List<String> visitedStrings) {
        // readPlainList is given a reader for a single Project, and every element shares
        // visitedStrings.
        List<Project> projects = KryoReadUtil.readPlainList(() -> EventItemSerializer.readItem(in, visitedStrings), in);
        return new ProjectStructure(projects);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeEvent((ProjectStructure) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}

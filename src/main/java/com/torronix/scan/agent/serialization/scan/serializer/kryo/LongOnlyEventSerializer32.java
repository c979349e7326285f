/*
 * Writes a LoadProjectsFinishedV1_0 as its event id alone, with no header, and reads it back into
 * the single-argument constructor. Every event, including one with id 0, takes one fixed long on
 * the wire.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.LoadProjectsFinishedV1_0;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LongOnlyEventSerializer32 extends AbstractKryoSerializer {

    public LoadProjectsFinishedV1_0 read(ScanInput kin) {
        return readFields(kin, new ArrayList<>());
    }

    public void write(LoadProjectsFinishedV1_0 value, ScanOutput kout) {
        writeFields(value, kout, new HashMap<>());
    }

    public static void writeFields(LoadProjectsFinishedV1_0 event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // writeLong here pairs with readLong in readFields; switching either to a variable-length
        // form would break the other.
        WireFormat.writeLong(event.eventId, out);
    }

    public static LoadProjectsFinishedV1_0 readFields(ScanInput in, List<String> visitedStrings) {
        long id = KryoReadUtil.readLong(in);
        return new LoadProjectsFinishedV1_0(id);
    }

    /**
     * Casts the untyped value to the event type, so a wrong type fails with ClassCastException.
     */
    @Override public void writeValue(Object value, ScanOutput kout) {
        this.write((LoadProjectsFinishedV1_0) value, kout);
    }

    @Override public Object readValue(ScanInput kin) {
        return this.read(kin);
    }
}

/*
 * Writes a LoadBuildFinishedV1_0 as nothing but its event id and rebuilds the event from that
 * single long. There is no header byte, so the id is written every time, zero included, and both
 * sides use the fixed long form.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.LoadBuildFinishedV1_0;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LongOnlyEventSerializer22 extends AbstractKryoSerializer {

    public LoadBuildFinishedV1_0 read(ScanInput kin) {
        return readFields(kin, new ArrayList<>());
    }

    public void write(LoadBuildFinishedV1_0 value, ScanOutput kout) {
        writeFields(value, kout, new HashMap<>());
    }

    public static void writeFields(LoadBuildFinishedV1_0 event, ScanOutput out, Map<String, Integer> visitedStrings) {
        WireFormat.writeLong(event.eventId, out);
    }

    public static LoadBuildFinishedV1_0 readFields(ScanInput in, List<String> visitedStrings) {
        // Reading must consume exactly what writeFields produced, because a caller sharing the
        // stream carries on right after this long.
        long id = KryoReadUtil.readLong(in);
        return new LoadBuildFinishedV1_0(id);
    }

    @Override public void writeValue(Object value, ScanOutput kout) {
        this.write((LoadBuildFinishedV1_0) value, kout);
    }

    @Override public Object readValue(ScanInput kin) {
        return this.read(kin);
    }
}

/*
 * Converts a ProjectStarted to and from its single project id. writeValue and readValue cast and
 * delegate through writeEvent and readEvent, which in turn call the static writeFields and
 * readFields.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.data.ProjectStarted;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ProjectStarted has no header byte: the id is always written as a fixed long, even when it is zero.
 */
public class IdSerializer extends AbstractKryoSerializer {
    public IdSerializer() {
    }

    public ProjectStarted readEvent(ScanInput kin) {
        return readFields(kin, new ArrayList<String>());
    }

    public void writeEvent(ProjectStarted value, ScanOutput kout) {
        writeFields(value, kout, new HashMap<String, Integer>());
    }

    public static void writeFields(ProjectStarted event, ScanOutput out, Map<String, Integer> visitedStrings) {
        WireFormat.writeLong(event.projectId, out);
    }

    public static ProjectStarted readFields(ScanInput in, List<String> visitedStrings) {
        // The id is read unconditionally because there is no header. Any change here needs the
        // same change in writeFields, or every later read in the stream is misaligned.
        long id = KryoReadUtil.readLong(in);
        return new ProjectStarted(id);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeEvent((ProjectStarted) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}

/*
 * Converts a PyUserTag to bytes and back as one string with no header byte. Each top-level call
 * starts a fresh string table.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.python.events.PyUserTag;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SingleStringEventSerializer extends AbstractKryoSerializer {

    public PyUserTag read(ScanInput kin) {
        final List visitedStrings = new ArrayList();
        return readFields(kin, visitedStrings);
    }

    public void writeValue(PyUserTag event, ScanOutput out) {
        final Map visitedStrings = new HashMap();
        writeFields(event, out, visitedStrings);
    }

    /**
     * The tag has no header bit, so it is always written.
     */
    public static void writeFields(PyUserTag event, ScanOutput out, Map<String, Integer> visitedStrings) {
        WireFormat.writeString(event.tag, out, visitedStrings);
    }

    /**
     * Reads the single string unconditionally, mirroring writeFields.
     */
    public static PyUserTag readFields(ScanInput in, List<String> visitedStrings) {
        return new PyUserTag(
            KryoReadUtil.readString(in, visitedStrings)
        );
    }

    /**
     * A value of another type fails the cast with ClassCastException.
     */
    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeValue((PyUserTag) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return read(kin);
    }

}

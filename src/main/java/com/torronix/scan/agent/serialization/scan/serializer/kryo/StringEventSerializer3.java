/*
 * Serializes PyBuildStarted as just its workingDir string through the shared string table, with no
 * header byte. The string is therefore always written, and the reader always consumes exactly one
 * string encoding. How null or empty values appear on the wire is left to WireFormat.writeString
 * and KryoReadUtil.readString.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.python.events.PyBuildStarted;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StringEventSerializer3 extends AbstractKryoSerializer {
    public PyBuildStarted readEvent(ScanInput input) {
        return readFields(input, new ArrayList<String>());
    }

    public void writeEvent(PyBuildStarted value, ScanOutput output) {
        // A fresh map per top-level event, so string-table entries never carry over between
        // events.
        writeFields(value, output, new HashMap<String, Integer>());
    }

    
    public static void writeFields(PyBuildStarted event, ScanOutput out, Map<String,Integer> visitedStrings) {
        // The only field, always written; its reader counterpart is KryoReadUtil.readString with
        // the matching list.
        WireFormat.writeString(event.workingDir, out, visitedStrings);
    }

    public static PyBuildStarted readFields(ScanInput in, List<String> visitedStrings) {
        // Reads with the per-event list, which must receive entries in the same order the writer's
        // map did.
        String workingDir = KryoReadUtil.readString(in, visitedStrings);
        return new PyBuildStarted(workingDir);
    }

    @Override
    public void writeValue(Object value, ScanOutput output) {
        writeEvent((PyBuildStarted) value, output);
    }

    @Override
    public Object readValue(ScanInput input) {
        return readEvent(input);
    }
}

/*
 * Serializes PyParentBuildInvocation as its buildInvocationId string alone, with no header. The id
 * is therefore always written, and the reader always consumes one string encoding. Null or empty
 * handling is left to the shared string write and read helpers.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.python.events.PyParentBuildInvocation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StringValueSerializer4 extends AbstractKryoSerializer {
    public PyParentBuildInvocation readEvent(ScanInput input) {
        return readFields(input, new ArrayList<String>());
    }

    public void writeEvent(PyParentBuildInvocation value, ScanOutput output) {
        // A fresh string map per top-level event means no table entries are shared with other
        // events.
        writeFields(value, output, new HashMap<String, Integer>());
    }

    
    public static void writeFields(PyParentBuildInvocation event, ScanOutput out, Map<String,Integer> visitedStrings) {
        // The single field, always emitted; it pairs with the KryoReadUtil.readString call in
        // readFields.
        WireFormat.writeString(event.buildInvocationId, out, visitedStrings);
    }

    public static PyParentBuildInvocation readFields(ScanInput in, List<String> visitedStrings) {
        // The list must be filled in the same order the writer's map was, or string references
        // decode to the wrong entries.
        String buildInvocationId = KryoReadUtil.readString(in, visitedStrings);
        return new PyParentBuildInvocation(buildInvocationId);
    }

    @Override
    public void writeValue(Object value, ScanOutput output) {
        // Casting throws ClassCastException if the value is another type.
        writeEvent((PyParentBuildInvocation) value, output);
    }

    @Override
    public Object readValue(ScanInput input) {
        return readEvent(input);
    }
}

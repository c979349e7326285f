/*
 * Encodes an NpmParentBuildInvocation as its build invocation id alone, with no flag byte, so the
 * single string is written on every call and read on every call.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.npm.NpmParentBuildInvocation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LabelEventSerializer extends AbstractKryoSerializer {

    public NpmParentBuildInvocation read(ScanInput kin) {
        return readFields(kin, new ArrayList<String>());
    }

    public void write(NpmParentBuildInvocation value, ScanOutput kout) {
        writeFields(value, kout, new HashMap<String, Integer>());
    }

    public static void writeFields(NpmParentBuildInvocation event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // No presence bit guards this field, so any null or empty handling rests entirely on
        // WireFormat.writeString and KryoReadUtil.readString.
        WireFormat.writeString(event.buildInvocationId, out, visitedStrings);
    }

    /**
     * The string table is consulted even for this lone string, so a caller sharing one table
     * across values must pass it here in the same order as on the write side.
     */
    public static NpmParentBuildInvocation readFields(ScanInput in, List<String> visitedStrings) {
        String buildInvocationId = KryoReadUtil.readString(in, visitedStrings);

        return new NpmParentBuildInvocation(buildInvocationId);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        write((NpmParentBuildInvocation) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return read(kin);
    }

}

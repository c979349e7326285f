/*
 * Encodes and decodes a DockerBuildName as a single string through writeString and readString,
 * with no presence header in front of it.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.docker.DockerBuildName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.*;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.*;

public class DockerBuildNameSerializer extends AbstractKryoSerializer {

    @Override
    public void writeValue(Object data, ScanOutput output) {
        writeValue((DockerBuildName) data, output);
    }

    @Override
    public Object readValue(ScanInput input) {
        return readTypedValue(input);
    }

    public DockerBuildName readTypedValue(ScanInput input) {
        List<String> strTbl = new ArrayList<String>();
        return readFields(input, strTbl);
    }

    public void writeValue(DockerBuildName event, ScanOutput output) {
        Map<String, Integer> strTbl = new HashMap<String, Integer>();
        writeFields(event, output, strTbl);
    }

    public static void writeFields(DockerBuildName event, ScanOutput out, Map<String, Integer> strTbl) {
        // Because there is no header, the reader always expects exactly one string at this value's
        // position. Adding a field would need a matching change in readFields.
        writeString(event.name, out, strTbl);
    }

    public static DockerBuildName readFields(ScanInput in, List<String> strTbl) {
        String name = readString(in, strTbl);
        return new DockerBuildName(name);
    }
}

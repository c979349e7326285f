/*
 * Encodes a build-identified event as a single string, buildPath, with no presence header.
 * writeFields sends buildPath straight through WireFormat.writeString with visitedStrings, and
 * readFields reads it back with KryoReadUtil.readString. Because no bit guards the field,
 * buildPath is always written and always read.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StringValueSerializer extends AbstractKryoSerializer {

    public com.torronix.scan.event2.BuildIdentified readEvent(ScanInput in) {
        return readFields(in, new ArrayList<>());
    }

    public void writeEvent(com.torronix.scan.event2.BuildIdentified event, ScanOutput out) {
        writeFields(event, out, new HashMap<>());
    }

    public static void writeFields(com.torronix.scan.event2.BuildIdentified event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // No header byte comes first, so the string encoding starts the event directly.
        WireFormat.writeString(event.buildPath, out, visitedStrings);
    }

    public static com.torronix.scan.event2.BuildIdentified readFields(ScanInput in, List<String> visitedStrings) {
        // The string is read unconditionally, matching the writer, which has no presence bit.
        String buildPath = KryoReadUtil.readString(in, visitedStrings);
        return new com.torronix.scan.event2.BuildIdentified(buildPath);
    }

    @Override
    public void writeValue(Object value, ScanOutput out) {
        // A value of any other type fails here with a ClassCastException.
        writeEvent((com.torronix.scan.event2.BuildIdentified)value, out);
    }

    @Override
    public Object readValue(ScanInput in) {
        return readEvent(in);
    }
}

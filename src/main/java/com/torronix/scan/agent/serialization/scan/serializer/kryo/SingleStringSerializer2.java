/*
 * Serializes a UserTag as only its tag string, with no header byte in front, so the string is
 * written and read whatever its value. The string goes through the shared table on both sides, and
 * serialize and deserialize start that table fresh for each top-level tag.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SingleStringSerializer2 extends AbstractKryoSerializer {

    public com.torronix.scan.data.UserTag deserialize(ScanInput in) {
        return readFields(in, new ArrayList<>());
    }

    public void serialize(com.torronix.scan.data.UserTag value, ScanOutput out) {
        writeFields(value, out, new HashMap<>());
    }

    /* Writes the event, sharing the caller's table of already written strings */
    public static void writeFields(com.torronix.scan.data.UserTag event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // There is no presence bit here, so the reader always expects a string at this position.
        WireFormat.writeString(event.tag, out, visitedStrings);
    }

    /* Reads the event, sharing the caller's list of already read strings */
    public static com.torronix.scan.data.UserTag readFields(ScanInput in, List<String> visitedStrings) {
        // Read with the same table order the writer used, so a tag resolves against strings seen
        // earlier in the same table.
        String tag = KryoReadUtil.readString(in, visitedStrings);
        return new com.torronix.scan.data.UserTag(tag);
    }

    @Override
    public void writeValue(Object value, ScanOutput out) {
        // The unchecked cast throws ClassCastException for any other type.
        serialize((com.torronix.scan.data.UserTag)value, out);
    }

    @Override
    public Object readValue(ScanInput in) {
        return deserialize(in);
    }
}

/*
 * Serializes a UserTag as its tag string alone, with no header byte, through the string table it
 * is given. writeEvent and readEvent each start a fresh table, so on that path reuse in the string
 * table never crosses events.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import static com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.readString;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.UserTag;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SingleStringEventSerializer2 extends AbstractKryoSerializer {

    public UserTag readEvent(ScanInput kin) {
        return readFields(kin, new ArrayList<>());
    }

    public void writeEvent(UserTag value, ScanOutput kout) {
        writeFields(value, kout, new HashMap<>());
    }

    public static void writeFields(UserTag event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // The tag is never gated by a presence bit, so readFields always reads exactly one string.
        WireFormat.writeString(event.tag, out, visitedStrings);
    }

    public static UserTag readFields(ScanInput in, List<String> visitedStrings) {
        String tag = readString(in, visitedStrings);
        return new UserTag(tag);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        this.writeEvent((UserTag) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }

}

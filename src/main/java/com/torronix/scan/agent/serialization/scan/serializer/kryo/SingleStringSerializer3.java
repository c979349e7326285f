/*
 * Writes an NpmUserTag as just its tag string through the shared string table and reads it back
 * the same way. There is no header byte, so nothing in the bytes can mark the tag as absent.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.npm.NpmUserTag;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serializes a NpmUserTag as a single string with no header byte, so the tag is always written.
 */
public class SingleStringSerializer3 extends AbstractKryoSerializer {
    public NpmUserTag readEvent(ScanInput kin) {
        return readFields(kin, new ArrayList<>());
    }

    public void writeEvent(NpmUserTag value, ScanOutput kout) {
        writeFields(value, kout, new HashMap<>());
    }

    /**
     * With no header guarding it, the tag is written even when empty, and readFields must read
     * exactly one string to stay aligned with whatever follows.
     */
    public static void writeFields(NpmUserTag event, ScanOutput out, Map<String, Integer> visitedStrings) {
        WireFormat.writeString(event.tag, out, visitedStrings);
    }

    public static NpmUserTag readFields(ScanInput in, List<String> visitedStrings) {
        String tag = KryoReadUtil.readString(in, visitedStrings);
        return new NpmUserTag(tag);
    }

    /**
     * The cast is unchecked, so a value of another type fails with ClassCastException.
     */
    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeEvent((NpmUserTag) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}

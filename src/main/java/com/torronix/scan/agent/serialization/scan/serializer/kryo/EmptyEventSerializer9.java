/*
 * Serializes EmptyEvent4 values as zero bytes: writing emits nothing, and reading builds a new
 * EmptyEvent4 without consuming any input. The AbstractKryoSerializer overrides route through the
 * public static pair.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.EmptyEvent4;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EmptyEventSerializer9
    extends AbstractKryoSerializer {

    public EmptyEvent4 readEvent(ScanInput in) {
        return readEvent(in, new ArrayList<String>());
    }


    public void writeEvent(EmptyEvent4 event, ScanOutput out) {
        writeEvent(event, out, new HashMap<String, Integer>());
    }


    /**
     * Writes nothing and leaves visitedStrings untouched, so readEvent must read nothing either.
     */
    public static void writeEvent(EmptyEvent4 event, ScanOutput out, Map<String, Integer> visitedStrings) {
    }


    /**
     * Consumes no bytes from in, matching writeEvent, and returns a new instance on each call.
     */
    public static EmptyEvent4 readEvent(ScanInput in, final List<String> visitedStrings) {
        return new EmptyEvent4(
        );
    }


    @Override
    public void writeValue(Object value, ScanOutput out) {
        writeEvent((EmptyEvent4) value, out);
    }


    @Override
    public Object readValue(ScanInput in) {
        return readEvent(in);
    }
}

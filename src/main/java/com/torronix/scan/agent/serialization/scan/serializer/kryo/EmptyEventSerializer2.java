/*
 * Serializes EmptyEvent, a type with no fields, by writing nothing and reading nothing. readFields
 * returns a new EmptyEvent without touching the input, so the value takes no bytes and the string
 * tables go unused.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.model.docker.EmptyEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EmptyEventSerializer2 extends AbstractKryoSerializer {

    @Override
    public void writeValue(Object data, ScanOutput output) {
        writeValue((EmptyEvent) data, output);
    }

    @Override
    public Object readValue(ScanInput input) {
        return readTypedValue(input);
    }

    public EmptyEvent readTypedValue(ScanInput input) {
        List<String> strTbl = new ArrayList<String>();
        return readFields(input, strTbl);
    }

    public void writeValue(EmptyEvent event, ScanOutput output) {
        Map<String, Integer> strTbl = new HashMap<String, Integer>();
        writeFields(event, output, strTbl);
    }

    /**
     * No header byte is written here, so readFields must not read one. The two methods must change
     * together if either gains content.
     */
    public static void writeFields(EmptyEvent event, ScanOutput out, Map<String, Integer> strTbl) {
    }

    public static EmptyEvent readFields(ScanInput in, List<String> strTbl) {
        return new EmptyEvent();
    }
}

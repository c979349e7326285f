/*
 * Encodes an NpmPackage as its name alone, with no flag byte, so one string is written and read on
 * every call through the shared string table.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.npm.NpmPackage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TextEventSerializer extends AbstractKryoSerializer {

    public NpmPackage read(ScanInput kin) {
        return readFields(kin, new ArrayList<String>());
    }

    public void write(NpmPackage value, ScanOutput kout) {
        writeFields(value, kout, new HashMap<String, Integer>());
    }

    public static void writeFields(NpmPackage event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // No presence bit guards the name, so null or empty handling is left to
        // WireFormat.writeString and KryoReadUtil.readString.
        WireFormat.writeString(event.name, out, visitedStrings);
    }

    /**
     * The string table is consulted for the name, so a caller sharing one table must read in the
     * same order it wrote.
     */
    public static NpmPackage readFields(ScanInput in, List<String> visitedStrings) {
        String name = KryoReadUtil.readString(in, visitedStrings);

        return new NpmPackage(name);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        write((NpmPackage) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return read(kin);
    }

}

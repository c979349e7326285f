/*
 * Encodes an NpmRequestedCommands as its list of command strings: a count followed by each string,
 * with no flag byte. Both sides pass one string table through every element, so reader and writer
 * must visit the strings in the same order. read and write start that table empty for each value.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.npm.NpmRequestedCommands;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ListEventSerializer extends AbstractKryoSerializer {

    public NpmRequestedCommands read(ScanInput kin) {
        return readFields(kin, new ArrayList<String>());
    }

    public void write(NpmRequestedCommands value, ScanOutput kout) {
        writeFields(value, kout, new HashMap<String, Integer>());
    }

    /**
     * The list is dereferenced without a presence bit, so commands must not be null here.
     */
    public static void writeFields(NpmRequestedCommands event, ScanOutput out, Map<String, Integer> visitedStrings) {
        writeStrings(event.commands, out, visitedStrings);
    }

    /**
     * Layout is a variable-length count then each element in iteration order; for example, two
     * commands write the count 2 followed by two strings.
     */
    private static void writeStrings(List<? extends String> values, ScanOutput out, Map<String, Integer> visitedStrings) {
        WireFormat.writeVarInt(values.size(), out);
        for (String s : values) {
            WireFormat.writeString(s, out, visitedStrings);
        }
    }

    public static NpmRequestedCommands readFields(ScanInput in, List<String> visitedStrings) {
        // readPlainList is given a lambda that reads one string against the shared table, matching
        // the count-then-elements layout of writeStrings.
        List<String> commands = KryoReadUtil.readPlainList(() -> KryoReadUtil.readString(in, visitedStrings), in);

        return new NpmRequestedCommands(commands);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        write((NpmRequestedCommands) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return read(kin);
    }

}

/*
 * Converts a PyRequestedCommands to bytes and back as a count followed by that many strings, with
 * no header byte. Strings go through the shared string table, so the read-side list must mirror
 * the write-side map.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.python.events.PyRequestedCommands;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StringListEventSerializer6 extends AbstractKryoSerializer {

    public PyRequestedCommands read(ScanInput kin) {
        final List visitedStrings = new ArrayList();
        return readFields(kin, visitedStrings);
    }

    public void writeValue(PyRequestedCommands event, ScanOutput out) {
        final Map visitedStrings = new HashMap();
        writeFields(event, out, visitedStrings);
    }

    /**
     * There is no header bit, so commands must be non-null: writeStrings calls size() on it
     * directly.
     */
    public static void writeFields(PyRequestedCommands event, ScanOutput out, Map<String, Integer> visitedStrings) {
        writeStrings(event.commands, out, visitedStrings);
    }

    /**
     * Writes a varint count, then each string in list order. An empty list writes only a zero
     * count, which reads back as an empty list.
     */
    private static void writeStrings(final List<? extends String> values, ScanOutput out, Map<String, Integer> visitedStrings) {
        WireFormat.writeVarInt(values.size(), out);
        for (final String value : values) {
            WireFormat.writeString(value, out, visitedStrings);
        }
    }

    /**
     * readPlainList consumes the count and calls the supplier once per element, resolving each
     * string against the table.
     */
    public static PyRequestedCommands readFields(ScanInput in, List<String> visitedStrings) {
        final List<String> commands = KryoReadUtil.readPlainList(() -> KryoReadUtil.readString(in, visitedStrings), in);

        return new PyRequestedCommands(commands);
    }

    /**
     * A value of another type fails the cast with ClassCastException.
     */
    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeValue((PyRequestedCommands) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return read(kin);
    }

}

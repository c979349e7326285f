/*
 * Converts a PyUserNamedValue to bytes and back as a header byte followed by two optional strings.
 * A skipped name reads back as the empty string, and a skipped value as null. Both strings use the
 * shared string table, so write and read must see mirrored tables.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.python.events.PyUserNamedValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NullableStringPairEventSerializer extends AbstractKryoSerializer {

    public PyUserNamedValue read(ScanInput kin) {
        final List visitedStrings = new ArrayList();
        return readFields(kin, visitedStrings);
    }

    public void writeValue(PyUserNamedValue event, ScanOutput out) {
        final Map visitedStrings = new HashMap();
        writeFields(event, out, visitedStrings);
    }

    /**
     * Bit 0 covers name and bit 1 covers value. The two fields use different tests: isNonEmpty for
     * name and isNotNull for value.
     */
    public static void writeFields(PyUserNamedValue event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // the header byte's bits tell which fields follow
        final byte flags = WireFormat.writeByteHeader(BitPacker.packBits(
                WireFormat.isNonEmpty(event.name)
            ,   WireFormat.isNotNull(event.value)
        ), out);

        if (BitPacker.isBitClear((short) flags, 0)) WireFormat.writeString(event.name, out, visitedStrings);

        // The value is written after the name; reversing these calls would shift the string table
        // entries that readFields expects.
        if (BitPacker.isBitClear((short) flags, 1)) WireFormat.writeString(event.value, out, visitedStrings);

    }

    /**
     * Reads name then value, in the same order the writer emitted them.
     */
    public static PyUserNamedValue readFields(ScanInput in, List<String> visitedStrings) {
        final byte flags = KryoReadUtil.readByte(in);

        final String name = BitPacker.isBitClear((short) flags, 0) ? KryoReadUtil.readString(in, visitedStrings) : "";

        // A set bit 1 yields null here, unlike the name, whose default is the empty string.
        final String value = BitPacker.isBitClear((short) flags, 1) ? KryoReadUtil.readString(in, visitedStrings) : null;

        return new PyUserNamedValue(
            name,
            value
        );
    }

    /**
     * A value of another type fails the cast with ClassCastException.
     */
    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeValue((PyUserNamedValue) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return read(kin);
    }

}

/*
 * Writes a PyTestFailure as a varlong number and a string. On read, a set bit restores 0L or the
 * empty string. The string goes through writeString with the shared table, so readFields must
 * receive a table that mirrors the one used on write.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event.python.PyTestFailure;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serializes a PyTestFailure as a header byte, then only the fields whose header bit is clear.
 */
public class LongStringEventSerializer4 extends AbstractKryoSerializer {

    public PyTestFailure read(ScanInput kin) {
        final List visitedStrings = new ArrayList();
        return readFields(kin, visitedStrings);
    }

    public void writeValue(PyTestFailure event, ScanOutput out) {
        final Map visitedStrings = new HashMap();
        writeFields(event, out, visitedStrings);
    }

    /**
     * Bit 0 is for number and bit 1 is for text, in that order on both sides.
     */
    public static void writeFields(PyTestFailure event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // the header byte's bits tell which fields follow
        final byte flags = WireFormat.writeByteHeader(BitPacker.packBits(
                WireFormat.isNonZero(event.number)
            ,   WireFormat.isNonEmpty(event.text)
        ), out);

        if (BitPacker.isBitClear((short) flags, 0)) WireFormat.writeVarLong(event.number, out);

        // The text passes through the string table, which is why both public entry points start
        // one fresh.
        if (BitPacker.isBitClear((short) flags, 1)) WireFormat.writeString(event.text, out, visitedStrings);

    }

    /**
     * For example, a header with bit 0 set and bit 1 clear gives number 0L and reads text from the
     * stream.
     */
    public static PyTestFailure readFields(ScanInput in, List<String> visitedStrings) {
        final byte flags = KryoReadUtil.readByte(in);

        final long number = BitPacker.isBitClear((short) flags, 0) ? KryoReadUtil.readVarLong(in) : 0L;

        // A set bit 1 gives the empty string, never null.
        final String text = BitPacker.isBitClear((short) flags, 1) ? KryoReadUtil.readString(in, visitedStrings) : "";

        return new PyTestFailure(
            number,
            text
        );
    }

    /**
     * A value of another type fails the cast with ClassCastException.
     */
    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeValue((PyTestFailure) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return read(kin);
    }

}

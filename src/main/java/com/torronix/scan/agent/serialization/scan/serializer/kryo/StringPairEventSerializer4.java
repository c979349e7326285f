/*
 * Converts a PyUserLink to bytes and back as a header byte followed by a label and a url. Each is
 * written only when its bit is clear, and each reads back as the empty string when skipped. Both
 * strings use the shared string table, created fresh for each top-level call.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.python.events.PyUserLink;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StringPairEventSerializer4 extends AbstractKryoSerializer {

    public PyUserLink read(ScanInput kin) {
        final List visitedStrings = new ArrayList();
        return readFields(kin, visitedStrings);
    }

    public void writeValue(PyUserLink event, ScanOutput out) {
        final Map visitedStrings = new HashMap();
        writeFields(event, out, visitedStrings);
    }

    /**
     * Bit 0 covers label and bit 1 covers url; both are tested with isNonEmpty.
     */
    public static void writeFields(PyUserLink event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // the header byte's bits tell which fields follow
        final byte flags = WireFormat.writeByteHeader(BitPacker.packBits(
                WireFormat.isNonEmpty(event.label)
            ,   WireFormat.isNonEmpty(event.url)
        ), out);

        if (BitPacker.isBitClear((short) flags, 0)) WireFormat.writeString(event.label, out, visitedStrings);

        if (BitPacker.isBitClear((short) flags, 1)) WireFormat.writeString(event.url, out, visitedStrings);

    }

    /**
     * For example, a header with bit 0 clear and bit 1 set reads a label and returns the empty
     * string for url.
     */
    public static PyUserLink readFields(ScanInput in, List<String> visitedStrings) {
        final byte flags = KryoReadUtil.readByte(in);

        // The label is read before the url, matching the write order, so string table references
        // resolve correctly.
        final String label = BitPacker.isBitClear((short) flags, 0) ? KryoReadUtil.readString(in, visitedStrings) : "";

        final String url = BitPacker.isBitClear((short) flags, 1) ? KryoReadUtil.readString(in, visitedStrings) : "";

        return new PyUserLink(
            label,
            url
        );
    }

    /**
     * A value of another type fails the cast with ClassCastException.
     */
    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeValue((PyUserLink) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return read(kin);
    }

}

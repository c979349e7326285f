/*
 * Encodes a TestCaptureSetting whose only field is a list of reasons. The layout is a header byte,
 * then, when bit 0 is clear, a varint count followed by each string written against the shared
 * string table. When bit 0 is not clear, reading yields null for the list rather than an empty
 * list.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.data.TestCaptureSetting;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StringListEventSerializer4
    extends AbstractKryoSerializer
{

    public TestCaptureSetting readEvent(ScanInput kin) {
        return readEvent(kin, new ArrayList<String>());
    }

    public void writeEvent(TestCaptureSetting value, ScanOutput kout) {
        writeEvent(value, kout, new HashMap<String, Integer>());
    }

    public static void writeEvent(final TestCaptureSetting event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // the header byte records which optional fields follow
        final byte bitset = BitPacker.packBits(WireFormat.isNotNull(event.captureDisabledReasons));
        final byte header = WireFormat.writeByteHeader(bitset, out);
        // writeStrings is reached only when bit 0 is clear. Since it calls size() on the list, the
        // list must be non-null on that path.
        if (BitPacker.isBitClear(bitset, 0)) {
            writeStrings(event.captureDisabledReasons, out, visitedStrings);
        }
    }

    /**
     * Writes the count as a varint, then each string in list order, using the same visitedStrings
     * for every element.
     */
    private static void writeStrings(List<? extends String> values, ScanOutput out, Map<String, Integer> visitedStrings) {
        WireFormat.writeVarInt(values.size(), out);
        for (String s : values) {
            WireFormat.writeString(s, out, visitedStrings);
        }
    }

    public static TestCaptureSetting readEvent(final ScanInput in, final List<String> visitedStrings) {
        final byte header = KryoReadUtil.readByte(in);
        // Each element is decoded by readString with the visitedStrings list that this event's
        // reads have built so far. The strings must therefore be read in the order writeString
        // wrote them.
        final List<String> captureDisabledReasons = BitPacker.isBitClear(header, 0) ? KryoReadUtil.readPlainList(() -> KryoReadUtil.readString(in, visitedStrings), in)
        : null;
        return new TestCaptureSetting(captureDisabledReasons);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeEvent(((TestCaptureSetting) value), kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }

}

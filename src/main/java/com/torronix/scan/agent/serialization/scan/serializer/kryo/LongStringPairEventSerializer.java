/*
 * Encodes a LoadProjectsStartedV1_0 as a header byte, then an optional long id and an optional
 * build path string. Bit 0 of the header guards the id and bit 1 guards the path. Each field
 * appears in the stream only when its bit is clear, and readFields repeats those tests in the same
 * order.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.LoadProjectsStartedV1_0;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LongStringPairEventSerializer extends AbstractKryoSerializer {

    public LoadProjectsStartedV1_0 read(ScanInput kin) {
        return readFields(kin, new ArrayList<>());
    }

    public void write(LoadProjectsStartedV1_0 value, ScanOutput kout) {
        writeFields(value, kout, new HashMap<>());
    }

    public static void writeFields(LoadProjectsStartedV1_0 event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // The header must precede both fields because the reader needs it to decide which reads to
        // perform.
        byte flags = WireFormat.writeByteHeader(BitPacker.packBits(WireFormat.isNonZero(event.eventId), WireFormat.isNonEmpty(event.buildPath)), out);
        if (BitPacker.isBitClear((short) flags, 0)) {
            WireFormat.writeLong(event.eventId, out);
        }
        if (BitPacker.isBitClear((short) flags, 1)) {
            WireFormat.writeString(event.buildPath, out, visitedStrings);
        }
    }

    public static LoadProjectsStartedV1_0 readFields(ScanInput in, List<String> visitedStrings) {
        byte flags = KryoReadUtil.readByte(in);
        // With bit 0 set the id was not written, so 0 is used and no bytes are consumed.
        long id = BitPacker.isBitClear((short) flags, 0) ? KryoReadUtil.readLong(in) : 0;
        // A skipped path becomes "", so the resulting event never holds null here.
        String name = BitPacker.isBitClear((short) flags, 1) ? KryoReadUtil.readString(in, visitedStrings) : "";
        return new LoadProjectsStartedV1_0(id, name);
    }

    /**
     * Casts to LoadProjectsStartedV1_0, so any other type throws before writing.
     */
    @Override public void writeValue(Object value, ScanOutput kout) {
        this.write((LoadProjectsStartedV1_0) value, kout);
    }

    @Override public Object readValue(ScanInput kin) {
        return this.read(kin);
    }
}

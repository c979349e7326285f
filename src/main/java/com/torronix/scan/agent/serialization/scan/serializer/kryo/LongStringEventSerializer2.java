/*
 * Encodes a LoadBuildStartedV1_0 as a header byte followed by an optional id and an optional build
 * path. Bit 0 guards the id and bit 1 guards the path. A field is written only when its bit is
 * clear, and readFields tests the same bits in the same order to know what follows.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.LoadBuildStartedV1_0;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LongStringEventSerializer2 extends AbstractKryoSerializer {

    public LoadBuildStartedV1_0 read(ScanInput kin) {
        return readFields(kin, new ArrayList<>());
    }

    public void write(LoadBuildStartedV1_0 value, ScanOutput kout) {
        writeFields(value, kout, new HashMap<>());
    }

    public static void writeFields(LoadBuildStartedV1_0 event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // The header is derived from isNonZero on the id and isNonEmpty on the path. It is emitted
        // before either field so the reader learns the layout first.
        byte flags = WireFormat.writeByteHeader(BitPacker.packBits(WireFormat.isNonZero(event.eventId), WireFormat.isNonEmpty(event.buildPath)), out);
        if (BitPacker.isBitClear((short) flags, 0)) {
            WireFormat.writeLong(event.eventId, out);
        }
        if (BitPacker.isBitClear((short) flags, 1)) {
            WireFormat.writeString(event.buildPath, out, visitedStrings);
        }
    }

    public static LoadBuildStartedV1_0 readFields(ScanInput in, List<String> visitedStrings) {
        byte flags = KryoReadUtil.readByte(in);
        // When bit 0 is set no id bytes follow, so the reader supplies 0 and moves straight on to
        // the path.
        long id = BitPacker.isBitClear((short) flags, 0) ? KryoReadUtil.readLong(in) : 0;
        // Likewise a missing path is restored as "", never null.
        String name = BitPacker.isBitClear((short) flags, 1) ? KryoReadUtil.readString(in, visitedStrings) : "";
        return new LoadBuildStartedV1_0(id, name);
    }

    @Override public void writeValue(Object value, ScanOutput kout) {
        this.write((LoadBuildStartedV1_0) value, kout);
    }

    @Override public Object readValue(ScanInput kin) {
        return this.read(kin);
    }
}

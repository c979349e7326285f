/*
 * Serializes LoadBuildStartedV1_1, which adds an optional includedBy string to the id and build
 * path of the single-path layout. A header byte with three bits decides which of the three fields
 * follow. readFields walks the same bits in the same order and substitutes defaults for the ones
 * left out.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.LoadBuildStartedV1_1;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LongStringNullableEventSerializer extends AbstractKryoSerializer {

    public LoadBuildStartedV1_1 read(ScanInput kin) {
        return readFields(kin, new ArrayList<>());
    }

    public void write(LoadBuildStartedV1_1 value, ScanOutput kout) {
        writeFields(value, kout, new HashMap<>());
    }

    public static void writeFields(LoadBuildStartedV1_1 event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // includedBy is checked with isNotNull while buildPath uses isNonEmpty, so the two strings
        // are judged by different rules when deciding whether to write them.
        byte flags = WireFormat.writeByteHeader(BitPacker.packBits(
            WireFormat.isNonZero(event.eventId), WireFormat.isNonEmpty(event.buildPath), WireFormat.isNotNull(event.includedBy)), out);
        if (BitPacker.isBitClear((short) flags, 0)) {
            WireFormat.writeLong(event.eventId, out);
        }
        if (BitPacker.isBitClear((short) flags, 1)) {
            WireFormat.writeString(event.buildPath, out, visitedStrings);
        }
        if (BitPacker.isBitClear((short) flags, 2)) {
            // includedBy goes through the same string table as buildPath, so both sides must
            // handle them in this order to keep the stream and the table in step.
            WireFormat.writeString(event.includedBy, out, visitedStrings);
        }
    }

    public static LoadBuildStartedV1_1 readFields(ScanInput in, List<String> visitedStrings) {
        byte flags = KryoReadUtil.readByte(in);
        long id = BitPacker.isBitClear((short) flags, 0) ? KryoReadUtil.readLong(in) : 0;
        String name = BitPacker.isBitClear((short) flags, 1) ? KryoReadUtil.readString(in, visitedStrings) : "";
        // An absent includedBy is read back as null, unlike buildPath, which defaults to "".
        // Callers of read must be ready for null in this field.
        String label = BitPacker.isBitClear((short) flags, 2) ? KryoReadUtil.readString(in, visitedStrings) : null;
        return new LoadBuildStartedV1_1(id, name, label);
    }

    @Override public void writeValue(Object value, ScanOutput kout) {
        this.write((LoadBuildStartedV1_1) value, kout);
    }

    @Override public Object readValue(ScanInput kin) {
        return this.read(kin);
    }
}

/*
 * Round-trips GoalExecution as a header byte and up to three payloads: a fixed-width long id and
 * two strings, name and path. Fields whose bit is set are left out of the stream and read back as
 * 0 or the empty string rather than null. The instance methods wrap the static pair with a fresh
 * string table and serve the untyped writeValue/readValue entry points.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.data.GoalExecution;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LongStringPairSerializer2 extends AbstractKryoSerializer {

    public GoalExecution read(ScanInput kin) {
        return read(kin, new ArrayList<>());
    }

    public void write(GoalExecution value, ScanOutput kout) {
        write(value, kout, new HashMap<>());
    }

    public static void write(GoalExecution event, com.torronix.scan.agent.serialization.scan.serializer.ScanOutput out, Map<String, Integer> visitedStrings) {
        // header flags tell which fields follow
        final byte $b = WireFormat.writeByteHeader(BitPacker.packBits(
                WireFormat.isNonZero(event.id),
                WireFormat.isNonEmpty(event.name),
                WireFormat.isNonEmpty(event.path)
        ), out);
        // id uses writeLong, the fixed-size form, unlike the varint sizes in other serializers
        // here; read must use readLong to match.
        if (BitPacker.isBitClear($b, 0)) WireFormat.writeLong(event.id, out);
        if (BitPacker.isBitClear($b, 1)) WireFormat.writeString(event.name, out, visitedStrings);
        if (BitPacker.isBitClear($b, 2)) WireFormat.writeString(event.path, out, visitedStrings);
    }

    public static GoalExecution read(com.torronix.scan.agent.serialization.scan.serializer.ScanInput in, List<String> visitedStrings) {
        final byte $b = KryoReadUtil.readByte(in);
        final long id = BitPacker.isBitClear($b, 0) ? KryoReadUtil.readLong(in) : 0L;
        final String name = BitPacker.isBitClear($b, 1) ? KryoReadUtil.readString(in, visitedStrings) : "";
        // name and path are read in the order they were written, since both go through the same
        // string table.
        final String path = BitPacker.isBitClear($b, 2) ? KryoReadUtil.readString(in, visitedStrings) : "";
        return new GoalExecution(id, name, path);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
       write((GoalExecution) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
       return read(kin);
    }
}

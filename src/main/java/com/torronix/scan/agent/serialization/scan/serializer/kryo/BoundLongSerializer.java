/*
 * Serializes BuildAgentCheckInFinished with a header byte whose two bits gate an optional
 * preferred edge and an optional boxed failure id. The edge is delegated to StringTripleCodec2
 * with the caller's string table, and the id goes out as a plain long. read reverses both steps
 * and returns null for any field whose bit is set.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.a.d.checkin.BuildAgentCheckInFinished;
import com.torronix.scan.model.checkin.Edge2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BoundLongSerializer extends AbstractKryoSerializer {

    public BuildAgentCheckInFinished read(ScanInput kin) {
        return read(kin, new ArrayList<>());
    }

    public void write(BuildAgentCheckInFinished value, ScanOutput kout) {
        write(value, kout, new HashMap<>());
    }

    public static void write(BuildAgentCheckInFinished event, com.torronix.scan.agent.serialization.scan.serializer.ScanOutput out, Map<String, Integer> visitedStrings) {
        // header flags tell which fields follow
        final byte $b = WireFormat.writeByteHeader(BitPacker.packBits(
                WireFormat.isNotNull(event.userPreferredEdge),
                WireFormat.isNotNull(event.failureId)
        ), out);
        if (BitPacker.isBitClear($b, 0)) StringTripleCodec2.encode(event.userPreferredEdge, out, visitedStrings);
        // Reached only when bit 1 is clear. failureId is unboxed and written with writeLong rather
        // than the varint form other fields use.
        if (BitPacker.isBitClear($b, 1)) WireFormat.writeLong(event.failureId.longValue(), out);
    }

    public static BuildAgentCheckInFinished read(com.torronix.scan.agent.serialization.scan.serializer.ScanInput in, List<String> visitedStrings) {
        final byte $b = KryoReadUtil.readByte(in);
        final Edge2 userPreferredEdge = BitPacker.isBitClear($b, 0) ? StringTripleCodec2.decode(in, visitedStrings) : null;
        // Rewraps the long as Long so that an absent id stays distinguishable as null.
        final Long failureId = BitPacker.isBitClear($b, 1) ? Long.valueOf(KryoReadUtil.readLong(in)) : null;
        return new BuildAgentCheckInFinished(userPreferredEdge, failureId);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
       write((BuildAgentCheckInFinished) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
       return read(kin);
    }
}

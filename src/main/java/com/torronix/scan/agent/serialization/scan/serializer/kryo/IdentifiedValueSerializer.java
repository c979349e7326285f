/*
 * Encodes a BuildAgentCheckInFinishedV1_0 as a header byte for its two nullable fields, followed
 * by the info triple via TripleStringCodec and the check-in time as a long, each only when its bit
 * is clear. readFields reads the header and then the same fields in the same order, leaving null
 * for each one that was skipped.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.npm.core.agent.BuildAgentCheckInFinishedV1_0;
import com.torronix.scan.telemetry.network.TripleString;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IdentifiedValueSerializer extends AbstractKryoSerializer {
    public BuildAgentCheckInFinishedV1_0 readEvent(ScanInput kin) {
        return readFields(kin, new ArrayList<>());
    }

    public void writeEvent(BuildAgentCheckInFinishedV1_0 value, ScanOutput kout) {
        writeFields(value, kout, new HashMap<>());
    }

    public static void writeFields(BuildAgentCheckInFinishedV1_0 event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // Bit 0 is info and bit 1 is checkedInAt. A null field adds no body bytes, and both sides
        // must keep this bit order.
        byte publishDatasize = WireFormat.writeByteHeader(BitPacker.packBits(WireFormat.isNotNull(event.info), WireFormat.isNotNull(event.checkedInAt)), out);
        if (BitPacker.isBitClear(publishDatasize, 0)) TripleStringCodec.writeTriple(event.info, out, visitedStrings);
        if (BitPacker.isBitClear(publishDatasize, 1)) WireFormat.writeLong(event.checkedInAt, out);
    }

    public static BuildAgentCheckInFinishedV1_0 readFields(ScanInput in, List<String> visitedStrings) {
        byte publishDatasize = KryoReadUtil.readByte(in);
        TripleString info = BitPacker.isBitClear(publishDatasize, 0) ? TripleStringCodec.readTriple(in, visitedStrings) : null;
        // The time is read into a boxed Long so that an absent time stays distinct from a real
        // value of zero.
        Long checkedInAt = BitPacker.isBitClear(publishDatasize, 1) ? KryoReadUtil.readLong(in) : null;
        return new BuildAgentCheckInFinishedV1_0(info, checkedInAt);
    }

    /**
     * The cast is unchecked, so a value of another type fails with ClassCastException.
     */
    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeEvent((BuildAgentCheckInFinishedV1_0) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}

/*
 * Encodes a BuildAgentCheckInFinished as a header byte with presence flags for two nullable
 * fields: an Edge2 written by StringTripleCodec2 and a Long failure id. Null fields are left out
 * of the stream and come back as null. A present zero failure id is still written and reads back
 * as 0, unlike in the serializers that default missing numbers to 0.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.model.checkin.BuildAgentCheckInFinished;
import com.torronix.scan.model.checkin.Edge2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OptionalLongPairSerializer extends AbstractKryoSerializer {

    public BuildAgentCheckInFinished readOptionalLongPairEvent(ScanInput kin) {
        List<String> visitedStrings = new ArrayList<>();
        return readOptionalLongPair(kin, visitedStrings);
    }

    public void writeValue(BuildAgentCheckInFinished value, ScanOutput kout) {
        Map<String, Integer> visitedStrings = new HashMap<>();
        writeOptionalLongPair(value, kout, visitedStrings);
    }

    /**
     * The flags test for null, not for zero or empty, so any non-null value is always written.
     */
    public static void writeOptionalLongPair(BuildAgentCheckInFinished event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // header byte with one presence flag per nullable field
        byte bitFlags = WireFormat.writeByteHeader(BitPacker.packBits(
                WireFormat.isNotNull(event.preferredEdge),
                WireFormat.isNotNull(event.failureId)
        ), out);

        if (BitPacker.isBitClear(bitFlags, 0)) {
            // The edge's strings go through the shared table before the failure id, matching the
            // reader's order.
            StringTripleCodec2.encode(event.preferredEdge, out, visitedStrings);
        }
        if (BitPacker.isBitClear(bitFlags, 1)) {
            WireFormat.writeLong(event.failureId, out);
        }
    }

    /**
     * Reads the header first, then each field only if its bit passes, in write order.
     */
    public static BuildAgentCheckInFinished readOptionalLongPair(ScanInput in, List<String> visitedStrings) {
        byte bitFlags = KryoReadUtil.readByte(in);
        Edge2 preferredEdge = BitPacker.isBitClear(bitFlags, 0) ?
                StringTripleCodec2.decode(in, visitedStrings) :
                null;
        // The conditional mixes a long with null, so the result is a boxed Long; a missing id
        // stays null.
        Long failureId = BitPacker.isBitClear(bitFlags, 1) ? KryoReadUtil.readLong(in) : null;

        return new BuildAgentCheckInFinished(
                preferredEdge,
                failureId
        );
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeValue((BuildAgentCheckInFinished) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readOptionalLongPairEvent(kin);
    }
}

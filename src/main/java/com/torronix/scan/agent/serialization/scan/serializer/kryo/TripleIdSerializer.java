/*
 * Encodes and decodes a TransformExecutionRequestV1_0 that holds three long ids. writeFields packs
 * one zero check per id into a byte header and writes each id whose bit is clear as a long.
 * readFields mirrors that and rebuilds a skipped id as 0. The ids are told apart only by position,
 * so the writer and reader must keep them in the same order.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.TransformExecutionRequestV1_0;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TripleIdSerializer extends AbstractKryoSerializer {

    public TransformExecutionRequestV1_0 read(ScanInput kin) {
        return TripleIdSerializer.readFields(kin, new ArrayList<String>());
    }

    public void writeValue(TransformExecutionRequestV1_0 event, ScanOutput kout) {
        TripleIdSerializer.writeFields(event, kout, new HashMap<String, Integer>());
    }

    public static void writeFields(TransformExecutionRequestV1_0 event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // Bits 0, 1 and 2 correspond to nodeId, identificationId and executionId, and the reader
        // assigns them to requestId, buildId and taskId in that order.
        byte includeFields = WireFormat.writeByteHeader(BitPacker.packBits(
                WireFormat.isNonZero(event.nodeId), // 0
                WireFormat.isNonZero(event.identificationId), // 1
                WireFormat.isNonZero(event.executionId) // 2
        ), out);
        if (BitPacker.isBitClear(includeFields, 0)) {
            WireFormat.writeLong(event.nodeId, out);
        }
        if (BitPacker.isBitClear(includeFields, 1)) {
            WireFormat.writeLong(event.identificationId, out);
        }
        if (BitPacker.isBitClear(includeFields, 2)) {
            WireFormat.writeLong(event.executionId, out);
        }
    }

    public static TransformExecutionRequestV1_0 readFields(ScanInput in, List<String> visitedStrings) {
        byte wasNullFields = KryoReadUtil.readByte(in);
        // All three results are primitive longs, so a set bit leaves the value at 0 and no bytes
        // are consumed for it.
        long requestId = BitPacker.isBitClear(wasNullFields, 0) ? KryoReadUtil.readLong(in) : 0;
        long buildId = BitPacker.isBitClear(wasNullFields, 1) ? KryoReadUtil.readLong(in) : 0;
        long taskId = BitPacker.isBitClear(wasNullFields, 2) ? KryoReadUtil.readLong(in) : 0;
        return new TransformExecutionRequestV1_0(requestId, buildId, taskId);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeValue((TransformExecutionRequestV1_0) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return read(kin);
    }

}

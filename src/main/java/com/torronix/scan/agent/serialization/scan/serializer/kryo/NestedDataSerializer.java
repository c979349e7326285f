/*
 * Reads and writes a TaskInputsSnapshot embedded inside another event, using its own header byte
 * with five presence bits. The header is followed by the overall hash, three long values and a
 * list of longs. The methods are package-private statics with no string table, since none of the
 * fields is a string. LongFlagEventSerializer calls them for its result field.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.telemetry.taskinputs.TaskInputsSnapshot;

import java.util.List;

public class NestedDataSerializer {
    /**
     * event must be non-null because its fields are read without a check; the caller guards this
     * with its own presence bit.
     */
    static void writeNested(TaskInputsSnapshot event, ScanOutput out) {
        byte header = BitPacker.packBits(WireFormat.isNotNull(event.overallHash), WireFormat.isNonZero(event.implementation), WireFormat.isNonZero(event.propertyNames), WireFormat.isNonZero(event.valueInputs), WireFormat.isNotNull(event.fileInputs));
        header = WireFormat.writeByteHeader(header, out);
        if (BitPacker.isBitClear(header, 0)) {
            WireFormat.writeBytes(event.overallHash, out);
        }
        if (BitPacker.isBitClear(header, 1)) {
            WireFormat.writeLong(event.implementation, out);
        }
        if (BitPacker.isBitClear(header, 2)) {
            WireFormat.writeLong(event.propertyNames, out);
        }
        if (BitPacker.isBitClear(header, 3)) {
            WireFormat.writeLong(event.valueInputs, out);
        }
        if (BitPacker.isBitClear(header, 4)) {
            writeLongs(event.fileInputs, out);
        }
    }

    private static void writeLongs(List<? extends Long> longs, ScanOutput out) {
        WireFormat.writeVarInt(longs.size(), out);
        for (Long lng : longs) {
            WireFormat.writeLong(lng, out);
        }
    }

    static TaskInputsSnapshot readNested(ScanInput in) {
        short header = KryoReadUtil.readByte(in);
        // The locals are named by position, so the constructor arguments must keep the writer's
        // order: overall hash, implementation, property names, value inputs, file inputs.
        byte[] bytes = BitPacker.isBitClear(header, 0) ? KryoReadUtil.readBytes(in) : null;
        long first = BitPacker.isBitClear(header, 1) ? KryoReadUtil.readLong(in) : 0;
        long second = BitPacker.isBitClear(header, 2) ? KryoReadUtil.readLong(in) : 0;
        long third = BitPacker.isBitClear(header, 3) ? KryoReadUtil.readLong(in) : 0;
        List<Long> longs = BitPacker.isBitClear(header, 4) ? KryoReadUtil.readPlainList(() -> KryoReadUtil.readLong(in), in) : null;
        return new TaskInputsSnapshot(
            bytes,
            first,
            second,
            third,
            longs
        );
    }
}

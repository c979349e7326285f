/*
 * Serializes the variant of the build-modes event that has no task output cache flag, using a
 * short header and an optional varint. writeFields maps nine boolean fields to header bits 0 to 8
 * and the nonzero state of maxWorkers to bit 9, then writes maxWorkers only when bit 9 allows.
 * readFields reads the header first and decodes every field from the same positions. The layout
 * matches FlagsEventSerializer bit for bit, so either reader can decode the bytes written by the
 * other.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlagsIntEventSerializer extends AbstractKryoSerializer {

    public com.torronix.scan.event2.BuildModesWithoutTaskOutputCache readEvent(ScanInput in) {
        return readFields(in, new ArrayList<>());
    }

    public void writeEvent(com.torronix.scan.event2.BuildModesWithoutTaskOutputCache event, ScanOutput out) {
        writeFields(event, out, new HashMap<>());
    }

    public static void writeFields(com.torronix.scan.event2.BuildModesWithoutTaskOutputCache event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // The boolean fields live entirely in the header bits; only maxWorkers follows
        short bits = BitPacker.packBits(WireFormat.isTrue(event.refreshDependencies), WireFormat.isTrue(event.parallelProjectExecution), WireFormat.isTrue(event.rerunTasks), WireFormat.isTrue(event.continuous), WireFormat.isTrue(event.continueOnFailure), WireFormat.isTrue(event.configureOnDemand), WireFormat.isTrue(event.daemon), WireFormat.isTrue(event.offline), WireFormat.isTrue(event.dryRun), WireFormat.isNonZero(event.maxWorkers));
        // Reassigning bits keeps the payload decision tied to the header that was actually
        // written.
        bits = WireFormat.writeShortHeader(bits, out);

        // Only the maxWorkers field can add bytes after the header; each of the other fields is
        // fully described by its bit.
        if (BitPacker.isBitClear(bits, 9)) {
            WireFormat.writeVarInt(event.maxWorkers, out);
        }
    }

    public static com.torronix.scan.event2.BuildModesWithoutTaskOutputCache readFields(ScanInput in, List<String> visitedStrings) {
        // Reading the short first is required: the header bits decide whether the following bytes
        // belong to this event.
        short bits = KryoReadUtil.readShort(in);

        boolean refreshDependencies = BitPacker.isBitClear(bits, 0);
        boolean parallelProjectExecution = BitPacker.isBitClear(bits, 1);
        boolean rerunTasks = BitPacker.isBitClear(bits, 2);
        boolean continuous = BitPacker.isBitClear(bits, 3);
        boolean continueOnFailure = BitPacker.isBitClear(bits, 4);
        boolean configureOnDemand = BitPacker.isBitClear(bits, 5);
        boolean daemon = BitPacker.isBitClear(bits, 6);
        boolean offline = BitPacker.isBitClear(bits, 7);
        boolean dryRun = BitPacker.isBitClear(bits, 8);
        // Bit 9 controls one read. If isBitClear(bits, 9) is true, one varint is consumed;
        // otherwise maxWorkers is 0 and the stream stays at the next item.
        int maxWorkers = BitPacker.isBitClear(bits, 9) ? KryoReadUtil.readVarInt(in) : 0;
        return new com.torronix.scan.event2.BuildModesWithoutTaskOutputCache(refreshDependencies, parallelProjectExecution, rerunTasks, continuous, continueOnFailure, configureOnDemand, daemon, offline, dryRun, maxWorkers);
    }

    @Override
    public void writeValue(Object value, ScanOutput out) {
        // A value of any other class makes this cast throw a ClassCastException.
        writeEvent((com.torronix.scan.event2.BuildModesWithoutTaskOutputCache)value, out);
    }

    @Override
    public Object readValue(ScanInput in) {
        return readEvent(in);
    }
}

/*
 * Encodes a build-modes event with eleven fields as a short header followed by at most one varint.
 * writeFields packs nine boolean flags, a nonzero test of maxWorkers and the taskOutputCache flag
 * into header bits 0 to 10, in argument order. It writes that header, then appends maxWorkers only
 * when bit 9 calls for it. readFields reads the short and decodes each field from the same bit
 * position, so any change to the argument order must be mirrored in both methods.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExtendedFlagsEventSerializer extends AbstractKryoSerializer {

    public com.torronix.scan.event2.BuildModesWithTaskOutputCache readEvent(ScanInput in) {
        return readFields(in, new ArrayList<>());
    }

    public void writeEvent(com.torronix.scan.event2.BuildModesWithTaskOutputCache event, ScanOutput out) {
        writeFields(event, out, new HashMap<>());
    }

    public static void writeFields(com.torronix.scan.event2.BuildModesWithTaskOutputCache event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // The boolean fields live entirely in the header bits; only maxWorkers follows
        short bits = BitPacker.packBits(WireFormat.isTrue(event.refreshDependencies), WireFormat.isTrue(event.parallelProjectExecution), WireFormat.isTrue(event.rerunTasks), WireFormat.isTrue(event.continuous), WireFormat.isTrue(event.continueOnFailure), WireFormat.isTrue(event.configureOnDemand), WireFormat.isTrue(event.daemon), WireFormat.isTrue(event.offline), WireFormat.isTrue(event.dryRun), WireFormat.isNonZero(event.maxWorkers), WireFormat.isTrue(event.taskOutputCache));
        // The header that writeShortHeader returns, not the packed value, decides whether
        // maxWorkers is written, so the payload always matches the header the reader will see.
        bits = WireFormat.writeShortHeader(bits, out);

        if (BitPacker.isBitClear(bits, 9)) {
            WireFormat.writeVarInt(event.maxWorkers, out);
        }
    }

    public static com.torronix.scan.event2.BuildModesWithTaskOutputCache readFields(ScanInput in, List<String> visitedStrings) {
        // The whole header is read before any field, because every field's presence depends on it.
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
        // maxWorkers is the only field with payload bytes. When isBitClear(bits, 9) is false,
        // nothing more is read and it becomes 0.
        int maxWorkers = BitPacker.isBitClear(bits, 9) ? KryoReadUtil.readVarInt(in) : 0;
        // taskOutputCache comes from bit 10 of the header alone, so decoding it after maxWorkers
        // consumes no input.
        boolean taskOutputCache = BitPacker.isBitClear(bits, 10);
        return new com.torronix.scan.event2.BuildModesWithTaskOutputCache(refreshDependencies, parallelProjectExecution, rerunTasks, continuous, continueOnFailure, configureOnDemand, daemon, offline, dryRun, maxWorkers, taskOutputCache);
    }

    @Override
    public void writeValue(Object value, ScanOutput out) {
        // Any value that is not this event type fails here with a ClassCastException.
        writeEvent((com.torronix.scan.event2.BuildModesWithTaskOutputCache)value, out);
    }

    @Override
    public Object readValue(ScanInput in) {
        return readEvent(in);
    }
}

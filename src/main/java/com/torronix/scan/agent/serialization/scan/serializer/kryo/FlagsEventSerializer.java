/*
 * Encodes the ten-field build-modes event as a short header plus an optional varint. Nine boolean
 * flags occupy header bits 0 to 8 and carry no payload. Bit 9 records whether maxWorkers is
 * nonzero and so whether its varint follows. readFields mirrors writeFields bit for bit, and
 * writeValue and readValue expose the pair through the untyped AbstractKryoSerializer interface.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlagsEventSerializer extends AbstractKryoSerializer {

    public com.torronix.scan.event2.BuildModes readEvent(ScanInput in) {
        return readFields(in, new ArrayList<>());
    }

    public void writeEvent(com.torronix.scan.event2.BuildModes event, ScanOutput out) {
        writeFields(event, out, new HashMap<>());
    }

    public static void writeFields(com.torronix.scan.event2.BuildModes event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // The boolean fields live entirely in the header bits; only maxWorkers follows
        short bits = BitPacker.packBits(WireFormat.isTrue(event.refreshDependencies), WireFormat.isTrue(event.parallelProjectExecution), WireFormat.isTrue(event.rerunTasks), WireFormat.isTrue(event.continuous), WireFormat.isTrue(event.continueOnFailure), WireFormat.isTrue(event.configureOnDemand), WireFormat.isTrue(event.daemon), WireFormat.isTrue(event.offline), WireFormat.isTrue(event.dryRun), WireFormat.isNonZero(event.maxWorkers));
        // The returned header is what the reader gets, so the maxWorkers check below uses it
        // rather than the packed bits.
        bits = WireFormat.writeShortHeader(bits, out);

        // Bit 9 stands for isNonZero(maxWorkers), so a maxWorkers of 0 normally adds no bytes
        // after the header.
        if (BitPacker.isBitClear(bits, 9)) {
            WireFormat.writeVarInt(event.maxWorkers, out);
        }
    }

    public static com.torronix.scan.event2.BuildModes readFields(ScanInput in, List<String> visitedStrings) {
        // The header is read in full before any field, since each field's presence depends on its
        // bit.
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
        // When the varint is absent, maxWorkers defaults to 0, which matches the value whose
        // nonzero test left it out on the write side.
        int maxWorkers = BitPacker.isBitClear(bits, 9) ? KryoReadUtil.readVarInt(in) : 0;
        return new com.torronix.scan.event2.BuildModes(refreshDependencies, parallelProjectExecution, rerunTasks, continuous, continueOnFailure, configureOnDemand, daemon, offline, dryRun, maxWorkers);
    }

    @Override
    public void writeValue(Object value, ScanOutput out) {
        // A value of any other class makes this cast throw a ClassCastException.
        writeEvent((com.torronix.scan.event2.BuildModes)value, out);
    }

    @Override
    public Object readValue(ScanInput in) {
        return readEvent(in);
    }
}

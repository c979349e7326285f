/*
 * Reads and writes BzlTestTargetAttemptExecutionInfo inside a parent record's stream, so it takes
 * the caller's string table instead of creating its own. A one-byte header flags four fields. Bit
 * 1 carries cachedRemotely alone, while bits 0, 2 and 3 guard a strategy string, a varint exit
 * code and a host string.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.bzl.BzlTestTargetAttemptExecutionInfo;

import java.util.List;
import java.util.Map;

/**
 * Has no readValue or writeValue of its own; it is reachable only through the package-private
 * static methods that attempt serializers call.
 */
public class NamedValueSerializer {

    static void writeEventFields(BzlTestTargetAttemptExecutionInfo event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // The strategy is tested for emptiness but the host for null, so their read defaults
        // differ.
        byte header = WireFormat.writeByteHeader(BitPacker.packBits(
            WireFormat.isNonEmpty(event.strategy),
            WireFormat.isTrue(event.cachedRemotely),
            WireFormat.isNonZero(event.exitCode),
            WireFormat.isNotNull(event.hostname)), out);
        if (BitPacker.isBitClear(header, 0)) {
            WireFormat.writeString(event.strategy, out, visitedStrings);
        }
        // The bit-1 flag writes nothing, so the exit code directly follows the strategy string, if
        // present.
        if (BitPacker.isBitClear(header, 2)) {
            WireFormat.writeVarInt(event.exitCode, out);
        }
        if (BitPacker.isBitClear(header, 3)) {
            WireFormat.writeString(event.hostname, out, visitedStrings);
        }
    }

    /**
     * Must read bits in the writer's order, 0 to 3, using the same string list the parent reader
     * passes in.
     */
    static BzlTestTargetAttemptExecutionInfo readEventFields(ScanInput in, List<String> visitedStrings) {
        byte header = KryoReadUtil.readByte(in);
        String actualStrategy = BitPacker.isBitClear(header, 0) ? KryoReadUtil.readString(in, visitedStrings) : "";
        // Consumes no bytes; true exactly when bit 1 is clear.
        boolean wasCachedRemotely = BitPacker.isBitClear(header, 1);
        int exitCode = BitPacker.isBitClear(header, 2) ? KryoReadUtil.readVarInt(in) : 0;
        // A set bit 3 gives null here, while a set bit 0 gives an empty strategy.
        String host = BitPacker.isBitClear(header, 3) ? KryoReadUtil.readString(in, visitedStrings) : null;
        return new BzlTestTargetAttemptExecutionInfo(actualStrategy, wasCachedRemotely, exitCode, host);
    }

}

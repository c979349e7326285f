/*
 * Encodes a ComponentDependency as a header byte followed by whichever of requested identity,
 * resolved identity and dependency type bits 0 to 2 select. Both identities are nullable Integers
 * written as varints, and their header predicate is isNotNull rather than isNonZero. On read,
 * missing identities stay null and a missing type becomes DependencyType.PRODUCTION.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.npm.model.ComponentDependency;
import com.torronix.scan.npm.model.DependencyType;

/**
 * Writes and reads {@link ComponentDependency} values in the binary scan format.
 */
public class IntPairSerializer {

    static void writeIntPair(ComponentDependency event, ScanOutput out) {
        byte FLAGS = WireFormat.writeByteHeader(BitPacker.packBits(WireFormat.isNotNull(event.requestedIdentity), WireFormat.isNotNull(event.resolvedIdentity), WireFormat.isNotFirstConstant(event.type)), out);

        if (BitPacker.isBitClear(FLAGS, 0)) {
            WireFormat.writeVarInt(event.requestedIdentity.intValue(), out);
        }
        if (BitPacker.isBitClear(FLAGS, 1)) {
            WireFormat.writeVarInt(event.resolvedIdentity.intValue(), out);
        }
        if (BitPacker.isBitClear(FLAGS, 2)) {
            WireFormat.writeEnum(event.type, out);
        }
    }

    static ComponentDependency readIntPair(ScanInput in) {
        byte FLAGS = KryoReadUtil.readByte(in);

        // Integer.valueOf boxes the value so that absence can be carried as null instead of being
        // folded into 0.
        Integer requestedIdentity = BitPacker.isBitClear(FLAGS, 0) ? Integer.valueOf(KryoReadUtil.readVarInt(in)) : null;
        Integer resolvedIdentity = BitPacker.isBitClear(FLAGS, 1) ? Integer.valueOf(KryoReadUtil.readVarInt(in)) : null;
        DependencyType type = BitPacker.isBitClear(FLAGS, 2) ? KryoReadUtil.readEnum(DependencyType.values(), in) : DependencyType.PRODUCTION;

        return new ComponentDependency(requestedIdentity, resolvedIdentity, type);
    }
}

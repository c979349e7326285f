package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.npm.model.ComponentDependency;
import com.torronix.scan.npm.model.DependencyType;

/**
 * Writes and reads {@link ComponentDependency} values in the binary scan format.
 */
public class IntPairSerializer {

    /**
     * Both identities are nullable Integers, unboxed only when their bit is clear. Bit 2 covers
     * the dependency type.
     */
    static void writeIntPair(ComponentDependency event, ScanOutput out) {
        byte FLAGS = FieldWriter.writeByteHeader(BitFlags.packBits(FieldWriter.isNotNull(event.requestedIdentity), FieldWriter.isNotNull(event.resolvedIdentity), FieldWriter.isNotFirstConstant(event.type)), out);

        if (BitFlags.isBitClear(FLAGS, 0)) {
            FieldWriter.writeVarInt(event.requestedIdentity.intValue(), out);
        }
        if (BitFlags.isBitClear(FLAGS, 1)) {
            FieldWriter.writeVarInt(event.resolvedIdentity.intValue(), out);
        }
        if (BitFlags.isBitClear(FLAGS, 2)) {
            // The enum is written only when its bit is clear.
            FieldWriter.writeEnum(event.type, out);
        }
    }

    /**
     * Takes no string table, because this record holds no strings.
     */
    static ComponentDependency readIntPair(ScanInput in) {
        byte FLAGS = FieldReader.readByte(in);

        Integer requestedIdentity = BitFlags.isBitClear(FLAGS, 0) ? Integer.valueOf(FieldReader.readVarInt(in)) : null;
        Integer resolvedIdentity = BitFlags.isBitClear(FLAGS, 1) ? Integer.valueOf(FieldReader.readVarInt(in)) : null;
        // An absent type is restored as DependencyType.PRODUCTION. Absent identities stay null.
        DependencyType type = BitFlags.isBitClear(FLAGS, 2) ? FieldReader.readEnum(DependencyType.values(), in) : DependencyType.PRODUCTION;

        return new ComponentDependency(requestedIdentity, resolvedIdentity, type);
    }
}

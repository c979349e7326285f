/*
 * Converts a RepositoryPolicy to and from one header byte, an optional policyId written as a long,
 * and the two optional policy strings. writeEvent and readEvent wrap the static pair with a fresh
 * string table. writeValue and readValue cast to the concrete type for the base class entry
 * points.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.data.RepositoryPolicy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serializer for RepositoryPolicy: the boolean is carried in header bit 1 and takes no bytes in the body.
 */
public class FlagSerializer extends AbstractKryoSerializer {
    public FlagSerializer() {
    }

    public RepositoryPolicy readEvent(ScanInput kin) {
        return readFields(kin, new ArrayList<String>());
    }

    public void writeEvent(RepositoryPolicy value, ScanOutput kout) {
        writeFields(value, kout, new HashMap<String, Integer>());
    }

    public static void writeFields(RepositoryPolicy event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // The bit order is 0 policyId, 1 enabled, 2 updatePolicy and 3 checksumPolicy. A policy
        // with id 0 and both strings empty writes nothing after the header.
        byte flags = WireFormat.writeByteHeader(BitPacker.packBits(
            WireFormat.isNonZero(event.policyId),
            WireFormat.isTrue(event.enabled),
            WireFormat.isNonEmpty(event.updatePolicy),
            WireFormat.isNonEmpty(event.checksumPolicy)
        ), out);
        if (BitPacker.isBitClear((short) flags, 0)) {
            WireFormat.writeLong(event.policyId, out);
        }
        // bit 1 carries the flag itself
        if (BitPacker.isBitClear((short) flags, 2)) {
            WireFormat.writeString(event.updatePolicy, out, visitedStrings);
        }
        if (BitPacker.isBitClear((short) flags, 3)) {
            WireFormat.writeString(event.checksumPolicy, out, visitedStrings);
        }
    }

    public static RepositoryPolicy readFields(ScanInput in, List<String> visitedStrings) {
        byte flags = KryoReadUtil.readByte(in);
        // The locals id, flag, name and value hold policyId, enabled, updatePolicy and
        // checksumPolicy in that order. Only their position in the constructor call ties them to
        // the fields written.
        long id = BitPacker.isBitClear((short) flags, 0) ? KryoReadUtil.readLong(in) : 0L;
        // No stream bytes are read for the flag, so the next read still starts at the updatePolicy
        // string.
        boolean flag = BitPacker.isBitClear((short) flags, 1);
        String name = BitPacker.isBitClear((short) flags, 2) ? KryoReadUtil.readString(in, visitedStrings) : "";
        String value = BitPacker.isBitClear((short) flags, 3) ? KryoReadUtil.readString(in, visitedStrings) : "";
        return new RepositoryPolicy(id, flag, name, value);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeEvent((RepositoryPolicy) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}

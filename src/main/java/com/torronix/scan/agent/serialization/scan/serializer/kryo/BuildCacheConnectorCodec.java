/*
 * Writes and reads the fields of a BuildCacheConnector as a one-byte header of presence flags,
 * followed only by the fields whose flag marks them present. writeFields and readFields must agree
 * on the flag positions and on the field order: type, className, config, then push. The enabled
 * boolean is carried in the header alone, with no payload. Both methods take a string table and
 * hand it to every string call, so nested writes and reads go through strings in the same
 * sequence.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event.cache.detail.BuildCacheConnector;
import java.util.List;
import java.util.Map;

/**
 * Codec for {@link BuildCacheConnector} event fields.
 */
public class BuildCacheConnectorCodec {

    /**
     * A null type, className, config or push is skipped entirely. Because push is a Boolean
     * written only when non-null, a decoded null push means push was null when it was written.
     */
    static void writeFields(BuildCacheConnector event, final ScanOutput out, final Map<String, Integer> visitedStrings) {
        final byte nulls = WireFormat.writeByteHeader(BitPacker.packBits(
            WireFormat.isNotNull(event.type),
            WireFormat.isNotNull(event.className),
            WireFormat.isNotNull(event.config),
            WireFormat.isNotNull(event.push),
            WireFormat.isTrue(event.enabled)
        ), out);
        if (BitPacker.isBitClear(nulls, 0)) {
            WireFormat.writeString(event.type, out, visitedStrings);
        }
        if (BitPacker.isBitClear(nulls, 1)) {
            WireFormat.writeString(event.className, out, visitedStrings);
        }
        if (BitPacker.isBitClear(nulls, 2)) {
            writeStringMap(event.config, out, visitedStrings);
        }
        if (BitPacker.isBitClear(nulls, 3)) {
            WireFormat.writeBoolean(event.push, out);
        }
    }

    /**
     * Writes the entry count as a varint, then each key followed by its value, in the order
     * WireFormat.sortedSet returns the keys. Every string goes through the caller's shared table.
     */
    private static void writeStringMap(Map<? extends String, ? extends String> values,
                                       final ScanOutput out, final Map<String, Integer> visitedStrings) {
        WireFormat.writeVarInt(values.size(), out);
        for (String key : WireFormat.sortedSet(values.keySet())) {
            WireFormat.writeString(key, out, visitedStrings);
            WireFormat.writeString(values.get(key), out, visitedStrings);
        }
    }

    static BuildCacheConnector readFields(ScanInput in, List<String> visitedStrings) {
        final byte nulls = KryoReadUtil.readByte(in);
        final String type = BitPacker.isBitClear(nulls, 0) ? KryoReadUtil.readString(in, visitedStrings) : null;
        final String className = BitPacker.isBitClear(nulls, 1) ? KryoReadUtil.readString(in, visitedStrings) : null;
        final Map<String, String> config = BitPacker.isBitClear(nulls, 2) ? KryoReadUtil.readPlainMap(
            () -> KryoReadUtil.readString(in, visitedStrings),
            () -> KryoReadUtil.readString(in, visitedStrings),
            in
        ) : null;
        final Boolean push = BitPacker.isBitClear(nulls, 3) ? in.readBoolean() : null;
        // enabled has no payload: it is recovered from header bit 4 alone, which the writer
        // derived from isTrue(event.enabled).
        final boolean enabled = BitPacker.isBitClear(nulls, 4);
        return new BuildCacheConnector(type, className, config, push, enabled);
    }

}

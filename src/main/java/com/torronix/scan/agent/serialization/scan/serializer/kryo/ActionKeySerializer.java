/*
 * Packs a ListItem into a header byte plus an optional enum and varint. For any field whose bit is
 * set, the reader fills in DIFFERENT_ACTION_KEY or 0, so those values cost only the header.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.a.a.cache.CacheMissReason;
import com.torronix.scan.a.a.cache.ListItem;

public class ActionKeySerializer {
    static void write(ListItem event, com.torronix.scan.agent.serialization.scan.serializer.ScanOutput out) {
        // header flags tell which fields follow
        final byte $b = WireFormat.writeByteHeader(BitPacker.packBits(
                WireFormat.isNotFirstConstant(event.reason),
                WireFormat.isNonZero(event.index)
        ), out);
        if (BitPacker.isBitClear($b, 0)) WireFormat.writeEnum(event.reason, out);
        if (BitPacker.isBitClear($b, 1)) WireFormat.writeVarInt(event.index, out);
    }

    static ListItem read(com.torronix.scan.agent.serialization.scan.serializer.ScanInput in) {
        final byte $b = KryoReadUtil.readByte(in);
        // A set bit 0 yields DIFFERENT_ACTION_KEY without reading any payload. No string table is
        // needed because neither field is a string.
        final CacheMissReason reason = BitPacker.isBitClear($b, 0) ? KryoReadUtil.readEnum(CacheMissReason.values(), in) : CacheMissReason.DIFFERENT_ACTION_KEY;
        final int index = BitPacker.isBitClear($b, 1) ? KryoReadUtil.readVarInt(in) : 0;
        return new ListItem(reason, index);
    }
}

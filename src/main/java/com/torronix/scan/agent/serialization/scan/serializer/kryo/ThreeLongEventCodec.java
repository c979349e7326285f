/*
 * Static helpers that encode a ThreeLongEvent as a one-byte presence header followed by up to
 * three longs, and decode it in the same order. Unlike the serializers beside it, it has no string
 * table and no untyped overrides, and its package-private methods are meant to be called from this
 * package.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.ThreeLongEvent;

public class ThreeLongEventCodec {

    /**
     * The header is written first. The first two values use writeLong and the third uses
     * writeVarLong, each only when its bit passes.
     */
    static void writeEvent(ThreeLongEvent event, ScanOutput output) {
        // Each header bit tells whether the matching field follows.
        byte header = WireFormat.writeByteHeader(BitPacker.packBits(
                WireFormat.isNonZero(event.first),
                WireFormat.isNonZero(event.second),
                WireFormat.isNonZero(event.third)
        ), output);
        if (BitPacker.isBitClear(header, 0)) {
            WireFormat.writeLong(event.first, output);
        }
        if (BitPacker.isBitClear(header, 1)) {
            WireFormat.writeLong(event.second, output);
        }
        if (BitPacker.isBitClear(header, 2)) {
            WireFormat.writeVarLong(event.third, output);
        }
    }

    /**
     * Reads the header, then each present value in bit order with the matching fixed or varint
     * reader; absent values become 0.
     */
    static ThreeLongEvent readEvent(ScanInput input) {
        byte header = KryoReadUtil.readByte(input);
        long first = BitPacker.isBitClear(header, 0) ? KryoReadUtil.readLong(input) : 0;
        long second = BitPacker.isBitClear(header, 1) ? KryoReadUtil.readLong(input) : 0;
        long third = BitPacker.isBitClear(header, 2) ? KryoReadUtil.readVarLong(input) : 0;
        return new ThreeLongEvent(first, second, third);
    }
}

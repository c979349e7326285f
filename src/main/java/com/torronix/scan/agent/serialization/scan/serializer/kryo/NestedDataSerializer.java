package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.BlobHolder;

import java.util.List;

public class NestedDataSerializer {
    static void writeNested(BlobHolder.NestedBlob event, ScanOutput out) {
        // This is the same header scheme as the events: bit i is clear when field i follows, and
        // bytes and longs are tested for null, the longs for zero.
        byte header = BitPacker.packBits(WireFormat.isNotNull(event.bytes), WireFormat.isNonZero(event.first), WireFormat.isNonZero(event.second), WireFormat.isNonZero(event.third), WireFormat.isNotNull(event.longs));
        header = WireFormat.writeByteHeader(header, out);
        if (BitPacker.isBitClear(header, 0)) {
            WireFormat.writeBytes(event.bytes, out);
        }
        if (BitPacker.isBitClear(header, 1)) {
            WireFormat.writeLong(event.first, out);
        }
        if (BitPacker.isBitClear(header, 2)) {
            WireFormat.writeLong(event.second, out);
        }
        if (BitPacker.isBitClear(header, 3)) {
            WireFormat.writeLong(event.third, out);
        }
        if (BitPacker.isBitClear(header, 4)) {
            // A non-null longs list is always written, even when empty, as a size followed by each
            // value.
            writeLongs(event.longs, out);
        }
    }

    private static void writeLongs(List<? extends Long> longs, ScanOutput out) {
        WireFormat.writeVarInt(longs.size(), out);
        for (Long lng : longs) {
            WireFormat.writeLong(lng, out);
        }
    }

    static BlobHolder.NestedBlob readNested(ScanInput in) {
        short header = KryoReadUtil.readByte(in);
        byte[] bytes = BitPacker.isBitClear(header, 0) ? KryoReadUtil.readBytes(in) : null;
        long first = BitPacker.isBitClear(header, 1) ? KryoReadUtil.readLong(in) : 0;
        long second = BitPacker.isBitClear(header, 2) ? KryoReadUtil.readLong(in) : 0;
        long third = BitPacker.isBitClear(header, 3) ? KryoReadUtil.readLong(in) : 0;
        // Absent longs read back as null, so a null list and an empty list stay distinct.
        List<Long> longs = BitPacker.isBitClear(header, 4) ? KryoReadUtil.readPlainList(() -> KryoReadUtil.readLong(in), in) : null;
        return new BlobHolder.NestedBlob(
            bytes,
            first,
            second,
            third,
            longs
        );
    }
}

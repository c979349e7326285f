/*
 * Encodes a DownloadOwnerRef as a header byte followed by its type, written through writeEnum, and
 * its id, written through writeLong. Each is gated by its own bit, and decodeRef reads them back
 * in the same order; no string table is involved.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.dependency.resolution.DownloadOwnerRef;
import com.torronix.scan.dependency.resolution.OwnerType;

public class ProjectRefCodec {

    // DownloadOwnerRef: type OwnerType, PROJECT default (omit); id long, == 0 default (omit)
    static void encodeRef(DownloadOwnerRef p, ScanOutput o) {
        byte h = WireFormat.writeByteHeader(BitPacker.packBits(WireFormat.isNotFirstConstant(p.type),
                                                                 WireFormat.isNonZero(p.id)), o);
        if (BitPacker.isBitClear(h, 0)) WireFormat.writeEnum(p.type, o);
        if (BitPacker.isBitClear(h, 1)) WireFormat.writeLong(p.id, o);
    }

    static DownloadOwnerRef decodeRef(ScanInput i) {
        byte h = KryoReadUtil.readByte(i);
        // The PROJECT fallback here and the encoder's isNotFirstConstant test agree only while
        // PROJECT is OwnerType's first constant. Reordering the enum would break that pairing.
        OwnerType type = BitPacker.isBitClear(h, 0) ? KryoReadUtil.readEnum(OwnerType.values(), i) : OwnerType.PROJECT;
        long id = BitPacker.isBitClear(h, 1) ? KryoReadUtil.readLong(i) : 0L;
        return new DownloadOwnerRef(type, id);
    }
}

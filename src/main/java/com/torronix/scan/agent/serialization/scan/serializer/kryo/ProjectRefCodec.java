package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.dependency.resolution.DownloadOwnerRef;
import com.torronix.scan.dependency.resolution.OwnerType;

public class ProjectRefCodec {

    // DownloadOwnerRef: type OwnerType, PROJECT default (omit); id long, == 0 default (omit)
    static void encodeRef(DownloadOwnerRef p, ScanOutput o) {
        // A set header bit means the field holds its default and no payload follows; fields are
        // written in bit order, so the reader must test the same bits in the same order.
        byte h = FieldWriter.writeByteHeader(FieldFlags.packBits(FieldWriter.isNotFirstConstant(p.type),
                                                                 FieldWriter.isNonZero(p.id)), o);
        if (FieldFlags.isBitClear(h, 0)) FieldWriter.writeEnum(p.type, o);
        if (FieldFlags.isBitClear(h, 1)) FieldWriter.writeLong(p.id, o);
    }

    static DownloadOwnerRef decodeRef(ScanInput i) {
        byte h = FieldReader.readByte(i);
        // A cleared bit 0 means an enum follows; a set bit restores PROJECT.
        OwnerType type = FieldFlags.isBitClear(h, 0) ? FieldReader.readEnum(OwnerType.values(), i) : OwnerType.PROJECT;
        long id = FieldFlags.isBitClear(h, 1) ? FieldReader.readLong(i) : 0L;
        return new DownloadOwnerRef(type, id);
    }
}

/*
 * Encodes an Edge2 as a header byte followed by edgeId, publicAddress and locationName, written
 * through the shared string table, each only when its bit is clear. decode reads the byte and then
 * the strings in the same order, using "" for any field whose bit is set. Both methods are
 * package-private helpers for callers that already hold a string table.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.model.checkin.Edge2;

import java.util.List;
import java.util.Map;

public class StringTripleCodec2 {

    static void encode(Edge2 p, ScanOutput o, Map<String, Integer> si) {
        byte h = WireFormat.writeByteHeader(BitPacker.packBits(WireFormat.isNonEmpty(p.edgeId),
                                          WireFormat.isNonEmpty(p.publicAddress),
                                          WireFormat.isNonEmpty(p.locationName)), o);
        if (BitPacker.isBitClear(h, 0)) WireFormat.writeString(p.edgeId, o, si);
        if (BitPacker.isBitClear(h, 1)) WireFormat.writeString(p.publicAddress, o, si);
        if (BitPacker.isBitClear(h, 2)) WireFormat.writeString(p.locationName, o, si);
    }

    static Edge2 decode(ScanInput i, List<String> si) {
        byte h = KryoReadUtil.readByte(i);
        String e  = BitPacker.isBitClear(h, 0) ? KryoReadUtil.readString(i, si) : "";
        String pa = BitPacker.isBitClear(h, 1) ? KryoReadUtil.readString(i, si) : "";
        String n  = BitPacker.isBitClear(h, 2) ? KryoReadUtil.readString(i, si) : "";
        return new Edge2(e, pa, n);
    }
}

package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.a.d.checkin.Edge2;

import java.util.List;
import java.util.Map;

/**
 * Codec for Edge2; the caller supplies the string tables so repeated strings can be shared with
 * the enclosing object.
 */
public class StringTripleCodec2 {

    static void encode(Edge2 p, ScanOutput o, Map<String, Integer> si) {
        // Empty strings are skipped and come back as ""; the writer's bits and the reader's
        // defaults must stay in step.
        byte h = FieldWriter.writeByteHeader(FieldFlags.packBits(FieldWriter.isNonEmpty(p.edgeId),
                                          FieldWriter.isNonEmpty(p.publicAddress),
                                          FieldWriter.isNonEmpty(p.locationName)), o);
        if (FieldFlags.isBitClear(h, 0)) FieldWriter.writeString(p.edgeId, o, si);
        if (FieldFlags.isBitClear(h, 1)) FieldWriter.writeString(p.publicAddress, o, si);
        if (FieldFlags.isBitClear(h, 2)) FieldWriter.writeString(p.locationName, o, si);
    }

    static Edge2 decode(ScanInput i, List<String> si) {
        byte h = FieldReader.readByte(i);
        String e  = FieldFlags.isBitClear(h, 0) ? FieldReader.readString(i, si) : "";
        String pa = FieldFlags.isBitClear(h, 1) ? FieldReader.readString(i, si) : "";
        String n  = FieldFlags.isBitClear(h, 2) ? FieldReader.readString(i, si) : "";
        return new Edge2(e, pa, n);
    }
}

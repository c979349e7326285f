package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.exception.ThrowableInfo;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Codec for ThrowableInfo: a header of five bits, then the present fields in bit order.
 */
public class EntryCodec {

    static void encode(ThrowableInfo p, ScanOutput o, Map<String, Integer> si) {
        // The message is skipped only when null, so an empty message still round-trips as ""; an
        // empty className decodes as "".
        byte h = FieldWriter.writeByteHeader(FieldFlags.packBits(FieldWriter.isNonEmpty(p.className),
                                          FieldWriter.isNotNull(p.message),
                                          FieldWriter.isNonZero(p.stackTrace),
                                          FieldWriter.isNonEmptyCollection(p.causes),
                                          FieldWriter.isNonEmptyCollection(p.classLevelAnnotations)), o);
        if (FieldFlags.isBitClear(h, 0)) FieldWriter.writeString(p.className, o, si);
        if (FieldFlags.isBitClear(h, 1)) FieldWriter.writeString(p.message, o, si);
        if (FieldFlags.isBitClear(h, 2)) FieldWriter.writeLong(p.stackTrace, o);
        // Causes and annotations are counted lists; empty lists are skipped and come back as empty
        // immutable lists.
        if (FieldFlags.isBitClear(h, 3)) encodeLongs(p.causes, o);
        if (FieldFlags.isBitClear(h, 4)) encodeStrings(p.classLevelAnnotations, o, si);
    }

    private static void encodeLongs(List<? extends Long> l, ScanOutput o) {
        FieldWriter.writeVarInt(l.size(), o);
        for (Long x : l) FieldWriter.writeLong(x, o);
    }

    private static void encodeStrings(List<? extends String> l, ScanOutput o, Map<String, Integer> si) {
        FieldWriter.writeVarInt(l.size(), o);
        for (String x : l) FieldWriter.writeString(x, o, si);
    }

    static ThrowableInfo decode(ScanInput i, List<String> si) {
        byte h = FieldReader.readByte(i);
        String className = FieldFlags.isBitClear(h, 0) ? FieldReader.readString(i, si) : "";
        // A missing message decodes as null, unlike the other strings, to match the null test on
        // write.
        String message   = FieldFlags.isBitClear(h, 1) ? FieldReader.readString(i, si) : null;
        long stack       = FieldFlags.isBitClear(h, 2) ? FieldReader.readLong(i) : 0L;
        List<Long> causes = FieldFlags.isBitClear(h, 3) ? FieldReader.readPlainList(() -> FieldReader.readLong(i), i) : Collections.<Long>emptyList();
        List<String> ann  = FieldFlags.isBitClear(h, 4) ? FieldReader.readPlainList(() -> FieldReader.readString(i, si), i) : Collections.<String>emptyList();
        return new ThrowableInfo(className, message, stack, causes, ann);
    }
}

/*
 * Encodes a ThrowableInfo as a header byte followed by the present fields in bit order: class
 * name, message, the stackTrace long, the cause longs and the class-level annotation names.
 * Strings go through the shared table si, so a caller encoding several entries, as MapTripleCodec
 * does, passes one table through all of them. The decoder must receive the matching list and read
 * strings in the same order.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.exception.ThrowableInfo;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class EntryCodec {

    static void encode(ThrowableInfo p, ScanOutput o, Map<String, Integer> si) {
        // className is tested for emptiness but message only for null. These tests line up with
        // the decoder's fallbacks: "" for className and null for message.
        byte h = WireFormat.writeByteHeader(BitPacker.packBits(WireFormat.isNonEmpty(p.className),
                                          WireFormat.isNotNull(p.message),
                                          WireFormat.isNonZero(p.stackTrace),
                                          WireFormat.isNonEmptyCollection(p.causes),
                                          WireFormat.isNonEmptyCollection(p.classLevelAnnotations)), o);
        if (BitPacker.isBitClear(h, 0)) WireFormat.writeString(p.className, o, si);
        if (BitPacker.isBitClear(h, 1)) WireFormat.writeString(p.message, o, si);
        if (BitPacker.isBitClear(h, 2)) WireFormat.writeLong(p.stackTrace, o);
        if (BitPacker.isBitClear(h, 3)) encodeLongs(p.causes, o);
        if (BitPacker.isBitClear(h, 4)) encodeStrings(p.classLevelAnnotations, o, si);
    }

    /**
     * Each cause goes out as a fixed-form long through writeLong, after a varint count.
     */
    private static void encodeLongs(List<? extends Long> l, ScanOutput o) {
        WireFormat.writeVarInt(l.size(), o);
        for (Long x : l) WireFormat.writeLong(x, o);
    }

    private static void encodeStrings(List<? extends String> l, ScanOutput o, Map<String, Integer> si) {
        WireFormat.writeVarInt(l.size(), o);
        for (String x : l) WireFormat.writeString(x, o, si);
    }

    /**
     * Fields whose bit is set come back as "", null, 0 and immutable empty lists, in field order.
     * Callers that need to add causes or annotations must copy those lists first.
     */
    static ThrowableInfo decode(ScanInput i, List<String> si) {
        byte h = KryoReadUtil.readByte(i);
        String className = BitPacker.isBitClear(h, 0) ? KryoReadUtil.readString(i, si) : "";
        String message   = BitPacker.isBitClear(h, 1) ? KryoReadUtil.readString(i, si) : null;
        long stack       = BitPacker.isBitClear(h, 2) ? KryoReadUtil.readLong(i) : 0L;
        List<Long> causes = BitPacker.isBitClear(h, 3) ? KryoReadUtil.readPlainList(() -> KryoReadUtil.readLong(i), i) : Collections.<Long>emptyList();
        List<String> ann  = BitPacker.isBitClear(h, 4) ? KryoReadUtil.readPlainList(() -> KryoReadUtil.readString(i, si), i) : Collections.<String>emptyList();
        return new ThrowableInfo(className, message, stack, causes, ann);
    }
}

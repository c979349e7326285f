/*
 * Encodes an AnnotationProcessorV1_0 as a header byte followed by eventId as a long and className
 * and type as strings, each gated by its bit. decodeFields checks the bits in the same order and
 * returns 0 or "" for fields whose bit is set. encode and decode start with an empty string table,
 * so no table entries carry over between top-level calls.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.AnnotationProcessorV1_0;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TripleCodec extends AbstractKryoSerializer {

    public AnnotationProcessorV1_0 decode(ScanInput i) { return decodeFields(i, new ArrayList<String>()); }

    public void encode(AnnotationProcessorV1_0 p, ScanOutput o) { encodeFields(p, o, new HashMap<String, Integer>()); }

    public static void encodeFields(AnnotationProcessorV1_0 p, ScanOutput o, Map<String, Integer> si) {
        // The isNonZero and isNonEmpty tests line up with the decoder's 0L and "" fallbacks, so
        // those values can be left out of the payload.
        byte h = WireFormat.writeByteHeader(BitPacker.packBits(WireFormat.isNonZero(p.eventId),
                                          WireFormat.isNonEmpty(p.className),
                                          WireFormat.isNonEmpty(p.type)), o);
        if (BitPacker.isBitClear(h, 0)) WireFormat.writeLong(p.eventId, o);
        if (BitPacker.isBitClear(h, 1)) WireFormat.writeString(p.className, o, si);
        if (BitPacker.isBitClear(h, 2)) WireFormat.writeString(p.type, o, si);
    }

    public static AnnotationProcessorV1_0 decodeFields(ScanInput i, List<String> si) {
        byte h = KryoReadUtil.readByte(i);
        long id       = BitPacker.isBitClear(h, 0) ? KryoReadUtil.readLong(i) : 0L;
        // name holds the className payload and version holds the type payload; they are passed to
        // the constructor in read order.
        String name   = BitPacker.isBitClear(h, 1) ? KryoReadUtil.readString(i, si) : "";
        String version = BitPacker.isBitClear(h, 2) ? KryoReadUtil.readString(i, si) : "";
        return new AnnotationProcessorV1_0(id, name, version);
    }

    @Override public void writeValue(Object v, ScanOutput o) { encode((AnnotationProcessorV1_0) v, o); }
    @Override public Object readValue(ScanInput i) { return decode(i); }
}

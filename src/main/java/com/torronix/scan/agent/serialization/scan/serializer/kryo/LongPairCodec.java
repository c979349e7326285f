/*
 * Encodes a LongPair as one header byte followed by first and second, each written with writeLong
 * only when its bit is clear. decodeFields reads the byte and returns 0 for any field whose bit is
 * set. encode and decode wrap the static methods with a fresh string table, and writeValue and
 * readValue adapt them to the untyped serializer interface.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.model.data.LongPair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LongPairCodec extends AbstractKryoSerializer {

    public LongPair decode(ScanInput i) { return decodeFields(i, new ArrayList<String>()); }

    public void encode(LongPair p, ScanOutput o) { encodeFields(p, o, new HashMap<String, Integer>()); }

    public static void encodeFields(LongPair p, ScanOutput o, Map<String, Integer> si) {
        // The isNonZero tests line up with the decoder's 0L fallback, so a zero field can be left
        // out without changing the decoded pair.
        byte h = WireFormat.writeByteHeader(BitPacker.packBits(WireFormat.isNonZero(p.first),
                                                                 WireFormat.isNonZero(p.second)), o);
        if (BitPacker.isBitClear(h, 0)) WireFormat.writeLong(p.first, o);
        if (BitPacker.isBitClear(h, 1)) WireFormat.writeLong(p.second, o);
    }

    public static LongPair decodeFields(ScanInput i, List<String> si) {
        byte h = KryoReadUtil.readByte(i);
        long f = BitPacker.isBitClear(h, 0) ? KryoReadUtil.readLong(i) : 0L;
        long s = BitPacker.isBitClear(h, 1) ? KryoReadUtil.readLong(i) : 0L;
        return new LongPair(f, s);
    }

    @Override public void writeValue(Object v, ScanOutput o) { encode((LongPair) v, o); }
    @Override public Object readValue(ScanInput i) { return decode(i); }
}

/*
 * Encodes a TripleLong as a header byte followed by first, second and third, each written with
 * writeVarLong only when its bit is clear. decodeFields reads the byte and then each
 * variable-length long under the same test, returning 0 for fields whose bit is set. Unlike
 * LongPairCodec, which writes fixed-form longs, this codec must read with readVarLong to match.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.model.data.TripleLong;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TripleLongCodec extends AbstractKryoSerializer {

    public TripleLong decode(ScanInput i) { return decodeFields(i, new ArrayList<String>()); }

    public void encode(TripleLong p, ScanOutput o) { encodeFields(p, o, new HashMap<String, Integer>()); }

    public static void encodeFields(TripleLong p, ScanOutput o, Map<String, Integer> si) {
        // The isNonZero tests pair with the decoder's 0L fallbacks, so a zero field can be omitted
        // without changing the decoded value.
        byte h = WireFormat.writeByteHeader(BitPacker.packBits(WireFormat.isNonZero(p.first),
                                                                 WireFormat.isNonZero(p.second),
                                                                 WireFormat.isNonZero(p.third)), o);
        if (BitPacker.isBitClear(h, 0)) WireFormat.writeVarLong(p.first, o);
        if (BitPacker.isBitClear(h, 1)) WireFormat.writeVarLong(p.second, o);
        if (BitPacker.isBitClear(h, 2)) WireFormat.writeVarLong(p.third, o);
    }

    public static TripleLong decodeFields(ScanInput i, List<String> si) {
        byte h = KryoReadUtil.readByte(i);
        // Each read must use the variable-length form, mirroring writeVarLong, or every later
        // field would be read from the wrong position.
        long f = BitPacker.isBitClear(h, 0) ? KryoReadUtil.readVarLong(i) : 0L;
        long s = BitPacker.isBitClear(h, 1) ? KryoReadUtil.readVarLong(i) : 0L;
        long t = BitPacker.isBitClear(h, 2) ? KryoReadUtil.readVarLong(i) : 0L;
        return new TripleLong(f, s, t);
    }

    @Override public void writeValue(Object v, ScanOutput o) { encode((TripleLong) v, o); }
    @Override public Object readValue(ScanInput i) { return decode(i); }
}

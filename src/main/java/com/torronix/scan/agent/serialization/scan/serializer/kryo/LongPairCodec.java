package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.model.data.LongPair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Codec for LongPair: a header byte, then each non-zero value as a fixed long.
 */
public class LongPairCodec extends BaseEventSerializer {

    public LongPair decode(ScanInput i) { return decodeFields(i, new ArrayList<String>()); }

    public void encode(LongPair p, ScanOutput o) { encodeFields(p, o, new HashMap<String, Integer>()); }

    public static void encodeFields(LongPair p, ScanOutput o, Map<String, Integer> si) {
        // For example, first = 5 and second = 0 writes the header with bit 1 set, then one long.
        byte h = FieldWriter.writeByteHeader(FieldFlags.packBits(FieldWriter.isNonZero(p.first),
                                                                 FieldWriter.isNonZero(p.second)), o);
        if (FieldFlags.isBitClear(h, 0)) FieldWriter.writeLong(p.first, o);
        if (FieldFlags.isBitClear(h, 1)) FieldWriter.writeLong(p.second, o);
    }

    public static LongPair decodeFields(ScanInput i, List<String> si) {
        byte h = FieldReader.readByte(i);
        long f = FieldFlags.isBitClear(h, 0) ? FieldReader.readLong(i) : 0L;
        long s = FieldFlags.isBitClear(h, 1) ? FieldReader.readLong(i) : 0L;
        return new LongPair(f, s);
    }

    @Override public void write(Object v, ScanOutput o) { encode((LongPair) v, o); }
    @Override public Object readValue(ScanInput i) { return decode(i); }
}

/*
 * Encodes an Encoding as its defaultCharset string alone, written through the string table with no
 * header byte, and decodes it by reading one string into a new Encoding.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.data.Encoding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StringHolderCodec extends AbstractKryoSerializer {

    public Encoding decode(ScanInput i) { return decodeFields(i, new ArrayList<String>()); }

    public void encode(Encoding p, ScanOutput o) { encodeFields(p, o, new HashMap<String, Integer>()); }

    public static void encodeFields(Encoding p, ScanOutput o, Map<String, Integer> si) {
        // Without a header byte nothing marks this field as absent, so the decoder always consumes
        // exactly one string here.
        WireFormat.writeString(p.defaultCharset, o, si);
    }

    public static Encoding decodeFields(ScanInput i, List<String> si) {
        String s = KryoReadUtil.readString(i, si);
        return new Encoding(s);
    }

    @Override public void writeValue(Object v, ScanOutput o) { encode((Encoding) v, o); }
    @Override public Object readValue(ScanInput i) { return decode(i); }
}

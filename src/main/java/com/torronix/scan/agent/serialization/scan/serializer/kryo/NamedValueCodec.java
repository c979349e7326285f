/*
 * Encodes a NamedValue as its id, written with writeLong, followed directly by its
 * ResolutionResult in ConfigCodec's layout. There is no header byte of its own, and decodeFields
 * reads the same two parts in the same order.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.model.data.NamedValue;
import com.torronix.scan.dependency.resolution.ResolutionResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NamedValueCodec extends AbstractKryoSerializer {

    public NamedValue decode(ScanInput i) { return decodeFields(i, new ArrayList<String>()); }

    public void encode(NamedValue p, ScanOutput o) { encodeFields(p, o, new HashMap<String, Integer>()); }

    public static void encodeFields(NamedValue p, ScanOutput o, Map<String, Integer> si) {
        // both fields are always written, without a header byte
        WireFormat.writeLong(p.id, o);
        // resolution must not be null, because encodeConfig reads its fields directly. The nested
        // record carries its own header byte for its optional parts.
        ConfigCodec.encodeConfig(p.resolution, o);
    }

    public static NamedValue decodeFields(ScanInput i, List<String> si) {
        // The id is always present and is read first; the ResolutionResult's header byte follows
        // it immediately.
        long id = KryoReadUtil.readLong(i);
        ResolutionResult r = ConfigCodec.decodeConfig(i);
        return new NamedValue(id, r);
    }

    @Override public void writeValue(Object v, ScanOutput o) { encode((NamedValue) v, o); }
    @Override public Object readValue(ScanInput i) { return decode(i); }
}

/*
 * Handles EmptyMarker, a value with no fields: encoding emits no bytes, and decoding reads nothing
 * and builds a new EmptyMarker. encode and decode each start with an empty string table and pass
 * it to the static methods.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.model.data.EmptyMarker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EmptyMarkerCodec extends AbstractKryoSerializer {

    public EmptyMarker decode(ScanInput i) { return decodeFields(i, new ArrayList<String>()); }

    public void encode(EmptyMarker p, ScanOutput o) { encodeFields(p, o, new HashMap<String, Integer>()); }

    public static void encodeFields(EmptyMarker p, ScanOutput o, Map<String, Integer> si) {
        // no fields, no header byte
    }

    public static EmptyMarker decodeFields(ScanInput i, List<String> si) {
        return new EmptyMarker();
    }

    /**
     * writeValue and readValue adapt the typed methods to the untyped serializer interface; a
     * value of the wrong type throws ClassCastException.
     */
    @Override public void writeValue(Object v, ScanOutput o) { encode((EmptyMarker) v, o); }
    @Override public Object readValue(ScanInput i) { return decode(i); }
}

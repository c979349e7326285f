/*
 * Serializes EmptyEvent, which has no fields, so encoding writes zero bytes and decoding consumes
 * none and returns a new EmptyEvent. The static methods accept a string table so that nesting
 * callers can pass theirs.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.model.data.EmptyEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EmptyEventCodec extends AbstractKryoSerializer {

    public EmptyEvent decode(ScanInput i) { return decodeFields(i, new ArrayList<String>()); }

    public void encode(EmptyEvent p, ScanOutput o) { encodeFields(p, o, new HashMap<String, Integer>()); }

    public static void encodeFields(EmptyEvent p, ScanOutput o, Map<String, Integer> si) {
        // no fields, no header byte
    }

    public static EmptyEvent decodeFields(ScanInput i, List<String> si) {
        return new EmptyEvent();
    }

    /**
     * The cast means any value other than an EmptyEvent fails with ClassCastException before
     * anything is written.
     */
    @Override public void writeValue(Object v, ScanOutput o) { encode((EmptyEvent) v, o); }
    @Override public Object readValue(ScanInput i) { return decode(i); }
}

package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.AnnotationProcessorV1_0;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Codec for AnnotationProcessorV1_0: a header byte, then id, name and version when not at their
 * defaults.
 */
public class TripleCodec extends BaseEventSerializer {

    public AnnotationProcessorV1_0 decode(ScanInput i) { return decodeFields(i, new ArrayList<String>()); }

    public void encode(AnnotationProcessorV1_0 p, ScanOutput o) { encodeFields(p, o, new HashMap<String, Integer>()); }

    public static void encodeFields(AnnotationProcessorV1_0 p, ScanOutput o, Map<String, Integer> si) {
        // A zero id and empty strings each cost only their set bit; they decode back to 0 and "".
        byte h = FieldWriter.writeByteHeader(FieldFlags.packBits(FieldWriter.isNonZero(p.id),
                                          FieldWriter.isNonEmpty(p.name),
                                          FieldWriter.isNonEmpty(p.version)), o);
        if (FieldFlags.isBitClear(h, 0)) FieldWriter.writeLong(p.id, o);
        if (FieldFlags.isBitClear(h, 1)) FieldWriter.writeString(p.name, o, si);
        if (FieldFlags.isBitClear(h, 2)) FieldWriter.writeString(p.version, o, si);
    }

    public static AnnotationProcessorV1_0 decodeFields(ScanInput i, List<String> si) {
        byte h = FieldReader.readByte(i);
        // Reads follow the writer's bit order; reordering either side would misalign every later
        // field.
        long id       = FieldFlags.isBitClear(h, 0) ? FieldReader.readLong(i) : 0L;
        String name   = FieldFlags.isBitClear(h, 1) ? FieldReader.readString(i, si) : "";
        String version = FieldFlags.isBitClear(h, 2) ? FieldReader.readString(i, si) : "";
        return new AnnotationProcessorV1_0(id, name, version);
    }

    @Override public void write(Object v, ScanOutput o) { encode((AnnotationProcessorV1_0) v, o); }
    @Override public Object readValue(ScanInput i) { return decode(i); }
}

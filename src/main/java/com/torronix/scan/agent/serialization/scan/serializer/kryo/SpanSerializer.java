/*
 * Encodes a DependencyDownloadFinished as a header byte, then, in order, an optional URL string,
 * an optional varint HTTP status and an optional varint duration in milliseconds. Bits 0 to 2 each
 * pair with one field, and on read an absent field becomes the empty string, 0 or 0L. The public
 * instance methods start a new string table per value, while the static ones accept a caller's
 * table.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.npm.model.DependencyDownloadFinished;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Writes and reads {@link DependencyDownloadFinished} values in the binary scan format.
 */
public class SpanSerializer extends AbstractKryoSerializer {

    public static void writeSpanFields(DependencyDownloadFinished event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // All three header predicates are emptiness or non-zero checks, so every field has a
        // non-null fallback on read.
        byte FLAGS = WireFormat.writeByteHeader(BitPacker.packBits(WireFormat.isNonEmpty(event.url), WireFormat.isNonZero(event.httpStatus), WireFormat.isNonZero(event.durationMillis)), out);

        if (BitPacker.isBitClear(FLAGS, 0)) {
            WireFormat.writeString(event.url, out, visitedStrings);
        }
        if (BitPacker.isBitClear(FLAGS, 1)) {
            WireFormat.writeVarInt(event.httpStatus, out);
        }
        if (BitPacker.isBitClear(FLAGS, 2)) {
            WireFormat.writeVarLong(event.durationMillis, out);
        }
    }

    public static DependencyDownloadFinished readSpanFields(ScanInput in, List<String> visitedStrings) {
        byte FLAGS = KryoReadUtil.readByte(in);

        String url = BitPacker.isBitClear(FLAGS, 0) ? KryoReadUtil.readString(in, visitedStrings) : "";
        // Reads come in the fixed order url, status, duration set by the writer. With no field
        // tags on the wire, any reordering would misread the stream.
        int httpStatus = BitPacker.isBitClear(FLAGS, 1) ? KryoReadUtil.readVarInt(in) : 0;
        long durationMillis = BitPacker.isBitClear(FLAGS, 2) ? KryoReadUtil.readVarLong(in) : 0L;

        return new DependencyDownloadFinished(url, httpStatus, durationMillis);
    }

    public DependencyDownloadFinished readSpan(ScanInput in) {
        return readSpanFields(in, new ArrayList<>());
    }

    public void writeSpan(DependencyDownloadFinished value, ScanOutput out) {
        writeSpanFields(value, out, new HashMap<>());
    }

    @Override
    public void writeValue(Object value, ScanOutput out) {
        writeSpan((DependencyDownloadFinished) value, out);
    }

    @Override
    public Object readValue(ScanInput in) {
        return readSpan(in);
    }
}

/*
 * Converts a TransformExecutionSkippedV1_0 to and from a header byte plus up to four optional
 * fields: an event id, an invocation id string, a cache-key byte array and an execution time.
 * writeFields packs one presence test per field, writes the header, and emits each field whose
 * header bit is clear. readFields mirrors those bit tests and that order, substituting 0, "" or an
 * empty array for skipped fields. The instance methods adapt this to AbstractKryoSerializer with a
 * fresh string table for each event, while the static pair lets a caller share one table across
 * nested values.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import static com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.isBitClear;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.isNonEmpty;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.isNonZero;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.writeBytes;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.writeLong;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.writeString;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.writeVarLong;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.readByte;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.readBytes;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.readLong;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.readString;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.readVarLong;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.TransformExecutionSkippedV1_0;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FourFieldEventSerializer extends AbstractKryoSerializer {

    public TransformExecutionSkippedV1_0 readEvent(ScanInput kin) {
        return readFields(kin, new ArrayList<>());
    }

    public void writeEvent(TransformExecutionSkippedV1_0 value, ScanOutput kout) {
        writeFields(value, kout, new HashMap<>());
    }

    /**
     * Bit positions follow the packBits argument order: eventId 0, invocation id 1, cache key 2,
     * execution time 3. Inserting or reordering a field shifts every later bit on both sides and
     * makes previously written data decode wrongly.
     */
    public static void writeFields(TransformExecutionSkippedV1_0 event, ScanOutput out, Map<String, Integer> visitedStrings) {
        byte flags = BitPacker.packBits(
            isNonZero(event.eventId),
            isNonEmpty(event.originBuildInvocationId),
            WireFormat.isNonEmptyBytes(event.originBuildCacheKey),
            isNonZero(event.originExecutionTime));
        byte header = WireFormat.writeByteHeader(flags, out);
        if (isBitClear(header, 0)) writeLong(event.eventId, out);
        // The invocation id goes through the caller's string table, so the sequence of writeString
        // calls here must match the sequence of readString calls in readFields.
        if (isBitClear(header, 1)) writeString(event.originBuildInvocationId, out, visitedStrings);
        if (isBitClear(header, 2)) writeBytes(event.originBuildCacheKey, out);
        // The execution time uses the variable-length writer while eventId uses writeLong;
        // readFields must pair them with readVarLong and readLong respectively.
        if (isBitClear(header, 3)) writeVarLong(event.originExecutionTime, out);
    }

    public static TransformExecutionSkippedV1_0 readFields(ScanInput in, List<String> visitedStrings) {
        byte header = readByte(in);
        long id = isBitClear(header, 0) ? readLong(in) : 0;
        String name = isBitClear(header, 1) ? readString(in, visitedStrings) : "";
        // A skipped cache key comes back as a new empty array rather than null.
        byte[] payload = isBitClear(header, 2) ? readBytes(in) : new byte[0];
        long size = isBitClear(header, 3) ? readVarLong(in) : 0;
        return new TransformExecutionSkippedV1_0(id, name, payload, size);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        // Any value that is not a TransformExecutionSkippedV1_0 fails here with
        // ClassCastException.
        this.writeEvent((TransformExecutionSkippedV1_0) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }

}

/*
 * Converts a RemoteCacheLoadStarted to and from bytes with one header byte and three optional body
 * fields: two longs and a byte array, in that order. The writer skips each field whose header bit
 * is set, and the reader substitutes defaults for the same bits. Public instance methods give each
 * top-level value an empty string collection and call the static field methods, and writeValue and
 * readValue cast to and from this event type.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * RemoteCacheLoadStarted has the same layout as ByteBlobEvent: two longs omitted when zero, then an
 * optional byte payload.
 */
public class LongBlobSerializer extends AbstractKryoSerializer {

    public com.torronix.scan.data.RemoteCacheLoadStarted readLongBlob(ScanInput kin) {
        return readLongBlobFields(kin, new ArrayList<String>());
    }

    public void writeLongBlob(com.torronix.scan.data.RemoteCacheLoadStarted value, ScanOutput kout) {
        writeLongBlobFields(value, kout, new HashMap<String, Integer>());
    }

    public static void writeLongBlobFields(com.torronix.scan.data.RemoteCacheLoadStarted event, ScanOutput out, Map<String, Integer> visitedStrings) {


        // The header condition for both ids is isNonZero and for the key is WireFormat.validate.
        // The reader relies only on the resulting bits, not on these tests.
        byte flags = WireFormat.writeByteHeader(BitPacker.packBits(
                WireFormat.isNonZero(event.goalExecutionId),
                WireFormat.isNonZero(event.id),
                WireFormat.validate(event.cacheKey)
        ), out);


        if (BitPacker.isBitClear(flags, 0)) {
            WireFormat.writeLong(event.goalExecutionId, out);
        }

        if (BitPacker.isBitClear(flags, 1)) {
            WireFormat.writeLong(event.id, out);
        }

        if (BitPacker.isBitClear(flags, 2)) {
            WireFormat.writeBytes(event.cacheKey, out);
        }

    }

    public static com.torronix.scan.data.RemoteCacheLoadStarted readLongBlobFields(ScanInput in, List<String> visitedStrings) {


        byte flags = KryoReadUtil.readByte(in);

        // Skipped longs read as 0 and a skipped key as a new empty array. With all three bits set,
        // the stream holds just the header byte and the result is (0, 0, empty array).
        long firstValue = BitPacker.isBitClear(flags, 0) ? KryoReadUtil.readLong(in) : 0;
        long secondValue = BitPacker.isBitClear(flags, 1) ? KryoReadUtil.readLong(in) : 0;
        byte[] bytes = BitPacker.isBitClear(flags, 2) ? KryoReadUtil.readBytes(in) : new byte[0];

        return new com.torronix.scan.data.RemoteCacheLoadStarted(firstValue, secondValue, bytes);


    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeLongBlob((com.torronix.scan.data.RemoteCacheLoadStarted) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readLongBlob(kin);
    }

}

/*
 * Converts a RemoteCacheStoreFinished to and from bytes: one header byte, then a long id, a
 * boolean and a second long, each written only when its header bit is clear. The public instance
 * methods start a fresh string collection for each value and delegate to the static field methods,
 * which nested callers can invoke with their own collection. writeValue and readValue are the
 * untyped entry points; they cast to or return this event type.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * RemoteCacheStoreFinished: a primitive long, a nullable Boolean and a nullable fixed long, with header
 * bits 0 to 2.
 */
public class BooleanLongSerializer extends AbstractKryoSerializer{

    public com.torronix.scan.data.RemoteCacheStoreFinished readBooleanLong(ScanInput kin) {
        return readBooleanLongFields(kin, new ArrayList<String>());
    }

    public void writeBooleanLong(com.torronix.scan.data.RemoteCacheStoreFinished value, ScanOutput kout) {
        writeBooleanLongFields(value, kout, new HashMap<String, Integer>());
    }

    /**
     * The header conditions are listed in bit order 0, 1, 2. The three guarded writes below follow
     * the same order, and readBooleanLongFields repeats it.
     */
    public static void writeBooleanLongFields(com.torronix.scan.data.RemoteCacheStoreFinished event, ScanOutput kout, Map<String, Integer> visitedStrings) {

        byte flags = WireFormat.writeByteHeader(BitPacker.packBits(
                WireFormat.isNonZero(event.id),
                WireFormat.isNotNull(event.stored),
                WireFormat.isNotNull(event.failureId)
        ), kout);


        if (BitPacker.isBitClear(flags, 0)) {
            WireFormat.writeLong(event.id, kout);
        }

        if (BitPacker.isBitClear(flags, 1)) {
            WireFormat.writeBoolean(event.stored, kout);
        }

        if (BitPacker.isBitClear(flags, 2)) {
            WireFormat.writeLong(event.failureId, kout);
        }

    }

    public static com.torronix.scan.data.RemoteCacheStoreFinished readBooleanLongFields(ScanInput kin, List<String> visitedStrings) {

        byte flags = KryoReadUtil.readByte(kin);

        // An absent id decodes as 0, so an id of 0 and a skipped id produce the same object.
        long value = BitPacker.isBitClear(flags, 0) ? KryoReadUtil.readLong(kin) : 0;
        // The two boxed fields decode to null when skipped. With only bit 2 clear, the body is one
        // long and the result is (0, null, that long).
        Boolean flag = BitPacker.isBitClear(flags, 1) ? kin.readBoolean() : null;
        Long extraValue = BitPacker.isBitClear(flags, 2) ? KryoReadUtil.readLong(kin) : null;

        return new com.torronix.scan.data.RemoteCacheStoreFinished(value, flag, extraValue);
    }


    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeBooleanLong((com.torronix.scan.data.RemoteCacheStoreFinished) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readBooleanLong(kin);
    }

}

/*
 * Converts a RemoteCacheLoadFinishedV11 to and from bytes with one header byte and up to five
 * optional body fields: a long id, a boolean, a variable-length long, a fixed long and a string.
 * The writer tests each header bit before writing a field, and the reader tests the same bits in
 * the same order, so the two static field methods must stay aligned. The public wrappers start
 * each top-level value with an empty string collection, and writeValue and readValue cast to and
 * from this event type.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * RemoteCacheLoadFinishedV11: LongFlagEvent's four fields plus a nullable text string at bit 4.
 */
public class BooleanLongStringSerializer extends AbstractKryoSerializer{

    public com.torronix.scan.data.RemoteCacheLoadFinishedV11 readBooleanLongString(ScanInput kin) {
        return readBooleanLongStringFields(kin, new ArrayList<String>());
    }

    public void writeBooleanLongString(com.torronix.scan.data.RemoteCacheLoadFinishedV11 value, ScanOutput kout) {
        writeBooleanLongStringFields(value, kout, new HashMap<String, Integer>());
    }

    /**
     * visitedStrings is handed only to the string write at bit 4. The reader passes its list to
     * readString at the same position.
     */
    public static void writeBooleanLongStringFields(com.torronix.scan.data.RemoteCacheLoadFinishedV11 event, ScanOutput kout, Map<String, Integer> visitedStrings) {

        byte flags = WireFormat.writeByteHeader(BitPacker.packBits(
                WireFormat.isNonZero(event.id),
                WireFormat.isNotNull(event.hit),
                WireFormat.isNotNull(event.archiveSize),
                WireFormat.isNotNull(event.failureId),
                WireFormat.isNotNull(event.remoteCacheLocation)
        ), kout);


        if (BitPacker.isBitClear(flags, 0)) {
            WireFormat.writeLong(event.id, kout);
        }

        if (BitPacker.isBitClear(flags, 1)) {
            WireFormat.writeBoolean(event.hit, kout);
        }

        if (BitPacker.isBitClear(flags, 2)) {
            // archiveSize uses the variable-length form, while id and failureId use writeLong. The
            // reader must therefore use readVarLong for bit 2 and readLong for bits 0 and 3.
            WireFormat.writeVarLong(event.archiveSize, kout);
        }

        if (BitPacker.isBitClear(flags, 3)) {
            WireFormat.writeLong(event.failureId, kout);
        }

        if (BitPacker.isBitClear(flags, 4)) {
            WireFormat.writeString(event.remoteCacheLocation, kout, visitedStrings);
        }
    }

    public static com.torronix.scan.data.RemoteCacheLoadFinishedV11 readBooleanLongStringFields(ScanInput kin, List<String> visitedStrings) {

        byte flags = KryoReadUtil.readByte(kin);

        // Fields are read strictly in header-bit order; reading the text before the longs would
        // misalign every later byte.
        long value = BitPacker.isBitClear(flags, 0) ? KryoReadUtil.readLong(kin) : 0;
        Boolean flag = BitPacker.isBitClear(flags, 1) ? kin.readBoolean() : null;
        Long compactValue = BitPacker.isBitClear(flags, 2) ? KryoReadUtil.readVarLong(kin) : null;
        Long extraValue = BitPacker.isBitClear(flags, 3) ? KryoReadUtil.readLong(kin) : null;
        // When bit 4 is set, no string bytes are read and the location is null. For example, a
        // header with only bits 0 and 4 clear holds the id followed by the string.
        String text = BitPacker.isBitClear(flags, 4) ? KryoReadUtil.readString(kin, visitedStrings) : null;

        return new com.torronix.scan.data.RemoteCacheLoadFinishedV11(value, flag, compactValue, extraValue, text);
    }


    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeBooleanLongString((com.torronix.scan.data.RemoteCacheLoadFinishedV11) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readBooleanLongString(kin);
    }

}

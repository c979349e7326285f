/*
 * Encodes an RpcError as a header byte of three presence flags, followed by the code and subcode
 * as longs and the message as a string, each written only when its flag passes. A zero code or
 * subcode is left out and reads back as 0, and an absent message reads back as an empty string.
 * The message is the only field that uses the string table.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.model.meta.RpcError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Two longs and one string, each written only when set.
 */
public class LongsAndStringSerializer extends AbstractKryoSerializer {

    public RpcError readLongsAndStringEvent(ScanInput kin) {
        List<String> visitedStrings = new ArrayList<>();
        return readLongsAndString(kin, visitedStrings);
    }

    public void writeValue(RpcError value, ScanOutput kout) {
        Map<String, Integer> visitedStrings = new HashMap<>();
        writeLongsAndString(value, kout, visitedStrings);
    }

    /**
     * The three fields are written in the same order that readLongsAndString reads them: code,
     * subcode, message.
     */
    public static void writeLongsAndString(RpcError event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // header byte with one presence flag per optional field
        byte bitFlags = WireFormat.writeByteHeader(BitPacker.packBits(
                WireFormat.isNonZero(event.code),
                WireFormat.isNonZero(event.subcode),
                WireFormat.isNonEmpty(event.message)
        ), out);

        if (BitPacker.isBitClear(bitFlags, 0)) {
            WireFormat.writeLong(event.code, out);
        }
        if (BitPacker.isBitClear(bitFlags, 1)) {
            WireFormat.writeLong(event.subcode, out);
        }
        // The message is the last field both here and in the reader, so any new field must be
        // added to both methods at the same position.
        if (BitPacker.isBitClear(bitFlags, 2)) {
            WireFormat.writeString(event.message, out, visitedStrings);
        }
    }

    /**
     * visitedStrings is used only for the message and must be the list shared with the rest of the
     * enclosing value.
     */
    public static RpcError readLongsAndString(ScanInput in, List<String> visitedStrings) {
        byte bitFlags = KryoReadUtil.readByte(in);
        long code = BitPacker.isBitClear(bitFlags, 0) ? KryoReadUtil.readLong(in) : 0;
        long subcode = BitPacker.isBitClear(bitFlags, 1) ? KryoReadUtil.readLong(in) : 0;
        // An absent message becomes "" rather than null.
        String message = BitPacker.isBitClear(bitFlags, 2) ? KryoReadUtil.readString(in, visitedStrings) : "";

        return new RpcError(code, subcode, message);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeValue((RpcError) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readLongsAndStringEvent(kin);
    }
}

/*
 * Converts a RemoteTestExecutorsRequestedV1_0 to bytes and back. A header byte is followed by a
 * timestamp and a count, each written only when its bit is clear. Neither field is a string, so
 * the string tables are created but go unused.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.model.build.remote.RemoteTestExecutorsRequestedV1_0;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LongIntEventSerializer2 extends AbstractKryoSerializer {

    public RemoteTestExecutorsRequestedV1_0 read(ScanInput kin) {
        final List visitedStrings = new ArrayList();
        return readFields(kin, visitedStrings);
    }

    public void writeValue(RemoteTestExecutorsRequestedV1_0 event, ScanOutput out) {
        final Map visitedStrings = new HashMap();
        writeFields(event, out, visitedStrings);
    }

    /**
     * Bit 0 corresponds to timestamp and bit 1 to count, in the order the predicates are listed.
     */
    public static void writeFields(RemoteTestExecutorsRequestedV1_0 event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // the header byte's bits tell which fields follow
        final byte flags = WireFormat.writeByteHeader(BitPacker.packBits(
                WireFormat.isNonZero(event.timestamp)
            ,   WireFormat.isNonZero(event.count)
        ), out);

        // The timestamp uses fixed-width writeLong, not a varlong, and readFields reads it with
        // readLong to match.
        if (BitPacker.isBitClear((short) flags, 0)) WireFormat.writeLong(event.timestamp, out);

        if (BitPacker.isBitClear((short) flags, 1)) WireFormat.writeVarInt(event.count, out);

    }

    /**
     * For example, a header with bit 0 clear and bit 1 set reads a fixed-width timestamp and then
     * sets count to 0 without consuming further bytes.
     */
    public static RemoteTestExecutorsRequestedV1_0 readFields(ScanInput in, List<String> visitedStrings) {
        final byte flags = KryoReadUtil.readByte(in);

        final long timestamp = BitPacker.isBitClear((short) flags, 0) ? KryoReadUtil.readLong(in) : 0L;

        // The count is a varint, and a set bit 1 yields 0.
        final int count = BitPacker.isBitClear((short) flags, 1) ? KryoReadUtil.readVarInt(in) : 0;

        return new RemoteTestExecutorsRequestedV1_0(
            timestamp,
            count
        );
    }

    /**
     * A value of another type fails the cast with ClassCastException.
     */
    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeValue((RemoteTestExecutorsRequestedV1_0) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return read(kin);
    }

}

package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.model.data.FlagEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serializer for FlagEvent: the boolean is carried in header bit 1 and takes no bytes in the body.
 */
public class FlagSerializer extends AbstractKryoSerializer {
    public FlagSerializer() {
    }

    public FlagEvent readEvent(ScanInput kin) {
        return readFields(kin, new ArrayList<String>());
    }

    public void writeEvent(FlagEvent value, ScanOutput kout) {
        writeFields(value, kout, new HashMap<String, Integer>());
    }

    public static void writeFields(FlagEvent event, ScanOutput out, Map<String, Integer> visitedStrings) {
        byte flags = WireFormat.writeByteHeader(BitPacker.packBits(
            WireFormat.isNonZero(event.id),
            WireFormat.isTrue(event.flag),
            WireFormat.isNonEmpty(event.name),
            WireFormat.isNonEmpty(event.value)
        ), out);
        if (BitPacker.isBitClear((short) flags, 0)) {
            WireFormat.writeLong(event.id, out);
        }
        // bit 1 carries the flag itself
        if (BitPacker.isBitClear((short) flags, 2)) {
            WireFormat.writeString(event.name, out, visitedStrings);
        }
        if (BitPacker.isBitClear((short) flags, 3)) {
            WireFormat.writeString(event.value, out, visitedStrings);
        }
    }

    /**
     * Reads in bit order. Bit 1 is not followed by any bytes, so name is read directly after id.
     */
    public static FlagEvent readFields(ScanInput in, List<String> visitedStrings) {
        byte flags = KryoReadUtil.readByte(in);
        long id = BitPacker.isBitClear((short) flags, 0) ? KryoReadUtil.readLong(in) : 0L;
        // The flag's value is whether bit 1 is clear; no data is read for it.
        boolean flag = BitPacker.isBitClear((short) flags, 1);
        // A missing name or value reads back as "".
        String name = BitPacker.isBitClear((short) flags, 2) ? KryoReadUtil.readString(in, visitedStrings) : "";
        String value = BitPacker.isBitClear((short) flags, 3) ? KryoReadUtil.readString(in, visitedStrings) : "";
        return new FlagEvent(id, flag, name, value);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeEvent((FlagEvent) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}

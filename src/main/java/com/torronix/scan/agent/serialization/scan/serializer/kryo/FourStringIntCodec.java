package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.model.meta.FourStringInt;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Four strings and an int share one byte header, bits 0 to 4. Empty strings and a zero count are
 * left out of the output.
 */
public class FourStringIntCodec extends AbstractKryoSerializer {

    public FourStringInt deserialize(ScanInput kin) {
        return readFields(kin, new ArrayList<>());
    }

    public void serialize(FourStringInt value, ScanOutput kout) {
        writeFields(value, kout, new HashMap<>());
    }

    /**
     * Header bits follow field order: name, type, value, path, count. Null strings are treated
     * like empty ones and come back as "".
     */
    public static void writeFields(FourStringInt event, final ScanOutput out, final Map<String, Integer> visitedStrings) {
        final byte nulls = WriteSupport.writeByteHeader(Flags.packBits(
            WriteSupport.isEmpty(event.name),
            WriteSupport.isEmpty(event.type),
            WriteSupport.isEmpty(event.value),
            WriteSupport.isEmpty(event.path),
            WriteSupport.isZero(event.count)
        ), out);
        if (Flags.isBitClear(nulls, 0)) {
            WriteSupport.writeString(event.name, out, visitedStrings);
        }
        if (Flags.isBitClear(nulls, 1)) {
            WriteSupport.writeString(event.type, out, visitedStrings);
        }
        if (Flags.isBitClear(nulls, 2)) {
            WriteSupport.writeString(event.value, out, visitedStrings);
        }
        if (Flags.isBitClear(nulls, 3)) {
            WriteSupport.writeString(event.path, out, visitedStrings);
        }
        if (Flags.isBitClear(nulls, 4)) {
            // The count is written as a var-int only when it is non-zero.
            WriteSupport.writeVarInt(event.count, out);
        }
    }

    public static FourStringInt readFields(ScanInput in, List<String> visitedStrings) {
        final byte nulls = ReadSupport.readByte(in);
        final String name = Flags.isBitClear(nulls, 0) ? ReadSupport.readString(in, visitedStrings) : "";
        final String type = Flags.isBitClear(nulls, 1) ? ReadSupport.readString(in, visitedStrings) : "";
        final String value = Flags.isBitClear(nulls, 2) ? ReadSupport.readString(in, visitedStrings) : "";
        final String path = Flags.isBitClear(nulls, 3) ? ReadSupport.readString(in, visitedStrings) : "";
        // An omitted count decodes as 0.
        final int count = Flags.isBitClear(nulls, 4) ? ReadSupport.readVarInt(in) : 0;
        return new FourStringInt(name, type, value, path, count);
    }

    @Override
    public void writeValue(Object object, ScanOutput kout) {
        serialize((FourStringInt) object, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return deserialize(kin);
    }

}

/*
 * Encodes an NpmUserNamedValue as a header byte for key and value, followed by whichever strings
 * are present. The two fields use different presence tests: an empty key is skipped and reads back
 * as "", while the value is skipped only when null and reads back as null.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.npm.NpmUserNamedValue;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serializes a NpmUserNamedValue whose key defaults to empty and whose value may be null.
 */
public class StringNullablePairSerializer extends AbstractKryoSerializer {
    public NpmUserNamedValue readEvent(ScanInput kin) {
        return readFields(kin, new ArrayList<>());
    }

    public void writeEvent(NpmUserNamedValue value, ScanOutput kout) {
        writeFields(value, kout, new HashMap<>());
    }

    public static void writeFields(NpmUserNamedValue event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // Example: key "" and value "" skip the key and write only the empty value string, so
        // reading gives back key "" and value "".
        byte publishDatasize = WireFormat.writeByteHeader(BitPacker.packBits(WireFormat.isNonEmpty(event.key), WireFormat.isNotNull(event.value)), out);
        if (BitPacker.isBitClear(publishDatasize, 0)) WireFormat.writeString(event.key, out, visitedStrings);
        if (BitPacker.isBitClear(publishDatasize, 1)) WireFormat.writeString(event.value, out, visitedStrings);
    }

    public static NpmUserNamedValue readFields(ScanInput in, List<String> visitedStrings) {
        byte publishDatasize = KryoReadUtil.readByte(in);
        String key = BitPacker.isBitClear(publishDatasize, 0) ? KryoReadUtil.readString(in, visitedStrings) : "";
        // The default is null rather than "" so an absent value stays distinct from an empty one.
        String value = BitPacker.isBitClear(publishDatasize, 1) ? KryoReadUtil.readString(in, visitedStrings) : null;
        return new NpmUserNamedValue(key, value);
    }

    /**
     * The cast is unchecked, so a value of another type fails with ClassCastException.
     */
    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeEvent((NpmUserNamedValue) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}

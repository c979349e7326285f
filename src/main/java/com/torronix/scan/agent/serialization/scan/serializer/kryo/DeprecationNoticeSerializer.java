/*
 * Encodes and decodes a DeprecationNotice, an id plus four strings, behind a one-byte presence
 * header. The typed writeValue and readTypedValue each create a fresh string table so that one
 * value's strings are kept separate from other values. They pass it to the static writeFields and
 * readFields, which enclosing serializers may call with their own table. Fields follow the header
 * in bit order 0 to 4.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.DeprecationNotice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.*;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.*;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.*;

public class DeprecationNoticeSerializer extends AbstractKryoSerializer {

    @Override
    public void writeValue(Object data, ScanOutput output) {
        writeValue((DeprecationNotice) data, output);
    }

    @Override
    public Object readValue(ScanInput input) {
        return readTypedValue(input);
    }

    public DeprecationNotice readTypedValue(ScanInput input) {
        List<String> strTbl = new ArrayList<String>();
        return readFields(input, strTbl);
    }

    public void writeValue(DeprecationNotice event, ScanOutput output) {
        Map<String, Integer> strTbl = new HashMap<String, Integer>();
        writeFields(event, output, strTbl);
    }

    public static void writeFields(DeprecationNotice event, ScanOutput out, Map<String, Integer> strTbl) {
        // message, removalDetails and type are left out when empty and come back as the empty
        // string. advice is left out only when null and comes back as null, so an empty advice
        // string is still written and stays distinct from a missing one.
        byte bitfield = packBits(isNonZero(event.id), isNonEmpty(event.message), isNonEmpty(event.removalDetails), isNonEmpty(event.type), isNotNull(event.advice));
        byte presence = writeByteHeader(bitfield, out);
        if (isBitClear(presence, 0)) {
            writeLong(event.id, out);
        }
        if (isBitClear(presence, 1)) {
            writeString(event.message, out, strTbl);
        }
        if (isBitClear(presence, 2)) {
            writeString(event.removalDetails, out, strTbl);
        }
        if (isBitClear(presence, 3)) {
            writeString(event.type, out, strTbl);
        }
        if (isBitClear(presence, 4)) {
            writeString(event.advice, out, strTbl);
        }
    }

    public static DeprecationNotice readFields(ScanInput in, List<String> strTbl) {
        byte presence = readByte(in);
        // Reads follow the writer's bit order exactly. A missing id reads as 0.
        long id = isBitClear(presence, 0)
                ? readLong(in) : 0L;
        String message = isBitClear(presence, 1)
                ? readString(in, strTbl) : "";
        String removalDetails = isBitClear(presence, 2)
                ? readString(in, strTbl) : "";
        String type = isBitClear(presence, 3)
                ? readString(in, strTbl) : "";
        String advice = isBitClear(presence, 4)
                ? readString(in, strTbl) : null;
        return new DeprecationNotice(id, message, removalDetails, type, advice);
    }
}

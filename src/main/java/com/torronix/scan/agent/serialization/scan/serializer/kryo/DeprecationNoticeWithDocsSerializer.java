/*
 * Encodes and decodes DeprecationNoticeWithDocs, which has the same five fields in the same header
 * bits as DeprecationNotice plus a documentation URL at bit 5. After the one-byte header, the long
 * id and then each present string are written in bit order. Strings go through writeString with a
 * table shared across the whole value. readFields tests the same bits in the same order and
 * rebuilds the notice, using defaults for absent fields.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.DeprecationNoticeWithDocs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.*;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.*;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.*;

public class DeprecationNoticeWithDocsSerializer extends AbstractKryoSerializer {

    @Override
    public void writeValue(Object data, ScanOutput output) {
        writeValue((DeprecationNoticeWithDocs) data, output);
    }

    @Override
    public Object readValue(ScanInput input) {
        return readTypedValue(input);
    }

    public DeprecationNoticeWithDocs readTypedValue(ScanInput input) {
        List<String> strTbl = new ArrayList<String>();
        return readFields(input, strTbl);
    }

    public void writeValue(DeprecationNoticeWithDocs event, ScanOutput output) {
        Map<String, Integer> strTbl = new HashMap<String, Integer>();
        writeFields(event, output, strTbl);
    }

    public static void writeFields(DeprecationNoticeWithDocs event, ScanOutput out, Map<String, Integer> strTbl) {
        // Six flags fit in the single header byte. The URL, like advice, is tested only for null,
        // so an empty URL is still written.
        byte bitfield = packBits(isNonZero(event.id), isNonEmpty(event.message), isNonEmpty(event.removalDetails), isNonEmpty(event.type), isNotNull(event.advice), isNotNull(event.documentationUrl));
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
        if (isBitClear(presence, 5)) {
            writeString(event.documentationUrl, out, strTbl);
        }
    }

    public static DeprecationNoticeWithDocs readFields(ScanInput in, List<String> strTbl) {
        // For example, a notice with id 0 and all strings present has bit 0 marking the id absent,
        // so the first read after the header is the message.
        byte presence = readByte(in);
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
        // An absent URL reads back as null, whereas the three isNonEmpty fields above fall back to
        // the empty string.
        String documentationUrl = isBitClear(presence, 5)
                ? readString(in, strTbl) : null;
        return new DeprecationNoticeWithDocs(id, message, removalDetails, type, advice, documentationUrl);
    }
}

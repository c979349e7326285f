/*
 * Encodes a TimedEntriesEvent as a flag byte, an optional long, a script reference through
 * AttributeEventCodec and an optional list of strings. Only the long and the list have flag bits;
 * the script is always present and sits between them on the wire. The script and the list strings
 * share one string table, so their order must match on both sides.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.npm.fileref.FileRef;
import com.torronix.scan.npm.process.TimedEntriesEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TimedEntriesEventSerializer extends AbstractKryoSerializer {

    public TimedEntriesEvent read(ScanInput kin) {
        return readFields(kin, new ArrayList<String>());
    }

    public void write(TimedEntriesEvent value, ScanOutput kout) {
        writeFields(value, kout, new HashMap<String, Integer>());
    }

    public static void writeFields(TimedEntriesEvent event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // Two bits only: bit 0 for the id and bit 1 for the args list; the script is not
        // represented in the flag byte.
        byte flags = WireFormat.writeByteHeader(BitPacker.packBits(WireFormat.isNonZero(event.id),
                                                                   WireFormat.isNotNull(event.args)), out);
        if (BitPacker.isBitClear(flags, 0)) {
            WireFormat.writeLong(event.id, out);
        }
        // Written unconditionally between the id and the args, and readFields reads it at the same
        // point, so moving it on either side would misalign every following byte.
        AttributeEventCodec.write(event.script, out, visitedStrings);
        if (BitPacker.isBitClear(flags, 1)) {
            writeStrings(event.args, out, visitedStrings);
        }
    }

    /**
     * Layout is a variable-length count then each string, for example a count of 3 followed by
     * three strings.
     */
    private static void writeStrings(List<? extends String> values, ScanOutput out, Map<String, Integer> visitedStrings) {
        WireFormat.writeVarInt(values.size(), out);
        for (String s : values) {
            WireFormat.writeString(s, out, visitedStrings);
        }
    }

    public static TimedEntriesEvent readFields(ScanInput in, List<String> visitedStrings) {

        byte flags = KryoReadUtil.readByte(in);
        long timestamp = BitPacker.isBitClear(flags, 0) ? KryoReadUtil.readLong(in) : 0L;
        // A skipped id reads as 0 and a skipped list as null; the file reference is always read.
        FileRef fileRef = AttributeEventCodec.read(in, visitedStrings);
        List<String> entries = BitPacker.isBitClear(flags, 1) ? KryoReadUtil.readPlainList(() -> KryoReadUtil.readString(in, visitedStrings), in) : null;

        return new TimedEntriesEvent(timestamp, fileRef, entries);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        write((TimedEntriesEvent) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return read(kin);
    }
}

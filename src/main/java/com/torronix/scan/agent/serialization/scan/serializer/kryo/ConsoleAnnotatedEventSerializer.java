/*
 * Encodes a ConsoleAnnotatedEvent as one flag byte followed only by the fields whose bit is clear:
 * the text as a string, the stream as an enum and the owner through ProcessInfoCodec. The public
 * read and write start a fresh string table for each event, while the static readFields and
 * writeFields accept a table from a caller that encodes several values in one pass. The reader
 * tests the same bits in the same order as the writer and fills each skipped field with a fixed
 * default.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.npm.output.ConsoleAnnotatedEvent;
import com.torronix.scan.npm.output.ConsoleAnnotation;
import com.torronix.scan.npm.output.ConsoleStream;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConsoleAnnotatedEventSerializer extends AbstractKryoSerializer {

    public ConsoleAnnotatedEvent read(ScanInput kin) {
        return readFields(kin, new ArrayList<String>());
    }

    public void write(ConsoleAnnotatedEvent value, ScanOutput kout) {
        writeFields(value, kout, new HashMap<String, Integer>());
    }

    public static void writeFields(ConsoleAnnotatedEvent event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // Bit 2 is clear only for a non-null annotation; a null annotation writes nothing and reads
        // back as null.
        byte flags = WireFormat.writeByteHeader(BitPacker.packBits(WireFormat.isNotNull(event.text),
                                                                   WireFormat.isNotFirstConstant(event.streamType),
                                                                   WireFormat.isNotNull(event.owner)), out);
        // Fields must follow the flag byte in bit order (text, stream, owner), because readFields
        // consumes them in exactly that sequence and has no other way to find where one ends.
        if (BitPacker.isBitClear(flags, 0)) {
            WireFormat.writeString(event.text, out, visitedStrings);
        }
        if (BitPacker.isBitClear(flags, 1)) {
            WireFormat.writeEnum(event.streamType, out);
        }
        if (BitPacker.isBitClear(flags, 2)) {
            ProcessInfoCodec.write(event.owner, out);
        }
    }

    /**
     * When a bit is set no bytes are consumed for that field: text becomes null, the stream
     * becomes STDOUT and the annotation becomes null.
     */
    public static ConsoleAnnotatedEvent readFields(ScanInput in, List<String> visitedStrings) {

        byte flags = KryoReadUtil.readByte(in);
        String text = BitPacker.isBitClear(flags, 0) ? KryoReadUtil.readString(in, visitedStrings) : null;
        ConsoleStream stream = BitPacker.isBitClear(flags, 1) ? KryoReadUtil.readEnum(ConsoleStream.values(), in) : ConsoleStream.STDOUT;
        ConsoleAnnotation annotation = BitPacker.isBitClear(flags, 2) ? ProcessInfoCodec.read(in) : null;

        return new ConsoleAnnotatedEvent(text, stream, annotation);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        write((ConsoleAnnotatedEvent) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return read(kin);
    }

}

/*
 * Encodes a ConsoleSourcedEvent as a flag byte, the optional text and stream, and then the owner
 * through ProcessInfoCodec. Unlike ConsoleAnnotatedEventSerializer, the owner has no flag bit
 * here, so it is written and read on every call, always after the gated fields. The public read
 * and write give each event its own empty string table.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.npm.output.ConsoleAnnotation;
import com.torronix.scan.npm.output.ConsoleSourcedEvent;
import com.torronix.scan.npm.output.ConsoleStream;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConsoleSourcedEventSerializer extends AbstractKryoSerializer {

    public ConsoleSourcedEvent read(ScanInput kin) {
        return readFields(kin, new ArrayList<String>());
    }

    public void write(ConsoleSourcedEvent value, ScanOutput kout) {
        writeFields(value, kout, new HashMap<String, Integer>());
    }

    /**
     * The flag byte carries only two bits, for text and stream; the owner adds no bit.
     */
    public static void writeFields(ConsoleSourcedEvent event, ScanOutput out, Map<String, Integer> visitedStrings) {
        byte flags = WireFormat.writeByteHeader(BitPacker.packBits(WireFormat.isNotNull(event.text),
                                                                   WireFormat.isNotFirstConstant(event.streamType)), out);
        if (BitPacker.isBitClear(flags, 0)) {
            WireFormat.writeString(event.text, out, visitedStrings);
        }
        if (BitPacker.isBitClear(flags, 1)) {
            WireFormat.writeEnum(event.streamType, out);
        }
        // Written unconditionally and last; readFields calls ProcessInfoCodec.read right after the
        // stream, so this call must stay after both gated fields.
        ProcessInfoCodec.write(event.owner, out);
    }

    public static ConsoleSourcedEvent readFields(ScanInput in, List<String> visitedStrings) {

        // Text defaults to null and the stream to STDOUT when their bits are set.
        byte flags = KryoReadUtil.readByte(in);
        String text = BitPacker.isBitClear(flags, 0) ? KryoReadUtil.readString(in, visitedStrings) : null;
        ConsoleStream stream = BitPacker.isBitClear(flags, 1) ? KryoReadUtil.readEnum(ConsoleStream.values(), in) : ConsoleStream.STDOUT;
        ConsoleAnnotation annotation = ProcessInfoCodec.read(in);

        return new ConsoleSourcedEvent(text, stream, annotation);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        write((ConsoleSourcedEvent) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return read(kin);
    }
}

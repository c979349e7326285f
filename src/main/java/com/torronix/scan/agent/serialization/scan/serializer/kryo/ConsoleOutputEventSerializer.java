/*
 * Plugs ConsoleOutputEvent into AbstractKryoSerializer: writeValue and readValue cast and delegate
 * to write and read, which create an empty string table and hand it to the static writeFields and
 * readFields.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.npm.output.ConsoleOutputEvent;
import com.torronix.scan.npm.output.ConsoleStream;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serializes a ConsoleOutputEvent as a flag byte followed only by the fields whose bit is clear, so
 * null text and the first stream constant cost no bytes.
 */
public class ConsoleOutputEventSerializer extends AbstractKryoSerializer {

    public ConsoleOutputEvent read(ScanInput kin) {
        return readFields(kin, new ArrayList<String>());
    }

    public void write(ConsoleOutputEvent value, ScanOutput kout) {
        writeFields(value, kout, new HashMap<String, Integer>());
    }

    /**
     * Bit 0 gates the text and bit 1 the stream, and they are emitted in that order; readFields
     * must mirror it, so a field added here has to take the next bit and follow the existing two
     * on both sides.
     */
    public static void writeFields(ConsoleOutputEvent event, ScanOutput out, Map<String, Integer> visitedStrings) {
        byte flags = WireFormat.writeByteHeader(BitPacker.packBits(WireFormat.isNotNull(event.text),
                                                                   WireFormat.isNotFirstConstant(event.streamType)), out);
        if (BitPacker.isBitClear(flags, 0)) {
            WireFormat.writeString(event.text, out, visitedStrings);
        }
        if (BitPacker.isBitClear(flags, 1)) {
            WireFormat.writeEnum(event.streamType, out);
        }
    }

    public static ConsoleOutputEvent readFields(ScanInput in, List<String> visitedStrings) {

        // A set bit 0 yields null text and a set bit 1 yields STDOUT, without reading any bytes
        // for either field.
        byte flags = KryoReadUtil.readByte(in);
        String text = BitPacker.isBitClear(flags, 0) ? KryoReadUtil.readString(in, visitedStrings) : null;
        ConsoleStream stream = BitPacker.isBitClear(flags, 1) ? KryoReadUtil.readEnum(ConsoleStream.values(), in) : ConsoleStream.STDOUT;

        return new ConsoleOutputEvent(text, stream);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        write((ConsoleOutputEvent) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return read(kin);
    }
}

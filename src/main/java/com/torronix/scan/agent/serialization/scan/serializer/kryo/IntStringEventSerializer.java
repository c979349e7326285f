/*
 * Serializes PyBuildFinished as one header byte followed by the exit code and the exception
 * message, each present only when its header bit is clear. The reader takes the header first, then
 * handles bit 0 and bit 1 in the same order. A skipped exit code becomes 0 and a skipped message
 * becomes null. Writer and reader must test the same bit for the same field, or later bytes are
 * misread.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.python.events.PyBuildFinished;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IntStringEventSerializer extends AbstractKryoSerializer {
    public PyBuildFinished readEvent(ScanInput input) {
        return readFields(input, new ArrayList<String>());
    }

    public void writeEvent(PyBuildFinished value, ScanOutput output) {
        writeFields(value, output, new HashMap<String, Integer>());
    }

    
    public static void writeFields(PyBuildFinished event, ScanOutput out, Map<String,Integer> visitedStrings) {
        // Bit 0 comes from the exit-code test and bit 1 from the message test. Because a set bit
        // makes the reader use 0 or null, a field only round-trips if its bit is set solely when
        // the value already equals that default.
        byte header = WireFormat.writeByteHeader(BitPacker.packBits(WireFormat.isNonZero(event.exitCode), WireFormat.isNotNull(event.exceptionMessage)), out);
        if (BitPacker.isBitClear(header, 0)) {
            WireFormat.writeVarInt(event.exitCode, out);
        }
        if (BitPacker.isBitClear(header, 1)) {
            // The message goes through the shared string table, so the reader must pass a list
            // built in the same order.
            WireFormat.writeString(event.exceptionMessage, out, visitedStrings);
        }
    }

    public static PyBuildFinished readFields(ScanInput in, List<String> visitedStrings) {
        byte header = KryoReadUtil.readByte(in);
        // Example: a header with only bit 1 set reads one varint exit code, then yields a null
        // message without consuming further bytes.
        int exitCode = BitPacker.isBitClear(header, 0) ? KryoReadUtil.readVarInt(in) : 0;
        String exceptionMessage = BitPacker.isBitClear(header, 1) ? KryoReadUtil.readString(in, visitedStrings) : null;
        return new PyBuildFinished(exitCode, exceptionMessage);
    }

    @Override
    public void writeValue(Object value, ScanOutput output) {
        writeEvent((PyBuildFinished) value, output);
    }

    @Override
    public Object readValue(ScanInput input) {
        return readEvent(input);
    }
}

/*
 * Serializes NpmBuildFinished as a header byte, an optional varint exit code and an optional
 * signal string. Both fields are nullable, and their header predicates are isNotNull. The reader
 * therefore restores absent values as null rather than as 0 or the empty string. writeValue and
 * readValue cast and forward to instance methods that supply a fresh string table.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.npm.NpmBuildFinished;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Writes and reads {@link NpmBuildFinished} values in the binary scan format.
 */
public class RefSerializer extends AbstractKryoSerializer {

    public static void writeRefFields(NpmBuildFinished event, ScanOutput out, Map<String, Integer> visitedStrings) {
        byte FLAGS = WireFormat.writeByteHeader(BitPacker.packBits(WireFormat.isNotNull(event.exitCode), WireFormat.isNotNull(event.signal)), out);

        if (BitPacker.isBitClear(FLAGS, 0)) {
            // exitCode is a boxed Integer and is unboxed only inside this branch, which bit 0 of
            // the header guards.
            WireFormat.writeVarInt(event.exitCode.intValue(), out);
        }
        if (BitPacker.isBitClear(FLAGS, 1)) {
            WireFormat.writeString(event.signal, out, visitedStrings);
        }
    }

    public static NpmBuildFinished readRefFields(ScanInput in, List<String> visitedStrings) {
        byte FLAGS = KryoReadUtil.readByte(in);

        // This varint read mirrors writeVarInt on the write side. Reading any other width here
        // would shift the signal string that follows.
        Integer exitCode = BitPacker.isBitClear(FLAGS, 0) ? Integer.valueOf(KryoReadUtil.readVarInt(in)) : null;
        String signal = BitPacker.isBitClear(FLAGS, 1) ? KryoReadUtil.readString(in, visitedStrings) : null;

        return new NpmBuildFinished(exitCode, signal);
    }

    public NpmBuildFinished readRef(ScanInput in) {
        return readRefFields(in, new ArrayList<>());
    }

    public void writeRef(NpmBuildFinished value, ScanOutput out) {
        writeRefFields(value, out, new HashMap<>());
    }

    @Override
    public void writeValue(Object value, ScanOutput out) {
        writeRef((NpmBuildFinished) value, out);
    }

    @Override
    public Object readValue(ScanInput in) {
        return readRef(in);
    }
}

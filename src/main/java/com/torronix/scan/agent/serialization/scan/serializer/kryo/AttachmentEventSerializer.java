/*
 * Converts an InputsValueProperties, made of a long id and a list of byte arrays, to and from a
 * binary stream. writeEventFields writes one header byte in which bit 0 stands for id and bit 1
 * for hashes. It then writes only the fields whose bit is clear. readEventFields reads that byte
 * back and, field by field in the same order, either reads the value or uses a default.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.data.InputsValueProperties;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AttachmentEventSerializer extends AbstractKryoSerializer<InputsValueProperties> {

    @Override
    public InputsValueProperties readValue(ScanInput kin) {
        return readEventFields(kin, new ArrayList<>());
    }

    @Override
    public void writeValue(InputsValueProperties event, ScanOutput kout) {
        writeEventFields(event, kout, new HashMap<>());
    }

    public static void writeEventFields(InputsValueProperties event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // header
        byte flag = BitPacker.packBits(
            WireFormat.isNonZero(event.id),
            WireFormat.isNonEmptyCollection(event.hashes)
        );
        // The body checks the byte returned here rather than flag, so what is written always
        // agrees with the header the reader sees.
        byte flags = WireFormat.writeByteHeader(flag, out);

        // body
        if (BitPacker.isBitClear(flags, 0)) {
            WireFormat.writeLong(event.id, out);
        }
        if (BitPacker.isBitClear(flags, 1)) {
            writeByteArrays(event.hashes, out);
        }
    }

    /**
     * The layout is a var-int count followed by each array written by writeBytes. Element order is
     * kept.
     */
    private static void writeByteArrays(List<? extends byte[]> values, ScanOutput out) {
        WireFormat.writeVarInt(values.size(), out);
        for (byte[] v : values) {
            WireFormat.writeBytes(v, out);
        }
    }

    public static InputsValueProperties readEventFields(ScanInput in, List<String> visitedStrings) {
        // header
        byte flags = KryoReadUtil.readByte(in);

        // body
        long id = BitPacker.isBitClear(flags, 0) ? KryoReadUtil.readLong(in) : 0;
        // If bit 1 is set, hashes is rebuilt as an empty list rather than null.
        List<byte[]> hashes = BitPacker.isBitClear(flags, 1) ? KryoReadUtil.readPlainList(() -> KryoReadUtil.readBytes(in), in) : Collections.emptyList();

        return new InputsValueProperties(id, hashes);
    }
}

/*
 * Converts an InputsPropertyNames to and from a binary stream. The fields are an id and three
 * string lists: valueInputs, fileInputs and outputs. A header byte has bits 0 to 3 for these
 * fields in that order. The body holds only the fields whose bit is clear, and each list is a
 * var-int count followed by its strings. All strings in one value share visitedStrings. writeValue
 * and readValue start that table empty, and the reader must use it in the same order the writer
 * did.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.data.InputsPropertyNames;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LogEventSerializer extends AbstractKryoSerializer<InputsPropertyNames> {

    @Override
    public InputsPropertyNames readValue(ScanInput kin) {
        return readEventFields(kin, new ArrayList<>());
    }

    @Override
    public void writeValue(InputsPropertyNames event, ScanOutput kout) {
        writeEventFields(event, kout, new HashMap<>());
    }

    public static void writeEventFields(InputsPropertyNames event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // header
        byte flag = BitPacker.packBits(
            WireFormat.isNonZero(event.id),
            WireFormat.isNotNull(event.valueInputs),
            WireFormat.isNotNull(event.fileInputs),
            WireFormat.isNonEmptyCollection(event.outputs)
        );
        // Example: if only bit 2 is set, the body is the id, then the valueInputs list, then the
        // outputs list. fileInputs is then read back as null.
        byte flags = WireFormat.writeByteHeader(flag, out);

        // body
        if (BitPacker.isBitClear(flags, 0)) {
            WireFormat.writeLong(event.id, out);
        }
        if (BitPacker.isBitClear(flags, 1)) {
            writeNames(event.valueInputs, out, visitedStrings);
        }
        if (BitPacker.isBitClear(flags, 2)) {
            writeTags(event.fileInputs, out, visitedStrings);
        }
        if (BitPacker.isBitClear(flags, 3)) {
            writeLabels(event.outputs, out, visitedStrings);
        }
    }

    /**
     * writeNames, writeTags and writeLabels produce the same layout: a var-int count, then each
     * string through writeString. readEventFields uses a single kind of element reader for all
     * three lists.
     */
    private static void writeNames(List<? extends String> values, ScanOutput out, Map<String, Integer> visitedStrings) {
        WireFormat.writeVarInt(values.size(), out);
        for (String v : values) {
            WireFormat.writeString(v, out, visitedStrings);
        }
    }

    private static void writeTags(List<? extends String> values, ScanOutput out, Map<String, Integer> visitedStrings) {
        WireFormat.writeVarInt(values.size(), out);
        for (String v : values) {
            WireFormat.writeString(v, out, visitedStrings);
        }
    }

    private static void writeLabels(List<? extends String> values, ScanOutput out, Map<String, Integer> visitedStrings) {
        WireFormat.writeVarInt(values.size(), out);
        for (String v : values) {
            WireFormat.writeString(v, out, visitedStrings);
        }
    }

    public static InputsPropertyNames readEventFields(ScanInput in, List<String> visitedStrings) {
        // header
        byte flags = KryoReadUtil.readByte(in);

        // body
        long id = BitPacker.isBitClear(flags, 0) ? KryoReadUtil.readLong(in) : 0;
        // When their bits are set, valueInputs and fileInputs come back as null, but outputs comes
        // back as an empty list. Callers see both kinds of absent value.
        List<String> valueInputs = BitPacker.isBitClear(flags, 1) ? KryoReadUtil.readPlainList(() -> KryoReadUtil.readString(in, visitedStrings), in) : null;
        List<String> fileInputs = BitPacker.isBitClear(flags, 2) ? KryoReadUtil.readPlainList(() -> KryoReadUtil.readString(in, visitedStrings), in) : null;
        List<String> outputs = BitPacker.isBitClear(flags, 3) ? KryoReadUtil.readPlainList(() -> KryoReadUtil.readString(in, visitedStrings), in) : Collections.emptyList();

        return new InputsPropertyNames(id, valueInputs, fileInputs, outputs);
    }
}

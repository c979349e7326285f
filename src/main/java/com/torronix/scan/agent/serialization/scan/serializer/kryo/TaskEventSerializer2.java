/*
 * Converts an InputsFilePropertyRoot to and from a binary stream. The fields are id, a file label,
 * a root hash and a list of child entries. The header byte has bits only for id, rootHash and
 * children, at bits 0 to 2. The file is always written, placed between id and rootHash. Children
 * are encoded one by one by ResourceCodec. All strings in the value share the visitedStrings table
 * that writeValue and readValue create fresh.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.data.InputsFilePropertyRoot;
import com.torronix.scan.model.cache.FilePropertyRootChild;
import com.torronix.scan.model.pathroot.FilePath;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskEventSerializer2 extends AbstractKryoSerializer<InputsFilePropertyRoot> {

    @Override
    public InputsFilePropertyRoot readValue(ScanInput kin) {
        return readEventFields(kin, new ArrayList<>());
    }

    @Override
    public void writeValue(InputsFilePropertyRoot event, ScanOutput kout) {
        writeEventFields(event, kout, new HashMap<>());
    }

    public static void writeEventFields(InputsFilePropertyRoot event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // header
        byte flag = BitPacker.packBits(
            WireFormat.isNonZero(event.id),
            WireFormat.isNotNull(event.rootHash),
            WireFormat.isNotNull(event.children)
        );
        // The file label has no bit in this byte, so bit 1 here refers to rootHash and bit 2 to
        // children.
        byte flags = WireFormat.writeByteHeader(flag, out);

        // body
        if (BitPacker.isBitClear(flags, 0)) {
            WireFormat.writeLong(event.id, out);
        }
        // The label is written whatever the flags say, after the optional id and before rootHash.
        // readEventFields reads it at exactly this position.
        LabelCodec.writeLabel(event.file, out, visitedStrings);
        if (BitPacker.isBitClear(flags, 1)) {
            WireFormat.writeBytes(event.rootHash, out);
        }
        if (BitPacker.isBitClear(flags, 2)) {
            writeItems(event.children, out, visitedStrings);
        }
    }

    /**
     * The layout is a var-int count, then each child written by ResourceCodec through the shared
     * string table.
     */
    private static void writeItems(List<? extends FilePropertyRootChild> values, ScanOutput out, Map<String, Integer> visitedStrings) {
        WireFormat.writeVarInt(values.size(), out);
        for (FilePropertyRootChild v : values) {
            ResourceCodec.writeResource(v, out, visitedStrings);
        }
    }

    public static InputsFilePropertyRoot readEventFields(ScanInput in, List<String> visitedStrings) {
        // header
        byte flags = KryoReadUtil.readByte(in);

        // body
        long id = BitPacker.isBitClear(flags, 0) ? KryoReadUtil.readLong(in) : 0;
        // This read must come after the id and before rootHash. Moving it would shift every later
        // field.
        FilePath file = LabelCodec.readLabel(in, visitedStrings);
        byte[] rootHash = BitPacker.isBitClear(flags, 1) ? KryoReadUtil.readBytes(in) : null;
        // Absent rootHash and absent children both come back as null.
        List<FilePropertyRootChild> children = BitPacker.isBitClear(flags, 2) ? KryoReadUtil.readPlainList(() -> ResourceCodec.readResource(in, visitedStrings), in) : null;

        return new InputsFilePropertyRoot(id, file, rootHash, children);
    }
}

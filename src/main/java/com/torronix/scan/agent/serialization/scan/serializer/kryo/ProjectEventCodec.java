/*
 * Encodes a ProjectEvent as a header byte followed by the present fields: projectId as a long, the
 * owner as a nested ProjectRefCodec record with its own header byte, and path through the string
 * table. Decoding checks the bits in the same order and falls back to 0, null and "" for fields
 * whose bit is set.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.model.data.ProjectEvent;
import com.torronix.scan.dependency.resolution.DownloadOwnerRef;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProjectEventCodec extends AbstractKryoSerializer {

    public ProjectEvent decode(ScanInput i) { return decodeFields(i, new ArrayList<String>()); }

    public void encode(ProjectEvent p, ScanOutput o) { encodeFields(p, o, new HashMap<String, Integer>()); }

    public static void encodeFields(ProjectEvent p, ScanOutput o, Map<String, Integer> si) {
        // id default = 0; owner may be null
        byte h = WireFormat.writeByteHeader(BitPacker.packBits(WireFormat.isNonZero(p.projectId),
                                          WireFormat.isNotNull(p.owner),
                                          WireFormat.isNonEmpty(p.path)), o);
        if (BitPacker.isBitClear(h, 0)) WireFormat.writeLong(p.projectId, o);
        // encodeRef reads the owner's fields directly and takes no string table, so nothing inside
        // the nested record touches si.
        if (BitPacker.isBitClear(h, 1)) ProjectRefCodec.encodeRef(p.owner, o);    // nested object
        if (BitPacker.isBitClear(h, 2)) WireFormat.writeString(p.path, o, si);
    }

    public static ProjectEvent decodeFields(ScanInput i, List<String> si) {
        byte h = KryoReadUtil.readByte(i);
        long id = BitPacker.isBitClear(h, 0) ? KryoReadUtil.readLong(i) : 0L;
        DownloadOwnerRef o = BitPacker.isBitClear(h, 1) ? ProjectRefCodec.decodeRef(i) : null;
        // An absent path decodes as the empty string, which matches the isNonEmpty test used when
        // encoding.
        String path = BitPacker.isBitClear(h, 2) ? KryoReadUtil.readString(i, si) : "";
        return new ProjectEvent(id, o, path);
    }

    @Override public void writeValue(Object v, ScanOutput o) { encode((ProjectEvent) v, o); }
    @Override public Object readValue(ScanInput i) { return decode(i); }
}

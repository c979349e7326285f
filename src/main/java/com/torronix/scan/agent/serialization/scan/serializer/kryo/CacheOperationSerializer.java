/*
 * Converts a ResolvedArtifact_1_0 to bytes and back: a header byte, the file from
 * EnumStringEventSerializer, then up to three fields gated by header bits 0 to 2. Both static
 * methods must visit the bits in the same order. Each top-level read or write starts with an empty
 * string table.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.ArtifactSource;
import com.torronix.scan.event2.ResolvedArtifact_1_0;
import com.torronix.scan.fileroot.FileInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CacheOperationSerializer extends AbstractKryoSerializer {

    /**
     * The empty list mirrors the empty map in writeValue, so string references resolve against the
     * same sequence.
     */
    public ResolvedArtifact_1_0 read(ScanInput kin) {
        final List visitedStrings = new ArrayList();
        return readFields(kin, visitedStrings);
    }

    public void writeValue(ResolvedArtifact_1_0 event, ScanOutput out) {
        final Map visitedStrings = new HashMap();
        writeFields(event, out, visitedStrings);
    }

    /**
     * Bits are ordered size, source, repositoryId; the reader tests the same positions in the same
     * order.
     */
    public static void writeFields(ResolvedArtifact_1_0 event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // the header byte's bits tell which fields follow
        final byte flags = WireFormat.writeByteHeader(BitPacker.packBits(
                WireFormat.isNonZero(event.size)
            ,   WireFormat.isNotFirstConstant(event.source)
            ,   WireFormat.isNotNull(event.repositoryId)
        ), out);

        // The file is unconditional and sits right after the header byte.
        EnumStringEventSerializer.writeEnumStringEvent(event.file, out, visitedStrings);

        if (BitPacker.isBitClear((short) flags, 0)) WireFormat.writeVarLong(event.size, out);

        if (BitPacker.isBitClear((short) flags, 1)) WireFormat.writeEnum(event.source, out);

        // The third field is a variable-length long, matching the readVarLong under bit 2 in
        // readFields.
        if (BitPacker.isBitClear((short) flags, 2)) WireFormat.writeVarLong(event.repositoryId, out);

    }

    public static ResolvedArtifact_1_0 readFields(ScanInput in, List<String> visitedStrings) {
        final byte flags = KryoReadUtil.readByte(in);

        final FileInfo file = EnumStringEventSerializer.readEnumStringEvent(in, visitedStrings);

        // When bit 0 is set, size becomes 0L and nothing is consumed from the stream for it.
        final long size = BitPacker.isBitClear((short) flags, 0) ? KryoReadUtil.readVarLong(in) : 0L;

        final ArtifactSource source = BitPacker.isBitClear((short) flags, 1) ? KryoReadUtil.readEnum(ArtifactSource.values(), in) : ArtifactSource.LOCAL_CACHE;

        // A set bit 2 yields null, which is why this is a boxed Long. With a clear bit, the
        // varlong is passed as the fourth constructor argument.
        final Long duration = BitPacker.isBitClear((short) flags, 2) ? KryoReadUtil.readVarLong(in) : null;

        return new ResolvedArtifact_1_0(
            file,
            size,
            source,
            duration
        );
    }

    /**
     * Casts and delegates; a value of another type fails with ClassCastException.
     */
    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeValue((ResolvedArtifact_1_0) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return read(kin);
    }

}

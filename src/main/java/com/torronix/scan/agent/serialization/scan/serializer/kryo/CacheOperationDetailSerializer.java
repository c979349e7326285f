/*
 * Converts a ResolvedArtifact_1_1 to bytes and back. The layout is a header byte, then the file
 * written by EnumStringEventSerializer, then up to four optional fields, each read only when its
 * header bit is clear. writeFields and readFields must test bits 0 to 3 in the same order. The
 * instance methods give each value an empty string table, while the static pair lets an enclosing
 * serializer pass in its own.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.ArtifactSource;
import com.torronix.scan.event2.ResolvedArtifact_1_1;
import com.torronix.scan.fileroot.FileInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CacheOperationDetailSerializer extends AbstractKryoSerializer {

    /**
     * Starts from an empty read-side table, matching the empty map that writeValue starts from, so
     * string references on both sides line up.
     */
    public ResolvedArtifact_1_1 read(ScanInput kin) {
        final List visitedStrings = new ArrayList();
        return readFields(kin, visitedStrings);
    }

    public void writeValue(ResolvedArtifact_1_1 event, ScanOutput out) {
        final Map visitedStrings = new HashMap();
        writeFields(event, out, visitedStrings);
    }

    /**
     * The predicates map in order to bit 0 (size), bit 1 (source), bit 2 (repositoryId) and bit 3
     * (artifactCacheLocationId), and readFields relies on that order.
     */
    public static void writeFields(ResolvedArtifact_1_1 event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // the header byte's bits tell which fields follow
        final byte flags = WireFormat.writeByteHeader(BitPacker.packBits(
                WireFormat.isNonZero(event.size)
            ,   WireFormat.isNotFirstConstant(event.source)
            ,   WireFormat.isNotNull(event.repositoryId)
            ,   WireFormat.isNotNull(event.artifactCacheLocationId)
        ), out);

        // The file has no header bit, so it is always written, directly after the header, where
        // readFields expects it.
        EnumStringEventSerializer.writeEnumStringEvent(event.file, out, visitedStrings);

        if (BitPacker.isBitClear((short) flags, 0)) WireFormat.writeVarLong(event.size, out);

        if (BitPacker.isBitClear((short) flags, 1)) WireFormat.writeEnum(event.source, out);

        // Both trailing longs use fixed-width writeLong, matching the readLong calls in
        // readFields.
        if (BitPacker.isBitClear((short) flags, 2)) WireFormat.writeLong(event.repositoryId, out);

        if (BitPacker.isBitClear((short) flags, 3)) WireFormat.writeLong(event.artifactCacheLocationId, out);

    }

    public static ResolvedArtifact_1_1 readFields(ScanInput in, List<String> visitedStrings) {
        final byte flags = KryoReadUtil.readByte(in);

        final FileInfo file = EnumStringEventSerializer.readEnumStringEvent(in, visitedStrings);

        // A set bit means the field was skipped. For example, a header with bits 0 and 2 set gives
        // size 0L and a null fourth constructor argument, while source and the last long are still
        // read from the stream.
        final long size = BitPacker.isBitClear((short) flags, 0) ? KryoReadUtil.readVarLong(in) : 0L;

        final ArtifactSource source = BitPacker.isBitClear((short) flags, 1) ? KryoReadUtil.readEnum(ArtifactSource.values(), in) : ArtifactSource.LOCAL_CACHE;

        final Long startTime = BitPacker.isBitClear((short) flags, 2) ? KryoReadUtil.readLong(in) : null;

        final Long endTime = BitPacker.isBitClear((short) flags, 3) ? KryoReadUtil.readLong(in) : null;

        // The longs read under bits 2 and 3 become the fourth and fifth constructor arguments, in
        // that order.
        return new ResolvedArtifact_1_1(
            file,
            size,
            source,
            startTime,
            endTime
        );
    }

    /**
     * A value that is not a ResolvedArtifact_1_1 fails here with ClassCastException.
     */
    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeValue((ResolvedArtifact_1_1) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return read(kin);
    }

}

/*
 * Converts a ResolvedArtifact to and from a byte stream: one header byte, the file path, then
 * size, source and repositoryId, each written only when its header bit is clear. writeFields and
 * readFields are static and take the string table from the caller, while writeEvent and readEvent
 * start each call with an empty one. writeValue and readValue adapt the pair to the untyped
 * AbstractKryoSerializer entry points. Nothing in the stream names a field, so the write order and
 * the read order must stay identical.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.data.ResolvedArtifact;
import com.torronix.scan.data.CacheKind;
import com.torronix.scan.model.pathroot.FilePath;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serializer for ResolvedArtifact: the path comes right after the header and has no flag bit; the
 * three optional fields follow it.
 */
public class CacheEntrySerializer extends AbstractKryoSerializer {
    public CacheEntrySerializer() {
    }

    public ResolvedArtifact readEvent(ScanInput kin) {
        return readFields(kin, new ArrayList<String>());
    }

    public void writeEvent(ResolvedArtifact value, ScanOutput kout) {
        writeFields(value, kout, new HashMap<String, Integer>());
    }

    public static void writeFields(ResolvedArtifact event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // The returned byte is the header as written, and the tests below use it rather than
        // recomputing the predicates, so the body always matches the header the reader sees. Bit i
        // belongs to the i-th predicate: 0 is size, 1 is source and 2 is repositoryId.
        byte flags = WireFormat.writeByteHeader(BitPacker.packBits(
            WireFormat.isNonZero(event.size),
            WireFormat.isNotFirstConstant(event.source),
            WireFormat.isNotNull(event.repositoryId)
        ), out);
        // the path is always written, right after the header
        LabelCodec.writeLabel(event.file, out, visitedStrings);
        if (BitPacker.isBitClear((short) flags, 0)) {
            WireFormat.writeVarLong(event.size, out);
        }
        if (BitPacker.isBitClear((short) flags, 1)) {
            WireFormat.writeEnum(event.source, out);
        }
        if (BitPacker.isBitClear((short) flags, 2)) {
            WireFormat.writeVarLong(event.repositoryId.longValue(), out);
        }
    }

    public static ResolvedArtifact readFields(ScanInput in, List<String> visitedStrings) {
        // Absent fields come back as size 0, kind LOCAL_CACHE and count null, so an artifact with
        // none of the three set reads back from just the header and the path.
        byte flags = KryoReadUtil.readByte(in);
        FilePath path = LabelCodec.readLabel(in, visitedStrings);
        long size = BitPacker.isBitClear((short) flags, 0) ? KryoReadUtil.readVarLong(in) : 0L;
        CacheKind kind = BitPacker.isBitClear((short) flags, 1) ? KryoReadUtil.readEnum(CacheKind.values(), in) : CacheKind.LOCAL_CACHE;
        // The value is boxed so that an absent repositoryId reads back as null rather than 0,
        // unlike size.
        Long count = BitPacker.isBitClear((short) flags, 2) ? Long.valueOf(KryoReadUtil.readVarLong(in)) : null;
        return new ResolvedArtifact(path, size, kind, count);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeEvent((ResolvedArtifact) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}

/*
 * Converts a Repository to and from the stream: an id and two policy values as longs, two strings,
 * and an optional list of mirrored repository ids as longs. The static writeFields and readFields
 * hold the layout and take the string table from the caller. writeEvent and readEvent supply empty
 * tables, and writeValue and readValue adapt the pair to the base class.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.data.Repository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serializer for Repository: a header byte, then up to six fields in bit order 0 to 5.
 */
public class MetricSerializer extends AbstractKryoSerializer {
    public MetricSerializer() {
    }

    public Repository readEvent(ScanInput kin) {
        return readFields(kin, new ArrayList<String>());
    }

    public void writeEvent(Repository value, ScanOutput kout) {
        writeFields(value, kout, new HashMap<String, Integer>());
    }

    public static void writeFields(Repository event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // Strings are left out when empty, but the list only when null. A non-null empty list is
        // still written as a zero count, while an absent list reads back as null.
        byte flags = WireFormat.writeByteHeader(BitPacker.packBits(
            WireFormat.isNonZero(event.repositoryId),
            WireFormat.isNonEmpty(event.modelId),
            WireFormat.isNonEmpty(event.url),
            WireFormat.isNonZero(event.releasePolicy),
            WireFormat.isNonZero(event.snapshotPolicy),
            WireFormat.isNotNull(event.mirroredRepositories)
        ), out);
        if (BitPacker.isBitClear((short) flags, 0)) {
            WireFormat.writeLong(event.repositoryId, out);
        }
        if (BitPacker.isBitClear((short) flags, 1)) {
            WireFormat.writeString(event.modelId, out, visitedStrings);
        }
        if (BitPacker.isBitClear((short) flags, 2)) {
            WireFormat.writeString(event.url, out, visitedStrings);
        }
        if (BitPacker.isBitClear((short) flags, 3)) {
            WireFormat.writeLong(event.releasePolicy, out);
        }
        if (BitPacker.isBitClear((short) flags, 4)) {
            WireFormat.writeLong(event.snapshotPolicy, out);
        }
        if (BitPacker.isBitClear((short) flags, 5)) {
            writeLongList(event.mirroredRepositories, out);
        }
    }

    /**
     * Writes a variable-length count, then each element with writeLong rather than writeVarLong.
     * readFields uses readLong for each element to match.
     */
    private static void writeLongList(List<? extends Long> values, ScanOutput out) {
        WireFormat.writeVarInt(values.size(), out);
        for (Long l : values) {
            WireFormat.writeLong(l, out);
        }
    }

    public static Repository readFields(ScanInput in, List<String> visitedStrings) {
        byte flags = KryoReadUtil.readByte(in);
        // The locals id, name, unit, count, sum and samples hold repositoryId, modelId, url,
        // releasePolicy, snapshotPolicy and mirroredRepositories in that order. The constructor
        // call maps them by position only.
        long id = BitPacker.isBitClear((short) flags, 0) ? KryoReadUtil.readLong(in) : 0L;
        String name = BitPacker.isBitClear((short) flags, 1) ? KryoReadUtil.readString(in, visitedStrings) : "";
        String unit = BitPacker.isBitClear((short) flags, 2) ? KryoReadUtil.readString(in, visitedStrings) : "";
        long count = BitPacker.isBitClear((short) flags, 3) ? KryoReadUtil.readLong(in) : 0L;
        long sum = BitPacker.isBitClear((short) flags, 4) ? KryoReadUtil.readLong(in) : 0L;
        // A missing list reads back as null rather than an empty list, which matches the null test
        // used when writing.
        List<Long> samples = BitPacker.isBitClear((short) flags, 5) ? KryoReadUtil.readPlainList(() -> KryoReadUtil.readLong(in), in) : null;
        return new Repository(id, name, unit, count, sum, samples);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeEvent((Repository) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}

/*
 * Converts DockerBuildWarning values to and from the wire format. Each value is a five-bit header
 * byte, then message, detail, url, fileName and the source ranges, each present only when its bit
 * is clear. The four strings go through the string table passed into writeEvent and readEvent. The
 * ranges are a counted list of integer pairs written by IntPairCodec. read and write start a new
 * table for each call.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.docker.DockerBuildWarning;
import com.torronix.scan.docker.DockerSourceRange;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DockerBuildWarningSerializer extends AbstractKryoSerializer {
    public DockerBuildWarning read(ScanInput in) {
        return readEvent(in, new ArrayList<>());
    }

    public void write(DockerBuildWarning value, ScanOutput out) {
        writeEvent(value, out, new HashMap<>());
    }


    public static void writeEvent(DockerBuildWarning event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // The bit order here fixes the wire layout: bits 0 to 3 guard the four strings and bit 4
        // guards the ranges. readEvent tests the same indices in the same order.
        byte flags = WireFormat.writeByteHeader(BitPacker.packBits(
                WireFormat.isNonEmpty(event.message),
                WireFormat.isNotNull(event.detail),
                WireFormat.isNotNull(event.url),
                WireFormat.isNotNull(event.fileName),
                WireFormat.isNonEmptyCollection(event.ranges)
        ), out);

        if (BitPacker.isBitClear(flags, 0)) {
            WireFormat.writeString(event.message, out, visitedStrings);
        }
        if (BitPacker.isBitClear(flags, 1)) {
            WireFormat.writeString(event.detail, out, visitedStrings);
        }
        if (BitPacker.isBitClear(flags, 2)) {
            WireFormat.writeString(event.url, out , visitedStrings);
        }
        if(BitPacker.isBitClear(flags, 3)) {
            WireFormat.writeString(event.fileName, out, visitedStrings);
        }
        if (BitPacker.isBitClear(flags, 4)) {
            writeItems(event.ranges, out);
        }
    }

    /**
     * Writes the list size as a var-int, then each range as one integer pair. readPlainList in
     * readEvent reads the count and then calls readIntPair that many times.
     */
    private static void writeItems(List<? extends DockerSourceRange> values, ScanOutput out) {
        WireFormat.writeVarInt(values.size(), out);
        for(DockerSourceRange range: values) {
            IntPairCodec.writeIntPair(range, out);
        }
    }

    /**
     * Absent fields come back with different defaults: message as an empty string, detail, url and
     * fileName as null, and ranges as an empty list. With only bit 0 clear, one string is read,
     * and the result has that message, three nulls and no ranges.
     */
    public static DockerBuildWarning readEvent(ScanInput in, List<String> visitedStrings) {
        byte flags = KryoReadUtil.readByte(in);
        String message = BitPacker.isBitClear(flags, 0) ? KryoReadUtil.readString(in, visitedStrings) : "";
        String detail = BitPacker.isBitClear(flags, 1) ? KryoReadUtil.readString(in, visitedStrings) : null;
        String url = BitPacker.isBitClear(flags, 2) ? KryoReadUtil.readString(in, visitedStrings) : null;
        String fileName = BitPacker.isBitClear(flags, 3) ? KryoReadUtil.readString(in, visitedStrings) : null;

        List<DockerSourceRange> ranges = BitPacker.isBitClear(flags, 4) ? KryoReadUtil.readPlainList(() -> IntPairCodec.readIntPair(in), in) : Collections.emptyList();
        return new DockerBuildWarning(
                message,
                detail,
                url,
                fileName,
                ranges
        );
    }

    @Override
    public void writeValue(Object value, ScanOutput out) {
        write((DockerBuildWarning)value, out);
    }

    @Override
    public Object readValue(ScanInput in) {
        return read(in);
    }
}

/*
 * Writes and reads a single BzlFile as a header byte followed by an optional long path prefix, an
 * optional name string and optional content. The content is handed to EventCodec, and the string
 * map or list passed in from the caller, such as NestedEventSerializer, is passed on to it and to
 * the name, so strings are shared across the whole nesting. Both methods are package-private
 * statics; the class has no readValue or writeValue of its own. Bits 0, 1 and 2 are tested in the
 * same order on both sides.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.bazel.file.BzlFile;
import com.torronix.scan.bazel.file.FileContent;

import java.util.List;
import java.util.Map;

public class TaggedEventSerializer {

    static void writeEvent(BzlFile file, ScanOutput out, Map<String, Integer> visitedStrings) {
        boolean nonZeroPrefix = WireFormat.isNonZero(file.pathPrefix);
        boolean nonEmptyName = WireFormat.isNonEmpty(file.name);
        // Content is left out only when it is null, while the name is left out when empty, so
        // readEvent restores these as null and "" respectively.
        boolean nonNullContent = WireFormat.isNotNull(file.content);
        // header byte flags which fields follow
        byte flag = BitPacker.packBits(nonZeroPrefix, nonEmptyName, nonNullContent);
        flag = WireFormat.writeByteHeader(flag, out);
        if (BitPacker.isBitClear(flag, 0)) {
            WireFormat.writeLong(file.pathPrefix, out);
        }
        if (BitPacker.isBitClear(flag, 1)) {
            WireFormat.writeString(file.name, out, visitedStrings);
        }
        if (BitPacker.isBitClear(flag, 2)) {
            EventCodec.writeEvent(file.content, out, visitedStrings);
        }
    }

    static BzlFile readEvent(ScanInput in, List<String> readStrings) {
        byte flag = KryoReadUtil.readByte(in);
        long pathPrefix = 0;
        if (BitPacker.isBitClear(flag, 0)) {
            pathPrefix = KryoReadUtil.readLong(in);
        }
        String name = "";
        if (BitPacker.isBitClear(flag, 1)) {
            name = KryoReadUtil.readString(in, readStrings);
        }
        FileContent content = null;
        if (BitPacker.isBitClear(flag, 2)) {
            // Nested content consumes its bytes from the same stream at this point, so the fields
            // before it must have been read first.
            content = EventCodec.readEvent(in, readStrings);
        }
        return new BzlFile(pathPrefix, name, content);
    }
}

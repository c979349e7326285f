/*
 * Writes and reads a CacheDirectory as a one-byte header, an optional RootPathType enum and an
 * optional path string. Callers such as PathPairEventCodec invoke it inline and pass their string
 * table through.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.sbt.fileref.CacheDirectory;
import com.torronix.scan.sbt.fileref.RootPathType;
import java.util.List;
import java.util.Map;

public class TypedPathCodec {

    /**
     * rootType is left out when isNotFirstConstant is false, and path is left out when it is
     * empty. A directory with the default root type and an empty path therefore writes only its
     * header byte.
     */
    static void writeFields(CacheDirectory event, final ScanOutput out, final Map<String, Integer> visitedStrings) {
        final byte nulls = WireFormat.writeByteHeader(BitPacker.packBits(
            WireFormat.isNotFirstConstant(event.rootType),
            WireFormat.isNonEmpty(event.path)
        ), out);
        if (BitPacker.isBitClear(nulls, 0)) {
            WireFormat.writeEnum(event.rootType, out);
        }
        if (BitPacker.isBitClear(nulls, 1)) {
            WireFormat.writeString(event.path, out, visitedStrings);
        }
    }

    static CacheDirectory readFields(ScanInput in, List<String> visitedStrings) {
        final byte nulls = KryoReadUtil.readByte(in);
        // A missing root type decodes as BASEDIR. The reader assumes this is the value isNotFirstConstant
        // tests for, so changing either side breaks round trips.
        final RootPathType rootType = BitPacker.isBitClear(nulls, 0) ? KryoReadUtil.readEnum(RootPathType.values(), in) : RootPathType.BASEDIR;
        // An absent path decodes as "", matching the isNonEmpty test on the write side.
        final String path = BitPacker.isBitClear(nulls, 1) ? KryoReadUtil.readString(in, visitedStrings) : "";
        return new CacheDirectory(rootType, path);
    }

}

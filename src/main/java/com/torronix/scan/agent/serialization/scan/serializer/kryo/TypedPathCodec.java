package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.sbt.fileref.CacheDirectory;
import com.torronix.scan.sbt.fileref.RootPathType;
import java.util.List;
import java.util.Map;

public class TypedPathCodec {

    /**
     * A rootType equal to its default and an empty path are left out of the output.
     */
    static void writeFields(CacheDirectory event, final ScanOutput out, final Map<String, Integer> visitedStrings) {
        final byte nulls = WriteSupport.writeByteHeader(Flags.packBits(
            WriteSupport.isDefault(event.rootType),
            WriteSupport.isEmpty(event.path)
        ), out);
        if (Flags.isBitClear(nulls, 0)) {
            WriteSupport.writeEnum(event.rootType, out);
        }
        if (Flags.isBitClear(nulls, 1)) {
            WriteSupport.writeString(event.path, out, visitedStrings);
        }
    }

    static CacheDirectory readFields(ScanInput in, List<String> visitedStrings) {
        final byte nulls = ReadSupport.readByte(in);
        // A missing root type decodes as BASEDIR. The reader assumes this is the value isDefault
        // tests for, so changing either side breaks round trips.
        final RootPathType rootType = Flags.isBitClear(nulls, 0) ? ReadSupport.readEnum(RootPathType.values(), in) : RootPathType.BASEDIR;
        final String path = Flags.isBitClear(nulls, 1) ? ReadSupport.readString(in, visitedStrings) : "";
        return new CacheDirectory(rootType, path);
    }

}

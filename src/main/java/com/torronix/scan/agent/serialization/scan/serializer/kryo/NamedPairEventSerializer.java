/*
 * Writes and reads a DockerOsDetails, a name and a version string, behind a two-bit header. It is
 * the innermost level of the OS encoding and is reached from NamedPairWithDetailEventSerializer.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.docker.DockerOsDetails;

import java.util.List;
import java.util.Map;

public class NamedPairEventSerializer {


    static void writeEvent(DockerOsDetails event, ScanOutput out, Map<String, Integer> visitedStrings) {
        byte flags = WireFormat.writeByteHeader(BitPacker.packBits(
                WireFormat.isNonEmpty(event.name),
                WireFormat.isNonEmpty(event.version)
        ), out);

        if (BitPacker.isBitClear(flags, 0)) {
            WireFormat.writeString(event.name, out, visitedStrings);
        }
        if (BitPacker.isBitClear(flags, 1)) {
            WireFormat.writeString(event.version, out, visitedStrings);
        }
    }


    /**
     * A string that was not written comes back as an empty string, never null. With only bit 1
     * clear, one string is read and it becomes the version.
     */
    static DockerOsDetails readEvent(ScanInput in, List<String> visitedStrings) {
        byte flags = KryoReadUtil.readByte(in);
        String name = BitPacker.isBitClear(flags, 0) ? KryoReadUtil.readString(in, visitedStrings) : "";
        String version = BitPacker.isBitClear(flags, 1) ? KryoReadUtil.readString(in, visitedStrings) : "";
        return new DockerOsDetails(
                name,
                version
        );
    }
}

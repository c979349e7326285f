/*
 * Writes and reads a DockerOsInfo: a three-bit header, then the family and arch strings and an
 * optional nested DockerOsDetails. The nested value goes to NamedPairEventSerializer with the same
 * string table. DockerOsSerializer calls this class for both values of a pair.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.docker.DockerOsDetails;
import com.torronix.scan.docker.DockerOsInfo;

import java.util.List;
import java.util.Map;

public class NamedPairWithDetailEventSerializer {


    static void writeEvent(DockerOsInfo event, ScanOutput out, Map<String, Integer> visitedStrings) {
        byte flags = WireFormat.writeByteHeader(BitPacker.packBits(
                WireFormat.isNonEmpty(event.family),
                WireFormat.isNonEmpty(event.arch),
                WireFormat.isNotNull(event.details)
        ), out);

        if (BitPacker.isBitClear(flags, 0)) {
            WireFormat.writeString(event.family, out, visitedStrings);
        }
        if (BitPacker.isBitClear(flags, 1)) {
            WireFormat.writeString(event.arch, out, visitedStrings);
        }
        if (BitPacker.isBitClear(flags, 2)) {
            NamedPairEventSerializer.writeEvent(event.details, out, visitedStrings);
        }
    }


    /**
     * Family and arch default to empty strings and details to null. When bit 2 is clear, the
     * nested header byte and its strings follow arch directly in the stream.
     */
    static DockerOsInfo readEvent(ScanInput in, List<String> visitedStrings) {
        byte flags = KryoReadUtil.readByte(in);
        String family = BitPacker.isBitClear(flags, 0) ? KryoReadUtil.readString(in, visitedStrings) : "";
        String arch = BitPacker.isBitClear(flags, 1) ? KryoReadUtil.readString(in, visitedStrings) : "";
        DockerOsDetails details = BitPacker.isBitClear(flags, 2) ? NamedPairEventSerializer.readEvent(in, visitedStrings) : null;
        return new DockerOsInfo(
                family,
                arch,
                details
        );
    }
}

/*
 * Encodes a BuildCacheConfiguration as a header byte, then the local and the remote connector,
 * then an optional build path. In this header, bit 0 holds the buildCacheEnabled value itself
 * rather than marking a field, so no bytes follow for it. The header is written first, but the
 * path it controls comes last, after both connectors, and the reader follows the same layout.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.BuildCacheConfiguration;
import com.torronix.scan.event.cache.detail.BuildCacheConnector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Two connector objects, a flag and an optional string.
 */
public class PairWithFlagSerializer extends AbstractKryoSerializer {

    public BuildCacheConfiguration readPairWithFlagEvent(ScanInput kin) {
        List<String> visitedStrings = new ArrayList<>();
        return readPairWithFlag(kin, visitedStrings);
    }

    public void writeValue(BuildCacheConfiguration value, ScanOutput kout) {
        Map<String, Integer> visitedStrings = new HashMap<>();
        writePairWithFlag(value, kout, visitedStrings);
    }

    /**
     * Only bit 1 controls the stream layout; bit 0 is data carried in the header.
     */
    public static void writePairWithFlag(BuildCacheConfiguration event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // bit 0 carries the flag value itself, bit 1 the presence of the string
        byte bitFlags = WireFormat.writeByteHeader(
                BitPacker.packBits(
                        WireFormat.isTrue(event.buildCacheEnabled),
                        WireFormat.isNonEmpty(event.buildPath)
                ),
                out
        );

        // Both connectors are written every time, whatever the header says, and the reader
        // likewise reads both every time.
        BuildCacheConnectorCodec.writeFields(event.local, out, visitedStrings);

        BuildCacheConnectorCodec.writeFields(event.remote, out, visitedStrings);
        // The path is left out when empty, and the reader then supplies "".
        if (BitPacker.isBitClear(bitFlags, 1)) {
            WireFormat.writeString(event.buildPath, out, visitedStrings);
        }
    }

    /**
     * The header must be read before the connectors even though bit 1 is only checked after them,
     * because it is the first byte on the wire.
     */
    public static BuildCacheConfiguration readPairWithFlag(ScanInput in, List<String> visitedStrings) {
        byte bitFlags = KryoReadUtil.readByte(in);

        BuildCacheConnector local = BuildCacheConnectorCodec.readFields(in, visitedStrings);

        BuildCacheConnector remote = BuildCacheConnectorCodec.readFields(in, visitedStrings);

        // The flag comes straight from the header, using the same bit test that the other
        // serializers use for presence, so no further bytes are read.
        boolean buildCacheEnabled = BitPacker.isBitClear(bitFlags, 0);
        // An absent path reads back as an empty string.
        String buildPath = BitPacker.isBitClear(bitFlags, 1) ?
                KryoReadUtil.readString(in, visitedStrings) :
                "";

        return new BuildCacheConfiguration(
                local,
                remote,
                buildCacheEnabled,
                buildPath
        );
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeValue((BuildCacheConfiguration) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readPairWithFlagEvent(kin);
    }
}

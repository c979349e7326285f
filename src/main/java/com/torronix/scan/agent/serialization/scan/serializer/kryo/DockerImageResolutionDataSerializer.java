/*
 * Converts DockerImageResolutionData values to and from the wire format. Each value is a three-bit
 * header, then the image list, the role enum and the platform string, each present only when its
 * bit is clear. Each image is handed to MapAttributeEventSerializer with the same string table, so
 * annotation strings and the platform share one table within a call.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.docker.model.DockerImageIdentity;
import com.torronix.scan.docker.model.DockerImageResolutionData;
import com.torronix.scan.docker.model.ImageRole;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DockerImageResolutionDataSerializer extends AbstractKryoSerializer {
    public DockerImageResolutionData read(ScanInput in) {
        return readEvent(in, new ArrayList<>());
    }

    public void write(DockerImageResolutionData value, ScanOutput out) {
        writeEvent(value, out, new HashMap<>());
    }


    public static void writeEvent(DockerImageResolutionData event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // Bit 0 guards the images, bit 1 the role and bit 2 the platform. The role goes through
        // writeEnum here and is read back by readEnum against ImageRole.values().
        byte flags = WireFormat.writeByteHeader(BitPacker.packBits(
                WireFormat.isNonEmptyCollection(event.images),
                WireFormat.isNotFirstConstant(event.role),
                WireFormat.isNotNull(event.platform)
        ), out);

        if (BitPacker.isBitClear(flags, 0)) {
            writeAttributes(event.images, out, visitedStrings);
        }
        if (BitPacker.isBitClear(flags, 1)) {
            WireFormat.writeEnum(event.role, out);
        }
        if (BitPacker.isBitClear(flags, 2)) {
            WireFormat.writeString(event.platform, out, visitedStrings);
        }
    }
    /**
     * Writes a var-int count, then each identity in list order. The caller's string table is
     * passed through so string entries line up with what readEvent rebuilds.
     */
    private static void writeAttributes(List<? extends DockerImageIdentity> values, ScanOutput out, Map<String, Integer> visitedStrings) {
        WireFormat.writeVarInt(values.size(), out);
        for(DockerImageIdentity identity: values) {
            MapAttributeEventSerializer.writeEvent(identity, out, visitedStrings);
        }
    }

    public static DockerImageResolutionData readEvent(ScanInput in, List<String> visitedStrings) {
        byte flags = KryoReadUtil.readByte(in);
        List<DockerImageIdentity> images = BitPacker.isBitClear(flags, 0) ? KryoReadUtil.readPlainList(() -> MapAttributeEventSerializer.readEvent(in, visitedStrings), in) : Collections.emptyList();
        // A set bit 1 yields ImageRole.RUNTIME, so the role the predicate leaves out must be
        // RUNTIME for a value to come back unchanged.
        ImageRole role = BitPacker.isBitClear(flags, 1) ? KryoReadUtil.readEnum(ImageRole.values(), in) : ImageRole.RUNTIME;
        // An absent platform comes back as null.
        String platform = BitPacker.isBitClear(flags, 2) ? KryoReadUtil.readString(in, visitedStrings): null;
        return new DockerImageResolutionData(
                images,
                role,
                platform
        );
    }

    @Override
    public void writeValue(Object value, ScanOutput out) {
        write((DockerImageResolutionData)value, out);
    }

    @Override
    public Object readValue(ScanInput in) {
        return read(in);
    }
}

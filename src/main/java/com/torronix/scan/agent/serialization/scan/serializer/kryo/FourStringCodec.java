/*
 * Encodes SbtOs as a one-byte header plus the four strings family, osName, osVersion and arch, and
 * writes each string only when it is non-empty. readFields decodes each absent string as "". It
 * passes the four values to the constructor in header-bit order, so the writer's field order and
 * the constructor's parameter order must stay aligned.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.model.meta.SbtOs;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FourStringCodec extends AbstractKryoSerializer {

    public SbtOs deserialize(ScanInput kin) {
        return readFields(kin, new ArrayList<>());
    }

    public void serialize(SbtOs value, ScanOutput kout) {
        writeFields(value, kout, new HashMap<>());
    }

    /**
     * An empty string costs only its header bit. For example, an SbtOs with only arch set writes
     * the header followed by a single string.
     */
    public static void writeFields(SbtOs event, final ScanOutput out, final Map<String, Integer> visitedStrings) {
        final byte nulls = WireFormat.writeByteHeader(BitPacker.packBits(
            WireFormat.isNonEmpty(event.family),
            WireFormat.isNonEmpty(event.osName),
            WireFormat.isNonEmpty(event.osVersion),
            WireFormat.isNonEmpty(event.arch)
        ), out);
        if (BitPacker.isBitClear(nulls, 0)) {
            WireFormat.writeString(event.family, out, visitedStrings);
        }
        if (BitPacker.isBitClear(nulls, 1)) {
            WireFormat.writeString(event.osName, out, visitedStrings);
        }
        if (BitPacker.isBitClear(nulls, 2)) {
            WireFormat.writeString(event.osVersion, out, visitedStrings);
        }
        if (BitPacker.isBitClear(nulls, 3)) {
            WireFormat.writeString(event.arch, out, visitedStrings);
        }
    }

    /**
     * The locals name, type, value and path receive family, osName, osVersion and arch, matched by
     * header bits 0 to 3. An absent value decodes as "", mirroring the isNonEmpty test.
     */
    public static SbtOs readFields(ScanInput in, List<String> visitedStrings) {
        final byte nulls = KryoReadUtil.readByte(in);
        final String name = BitPacker.isBitClear(nulls, 0) ? KryoReadUtil.readString(in, visitedStrings) : "";
        final String type = BitPacker.isBitClear(nulls, 1) ? KryoReadUtil.readString(in, visitedStrings) : "";
        final String value = BitPacker.isBitClear(nulls, 2) ? KryoReadUtil.readString(in, visitedStrings) : "";
        final String path = BitPacker.isBitClear(nulls, 3) ? KryoReadUtil.readString(in, visitedStrings) : "";
        return new SbtOs(name, type, value, path);
    }

    @Override
    public void writeValue(Object object, ScanOutput kout) {
        // The cast is unchecked, so any object other than an SbtOs fails here with a
        // ClassCastException.
        serialize((SbtOs) object, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return deserialize(kin);
    }

}

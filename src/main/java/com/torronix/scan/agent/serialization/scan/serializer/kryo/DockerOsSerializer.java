/*
 * Converts PairOfDetailEvents, two DockerOsInfo values, to and from the wire format. Only the
 * first value has a header bit and may be absent. The second is always written after it by
 * NamedPairWithDetailEventSerializer, with no presence bit.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.docker.DockerOsInfo;
import com.torronix.scan.docker.PairOfDetailEvents;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DockerOsSerializer extends AbstractKryoSerializer {
    public PairOfDetailEvents read(ScanInput in) {
        return readEvent(in, new ArrayList<>());
    }

    public void write(PairOfDetailEvents value, ScanOutput out) {
        writeEvent(value, out, new HashMap<>());
    }


    public static void writeEvent(PairOfDetailEvents event, ScanOutput out, Map<String, Integer> visitedStrings) {
        byte flags = WireFormat.writeByteHeader(BitPacker.packBits(
                WireFormat.isNotNull(event.first)
        ), out);

        if (BitPacker.isBitClear(flags, 0)) {
            NamedPairWithDetailEventSerializer.writeEvent(event.first, out, visitedStrings);
        }
        // No bit guards the second value, so it must not be null, because the nested writeEvent
        // reads its fields directly.
        NamedPairWithDetailEventSerializer.writeEvent(event.second, out, visitedStrings);
    }

    public static PairOfDetailEvents readEvent(ScanInput in, List<String> visitedStrings) {
        byte flags = KryoReadUtil.readByte(in);
        // When bit 0 is set, nothing was written for the first value, so the next byte is the
        // second value's own header.
        DockerOsInfo first = BitPacker.isBitClear(flags, 0) ? NamedPairWithDetailEventSerializer.readEvent(in, visitedStrings): null;
        DockerOsInfo second = NamedPairWithDetailEventSerializer.readEvent(in, visitedStrings);
        return new PairOfDetailEvents(
                first,
                second
        );
    }

    @Override
    public void writeValue(Object value, ScanOutput out) {
        write((PairOfDetailEvents)value, out);
    }

    @Override
    public Object readValue(ScanInput in) {
        return read(in);
    }
}

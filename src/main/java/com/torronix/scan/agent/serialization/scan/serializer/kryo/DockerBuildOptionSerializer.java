/*
 * Encodes and decodes a DockerBuildOption made of a boolean flag and an optional Integer. The
 * header byte carries the flag in bit 0 and the integer's presence in bit 1, so an option with no
 * value takes only the header byte. The integer, when present, follows as a varint.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.model.docker.DockerBuildOption;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.*;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.*;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.*;

public class DockerBuildOptionSerializer extends AbstractKryoSerializer {

    @Override
    public void writeValue(Object data, ScanOutput output) {
        writeValue((DockerBuildOption) data, output);
    }

    @Override
    public Object readValue(ScanInput input) {
        return readTypedValue(input);
    }

    public DockerBuildOption readTypedValue(ScanInput input) {
        List<String> strTbl = new ArrayList<String>();
        return readFields(input, strTbl);
    }

    public void writeValue(DockerBuildOption event, ScanOutput output) {
        Map<String, Integer> strTbl = new HashMap<String, Integer>();
        writeFields(event, output, strTbl);
    }

    public static void writeFields(DockerBuildOption event, ScanOutput out, Map<String, Integer> strTbl) {
        // The boolean is carried by bit 0 of the header itself; only the integer needs a payload.
        byte bitfield = packBits(isTrue(event.enabled), isNotNull(event.value));
        byte presence = writeByteHeader(bitfield, out);
        // Only bit 1 is tested on the write side. This test and the varint it guards must stay in
        // step with the bit 1 read in readFields.
        if (isBitClear(presence, 1)) writeVarInt(event.value, out);
    }

    public static DockerBuildOption readFields(ScanInput in, List<String> strTbl) {
        byte presence = readByte(in);
        // No payload byte is consumed for the flag, so the next read is the varint if bit 1 marks
        // it present.
        boolean enabled = isBitClear(presence, 0);
        Integer value = isBitClear(presence, 1)
                ? readVarInt(in) : null;
        return new DockerBuildOption(enabled, value);
    }
}

/*
 * Converts DockerBuildStepId values to and from the scan wire format. Each value is one header
 * byte, then only the fields whose header bit is clear, in the fixed order id, name, digest,
 * inputs. The instance read and write methods start a new string table and hand off to the public
 * static readEvent and writeEvent, which can also be called with an existing table. writeValue and
 * readValue cast and forward to the typed methods.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.docker.build.DockerBuildStepId;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DockerBuildStepIdSerializer extends AbstractKryoSerializer {
    public DockerBuildStepId read(ScanInput in) {
        return readEvent(in, new ArrayList<>());
    }

    public void write(DockerBuildStepId value, ScanOutput out) {
        writeEvent(value, out, new HashMap<>());
    }


    public static void writeEvent(DockerBuildStepId event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // The header byte is written before any field, with one predicate per bit. Bit n guards
        // the nth field written below. Adding a field means appending a predicate here and a
        // branch at the same index in readEvent.
        byte flags = WireFormat.writeByteHeader(BitPacker.packBits(
                WireFormat.isNonZero(event.id),
                WireFormat.isNotNull(event.name),
                WireFormat.validate(event.digest),
                WireFormat.isNonEmptyCollection(event.inputs)
        ), out);

        if (BitPacker.isBitClear(flags, 0)) {
            WireFormat.writeLong(event.id, out);
        }
        if (BitPacker.isBitClear(flags, 1)) {
            WireFormat.writeString(event.name, out, visitedStrings);
        }
        if (BitPacker.isBitClear(flags, 2)) {
            WireFormat.writeBytes(event.digest, out);
        }
        if (BitPacker.isBitClear(flags, 3)) {
            writeByteArrays(event.inputs, out);
        }
    }
    /**
     * Writes a var-int count, then each array through writeBytes in list order. readPlainList in
     * readEvent consumes the count first, so it must come before the arrays.
     */
    private static void writeByteArrays(List<? extends byte[]> values, ScanOutput out) {
        WireFormat.writeVarInt(values.size(), out);
        for(byte[] bytes: values) {
            WireFormat.writeBytes(bytes, out);
        }
    }
    /**
     * Mirrors writeEvent bit for bit. For a header with bits 0 and 2 clear and bits 1 and 3 set,
     * it reads the long id, then the digest bytes, and returns a null name and an empty inputs
     * list.
     */
    public static DockerBuildStepId readEvent(ScanInput in, List<String> visitedStrings) {
        byte flags = KryoReadUtil.readByte(in);
        long id = BitPacker.isBitClear(flags, 0) ? KryoReadUtil.readLong(in) : 0l;
        String name = BitPacker.isBitClear(flags, 1) ? KryoReadUtil.readString(in, visitedStrings) : null;
        // An absent digest comes back as an empty array, not null.
        byte[] digest = BitPacker.isBitClear(flags, 2) ? KryoReadUtil.readBytes(in) : new byte[0];
        List<byte[]> inputs = BitPacker.isBitClear(flags, 3) ? KryoReadUtil.readPlainList(() -> KryoReadUtil.readBytes(in), in) : Collections.emptyList();
        return new DockerBuildStepId(
                id,
                name,
                digest,
                inputs
        );
    }

    @Override
    public void writeValue(Object value, ScanOutput out) {
        write((DockerBuildStepId)value, out);
    }

    @Override
    public Object readValue(ScanInput in) {
        return read(in);
    }
}

/*
 * Converts an InputsImplementation, made of a long id and a class loader hash byte array, to and
 * from a binary stream. A header byte carries bit 0 for id and bit 1 for the hash. The body
 * follows and holds only the fields whose bit is clear. The reader reads the fields in the same
 * order.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.data.InputsImplementation;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MarkerEventSerializer2 extends AbstractKryoSerializer<InputsImplementation> {

    @Override
    public InputsImplementation readValue(ScanInput kin) {
        return readEventFields(kin, new ArrayList<>());
    }

    @Override
    public void writeValue(InputsImplementation event, ScanOutput kout) {
        writeEventFields(event, kout, new HashMap<>());
    }

    public static void writeEventFields(InputsImplementation event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // header
        byte flag = BitPacker.packBits(
            WireFormat.isNonZero(event.id),
            WireFormat.isNotNull(event.classLoaderHash)
        );
        // Writing the body from the returned byte keeps it matched to the header.
        byte flags = WireFormat.writeByteHeader(flag, out);

        // body
        if (BitPacker.isBitClear(flags, 0)) {
            WireFormat.writeLong(event.id, out);
        }
        if (BitPacker.isBitClear(flags, 1)) {
            WireFormat.writeBytes(event.classLoaderHash, out);
        }
    }

    public static InputsImplementation readEventFields(ScanInput in, List<String> visitedStrings) {
        // header
        byte flags = KryoReadUtil.readByte(in);

        // body
        long id = BitPacker.isBitClear(flags, 0) ? KryoReadUtil.readLong(in) : 0;
        // An absent classLoaderHash reads back as null. The config and probe serializers use an
        // empty array for an absent hash instead.
        byte[] classLoaderHash = BitPacker.isBitClear(flags, 1) ? KryoReadUtil.readBytes(in) : null;

        return new InputsImplementation(id, classLoaderHash);
    }
}

package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.npm.NpmBuildAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Writes and reads {@link NpmBuildAgent} values in the binary scan format.
 */
public class NamePairSerializer extends AbstractKryoSerializer {

    public static void writeNamePairFields(NpmBuildAgent event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // Both fields are nullable strings. Bit 0 covers username and bit 1 covers publicHostname.
        byte FLAGS = FieldWriter.writeByteHeader(BitFlags.packBits(FieldWriter.isNotNull(event.username), FieldWriter.isNotNull(event.publicHostname)), out);

        if (BitFlags.isBitClear(FLAGS, 0)) {
            FieldWriter.writeString(event.username, out, visitedStrings);
        }
        if (BitFlags.isBitClear(FLAGS, 1)) {
            FieldWriter.writeString(event.publicHostname, out, visitedStrings);
        }
    }

    /**
     * Must read in the same order as writeNamePairFields.
     */
    public static NpmBuildAgent readNamePairFields(ScanInput in, List<String> visitedStrings) {
        byte FLAGS = FieldReader.readByte(in);

        // An omitted field comes back as null, not the empty string, so null round-trips.
        String username = BitFlags.isBitClear(FLAGS, 0) ? FieldReader.readString(in, visitedStrings) : null;
        String publicHostname = BitFlags.isBitClear(FLAGS, 1) ? FieldReader.readString(in, visitedStrings) : null;

        return new NpmBuildAgent(username, publicHostname);
    }

    public NpmBuildAgent readNamePair(ScanInput in) {
        // A fresh string table per value pairs with the fresh map in writeNamePair.
        return readNamePairFields(in, new ArrayList<>());
    }

    public void writeNamePair(NpmBuildAgent value, ScanOutput out) {
        writeNamePairFields(value, out, new HashMap<>());
    }

    @Override
    public void writeValue(Object value, ScanOutput out) {
        writeNamePair((NpmBuildAgent) value, out);
    }

    @Override
    public Object readValue(ScanInput in) {
        return readNamePair(in);
    }
}

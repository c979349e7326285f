/*
 * Writes and reads NpmBuildAgent's username and publicHostname, each optional, behind one header
 * byte. Bits 0 and 1 of that byte come from null checks on the two fields. Both strings pass
 * through the same string table in that order, and the reader restores either one as null when it
 * is absent. writeValue and readValue cast and delegate to instance methods that start each value
 * with a fresh table.
 */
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
        // Both header predicates are isNotNull rather than the isNonEmpty used for strings in
        // other serializers here. That is why the reader's fallback for an absent field is null
        // and not the empty string.
        byte FLAGS = WireFormat.writeByteHeader(BitPacker.packBits(WireFormat.isNotNull(event.username), WireFormat.isNotNull(event.publicHostname)), out);

        if (BitPacker.isBitClear(FLAGS, 0)) {
            WireFormat.writeString(event.username, out, visitedStrings);
        }
        if (BitPacker.isBitClear(FLAGS, 1)) {
            WireFormat.writeString(event.publicHostname, out, visitedStrings);
        }
    }

    public static NpmBuildAgent readNamePairFields(ScanInput in, List<String> visitedStrings) {
        byte FLAGS = KryoReadUtil.readByte(in);

        String username = BitPacker.isBitClear(FLAGS, 0) ? KryoReadUtil.readString(in, visitedStrings) : null;
        String publicHostname = BitPacker.isBitClear(FLAGS, 1) ? KryoReadUtil.readString(in, visitedStrings) : null;

        return new NpmBuildAgent(username, publicHostname);
    }

    public NpmBuildAgent readNamePair(ScanInput in) {
        return readNamePairFields(in, new ArrayList<>());
    }

    /**
     * A new HashMap is made for each call, so nothing in the table carries over from one written
     * agent to the next.
     */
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

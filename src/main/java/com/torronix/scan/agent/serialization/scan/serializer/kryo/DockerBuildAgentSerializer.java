/*
 * Encodes and decodes a DockerBuildAgent made of two optional strings, a username and a public
 * hostname. A one-byte presence header is written first, and each non-null string follows in the
 * order username then hostname. Strings go through writeString with a string table that the typed
 * writeValue creates fresh for each value. readFields reads the header, then each string whose bit
 * marks it present, and defaults to null otherwise.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.docker.DockerBuildAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.*;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.*;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.*;

public class DockerBuildAgentSerializer extends AbstractKryoSerializer {

    @Override
    public void writeValue(Object data, ScanOutput output) {
        writeValue((DockerBuildAgent) data, output);
    }

    @Override
    public Object readValue(ScanInput input) {
        return readTypedValue(input);
    }

    public DockerBuildAgent readTypedValue(ScanInput input) {
        List<String> strTbl = new ArrayList<String>();
        return readFields(input, strTbl);
    }

    public void writeValue(DockerBuildAgent event, ScanOutput output) {
        Map<String, Integer> strTbl = new HashMap<String, Integer>();
        writeFields(event, output, strTbl);
    }

    public static void writeFields(DockerBuildAgent event, ScanOutput out, Map<String, Integer> strTbl) {
        // Both fields are tested only for null, so empty strings are written and read back as
        // empty rather than null.
        byte bitfield = packBits(isNotNull(event.username), isNotNull(event.publicHostname));
        byte presence = writeByteHeader(bitfield, out);
        if (isBitClear(presence, 0)) {
            writeString(event.username, out, strTbl);
        }
        if (isBitClear(presence, 1)) {
            writeString(event.publicHostname, out, strTbl);
        }
    }

    public static DockerBuildAgent readFields(ScanInput in, List<String> strTbl) {
        byte presence = readByte(in);
        // The null defaults match the writer. A hostname with no username is encoded as the header
        // plus one string, and the reader skips straight to bit 1.
        String username = null;
        if (isBitClear(presence, 0)) {
            username = readString(in, strTbl);
        }
        String publicHostname = null;
        if (isBitClear(presence, 1)) {
            publicHostname = readString(in, strTbl);
        }
        return new DockerBuildAgent(username, publicHostname);
    }
}

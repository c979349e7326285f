/*
 * Round-trips NpmBuildScanUploadSettings through a single header byte whose bit 0 is derived from
 * uploadInBackground; no further bytes follow it. writeValue and readValue cast and delegate to
 * the instance methods. Those methods create string tables that the static field methods accept
 * but never touch.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.npm.NpmBuildScanUploadSettings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Writes and reads {@link NpmBuildScanUploadSettings} values in the binary scan format.
 */
public class FlagSerializer2 extends AbstractKryoSerializer {

    public static void writeFlagFields(NpmBuildScanUploadSettings event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // the single boolean is carried entirely by the flag byte
        WireFormat.writeByteHeader(BitPacker.packBits(WireFormat.isTrue(event.uploadInBackground)), out);
    }

    public static NpmBuildScanUploadSettings readFlagFields(ScanInput in, List<String> visitedStrings) {
        // The byte from readByte is not kept. Only bit 0 is examined, so any other bits in the
        // header are ignored on read.
        boolean uploadInBackground = BitPacker.isBitClear(KryoReadUtil.readByte(in), 0);

        return new NpmBuildScanUploadSettings(uploadInBackground);
    }

    public NpmBuildScanUploadSettings readFlag(ScanInput in) {
        return readFlagFields(in, new ArrayList<>());
    }

    public void writeFlag(NpmBuildScanUploadSettings value, ScanOutput out) {
        writeFlagFields(value, out, new HashMap<>());
    }

    @Override
    public void writeValue(Object value, ScanOutput out) {
        writeFlag((NpmBuildScanUploadSettings) value, out);
    }

    @Override
    public Object readValue(ScanInput in) {
        return readFlag(in);
    }
}

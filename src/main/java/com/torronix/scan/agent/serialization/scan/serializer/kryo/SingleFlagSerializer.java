/*
 * Encodes ScanUploadSettings as a single header byte whose bit 0 carries uploadInBackground; no
 * other bytes are written or read.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.data.ScanUploadSettings;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SingleFlagSerializer extends AbstractKryoSerializer {
    public SingleFlagSerializer() {
        super();
    }

    public ScanUploadSettings readEvent(
        final ScanInput kin
    ) {
        List<String> stringsInY = new ArrayList<>();
        return readEventFields(kin, stringsInY);
    }

    public void writeEvent(
        final ScanUploadSettings value,
        final ScanOutput kout
    ) {
        Map<String, Integer> stringsInY = new HashMap<>();
        writeEventFields(value, kout, stringsInY);
    }

    public static void writeEventFields(
        final ScanUploadSettings E,
        final ScanOutput Y,
        final Map<String, Integer> stringsInY
    ) {
        // One flag, one bit; the value lives entirely in the header.
        byte compressedHeader = BitPacker.packBits(
            WireFormat.isTrue(E.uploadInBackground));
        // The returned header is not kept because no field writes follow that would depend on it.
        WireFormat.writeByteHeader(compressedHeader, Y);
    }

    public static ScanUploadSettings readEventFields(
        final ScanInput kin,
        final List<String> stringsInK
    ) {
        // The byte is widened to a short; only bit 0 is tested, and widening leaves that bit
        // unchanged.
        short flags = KryoReadUtil.readByte(kin);
        // A clear bit 0 decodes as true.
        boolean uploadInBackground = BitPacker.isBitClear(flags, 0);
        return new ScanUploadSettings(
            uploadInBackground);
    }

    @Override
    public void writeValue(Object o, ScanOutput kout) {
        writeEvent((ScanUploadSettings)o, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}

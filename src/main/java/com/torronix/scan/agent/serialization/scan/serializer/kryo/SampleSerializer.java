/*
 * Handles NetworkDownloadActivityStartedV1_0 as a header byte plus up to four optional fields. The
 * event id is a fixed long, location and content type are strings sharing one table, and content
 * length is a variable-length long. Header bits 0 to 3 follow field order. The reader falls back
 * to 0, the empty string, null and 0 respectively.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.NetworkDownloadActivityStartedV1_0;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * writeValue casts its argument to NetworkDownloadActivityStartedV1_0, so any other type throws
 * ClassCastException.
 */
public class SampleSerializer extends AbstractKryoSerializer {

    public static void writeSampleFields(NetworkDownloadActivityStartedV1_0 event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // Location is tested for emptiness but contentType for null. That is why their read
        // fallbacks differ: the empty string for location, null for content type.
        byte FLAGS = WireFormat.writeByteHeader(BitPacker.packBits(WireFormat.isNonZero(event.eventId), WireFormat.isNonEmpty(event.location), WireFormat.isNotNull(event.contentType), WireFormat.isNonZero(event.contentLength)), out);

        if (BitPacker.isBitClear(FLAGS, 0)) {
            WireFormat.writeLong(event.eventId, out);
        }
        if (BitPacker.isBitClear(FLAGS, 1)) {
            WireFormat.writeString(event.location, out, visitedStrings);
        }
        if (BitPacker.isBitClear(FLAGS, 2)) {
            WireFormat.writeString(event.contentType, out, visitedStrings);
        }
        if (BitPacker.isBitClear(FLAGS, 3)) {
            // contentLength uses the variable-length long encoding, while eventId uses writeLong;
            // the reader mirrors each choice.
            WireFormat.writeVarLong(event.contentLength, out);
        }
    }

    public static NetworkDownloadActivityStartedV1_0 readSampleFields(ScanInput in, List<String> visitedStrings) {
        byte FLAGS = KryoReadUtil.readByte(in);

        long id = BitPacker.isBitClear(FLAGS, 0) ? KryoReadUtil.readLong(in) : 0L;
        String name = BitPacker.isBitClear(FLAGS, 1) ? KryoReadUtil.readString(in, visitedStrings) : "";
        String detail = BitPacker.isBitClear(FLAGS, 2) ? KryoReadUtil.readString(in, visitedStrings) : null;
        // The locals id, name, detail and timestamp do not share the field names. They are passed
        // by position, so the constructor's argument order is what binds them to fields.
        long timestamp = BitPacker.isBitClear(FLAGS, 3) ? KryoReadUtil.readVarLong(in) : 0L;

        return new NetworkDownloadActivityStartedV1_0(id, name, detail, timestamp);
    }

    public NetworkDownloadActivityStartedV1_0 readSample(ScanInput in) {
        return readSampleFields(in, new ArrayList<>());
    }

    public void writeSample(NetworkDownloadActivityStartedV1_0 value, ScanOutput out) {
        writeSampleFields(value, out, new HashMap<>());
    }

    @Override
    public void writeValue(Object value, ScanOutput out) {
        writeSample((NetworkDownloadActivityStartedV1_0) value, out);
    }

    @Override
    public Object readValue(ScanInput in) {
        return readSample(in);
    }
}

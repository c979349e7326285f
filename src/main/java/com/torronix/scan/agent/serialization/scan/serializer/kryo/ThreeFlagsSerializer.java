/*
 * Stores three booleans of a UserCaptureSettingsV1_0 as bits 0 to 2 of a single byte, with nothing
 * after it. writeFields packs the flags in field order and writes them as the header; readFields
 * reads one byte and takes each flag from whether its bit is clear.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import static com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.isBitClear;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.isTrue;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.readByte;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.UserCaptureSettingsV1_0;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ThreeFlagsSerializer extends AbstractKryoSerializer {

    public UserCaptureSettingsV1_0 readEvent(ScanInput kin) {
        return readFields(kin, new ArrayList<>());
    }

    public void writeEvent(UserCaptureSettingsV1_0 value, ScanOutput kout) {
        writeFields(value, kout, new HashMap<>());
    }

    /**
     * The string map is never used because no strings are written; it exists only to match the
     * shared signature.
     */
    public static void writeFields(UserCaptureSettingsV1_0 event, ScanOutput out, Map<String, Integer> visitedStrings) {
        byte flags = BitPacker.packBits(
            isTrue(event.taskInputFiles),
            isTrue(event.buildLogging),
            isTrue(event.testLogging));
        // the flags are carried entirely by the header byte
        WireFormat.writeByteHeader(flags, out);
    }

    public static UserCaptureSettingsV1_0 readFields(ScanInput in, List<String> visitedStrings) {
        byte header = readByte(in);
        // Bit order must match the packBits order in writeFields: taskInputFiles, buildLogging,
        // testLogging. A mismatch silently swaps settings instead of raising an error.
        boolean flagA = isBitClear(header, 0);
        boolean flagB = isBitClear(header, 1);
        boolean flagC = isBitClear(header, 2);
        return new UserCaptureSettingsV1_0(flagA, flagB, flagC);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        this.writeEvent((UserCaptureSettingsV1_0) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }

}

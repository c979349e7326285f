/*
 * Stores four booleans of a UserCaptureSettingsV1_1 as bits 0 to 3 of a single byte, with no
 * payload after it. writeFields packs the flags in field order and writes them as the header;
 * readFields reads one byte and takes each flag from whether its bit is clear.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import static com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.isBitClear;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.isTrue;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.readByte;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.UserCaptureSettingsV1_1;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FourFlagsSerializer2 extends AbstractKryoSerializer {

    public UserCaptureSettingsV1_1 readEvent(ScanInput kin) {
        return readFields(kin, new ArrayList<>());
    }

    public void writeEvent(UserCaptureSettingsV1_1 value, ScanOutput kout) {
        writeFields(value, kout, new HashMap<>());
    }

    /**
     * The string map is accepted only to keep the shared signature; no string is written, so it
     * stays untouched.
     */
    public static void writeFields(UserCaptureSettingsV1_1 event, ScanOutput out, Map<String, Integer> visitedStrings) {
        byte flags = BitPacker.packBits(
            isTrue(event.taskInputFiles),
            isTrue(event.buildLogging),
            isTrue(event.testLogging),
            isTrue(event.resourceUsage));
        // the flags are carried entirely by the header byte
        WireFormat.writeByteHeader(flags, out);
    }

    public static UserCaptureSettingsV1_1 readFields(ScanInput in, List<String> visitedStrings) {
        byte header = readByte(in);
        // The bit order must match the packBits argument order in writeFields: taskInputFiles,
        // buildLogging, testLogging, resourceUsage. Swapping either side silently swaps settings
        // instead of failing.
        boolean flagA = isBitClear(header, 0);
        boolean flagB = isBitClear(header, 1);
        boolean flagC = isBitClear(header, 2);
        boolean flagD = isBitClear(header, 3);
        return new UserCaptureSettingsV1_1(flagA, flagB, flagC, flagD);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        this.writeEvent((UserCaptureSettingsV1_1) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }

}

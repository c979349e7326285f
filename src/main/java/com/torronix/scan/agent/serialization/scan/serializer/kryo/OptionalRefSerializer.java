/*
 * Converts a ConfigurationResolutionFinished4_0 to and from bytes: a header byte with three flags,
 * then an optional id, an optional result encoded by IntCollectionsSerializer, and an optional
 * boxed failure id. The id defaults to 0 when absent. The result and the failure id are guarded by
 * isNotNull and read back as null when absent. The string map and list from writeEvent and
 * readEvent are passed in, but none of the three fields uses them.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.ConfigurationResolutionFinished4_0;
import com.torronix.scan.component.model.ConfigurationResolutionResult_3_0;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OptionalRefSerializer extends AbstractKryoSerializer {
    /**
     * Body order is id, result, failureId, each present only when its bit 0, 1 or 2 is clear.
     */
    public static void writeEventWithStrings(ConfigurationResolutionFinished4_0 event, ScanOutput output, Map<String, Integer> visitedStrings) {
        // the header flags decide which of the fields below are written
        byte flags = WireFormat.writeByteHeader(BitPacker.packBits(
                WireFormat.isNonZero(event.id),
                WireFormat.isNotNull(event.result),
                WireFormat.isNotNull(event.failureId)
        ), output);
        if (BitPacker.isBitClear(flags, 0))
            WireFormat.writeLong(event.id, output);
        // The nested result writes its own header byte, so when this bit is clear the stream holds
        // two flag bytes in a row here.
        if (BitPacker.isBitClear(flags, 1))
            IntCollectionsSerializer.writeIntFields(event.result, output);
        // Unboxing is safe only under the clear bit, which isNotNull guarantees means failureId is
        // non-null.
        if (BitPacker.isBitClear(flags, 2))
            WireFormat.writeLong(event.failureId.longValue(), output);
    }

    /**
     * Mirrors writeEventWithStrings; the result must be read before failureId because it comes
     * first in the stream.
     */
    public static ConfigurationResolutionFinished4_0 readEventWithStrings(ScanInput input, List<String> visitedStrings) {
        byte flags = KryoReadUtil.readByte(input);

        long id;
        if (BitPacker.isBitClear(flags, 0))
            id = KryoReadUtil.readLong(input);
        else
            id = 0L;

        ConfigurationResolutionResult_3_0 result;
        // An absent result reads back as null, not as an empty result object.
        if (BitPacker.isBitClear(flags, 1))
            result = IntCollectionsSerializer.readIntFields(input);
        else
            result = null;

        Long failureId;
        // Boxed with Long.valueOf so that a missing failure id can be represented as null rather
        // than 0.
        if (BitPacker.isBitClear(flags, 2))
            failureId = Long.valueOf(KryoReadUtil.readLong(input));
        else
            failureId = null;

        return new ConfigurationResolutionFinished4_0(id, result, failureId);
    }

    public ConfigurationResolutionFinished4_0 readEvent(ScanInput input) {
        return readEventWithStrings(input, new ArrayList<>());
    }

    public void writeEvent(ConfigurationResolutionFinished4_0 event, ScanOutput output) {
        writeEventWithStrings(event, output, new HashMap<>());
    }

    @Override
    public void writeValue(Object event, ScanOutput output) {
        writeEvent((ConfigurationResolutionFinished4_0) event, output);
    }

    @Override
    public Object readValue(ScanInput input) {
        return readEvent(input);
    }
}

/*
 * Writes and reads a StyledTextOwner as an enum followed by a long, with no presence header, so
 * both values are always on the wire. ListAndEnumLongSerializer calls it behind its own owner bit.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.model.output.OutputSpanType;
import com.torronix.scan.model.output.StyledTextOwner;

final class EnumLongEventSerializer2 {

    static void write(StyledTextOwner event, ScanOutput out) {
        WireFormat.writeEnum(event.type, out);
        WireFormat.writeLong(event.value, out);
    }

    static StyledTextOwner read(ScanInput in) {
        OutputSpanType type = KryoReadUtil.readEnum(OutputSpanType.values(), in);
        long value = KryoReadUtil.readLong(in);
        return new StyledTextOwner(type, value);
    }
}

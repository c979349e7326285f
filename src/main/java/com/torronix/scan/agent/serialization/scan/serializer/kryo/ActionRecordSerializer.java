package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.in;
import com.torronix.scan.agent.serialization.scan.serializer.out;
import com.torronix.scan.model.execution.ActionRecord;
import com.torronix.scan.model.execution.action.ActionConfig;
import com.torronix.scan.model.execution.action.ActionSource;
import com.torronix.scan.model.execution.action.ActionType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serializer for ActionRecord; its layout matches ActionDescriptor except bit 3, which carries a
 * flagged source reference.
 */
public class ActionRecordSerializer extends AbstractKryoSerializer {

    public ActionRecord read(in kin) {
        return read(kin, new ArrayList<>());
    }

    public void write(ActionRecord value, out kout) {
        write(value, kout, new HashMap<>());
    }

    public static void write(ActionRecord event, com.torronix.scan.agent.serialization.scan.serializer.out out, Map<String, Integer> visitedStrings) {
        // header flags tell which fields follow
        final byte $b = WireFormat.writeByteHeader(BitPacker.packBits(
                WireFormat.isNotNull(event.type),
                WireFormat.isNotNull(event.label),
                WireFormat.isNotNull(event.config),
                WireFormat.isNotNull(event.source)
        ), out);
        if (BitPacker.isBitClear($b, 0)) WireFormat.writeEnum(event.type, out);
        if (BitPacker.isBitClear($b, 1)) WireFormat.writeString(event.label, out, visitedStrings);
        if (BitPacker.isBitClear($b, 2)) ExtendedEventCodec.writeFields(event.config, out, visitedStrings);
        // The source is cast to ActionSource before writing; a value of another type fails here
        // with ClassCastException.
        if (BitPacker.isBitClear($b, 3)) FlaggedReferenceSerializer.writeFlaggedReference((ActionSource) event.source, out, visitedStrings);
    }

    public static ActionRecord read(com.torronix.scan.agent.serialization.scan.serializer.in in, List<String> visitedStrings) {
        final byte $b = KryoReadUtil.readByte(in);
        // Fields are read in bit order 0 to 3, mirroring the write order; each absent field
        // becomes null.
        final ActionType type = BitPacker.isBitClear($b, 0) ? KryoReadUtil.readEnum(ActionType.values(), in) : null;
        final String label = BitPacker.isBitClear($b, 1) ? KryoReadUtil.readString(in, visitedStrings) : null;
        final ActionConfig config = BitPacker.isBitClear($b, 2) ? ExtendedEventCodec.readFields(in, visitedStrings) : null;
        // The source uses the flagged-reference format, so it must be read with the matching
        // flagged reader.
        final ActionSource source = BitPacker.isBitClear($b, 3) ? FlaggedReferenceSerializer.readFlaggedReference(in, visitedStrings) : null;
        return new ActionRecord(type, label, config, source);
    }

    @Override
    public void writeValue(Object value, out kout) {
       write((ActionRecord) value, kout);
    }

    @Override
    public Object readValue(in kin) {
       return read(kin);
    }
}

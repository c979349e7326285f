package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.in;
import com.torronix.scan.agent.serialization.scan.serializer.out;
import com.torronix.scan.model.execution.ActionAnnotated;
import com.torronix.scan.model.execution.action.ActionOrigin;
import com.torronix.scan.model.execution.action.ActionSource;
import com.torronix.scan.model.execution.action.ActionType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serializer for ActionAnnotated; it is like ActionRecord, but bit 2 holds an origin instead of a
 * config.
 */
public class ActionAnnotatedSerializer extends AbstractKryoSerializer {

    public ActionAnnotated read(in kin) {
        return read(kin, new ArrayList<>());
    }

    public void write(ActionAnnotated value, out kout) {
        write(value, kout, new HashMap<>());
    }

    public static void write(ActionAnnotated event, com.torronix.scan.agent.serialization.scan.serializer.out out, Map<String, Integer> visitedStrings) {
        // header flags tell which fields follow
        final byte $b = WireFormat.writeByteHeader(BitPacker.packBits(
                WireFormat.isNotNull(event.type),
                WireFormat.isNotNull(event.label),
                WireFormat.isNotNull(event.origin),
                WireFormat.isNotNull(event.source)
        ), out);
        if (BitPacker.isBitClear($b, 0)) WireFormat.writeEnum(event.type, out);
        if (BitPacker.isBitClear($b, 1)) WireFormat.writeString(event.label, out, visitedStrings);
        // Origin and source are cast before writing, so each must hold its expected runtime type.
        if (BitPacker.isBitClear($b, 2)) ActionOriginCodec.writeFields((ActionOrigin) event.origin, out, visitedStrings);
        if (BitPacker.isBitClear($b, 3)) FlaggedReferenceSerializer.writeFlaggedReference((ActionSource) event.source, out, visitedStrings);
    }

    public static ActionAnnotated read(com.torronix.scan.agent.serialization.scan.serializer.in in, List<String> visitedStrings) {
        final byte $b = KryoReadUtil.readByte(in);
        final ActionType type = BitPacker.isBitClear($b, 0) ? KryoReadUtil.readEnum(ActionType.values(), in) : null;
        final String label = BitPacker.isBitClear($b, 1) ? KryoReadUtil.readString(in, visitedStrings) : null;
        // The origin is decoded by the same codec that wrote it and shares the string table with
        // the fields around it.
        final ActionOrigin origin = BitPacker.isBitClear($b, 2) ? ActionOriginCodec.readFields(in, visitedStrings) : null;
        final ActionSource source = BitPacker.isBitClear($b, 3) ? FlaggedReferenceSerializer.readFlaggedReference(in, visitedStrings) : null;
        return new ActionAnnotated(type, label, origin, source);
    }

    @Override
    public void writeValue(Object value, out kout) {
       write((ActionAnnotated) value, kout);
    }

    @Override
    public Object readValue(in kin) {
       return read(kin);
    }
}

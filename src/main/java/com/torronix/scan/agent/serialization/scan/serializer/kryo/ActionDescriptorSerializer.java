package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.in;
import com.torronix.scan.agent.serialization.scan.serializer.out;
import com.torronix.scan.model.execution.ActionDescriptor;
import com.torronix.scan.model.execution.action.ActionConfig;
import com.torronix.scan.model.execution.action.ActionTarget;
import com.torronix.scan.model.execution.action.ActionType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serializer for ActionDescriptor; all four fields are nullable, and a null field costs one header
 * bit.
 */
public class ActionDescriptorSerializer extends AbstractKryoSerializer {

    public ActionDescriptor read(in kin) {
        return read(kin, new ArrayList<>());
    }

    public void write(ActionDescriptor value, out kout) {
        write(value, kout, new HashMap<>());
    }

    public static void write(ActionDescriptor event, com.torronix.scan.agent.serialization.scan.serializer.out out, Map<String, Integer> visitedStrings) {
        // header flags tell which fields follow
        final byte $b = WireFormat.writeByteHeader(BitPacker.packBits(
                WireFormat.isNotNull(event.type),
                WireFormat.isNotNull(event.label),
                WireFormat.isNotNull(event.config),
                WireFormat.isNotNull(event.target)
        ), out);
        // Enums are written by constant, so reordering ActionType constants changes the meaning of
        // stored data.
        if (BitPacker.isBitClear($b, 0)) WireFormat.writeEnum(event.type, out);
        if (BitPacker.isBitClear($b, 1)) WireFormat.writeString(event.label, out, visitedStrings);
        // Config and target are nested encodings that share this call's string table.
        if (BitPacker.isBitClear($b, 2)) ExtendedEventCodec.writeFields(event.config, out, visitedStrings);
        if (BitPacker.isBitClear($b, 3)) ReferenceSerializer.writeReference(event.target, out, visitedStrings);
    }

    public static ActionDescriptor read(com.torronix.scan.agent.serialization.scan.serializer.in in, List<String> visitedStrings) {
        final byte $b = KryoReadUtil.readByte(in);
        final ActionType type = BitPacker.isBitClear($b, 0) ? KryoReadUtil.readEnum(ActionType.values(), in) : null;
        final String label = BitPacker.isBitClear($b, 1) ? KryoReadUtil.readString(in, visitedStrings) : null;
        // Nested readers must consume exactly the bytes their writers produced, or the fields
        // after them misalign.
        final ActionConfig config = BitPacker.isBitClear($b, 2) ? ExtendedEventCodec.readFields(in, visitedStrings) : null;
        final ActionTarget target = BitPacker.isBitClear($b, 3) ? ReferenceSerializer.readReference(in, visitedStrings) : null;
        return new ActionDescriptor(type, label, config, target);
    }

    @Override
    public void writeValue(Object value, out kout) {
       write((ActionDescriptor) value, kout);
    }

    @Override
    public Object readValue(in kin) {
       return read(kin);
    }
}

/*
 * Serializes LifecycleListenerExecutionStartedWithParent with the started-event layout plus an
 * optional parent appended at the end. Header bit 0 guards the id, bit 1 the registration point
 * and bit 2 the parent. The registrant, handled by EnumEventSerializer4, is written on every call
 * and has no bit. The parent is encoded by EnumLongEventCodec, which is not given the string
 * table.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.LifecycleListenerExecutionStartedWithParent;
import com.torronix.scan.model.configcache.ApplicationParent;
import com.torronix.scan.buildscript.Registrant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LongTypedStringNullableEventSerializer extends AbstractKryoSerializer {

    public LifecycleListenerExecutionStartedWithParent read(ScanInput kin) {
        return readFields(kin, new ArrayList<>());
    }

    public void write(LifecycleListenerExecutionStartedWithParent value, ScanOutput kout) {
        writeFields(value, kout, new HashMap<>());
    }

    public static void writeFields(LifecycleListenerExecutionStartedWithParent event, ScanOutput out,
        Map<String, Integer> visitedStrings) {
        // The parent is judged with isNotNull, so its bit depends only on whether a parent object
        // exists.
        byte flags = WireFormat.writeByteHeader(BitPacker.packBits(
            WireFormat.isNonZero(event.id), WireFormat.isNonEmpty(event.registrationPoint),
            WireFormat.isNotNull(event.parent)), out);
        if (BitPacker.isBitClear((short) flags, 0)) {
            WireFormat.writeLong(event.id, out);
        }
        // The registrant sits between the id and the registration point on the wire and is not
        // guarded by any bit, so the reader must take it at the same position.
        EnumEventSerializer4.writeEvent(event.registrant, out);
        if (BitPacker.isBitClear((short) flags, 1)) {
            WireFormat.writeString(event.registrationPoint, out, visitedStrings);
        }
        if (BitPacker.isBitClear((short) flags, 2)) {
            // The parent comes last in the stream, so the bytes of the earlier fields are laid out
            // exactly as in the started event without a parent.
            EnumLongEventCodec.writeEvent(event.parent, out);
        }
    }

    public static LifecycleListenerExecutionStartedWithParent readFields(ScanInput in, List<String> visitedStrings) {
        byte flags = KryoReadUtil.readByte(in);
        long id = BitPacker.isBitClear((short) flags, 0) ? KryoReadUtil.readLong(in) : 0;
        Registrant registrant = EnumEventSerializer4.readEvent(in);
        String registrationPoint = BitPacker.isBitClear((short) flags, 1) ? KryoReadUtil.readString(in, visitedStrings) : "";
        // With bit 2 set no parent bytes follow, and the field becomes null.
        ApplicationParent parent = BitPacker.isBitClear((short) flags, 2) ? EnumLongEventCodec.readEvent(in) : null;
        return new LifecycleListenerExecutionStartedWithParent(id, registrant, registrationPoint, parent);
    }

    @Override public void writeValue(Object value, ScanOutput kout) {
        this.write((LifecycleListenerExecutionStartedWithParent) value, kout);
    }

    @Override public Object readValue(ScanInput kin) {
        return this.read(kin);
    }
}

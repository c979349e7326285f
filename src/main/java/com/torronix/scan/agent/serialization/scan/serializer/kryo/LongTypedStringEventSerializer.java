/*
 * Serializes LifecycleListenerExecutionStarted as a header byte, an optional id, a registrant that
 * is present every time, and an optional registration point. The header has only two bits, one for
 * the id and one for the registration point. The registrant is delegated to EnumEventSerializer4
 * and sits between them in the stream.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.LifecycleListenerExecutionStarted;
import com.torronix.scan.buildscript.Registrant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LongTypedStringEventSerializer extends AbstractKryoSerializer {

    public LifecycleListenerExecutionStarted read(ScanInput kin) {
        return readFields(kin, new ArrayList<>());
    }

    public void write(LifecycleListenerExecutionStarted value, ScanOutput kout) {
        writeFields(value, kout, new HashMap<>());
    }

    public static void writeFields(LifecycleListenerExecutionStarted event, ScanOutput out,
        Map<String, Integer> visitedStrings) {
        byte flags = WireFormat.writeByteHeader(
            BitPacker.packBits(WireFormat.isNonZero(event.id), WireFormat.isNonEmpty(event.registrationPoint)), out);
        if (BitPacker.isBitClear((short) flags, 0)) {
            WireFormat.writeLong(event.id, out);
        }
        // The registrant is written whatever the header says, so it has no bit. It must stay
        // between the id and the string because readFields reads in that order.
        EnumEventSerializer4.writeEvent(event.registrant, out);
        if (BitPacker.isBitClear((short) flags, 1)) {
            WireFormat.writeString(event.registrationPoint, out, visitedStrings);
        }
    }

    public static LifecycleListenerExecutionStarted readFields(ScanInput in, List<String> visitedStrings) {
        byte flags = KryoReadUtil.readByte(in);
        long id = BitPacker.isBitClear((short) flags, 0) ? KryoReadUtil.readLong(in) : 0;
        // Read unconditionally, matching the unconditional write, after any id bytes and before
        // the registration point.
        Registrant registrant = EnumEventSerializer4.readEvent(in);
        // Because the registrant has no header bit, the string's flag is bit 1, not bit 2; a
        // missing string becomes "".
        String registrationPoint = BitPacker.isBitClear((short) flags, 1) ? KryoReadUtil.readString(in, visitedStrings) : "";
        return new LifecycleListenerExecutionStarted(id, registrant, registrationPoint);
    }

    @Override public void writeValue(Object value, ScanOutput kout) {
        this.write((LifecycleListenerExecutionStarted) value, kout);
    }

    @Override public Object readValue(ScanInput kin) {
        return this.read(kin);
    }
}

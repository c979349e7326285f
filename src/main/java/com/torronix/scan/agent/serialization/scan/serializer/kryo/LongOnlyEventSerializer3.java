/*
 * Encodes a LifecycleListenerExecutionFinished as its id alone and decodes it back through the
 * single-argument constructor. Unlike the header-based serializers, nothing here is optional:
 * every event costs one fixed long.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.LifecycleListenerExecutionFinished;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LongOnlyEventSerializer3 extends AbstractKryoSerializer {

    public LifecycleListenerExecutionFinished read(ScanInput kin) {
        return readFields(kin, new ArrayList<>());
    }

    public void write(LifecycleListenerExecutionFinished value, ScanOutput kout) {
        writeFields(value, kout, new HashMap<>());
    }

    public static void writeFields(LifecycleListenerExecutionFinished event, ScanOutput out,
        Map<String, Integer> visitedStrings) {
        // The id goes out with writeLong rather than a variable-length form, which matches
        // readLong in readFields.
        WireFormat.writeLong(event.id, out);
    }

    public static LifecycleListenerExecutionFinished readFields(ScanInput in, List<String> visitedStrings) {
        long id = KryoReadUtil.readLong(in);
        return new LifecycleListenerExecutionFinished(id);
    }

    /**
     * writeValue and readValue are the untyped entry points; a value of any other class fails at
     * the cast.
     */
    @Override public void writeValue(Object value, ScanOutput kout) {
        this.write((LifecycleListenerExecutionFinished) value, kout);
    }

    @Override public Object readValue(ScanInput kin) {
        return this.read(kin);
    }
}

/*
 * Encodes and decodes AnnotationProcessorExecutionData as a count followed by each ThreeLongEvent
 * in list order, with no header byte. Each element is handled entirely by ThreeLongEventCodec. The
 * string table is created and passed along but never used, because no strings are written.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.AnnotationProcessorExecutionData;
import com.torronix.scan.event2.ThreeLongEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * readValue and writeValue cast and delegate to readEvent and writeEvent, which delegate to the
 * static field methods.
 */
public class EventListSerializer3 extends AbstractKryoSerializer {

    public AnnotationProcessorExecutionData readEvent(ScanInput in) {
        List<String> stringTable = new ArrayList<>();
        return readFields(in, stringTable);
    }

    public void writeEvent(AnnotationProcessorExecutionData event, ScanOutput out) {
        Map<String, Integer> stringTable = new HashMap<>();
        writeFields(event, out, stringTable);
    }

    public static void writeFields(AnnotationProcessorExecutionData event, ScanOutput out, Map<String,Integer> stringTable) {
        writeList(event.executions, out);
    }

    /**
     * Writes the size as a var-int and then each element. An empty list writes only a zero count;
     * a null list throws on size() before anything is written.
     */
    private static void writeList(List<? extends ThreeLongEvent> skippedTasks, ScanOutput out) {
        WireFormat.writeVarInt(skippedTasks.size(), out);
        for (ThreeLongEvent el : skippedTasks) {
            ThreeLongEventCodec.writeEvent(el, out);
        }
    }

    public static AnnotationProcessorExecutionData readFields(ScanInput in, List<String> stringTable) {
        // readPlainList is given a supplier that decodes one element per call from the same input,
        // and the elements it returns are taken in stream order.
        final List<ThreeLongEvent> executions = KryoReadUtil.readPlainList(() -> ThreeLongEventCodec.readEvent(in), in);
        return new AnnotationProcessorExecutionData(executions);
    }

    @Override
    public void writeValue(Object obj, ScanOutput out) {
        writeEvent((AnnotationProcessorExecutionData) obj, out);
    }

    @Override
    public Object readValue(ScanInput in) {
        return readEvent(in);
    }

}

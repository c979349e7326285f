/*
 * Serializes a test case failure as a header byte, then the test case id under bit 0 when non-zero
 * and the direct cause under bit 1 when non-null, both as fixed longs. Reading restores 0 and null
 * for the omitted fields. The instance entry points create a per-value string cache that these
 * numeric fields never use.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.model.meta.TestCaseFailure;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * TestCaseFailure -> testCaseId directCause (TestCaseFailure)
 * 
 */
public class NullableLongPairSerializer extends AbstractKryoSerializer {

    public TestCaseFailure readNullableLongPairEvent(ScanInput kin) {
        List<String> stringCache = new ArrayList<String>();
        return readNullableLongPairFields(kin, stringCache); 
    }

    public void writeNullableLongPairEvent(TestCaseFailure value, ScanOutput kout) {
        Map<String, Integer> stringCache = new HashMap<String, Integer>();
        writeNullableLongPairFields(value, kout, stringCache);
    }
    
    /**
     * The two fields use different presence tests: the id is dropped at 0, but the cause is
     * dropped only at null. A direct cause of 0 therefore survives a round trip as 0, while a test
     * case id of 0 is rebuilt from the default.
     */
    public static void writeNullableLongPairFields(TestCaseFailure event, ScanOutput out, Map<String, Integer> stringCache) {
        byte bits = BitPacker.packBits(
                WireFormat.isNonZero(event.testCaseId),
                WireFormat.isNotNull(event.directCause));
        byte flags = WireFormat.writeByteHeader(bits, out);
        if (BitPacker.isBitClear(flags, 0)) {
            WireFormat.writeLong(event.testCaseId, out);
        }
        if (BitPacker.isBitClear(flags, 1)) {
            WireFormat.writeLong(event.directCause, out);
        }
    }
        
    public static TestCaseFailure readNullableLongPairFields(ScanInput in, List<String> stringCache) {
        byte flags = KryoReadUtil.readByte(in);
        
        long testCaseId = 0;
        if (BitPacker.isBitClear(flags, 0)) {
            testCaseId = KryoReadUtil.readLong(in);
        }
        // directCause is boxed, so an absent cause stays null and can be told apart from every
        // numeric value.
        Long directCause = null;
        if (BitPacker.isBitClear(flags, 1)) {
            directCause = KryoReadUtil.readLong(in);
        }
        return new TestCaseFailure(testCaseId, directCause);
    }
        
    // Fom BaseEventSerializer

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        // The cast throws ClassCastException for any value that is not a TestCaseFailure.
        writeNullableLongPairEvent((TestCaseFailure) value, kout); 
    }
    
    @Override
    public Object readValue(ScanInput kin) {
        return readNullableLongPairEvent(kin);
    }
}

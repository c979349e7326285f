/*
 * Encodes an InputsFileFingerprintSetting as a single header byte with no payload. Decoding tests
 * bit 0 of that byte. The string table parameters are accepted but never touched.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import static com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.*;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.*;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.data.InputsFileFingerprintSetting;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlagCodec extends AbstractKryoSerializer {

  public InputsFileFingerprintSetting readFlag(ScanInput input) {
    return readFlagFields(input, new ArrayList<>());
  }

  public void writeFlag(InputsFileFingerprintSetting object, ScanOutput output) {
    writeFlagFields(object, output, new HashMap<>());
  }


  public static void writeFlagFields(InputsFileFingerprintSetting value, ScanOutput out, Map<String, Integer> strings) {
    // The flag is carried entirely by the header byte
    writeByteHeader(BitPacker.packBits(isTrue(value.enabled)), out);
  }

  public static InputsFileFingerprintSetting readFlagFields(ScanInput in, List<String> strings) {
    short bits = readByte(in);
    // No further byte is read. enabled is exactly the result of isBitClear on bit 0, which must
    // stay consistent with how packBits stores isTrue(value.enabled).
    boolean enabled = BitPacker.isBitClear(bits, 0);
    return new InputsFileFingerprintSetting(enabled);
  }

  @Override
  public void writeValue(Object object, ScanOutput output) {
    writeFlag((InputsFileFingerprintSetting) object, output);
  }

  @Override
  public Object readValue(ScanInput input) {
    return readFlag(input);
  }
}

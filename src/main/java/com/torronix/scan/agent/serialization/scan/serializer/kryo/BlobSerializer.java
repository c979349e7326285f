/*
 * Encodes an SbtNormalizedSamples as a one-byte presence header followed only by the fields that
 * header leaves clear, and decodes it in the same order.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.sbt.SbtNormalizedSamples;

public class BlobSerializer {

  static void write(SbtNormalizedSamples event, ScanOutput out) {
    byte packedBits = BitPacker.packBits(
      WireFormat.validate(event.samples),
      WireFormat.isNonZero(event.max)
    );

    // The returned bits, not packedBits, decide what follows. Bit 0 gates samples and bit 1 gates
    // max, and read tests the same indices in the same order.
    byte bits = WireFormat.writeByteHeader(packedBits, out);

    if (BitPacker.isBitClear(bits, 0)) {
      WireFormat.writeBytes(event.samples, out);
    }

    if (BitPacker.isBitClear(bits, 1)) {
      WireFormat.writeVarLong(event.max, out);
    }
  }

  static SbtNormalizedSamples read(ScanInput in) {
    byte bits = KryoReadUtil.readByte(in);

    // A skipped samples field reads back as a fresh empty array, and a skipped max reads back as
    // 0.
    byte[] samples = BitPacker.isBitClear(bits, 0)? KryoReadUtil.readBytes(in) : new byte[0];

    long max = BitPacker.isBitClear(bits, 1)? KryoReadUtil.readVarLong(in) : 0;

    SbtNormalizedSamples result = new SbtNormalizedSamples(samples, max);

    return result;
  }
}

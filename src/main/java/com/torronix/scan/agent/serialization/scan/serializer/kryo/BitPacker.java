/*
 * Packs up to 32 boolean flags into one byte, short or int, and tests single bits of such a packed
 * value. Each packBits overload maps every argument through toBitValue, shifts argument k left by
 * k-1 and ORs the terms together. The return type widens with the argument count: byte for 1 to 8
 * flags, short for 9 to 16, int for 17 to 32. Because toBitValue inverts each flag, isBitClear is
 * the read-side counterpart: it returns true just for positions whose argument was true. Packing
 * and testing must use the same argument order; the class holds no state and cannot be
 * instantiated.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

// The first argument is stored in the lowest bit.
public final class BitPacker {
    /**
     * Returned by toBitValue for a true flag and compared against in isBitClear; in both uses it
     * promotes to the int 0.
     */
    private static final byte ZERO_BIT = 0;
    /**
     * The single bit that packBits shifts into place and isBitClear shifts to build its mask; each
     * shift promotes it to int, so the mask can reach bit 31.
     */
    private static final byte ONE_BIT = 0x1;

    /**
     * With one flag the result is just the toBitValue term at bit 0, so no shift is needed: true
     * packs to 0 and false to 1.
     */
    public static byte packBits(boolean include) {
        return toBitValue(include);
    }

    /**
     * Two flags fill bits 0 and 1, so the result ranges from 0 (both true) to 3 (both false); for
     * example (true, false) gives (1 << 1) | 0 = 2.
     */
    public static byte packBits(boolean include1, boolean include2) {
        // Each toBitValue term is a byte that Java promotes to int for the shift and the OR, so
        // the cast back to byte is required before returning.
        return (byte) ((toBitValue(include2) << 1) | toBitValue(include1));
    }

    /**
     * Three flags fill bits 0 to 2; (false, true, true) gives 1 | 0 | 0 = 1, since only the false
     * first flag leaves a set bit, and isBitClear(1, 0) then returns false.
     */
    public static byte packBits(boolean include1, boolean include2, boolean include3) {
        return (byte) ((toBitValue(include3) << 2) | (toBitValue(include2) << 1) | toBitValue(include1));
    }

    /**
     * Four flags fill the low nibble: all true packs to 0 and all false to 0b1111 = 15, while
     * (true, true, false, true) gives 1 << 2 = 4.
     */
    public static byte packBits(boolean include1, boolean include2, boolean include3, boolean include4) {
        return (byte) ((toBitValue(include4) << 3) | (toBitValue(include3) << 2) | (toBitValue(include2) << 1) | toBitValue(include1));
    }

    /**
     * Five flags occupy bits 0 to 4, range 0 to 31; (false, false, true, true, false) gives 1 | 2
     * | 16 = 19.
     */
    public static byte packBits(boolean include1, boolean include2, boolean include3, boolean include4, boolean include5) {
        return (byte) ((toBitValue(include5) << 4) | (toBitValue(include4) << 3) | (toBitValue(include3) << 2) | (toBitValue(include2) << 1) | toBitValue(include1));
    }

    /**
     * Six flags occupy bits 0 to 5; with only the sixth flag false the result is 1 << 5 = 32, and
     * with all false it is 63.
     */
    public static byte packBits(boolean include1, boolean include2, boolean include3, boolean include4, boolean include5, boolean include6) {
        return (byte) ((toBitValue(include6) << 5) | (toBitValue(include5) << 4) | (toBitValue(include4) << 3) | (toBitValue(include3) << 2) | (toBitValue(include2) << 1) | toBitValue(include1));
    }

    /**
     * Seven flags occupy bits 0 to 6, the most a byte holds without touching its sign bit, so
     * every result of this overload lies between 0 and 127.
     */
    public static byte packBits(boolean include1, boolean include2, boolean include3, boolean include4, boolean include5, boolean include6, boolean include7) {
        return (byte) ((toBitValue(include7) << 6) | (toBitValue(include6) << 5) | (toBitValue(include5) << 4) | (toBitValue(include4) << 3) | (toBitValue(include3) << 2) | (toBitValue(include2) << 1) | toBitValue(include1));
    }

    /**
     * Eight flags fill the whole byte. The terms are combined as int and then narrowed, so a false
     * eighth flag sets bit 7 and makes the byte negative: only the eighth false gives 0x80, which
     * becomes -128, and all false gives 0xFF, which becomes -1.
     */
    public static byte packBits(boolean include1, boolean include2, boolean include3, boolean include4, boolean include5, boolean include6, boolean include7, boolean include8) {
        // The byte cast keeps the low eight bits, which for this arity loses no flag; only the
        // sign reading of bit 7 changes.
        return (byte) ((toBitValue(include8) << 7) | (toBitValue(include7) << 6) | (toBitValue(include6) << 5) | (toBitValue(include5) << 4) | (toBitValue(include4) << 3) | (toBitValue(include3) << 2) | (toBitValue(include2) << 1) | toBitValue(include1));
    }

    /**
     * Nine flags no longer fit a byte, so the return type widens to short; the ninth flag lands at
     * bit 8, so only the ninth false gives 256.
     */
    public static short packBits(boolean include1, boolean include2, boolean include3, boolean include4, boolean include5, boolean include6, boolean include7, boolean include8, boolean include9) {
        // The short cast keeps the low sixteen bits; with at most nine bits set, the value is
        // unchanged and non-negative.
        return (short) ((toBitValue(include9) << 8) | (toBitValue(include8) << 7) | (toBitValue(include7) << 6) | (toBitValue(include6) << 5) | (toBitValue(include5) << 4) | (toBitValue(include4) << 3) | (toBitValue(include3) << 2) | (toBitValue(include2) << 1) | toBitValue(include1));
    }

    /**
     * Ten flags occupy bits 0 to 9; all false gives 0x3FF = 1023, well inside the positive short
     * range.
     */
    public static short packBits(boolean include1, boolean include2, boolean include3, boolean include4, boolean include5, boolean include6, boolean include7, boolean include8, boolean include9, boolean include10) {
        return (short) ((toBitValue(include10) << 9) | (toBitValue(include9) << 8) | (toBitValue(include8) << 7) | (toBitValue(include7) << 6) | (toBitValue(include6) << 5) | (toBitValue(include5) << 4) | (toBitValue(include4) << 3) | (toBitValue(include3) << 2) | (toBitValue(include2) << 1) | toBitValue(include1));
    }

    /**
     * Eleven flags occupy bits 0 to 10; only the first false gives 1, while only the eleventh
     * false gives 1 << 10 = 1024.
     */
    public static short packBits(boolean include1, boolean include2, boolean include3, boolean include4, boolean include5, boolean include6, boolean include7, boolean include8, boolean include9, boolean include10, boolean include11) {
        return (short) ((toBitValue(include11) << 10) | (toBitValue(include10) << 9) | (toBitValue(include9) << 8) | (toBitValue(include8) << 7) | (toBitValue(include7) << 6) | (toBitValue(include6) << 5) | (toBitValue(include5) << 4) | (toBitValue(include4) << 3) | (toBitValue(include3) << 2) | (toBitValue(include2) << 1) | toBitValue(include1));
    }

    /**
     * Twelve flags occupy bits 0 to 11, giving values 0 to 4095; the terms are written highest
     * shift first, but OR does not depend on order, so only each term's shift distance matters.
     */
    public static short packBits(boolean include1, boolean include2, boolean include3, boolean include4, boolean include5, boolean include6, boolean include7, boolean include8, boolean include9, boolean include10, boolean include11, boolean include12) {
        return (short) ((toBitValue(include12) << 11) | (toBitValue(include11) << 10) | (toBitValue(include10) << 9) | (toBitValue(include9) << 8) | (toBitValue(include8) << 7) | (toBitValue(include7) << 6) | (toBitValue(include6) << 5) | (toBitValue(include5) << 4) | (toBitValue(include4) << 3) | (toBitValue(include3) << 2) | (toBitValue(include2) << 1) | toBitValue(include1));
    }

    /**
     * Thirteen flags occupy bits 0 to 12; a false thirteenth flag adds 1 << 12 = 4096 to the
     * packed value.
     */
    public static short packBits(boolean include1, boolean include2, boolean include3, boolean include4, boolean include5, boolean include6, boolean include7, boolean include8, boolean include9, boolean include10, boolean include11, boolean include12, boolean include13) {
        return (short) ((toBitValue(include13) << 12) | (toBitValue(include12) << 11) | (toBitValue(include11) << 10) | (toBitValue(include10) << 9) | (toBitValue(include9) << 8) | (toBitValue(include8) << 7) | (toBitValue(include7) << 6) | (toBitValue(include6) << 5) | (toBitValue(include5) << 4) | (toBitValue(include4) << 3) | (toBitValue(include3) << 2) | (toBitValue(include2) << 1) | toBitValue(include1));
    }

    /**
     * Fourteen flags occupy bits 0 to 13, so all false gives 2^14 - 1 = 16383.
     */
    public static short packBits(boolean include1, boolean include2, boolean include3, boolean include4, boolean include5, boolean include6, boolean include7, boolean include8, boolean include9, boolean include10, boolean include11, boolean include12, boolean include13, boolean include14) {
        return (short) ((toBitValue(include14) << 13) | (toBitValue(include13) << 12) | (toBitValue(include12) << 11) | (toBitValue(include11) << 10) | (toBitValue(include10) << 9) | (toBitValue(include9) << 8) | (toBitValue(include8) << 7) | (toBitValue(include7) << 6) | (toBitValue(include6) << 5) | (toBitValue(include5) << 4) | (toBitValue(include4) << 3) | (toBitValue(include3) << 2) | (toBitValue(include2) << 1) | toBitValue(include1));
    }

    /**
     * Fifteen flags occupy bits 0 to 14, the widest short result that stays non-negative, at most
     * 32767.
     */
    public static short packBits(boolean include1, boolean include2, boolean include3, boolean include4, boolean include5, boolean include6, boolean include7, boolean include8, boolean include9, boolean include10, boolean include11, boolean include12, boolean include13, boolean include14, boolean include15) {
        return (short) ((toBitValue(include15) << 14) | (toBitValue(include14) << 13) | (toBitValue(include13) << 12) | (toBitValue(include12) << 11) | (toBitValue(include11) << 10) | (toBitValue(include10) << 9) | (toBitValue(include9) << 8) | (toBitValue(include8) << 7) | (toBitValue(include7) << 6) | (toBitValue(include6) << 5) | (toBitValue(include5) << 4) | (toBitValue(include4) << 3) | (toBitValue(include3) << 2) | (toBitValue(include2) << 1) | toBitValue(include1));
    }

    /**
     * Sixteen flags fill the whole short and, as with the eight-flag byte, narrowing makes a false
     * sixteenth flag set the sign bit: only it false gives -32768 and all false gives -1.
     * isBitClear(short, bit) sign-extends the head to int before masking, which leaves bits 0 to
     * 15 as packed, so each of them still tests correctly.
     */
    public static short packBits(boolean include1, boolean include2, boolean include3, boolean include4, boolean include5, boolean include6, boolean include7, boolean include8, boolean include9, boolean include10, boolean include11, boolean include12, boolean include13, boolean include14, boolean include15, boolean include16) {
        return (short) ((toBitValue(include16) << 15) | (toBitValue(include15) << 14) | (toBitValue(include14) << 13) | (toBitValue(include13) << 12) | (toBitValue(include12) << 11) | (toBitValue(include11) << 10) | (toBitValue(include10) << 9) | (toBitValue(include9) << 8) | (toBitValue(include8) << 7) | (toBitValue(include7) << 6) | (toBitValue(include6) << 5) | (toBitValue(include5) << 4) | (toBitValue(include4) << 3) | (toBitValue(include3) << 2) | (toBitValue(include2) << 1) | toBitValue(include1));
    }

    /**
     * From seventeen flags on, the return type is int; the seventeenth flag lands at bit 16, so
     * only it false gives 65536, one more than any short bit pattern can hold.
     */
    public static int packBits(boolean include1, boolean include2, boolean include3, boolean include4, boolean include5, boolean include6, boolean include7, boolean include8, boolean include9, boolean include10, boolean include11, boolean include12, boolean include13, boolean include14, boolean include15, boolean include16, boolean include17) {
            // No narrowing cast appears here because the OR of the promoted terms is already an
            // int.
            return (toBitValue(include17) << 16) | (toBitValue(include16) << 15) | (toBitValue(include15) << 14) | (toBitValue(include14) << 13) | (toBitValue(include13) << 12) | (toBitValue(include12) << 11) | (toBitValue(include11) << 10) | (toBitValue(include10) << 9) | (toBitValue(include9) << 8) | (toBitValue(include8) << 7) | (toBitValue(include7) << 6) | (toBitValue(include6) << 5) | (toBitValue(include5) << 4) | (toBitValue(include4) << 3) | (toBitValue(include3) << 2) | (toBitValue(include2) << 1) | toBitValue(include1);
    }

    /**
     * Eighteen flags occupy bits 0 to 17; all false gives 2^18 - 1 = 262143.
     */
    public static int packBits(boolean include1, boolean include2, boolean include3, boolean include4, boolean include5, boolean include6, boolean include7, boolean include8, boolean include9, boolean include10, boolean include11, boolean include12, boolean include13, boolean include14, boolean include15, boolean include16, boolean include17, boolean include18) {
            return (toBitValue(include18) << 17) | (toBitValue(include17) << 16) | (toBitValue(include16) << 15) | (toBitValue(include15) << 14) | (toBitValue(include14) << 13) | (toBitValue(include13) << 12) | (toBitValue(include12) << 11) | (toBitValue(include11) << 10) | (toBitValue(include10) << 9) | (toBitValue(include9) << 8) | (toBitValue(include8) << 7) | (toBitValue(include7) << 6) | (toBitValue(include6) << 5) | (toBitValue(include5) << 4) | (toBitValue(include4) << 3) | (toBitValue(include3) << 2) | (toBitValue(include2) << 1) | toBitValue(include1);
    }


    /**
     * Nineteen flags occupy bits 0 to 18; a false nineteenth flag contributes 1 << 18 = 262144.
     */
    public static int packBits(boolean include1, boolean include2, boolean include3, boolean include4, boolean include5, boolean include6, boolean include7, boolean include8, boolean include9, boolean include10, boolean include11, boolean include12, boolean include13, boolean include14, boolean include15, boolean include16, boolean include17, boolean include18, boolean include19) {
            return (toBitValue(include19) << 18) | (toBitValue(include18) << 17) | (toBitValue(include17) << 16) | (toBitValue(include16) << 15) | (toBitValue(include15) << 14) | (toBitValue(include14) << 13) | (toBitValue(include13) << 12) | (toBitValue(include12) << 11) | (toBitValue(include11) << 10) | (toBitValue(include10) << 9) | (toBitValue(include9) << 8) | (toBitValue(include8) << 7) | (toBitValue(include7) << 6) | (toBitValue(include6) << 5) | (toBitValue(include5) << 4) | (toBitValue(include4) << 3) | (toBitValue(include3) << 2) | (toBitValue(include2) << 1) | toBitValue(include1);
    }

    /**
     * Twenty flags occupy bits 0 to 19; with only the first and last false the result is 1 | (1 <<
     * 19) = 524289.
     */
    public static int packBits(boolean include1, boolean include2, boolean include3, boolean include4, boolean include5, boolean include6, boolean include7, boolean include8, boolean include9, boolean include10, boolean include11, boolean include12, boolean include13, boolean include14, boolean include15, boolean include16, boolean include17, boolean include18, boolean include19, boolean include20) {
            return (toBitValue(include20) << 19) | (toBitValue(include19) << 18) | (toBitValue(include18) << 17) | (toBitValue(include17) << 16) | (toBitValue(include16) << 15) | (toBitValue(include15) << 14) | (toBitValue(include14) << 13) | (toBitValue(include13) << 12) | (toBitValue(include12) << 11) | (toBitValue(include11) << 10) | (toBitValue(include10) << 9) | (toBitValue(include9) << 8) | (toBitValue(include8) << 7) | (toBitValue(include7) << 6) | (toBitValue(include6) << 5) | (toBitValue(include5) << 4) | (toBitValue(include4) << 3) | (toBitValue(include3) << 2) | (toBitValue(include2) << 1) | toBitValue(include1);
    }

    /**
     * Twenty-one flags occupy bits 0 to 20; the result is read back with isBitClear(int, bit) for
     * bit 0 through 20.
     */
    public static int packBits(boolean include1, boolean include2, boolean include3, boolean include4, boolean include5, boolean include6, boolean include7, boolean include8, boolean include9, boolean include10, boolean include11, boolean include12, boolean include13, boolean include14, boolean include15, boolean include16, boolean include17, boolean include18, boolean include19, boolean include20, boolean include21) {
            return (toBitValue(include21) << 20) | (toBitValue(include20) << 19) | (toBitValue(include19) << 18) | (toBitValue(include18) << 17) | (toBitValue(include17) << 16) | (toBitValue(include16) << 15) | (toBitValue(include15) << 14) | (toBitValue(include14) << 13) | (toBitValue(include13) << 12) | (toBitValue(include12) << 11) | (toBitValue(include11) << 10) | (toBitValue(include10) << 9) | (toBitValue(include9) << 8) | (toBitValue(include8) << 7) | (toBitValue(include7) << 6) | (toBitValue(include6) << 5) | (toBitValue(include5) << 4) | (toBitValue(include4) << 3) | (toBitValue(include3) << 2) | (toBitValue(include2) << 1) | toBitValue(include1);
    }

    /**
     * Twenty-two flags occupy bits 0 to 21, reaching 4194303 when every flag is false.
     */
    public static int packBits(boolean include1, boolean include2, boolean include3, boolean include4, boolean include5, boolean include6, boolean include7, boolean include8, boolean include9, boolean include10, boolean include11, boolean include12, boolean include13, boolean include14, boolean include15, boolean include16, boolean include17, boolean include18, boolean include19, boolean include20, boolean include21, boolean include22) {
            return (toBitValue(include22) << 21) | (toBitValue(include21) << 20) | (toBitValue(include20) << 19) | (toBitValue(include19) << 18) | (toBitValue(include18) << 17) | (toBitValue(include17) << 16) | (toBitValue(include16) << 15) | (toBitValue(include15) << 14) | (toBitValue(include14) << 13) | (toBitValue(include13) << 12) | (toBitValue(include12) << 11) | (toBitValue(include11) << 10) | (toBitValue(include10) << 9) | (toBitValue(include9) << 8) | (toBitValue(include8) << 7) | (toBitValue(include7) << 6) | (toBitValue(include6) << 5) | (toBitValue(include5) << 4) | (toBitValue(include4) << 3) | (toBitValue(include3) << 2) | (toBitValue(include2) << 1) | toBitValue(include1);
    }

    /**
     * Twenty-three flags occupy bits 0 to 22; only the twenty-third false gives 1 << 22 = 4194304.
     */
    public static int packBits(boolean include1, boolean include2, boolean include3, boolean include4, boolean include5, boolean include6, boolean include7, boolean include8, boolean include9, boolean include10, boolean include11, boolean include12, boolean include13, boolean include14, boolean include15, boolean include16, boolean include17, boolean include18, boolean include19, boolean include20, boolean include21, boolean include22, boolean include23) {
            return (toBitValue(include23) << 22) | (toBitValue(include22) << 21) | (toBitValue(include21) << 20) | (toBitValue(include20) << 19) | (toBitValue(include19) << 18) | (toBitValue(include18) << 17) | (toBitValue(include17) << 16) | (toBitValue(include16) << 15) | (toBitValue(include15) << 14) | (toBitValue(include14) << 13) | (toBitValue(include13) << 12) | (toBitValue(include12) << 11) | (toBitValue(include11) << 10) | (toBitValue(include10) << 9) | (toBitValue(include9) << 8) | (toBitValue(include8) << 7) | (toBitValue(include7) << 6) | (toBitValue(include6) << 5) | (toBitValue(include5) << 4) | (toBitValue(include4) << 3) | (toBitValue(include3) << 2) | (toBitValue(include2) << 1) | toBitValue(include1);
    }

    /**
     * Twenty-four flags occupy bits 0 to 23, so all false gives 0xFFFFFF = 16777215.
     */
    public static int packBits(boolean include1, boolean include2, boolean include3, boolean include4, boolean include5, boolean include6, boolean include7, boolean include8, boolean include9, boolean include10, boolean include11, boolean include12, boolean include13, boolean include14, boolean include15, boolean include16, boolean include17, boolean include18, boolean include19, boolean include20, boolean include21, boolean include22, boolean include23, boolean include24) {
            return (toBitValue(include24) << 23) | (toBitValue(include23) << 22) | (toBitValue(include22) << 21) | (toBitValue(include21) << 20) | (toBitValue(include20) << 19) | (toBitValue(include19) << 18) | (toBitValue(include18) << 17) | (toBitValue(include17) << 16) | (toBitValue(include16) << 15) | (toBitValue(include15) << 14) | (toBitValue(include14) << 13) | (toBitValue(include13) << 12) | (toBitValue(include12) << 11) | (toBitValue(include11) << 10) | (toBitValue(include10) << 9) | (toBitValue(include9) << 8) | (toBitValue(include8) << 7) | (toBitValue(include7) << 6) | (toBitValue(include6) << 5) | (toBitValue(include5) << 4) | (toBitValue(include4) << 3) | (toBitValue(include3) << 2) | (toBitValue(include2) << 1) | toBitValue(include1);
    }

    /**
     * Twenty-five flags occupy bits 0 to 24; a false twenty-fifth flag adds 1 << 24 = 16777216.
     */
    public static int packBits(boolean include1, boolean include2, boolean include3, boolean include4, boolean include5, boolean include6, boolean include7, boolean include8, boolean include9, boolean include10, boolean include11, boolean include12, boolean include13, boolean include14, boolean include15, boolean include16, boolean include17, boolean include18, boolean include19, boolean include20, boolean include21, boolean include22, boolean include23, boolean include24, boolean include25) {
            return (toBitValue(include25) << 24) | (toBitValue(include24) << 23) | (toBitValue(include23) << 22) | (toBitValue(include22) << 21) | (toBitValue(include21) << 20) | (toBitValue(include20) << 19) | (toBitValue(include19) << 18) | (toBitValue(include18) << 17) | (toBitValue(include17) << 16) | (toBitValue(include16) << 15) | (toBitValue(include15) << 14) | (toBitValue(include14) << 13) | (toBitValue(include13) << 12) | (toBitValue(include12) << 11) | (toBitValue(include11) << 10) | (toBitValue(include10) << 9) | (toBitValue(include9) << 8) | (toBitValue(include8) << 7) | (toBitValue(include7) << 6) | (toBitValue(include6) << 5) | (toBitValue(include5) << 4) | (toBitValue(include4) << 3) | (toBitValue(include3) << 2) | (toBitValue(include2) << 1) | toBitValue(include1);
    }

    /**
     * Twenty-six flags occupy bits 0 to 25; the maximum, with all false, is 67108863.
     */
    public static int packBits(boolean include1, boolean include2, boolean include3, boolean include4, boolean include5, boolean include6, boolean include7, boolean include8, boolean include9, boolean include10, boolean include11, boolean include12, boolean include13, boolean include14, boolean include15, boolean include16, boolean include17, boolean include18, boolean include19, boolean include20, boolean include21, boolean include22, boolean include23, boolean include24, boolean include25, boolean include26) {
            return (toBitValue(include26) << 25) | (toBitValue(include25) << 24) | (toBitValue(include24) << 23) | (toBitValue(include23) << 22) | (toBitValue(include22) << 21) | (toBitValue(include21) << 20) | (toBitValue(include20) << 19) | (toBitValue(include19) << 18) | (toBitValue(include18) << 17) | (toBitValue(include17) << 16) | (toBitValue(include16) << 15) | (toBitValue(include15) << 14) | (toBitValue(include14) << 13) | (toBitValue(include13) << 12) | (toBitValue(include12) << 11) | (toBitValue(include11) << 10) | (toBitValue(include10) << 9) | (toBitValue(include9) << 8) | (toBitValue(include8) << 7) | (toBitValue(include7) << 6) | (toBitValue(include6) << 5) | (toBitValue(include5) << 4) | (toBitValue(include4) << 3) | (toBitValue(include3) << 2) | (toBitValue(include2) << 1) | toBitValue(include1);
    }

    /**
     * Twenty-seven flags occupy bits 0 to 26; only the twenty-seventh false gives 67108864.
     */
    public static int packBits(boolean include1, boolean include2, boolean include3, boolean include4, boolean include5, boolean include6, boolean include7, boolean include8, boolean include9, boolean include10, boolean include11, boolean include12, boolean include13, boolean include14, boolean include15, boolean include16, boolean include17, boolean include18, boolean include19, boolean include20, boolean include21, boolean include22, boolean include23, boolean include24, boolean include25, boolean include26, boolean include27) {
        return (toBitValue(include27) << 26) | (toBitValue(include26) << 25) | (toBitValue(include25) << 24) | (toBitValue(include24) << 23) | (toBitValue(include23) << 22) | (toBitValue(include22) << 21) | (toBitValue(include21) << 20) | (toBitValue(include20) << 19) | (toBitValue(include19) << 18) | (toBitValue(include18) << 17) | (toBitValue(include17) << 16) | (toBitValue(include16) << 15) | (toBitValue(include15) << 14) | (toBitValue(include14) << 13) | (toBitValue(include13) << 12) | (toBitValue(include12) << 11) | (toBitValue(include11) << 10) | (toBitValue(include10) << 9) | (toBitValue(include9) << 8) | (toBitValue(include8) << 7) | (toBitValue(include7) << 6) | (toBitValue(include6) << 5) | (toBitValue(include5) << 4) | (toBitValue(include4) << 3) | (toBitValue(include3) << 2) | (toBitValue(include2) << 1) | toBitValue(include1);
    }

    /**
     * Twenty-eight flags occupy bits 0 to 27, maximum 2^28 - 1 = 268435455.
     */
    public static int packBits(boolean include1, boolean include2, boolean include3, boolean include4, boolean include5, boolean include6, boolean include7, boolean include8, boolean include9, boolean include10, boolean include11, boolean include12, boolean include13, boolean include14, boolean include15, boolean include16, boolean include17, boolean include18, boolean include19, boolean include20, boolean include21, boolean include22, boolean include23, boolean include24, boolean include25, boolean include26, boolean include27, boolean include28) {
        return (toBitValue(include28) << 27) | (toBitValue(include27) << 26) | (toBitValue(include26) << 25) | (toBitValue(include25) << 24) | (toBitValue(include24) << 23) | (toBitValue(include23) << 22) | (toBitValue(include22) << 21) | (toBitValue(include21) << 20) | (toBitValue(include20) << 19) | (toBitValue(include19) << 18) | (toBitValue(include18) << 17) | (toBitValue(include17) << 16) | (toBitValue(include16) << 15) | (toBitValue(include15) << 14) | (toBitValue(include14) << 13) | (toBitValue(include13) << 12) | (toBitValue(include12) << 11) | (toBitValue(include11) << 10) | (toBitValue(include10) << 9) | (toBitValue(include9) << 8) | (toBitValue(include8) << 7) | (toBitValue(include7) << 6) | (toBitValue(include6) << 5) | (toBitValue(include5) << 4) | (toBitValue(include4) << 3) | (toBitValue(include3) << 2) | (toBitValue(include2) << 1) | toBitValue(include1);
    }

    /**
     * Twenty-nine flags occupy bits 0 to 28; a false twenty-ninth flag adds 268435456.
     */
    public static int packBits(boolean include1, boolean include2, boolean include3, boolean include4, boolean include5, boolean include6, boolean include7, boolean include8, boolean include9, boolean include10, boolean include11, boolean include12, boolean include13, boolean include14, boolean include15, boolean include16, boolean include17, boolean include18, boolean include19, boolean include20, boolean include21, boolean include22, boolean include23, boolean include24, boolean include25, boolean include26, boolean include27, boolean include28, boolean include29) {
        return (toBitValue(include29) << 28) | (toBitValue(include28) << 27) | (toBitValue(include27) << 26) | (toBitValue(include26) << 25) | (toBitValue(include25) << 24) | (toBitValue(include24) << 23) | (toBitValue(include23) << 22) | (toBitValue(include22) << 21) | (toBitValue(include21) << 20) | (toBitValue(include20) << 19) | (toBitValue(include19) << 18) | (toBitValue(include18) << 17) | (toBitValue(include17) << 16) | (toBitValue(include16) << 15) | (toBitValue(include15) << 14) | (toBitValue(include14) << 13) | (toBitValue(include13) << 12) | (toBitValue(include12) << 11) | (toBitValue(include11) << 10) | (toBitValue(include10) << 9) | (toBitValue(include9) << 8) | (toBitValue(include8) << 7) | (toBitValue(include7) << 6) | (toBitValue(include6) << 5) | (toBitValue(include5) << 4) | (toBitValue(include4) << 3) | (toBitValue(include3) << 2) | (toBitValue(include2) << 1) | toBitValue(include1);
    }

    /**
     * Thirty flags occupy bits 0 to 29; all false gives 0x3FFFFFFF = 1073741823.
     */
    public static int packBits(boolean include1, boolean include2, boolean include3, boolean include4, boolean include5, boolean include6, boolean include7, boolean include8, boolean include9, boolean include10, boolean include11, boolean include12, boolean include13, boolean include14, boolean include15, boolean include16, boolean include17, boolean include18, boolean include19, boolean include20, boolean include21, boolean include22, boolean include23, boolean include24, boolean include25, boolean include26, boolean include27, boolean include28, boolean include29, boolean include30) {
        return (toBitValue(include30) << 29) | (toBitValue(include29) << 28) | (toBitValue(include28) << 27) | (toBitValue(include27) << 26) | (toBitValue(include26) << 25) | (toBitValue(include25) << 24) | (toBitValue(include24) << 23) | (toBitValue(include23) << 22) | (toBitValue(include22) << 21) | (toBitValue(include21) << 20) | (toBitValue(include20) << 19) | (toBitValue(include19) << 18) | (toBitValue(include18) << 17) | (toBitValue(include17) << 16) | (toBitValue(include16) << 15) | (toBitValue(include15) << 14) | (toBitValue(include14) << 13) | (toBitValue(include13) << 12) | (toBitValue(include12) << 11) | (toBitValue(include11) << 10) | (toBitValue(include10) << 9) | (toBitValue(include9) << 8) | (toBitValue(include8) << 7) | (toBitValue(include7) << 6) | (toBitValue(include6) << 5) | (toBitValue(include5) << 4) | (toBitValue(include4) << 3) | (toBitValue(include3) << 2) | (toBitValue(include2) << 1) | toBitValue(include1);
    }

    /**
     * Thirty-one flags occupy bits 0 to 30, the most an int holds while staying non-negative; all
     * false gives Integer.MAX_VALUE, 2147483647.
     */
    public static int packBits(boolean include1, boolean include2, boolean include3, boolean include4, boolean include5, boolean include6, boolean include7, boolean include8, boolean include9, boolean include10, boolean include11, boolean include12, boolean include13, boolean include14, boolean include15, boolean include16, boolean include17, boolean include18, boolean include19, boolean include20, boolean include21, boolean include22, boolean include23, boolean include24, boolean include25, boolean include26, boolean include27, boolean include28, boolean include29, boolean include30, boolean include31) {
        return (toBitValue(include31) << 30) | (toBitValue(include30) << 29) | (toBitValue(include29) << 28) | (toBitValue(include28) << 27) | (toBitValue(include27) << 26) | (toBitValue(include26) << 25) | (toBitValue(include25) << 24) | (toBitValue(include24) << 23) | (toBitValue(include23) << 22) | (toBitValue(include22) << 21) | (toBitValue(include21) << 20) | (toBitValue(include20) << 19) | (toBitValue(include19) << 18) | (toBitValue(include18) << 17) | (toBitValue(include17) << 16) | (toBitValue(include16) << 15) | (toBitValue(include15) << 14) | (toBitValue(include14) << 13) | (toBitValue(include13) << 12) | (toBitValue(include12) << 11) | (toBitValue(include11) << 10) | (toBitValue(include10) << 9) | (toBitValue(include9) << 8) | (toBitValue(include8) << 7) | (toBitValue(include7) << 6) | (toBitValue(include6) << 5) | (toBitValue(include5) << 4) | (toBitValue(include4) << 3) | (toBitValue(include3) << 2) | (toBitValue(include2) << 1) | toBitValue(include1);
    }

    /**
     * Thirty-two flags fill the int, the largest arity offered. A false thirty-second flag shifts
     * 1 into bit 31, the sign bit, so only it false gives Integer.MIN_VALUE and all false gives
     * -1; isBitClear(int, 31) still reads it, since its mask 1 << 31 is that same sign bit.
     */
    public static int packBits(boolean include1, boolean include2, boolean include3, boolean include4, boolean include5, boolean include6, boolean include7, boolean include8, boolean include9, boolean include10, boolean include11, boolean include12, boolean include13, boolean include14, boolean include15, boolean include16, boolean include17, boolean include18, boolean include19, boolean include20, boolean include21, boolean include22, boolean include23, boolean include24, boolean include25, boolean include26, boolean include27, boolean include28, boolean include29, boolean include30, boolean include31, boolean include32) {
        // 1 << 31 is evaluated in int arithmetic and lands on the sign bit without any error,
        // because Java shifts are not overflow-checked.
        return (toBitValue(include32) << 31) | (toBitValue(include31) << 30) | (toBitValue(include30) << 29) | (toBitValue(include29) << 28) | (toBitValue(include28) << 27) | (toBitValue(include27) << 26) | (toBitValue(include26) << 25) | (toBitValue(include25) << 24) | (toBitValue(include24) << 23) | (toBitValue(include23) << 22) | (toBitValue(include22) << 21) | (toBitValue(include21) << 20) | (toBitValue(include20) << 19) | (toBitValue(include19) << 18) | (toBitValue(include18) << 17) | (toBitValue(include17) << 16) | (toBitValue(include16) << 15) | (toBitValue(include15) << 14) | (toBitValue(include14) << 13) | (toBitValue(include13) << 12) | (toBitValue(include12) << 11) | (toBitValue(include11) << 10) | (toBitValue(include10) << 9) | (toBitValue(include9) << 8) | (toBitValue(include8) << 7) | (toBitValue(include7) << 6) | (toBitValue(include6) << 5) | (toBitValue(include5) << 4) | (toBitValue(include4) << 3) | (toBitValue(include3) << 2) | (toBitValue(include2) << 1) | toBitValue(include1);
    }

    // An included flag is encoded as a cleared bit.
    public static byte toBitValue(boolean isIncluded) {
        // Every packBits term passes through here, so changing this mapping flips the meaning of
        // every packed value and of isBitClear at once. Being public, it also lets callers build a
        // single term by hand: toBitValue(false) << 3 is 8, matching a false fourth argument to
        // packBits.
        return isIncluded ? ZERO_BIT : ONE_BIT;
    }

    /**
     * Tests one position of a value packed into a short, or into a byte, which widens to this
     * overload. The short is sign-extended to int before the AND, so bit should stay within 0 to
     * 15; higher bits only repeat bit 15. Example: for head 2 and bit 1, 2 & 2 = 2 is not 0, so
     * the result is false, meaning the second packed flag was false.
     */
    public static boolean isBitClear(short head, int bit) {
        // ONE_BIT << bit is an int, so head is promoted and the result is compared as an int
        // against 0.
        return (head & (ONE_BIT << bit)) == ZERO_BIT;
    }

    /**
     * Same test on an int head; bit should be 0 to 31, because Java uses only the low five bits of
     * a shift distance on int, so bit 32 would test bit 0 again. A true result means the flag
     * packed at that position was true; for example, head 0 answers true for every bit.
     */
    public static boolean isBitClear(int head, int bit) {
        // A false flag leaves its bit set, so any nonzero AND result makes this return false.
        return (head & (ONE_BIT << bit)) == ZERO_BIT;
    }

    /**
     * Private and empty because every member is static; it stops instantiation.
     */
    private BitPacker() {
    }
}

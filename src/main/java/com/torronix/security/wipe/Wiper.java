/*
 * Overwrites byte or char arrays in place with zeros; null arrays throw.
 */
package com.torronix.security.wipe;

import java.util.Arrays;

public class Wiper {
    public static void wipe(byte[] bytes) {
        Arrays.fill(bytes, (byte) 0);
    }

    public static void wipe(char[] chars) {
        Arrays.fill(chars, '\0');
    }
}

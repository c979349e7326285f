package com.torronix.ratpack.functional;

/**
 * The different types of line separators, represented by their string values.
 */
public enum LineSeparator {
    /**
     * Each constant holds its literal separator in value.
     */
    NL("\n"), CRNL("\r\n");

    public final String value;

    LineSeparator(String value) {
        this.value = value;
    }
}

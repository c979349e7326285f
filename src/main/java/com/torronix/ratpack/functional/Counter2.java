/*
 * Unsynchronised int counter; increment pre-increments, so a new counter first returns 1 and one
 * built with 5 returns 6.
 */
package com.torronix.ratpack.functional;

public final class Counter2 {
    private int count;

    public Counter2() {
        this(0);
    }

    public Counter2(int value) {
        this.count = value;
    }

    public int increment() {
        return ++count;
    }

    public int getCount() {
        return count;
    }
}

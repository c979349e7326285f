/*
 * FileContent variant that carries the content inline as bytes. Arrays only compare by identity,
 * so equals, hashCode and toString go through the Arrays helpers, and two instances with the same
 * bytes then compare and hash alike.
 */
package com.torronix.scan.bazel.file;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.util.Arrays;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

/**
 * File content given inline as its bytes. The array is kept as given, without a copy.
 */
public class TaskEvent implements FileContent {

    public final byte[] bytes;

    @JsonCreator
    public TaskEvent(byte[] bytes) {
        this.bytes = checkNotNull(bytes);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TaskEvent that = (TaskEvent) o;
        // Compares element by element, so two separate arrays holding {1, 2} are equal.
        return Arrays.equals(bytes, that.bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }

    @Override
    public String toString() {
        // Arrays.toString prints every byte, so large content gives an equally long string.
        return "TaskEvent{" +
            "bytes=" + Arrays.toString(bytes) +
            '}';
    }
}

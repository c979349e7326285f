/*
 * Closes a group of resources, trying each even after earlier ones fail, then throws the first
 * failure, in unchecked form, with the rest attached as suppressed exceptions.
 */
package com.torronix.enterprise.java.io;

import com.torronix.enterprise.java.common.Throwables2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Stream;

public final class Closeables {

    public static void closeAll(AutoCloseable... closeables) {
        closeAll(Arrays.asList(closeables));
    }

    public static <T extends AutoCloseable> void closeAll(Stream<T> closeables) {
        // The method reference makes the stream a one-shot Iterable, consumed by the single loop
        // in closeAllCollecting.
        closeAll(closeables::iterator);
    }

    public static void closeAll(Iterable<? extends AutoCloseable> closeables) {
        Iterator<Exception> failures = closeAllCollecting(closeables);

        if (failures.hasNext()) {
            Exception rootCause = failures.next();
            while (failures.hasNext()) {
                rootCause.addSuppressed(failures.next());
            }
            throw Throwables2.toUnchecked(rootCause);
        }
    }

    private static Iterator<Exception> closeAllCollecting(Iterable<? extends AutoCloseable> closeables) {
        List<Exception> failures = new ArrayList<>();
        for (AutoCloseable closeable : closeables) {
            try {
                if (closeable != null) {
                    closeable.close();
                }
            } catch (Exception e) {
                // Only Exceptions are caught, so an Error stops the loop; an InterruptedException
                // has the interrupt status restored before being recorded.
                if (e instanceof InterruptedException) {
                    Thread.currentThread().interrupt();
                }
                failures.add(e);
            }
        }
        return failures.iterator();
    }

    private Closeables() {}

}

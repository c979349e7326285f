/*
 * Collects failures from several steps so each step still runs after an earlier one fails, then
 * reports them together. The first failure becomes the one thrown by throwIfFailed, and each later
 * one is attached to it as a suppressed exception. run, the close methods and forEachCapturing all
 * feed add.
 */
package com.torronix.enterprise.java.common;

import com.torronix.annotations.Nullable2;

/**
 * Captures multiple failures.
 */
public final class Failures {

    @Nullable2
    private Throwable firstFailure;

    public static Failures create() {
        return new Failures();
    }

    public Failures add(Throwable failure) {
        if (firstFailure == null) {
            firstFailure = failure;
        } else {
            firstFailure.addSuppressed(failure);
        }
        return this;
    }

    /**
     * Catches Throwable, so Errors are recorded too rather than stopping the remaining items.
     */
    private <T, E extends Throwable> void runCaptured(T subject, ThrowingItemAction<T, E> failingRunnable) {
        try {
            failingRunnable.accept(subject);
        } catch (Throwable t) {
            add(t);
        }
    }

    public <E extends Throwable> Failures run(ThrowingTask<E> executable) {
        try {
            executable.run();
        } catch (Throwable t) {
            add(t);
        }
        return this;
    }

    public Failures closeQuietly(@Nullable2 AutoCloseable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (Throwable t) {
            add(t);
        }
        return this;
    }

    public Failures closeAll(Iterable<? extends @Nullable2 AutoCloseable> closeables) {
        closeables.forEach(this::closeQuietly);
        return this;
    }

    @SafeVarargs
    public final <T extends @Nullable2 AutoCloseable> Failures closeAll(T... closeables) {
        for (T closeable : closeables) {
            closeQuietly(closeable);
        }
        return this;
    }

    public <T, E extends Throwable> Failures forEachCapturing(Iterable<T> subjects, ThrowingItemAction<? super T, E> failingRunnable) {
        subjects.forEach(r -> runCaptured(r, failingRunnable));
        return this;
    }

    public void throwIfFailed() {
        // Errors and RuntimeExceptions are thrown as they are, an IOException inside an
        // UncheckedIOException, and any other checked exception inside a WrappedException.
        if (firstFailure != null) {
            throw Throwables2.toUnchecked(firstFailure);
        }
    }

    @FunctionalInterface
    public interface ThrowingTask<E extends Throwable> {

        void run() throws E;

    }

    @FunctionalInterface
    public interface ThrowingItemAction<T, E extends Throwable> {

        void accept(T subject) throws E;

    }

}

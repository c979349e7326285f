/*
 * Converts throwables between checked and unchecked form, rebuilds them as other types, and
 * searches their cause and suppressed chains. toUnchecked wraps checked exceptions in
 * WrappedException or UncheckedIOException, and toCheckedException peels those two wrappers off
 * again, so a checked exception carried through unchecked code can be recovered. callUnchecked,
 * runUnchecked, runChecked and asConsumer apply these conversions around a lambda. Errors are
 * never wrapped in either direction.
 */
package com.torronix.enterprise.java.common;

import com.torronix.annotations.Nullable2;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;

public class Throwables2 {

    private Throwables2() {
    }

    public static <T extends Throwable> T stripStackTrace(T throwable) {
        // An empty array rather than null, because setStackTrace rejects null.
        throwable.setStackTrace(new StackTraceElement[0]);
        return throwable;
    }

    public static <T extends Throwable> T translate(final Throwable original, final BiFunction<String, Throwable, T> exceptionCreator) {
        return translate(original, exceptionCreator, UnaryOperator.identity());
    }

    public static <T extends Throwable> T translate(final Throwable original, final BiFunction<String, Throwable, T> exceptionCreator, UnaryOperator<String> messageTransformer) {
        // The replacement takes the original's cause, not the original, so the original leaves the
        // chain while its stack trace and suppressed exceptions are copied over.
        final T newException = exceptionCreator.apply(messageTransformer.apply(original.getMessage()), original.getCause());
        newException.setStackTrace(original.getStackTrace());
        for (Throwable s : original.getSuppressed()) {
            newException.addSuppressed(s);
        }
        return newException;
    }

    public static <T> Consumer<T> asConsumer(final ThrowingConsumer<T> f) {
        return (T t) -> runUnchecked(() -> f.accept(t));
    }

    /**
     * Errors and IOExceptions are thrown here rather than returned, while RuntimeExceptions come
     * back unchanged and any other Throwable comes back wrapped; callers write throw
     * toUnchecked(e), which covers both paths.
     */
    public static RuntimeException toUnchecked(Throwable e) {
        if (e instanceof Error) {
            throw (Error) e;
        } else if (e instanceof RuntimeException) {
            return (RuntimeException) e;
        } else if (e instanceof IOException) {
            throw new UncheckedIOException((IOException) e);
        } else {
            return new WrappedException(e);
        }
    }

    /**
     * Always throws: a WrappedException or UncheckedIOException is replaced by its cause before
     * conversion, and the Exception return type lets callers write throw rethrowChecked(t).
     */
    public static Exception rethrowChecked(Throwable t) throws Exception {
        if (t instanceof WrappedException || t instanceof UncheckedIOException) {
            throw toCheckedException(t.getCause());
        } else {
            throw toCheckedException(t);
        }
    }

    /**
     * Catches Exception only, so Errors propagate unchanged.
     */
    public static <T> T callUnchecked(final Callable<T> runnable) {
        try {
            return runnable.call();
        } catch (Exception e) {
            throw toUnchecked(e);
        }
    }

    public static void runUnchecked(final ThrowingRunnable runnable) {
        try {
            runnable.run();
        } catch (Exception e) {
            throw toUnchecked(e);
        }
    }

    public static void runChecked(final ThrowingRunnable runnable) throws Exception {
        try {
            runnable.run();
        } catch (Throwable t) {
            throw toCheckedException(t);
        }
    }

    /**
     * Unwraps recursively, so a WrappedException around an UncheckedIOException around an
     * IOException yields the IOException; a Throwable that is neither Error nor Exception is
     * wrapped through toUnchecked.
     */
    public static Exception toCheckedException(Throwable t) {
        if (t instanceof Error) {
            throw (Error) t;
        } else if (t instanceof WrappedException) {
            return toCheckedException(t.getCause());
        } else if (t instanceof UncheckedIOException) {
            return toCheckedException(t.getCause());
        } else if (t instanceof Exception) {
            return (Exception) t;
        } else {
            return toUnchecked(t);
        }
    }

    /**
     * The first exception in iteration order receives every other one as suppressed, changed in
     * place, and is returned; an empty collection gives an empty Optional.
     */
    public static <T extends Throwable> Optional<? extends T> combine(Collection<? extends T> exceptions) {
        return exceptions.stream().reduce((t, u) -> {
            t.addSuppressed(u);
            return t;
        });
    }

    public static <T extends Throwable> T castOrCreate(Throwable throwable, Class<T> exceptionClass, BiFunction<String, Throwable, T> exceptionCreator) {
        if (exceptionClass.isInstance(throwable)) {
            return exceptionClass.cast(throwable);
        } else if (throwable.getClass() == RuntimeException.class) {
            // a plain RuntimeException is re-created as the requested type, keeping its details
            return Throwables2.translate(throwable, exceptionCreator);
        } else {
            // Any other throwable becomes the cause of a new exception with a null message.
            return exceptionCreator.apply(null, throwable);
        }
    }

    public static <T extends Throwable> boolean hasCause(Throwable t, Class<T> expectClass) {
        // The identity set ends the walk if a cause chain loops back on itself.
        Set<Throwable> dejaVu = Collections.newSetFromMap(new IdentityHashMap<>());
        while (t != null && dejaVu.add(t)) {
            if (expectClass.isInstance(t)) {
                return true;
            }
            t = t.getCause();
        }
        return false;
    }

    public static <T extends Throwable> boolean hasCauseOrSuppressed(Throwable t, Class<T> expectClass) {
        return hasMatchingCause(t, expectClass, e -> true);
    }

    public static <T extends Throwable> boolean hasMatchingCause(Throwable t, Class<T> expectClass, Predicate<T> matcher) {
        return searchCauses(t, expectClass, matcher, Collections.newSetFromMap(new IdentityHashMap<>()));
    }

    /**
     * Depth-first through the cause, then the suppressed exceptions, sharing one identity set
     * across branches so each throwable is visited once and cycles end.
     */
    private static <T extends Throwable> boolean searchCauses(Throwable t, Class<T> expectClass, Predicate<T> matcher, Set<Throwable> dejaVu) {
        if (!dejaVu.add(t)) {
            return false;
        }
        // check current exception
        if (expectClass.isInstance(t) && matcher.test(expectClass.cast(t))) {
            return true;
        }
        // check their cause
        if (t.getCause() != null && searchCauses(t.getCause(), expectClass, matcher, dejaVu)) {
            return true;
        }
        // check their suppressed exceptions
        return Arrays.stream(t.getSuppressed()).anyMatch(e -> searchCauses(e, expectClass, matcher, dejaVu));
    }

    @Nullable2
    public static <T extends Throwable> T findCause(Throwable t, Class<T> exceptionClass) {
        // Walks causes only, not suppressed exceptions, returning the first match from the
        // outermost inward.
        while (t != null) {
            if (exceptionClass.isInstance(t)) {
                return exceptionClass.cast(t);
            }
            t = t.getCause();
        }
        return null;
    }

    public static void rethrowIfError(Throwable error) {
        if (error instanceof Error) {
            throw (Error) error;
        }
    }

}

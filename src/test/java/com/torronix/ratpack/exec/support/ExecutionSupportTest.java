package com.torronix.ratpack.exec.support;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.torronix.guice.closeable.CloseableBinder;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.jupiter.api.Test;

import ratpack.exec.Blocking;
import ratpack.exec.Promise;

class ExecutionSupportTest {

    @Test
    void returnsTheValueAndClosesWhatTheModuleBoundCloseable() {
        AtomicBoolean closed = new AtomicBoolean();
        String value = ExecutionSupport.run(binder -> {
            binder.bind(String.class).toInstance("config");
            CloseableBinder.addBinding(binder).toInstance(() -> closed.set(true));
        }, String.class, s -> Blocking.get(() -> s + " read"));

        assertEquals("config read", value);
        assertTrue(closed.get());
    }

    @Test
    void throwsThePromisedError() {
        IllegalStateException failure = new IllegalStateException("refused");
        assertSame(failure, assertThrows(IllegalStateException.class,
            () -> ExecutionSupport.run(binder -> {}, Object.class, o -> Promise.error(failure))));

        IOException checked = new IOException("unreachable");
        RuntimeException wrapped = assertThrows(RuntimeException.class,
            () -> ExecutionSupport.run(binder -> {}, Object.class, o -> Promise.error(checked)));
        assertSame(checked, wrapped.getCause());
    }
}

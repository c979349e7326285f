package com.torronix.ratpack.exec;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.google.common.base.Ticker;
import com.torronix.ratpack.exec.support.ExecutionSupport;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

import org.junit.jupiter.api.Test;

import ratpack.exec.Promise;

class EmptyPromisesTest {

    private final AtomicInteger calls = new AtomicInteger();
    private final List<String> outcomes = new ArrayList<>();

    // Fails until the given call number, then yields that number.
    private Integer retried(int succeedOnCall, Consumer<Retry.RetryBuilder<Integer>> spec) {
        Promise<Integer> flaky = Promise.sync(() -> {
            int call = calls.incrementAndGet();
            if (call < succeedOnCall) {
                throw new IllegalStateException("call " + call + " failed");
            }
            return call;
        });
        return ExecutionSupport.run(binder -> {}, Object.class, o -> flaky.apply(EmptyPromises.<Integer>retry(it -> {
            it.ticker(Ticker.systemTicker())
                .afterAttempt(attempt -> outcomes.add(attempt.attemptNumber() + ":" + attempt.outcome().getClass().getSimpleName()));
            spec.accept(it);
        })));
    }

    @Test
    void retriesUntilTheResultIsAccepted() {
        assertEquals(3, retried(3, it -> it.maxAttempts(5).fixedDelay(Duration.ofMillis(1))));
        assertEquals(List.of("0:Delayed", "1:Delayed", "2:Completed"), outcomes);
    }

    @Test
    void givesUpAfterMaxAttemptsRetriesWithTheLastError() {
        IllegalStateException error = assertThrows(IllegalStateException.class,
            () -> retried(99, it -> it.maxAttempts(2).exponentialBackoff(Duration.ofMillis(1), 2)));
        assertEquals("call 3 failed", error.getMessage());
        assertEquals(List.of("0:Delayed", "1:Delayed", "2:Exhausted"), outcomes);
    }

    @Test
    void givesUpWhenTheNextDelayWouldPassTheMaxDuration() {
        assertThrows(IllegalStateException.class,
            () -> retried(99, it -> it.maxDuration(Duration.ofMillis(50)).fixedDelay(Duration.ofSeconds(10))));
        assertEquals(1, calls.get());
        assertEquals(List.of("0:Exhausted"), outcomes);
    }

    @Test
    void unlimitedLiftsTheAttemptLimitAndKeepsTheOtherSettings() {
        assertEquals(3, retried(3, it -> it.maxAttempts(1).unlimited().fixedDelay(Duration.ofMillis(1))));
        assertEquals(List.of("0:Delayed", "1:Delayed", "2:Completed"), outcomes);
    }
}

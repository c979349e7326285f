/*
 * Keeps a separate SLF4J MDC for each Ratpack execution. MdcInitializer creates a context when an
 * execution starts, and MdcSetup hooks seed it; for every segment, intercept loads those values
 * into the thread's MDC and saves what the segment left there, so values follow the execution
 * across threads. Keys recorded as inheritable are copied into child contexts at creation.
 */
package com.torronix.ratpack.exec.trace.mdc;

import com.google.common.collect.MapMaker;
import com.torronix.annotations.Nullable2;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import org.slf4j.MDC;

import ratpack.exec.ExecInterceptor;
import ratpack.exec.Execution;
import ratpack.exec.ExecutionRef;
import ratpack.func.Block;

public final class MdcContext {

    /**
     * Weak, identity-keyed map from execution to context; create also removes each entry at
     * completion.
     */
    private static final Map<ExecutionRef, MdcContext> contextsByRef =
        new MapMaker()
            .weakKeys()
            .makeMap();

    /**
     * Installed into the thread MDC at each segment start and replaced by the MDC snapshot at its
     * end.
     */
    private Map<String, String> mdcValues = new HashMap<>();
    // inheritedAs -> key of the value in this execution
    @Nullable2 private Map<String, String> inheritedKeys;
    /**
     * Set by the first intercepted segment; from then on putValue refuses new values.
     */
    private boolean started;

    /**
     * For each parent entry, the inherited name becomes a key here, valued from the thread's
     * current MDC under the parent's key. Example: parent peid -> eid gives peid = MDC.get("eid")
     * here, recorded as peid -> peid.
     */
    private MdcContext(Optional<ExecutionRef> maybeParent) {
        maybeParent
            .flatMap(parent -> Optional.ofNullable(contextsByRef.get(parent)))
            .ifPresent(parent -> {
                Map<String, String> parentInheritedKeys = parent.inheritedKeys;
                if (parentInheritedKeys != null) {
                    inheritedKeys = new HashMap<>(parentInheritedKeys.size());
                    for (Map.Entry<String, String> e : parentInheritedKeys.entrySet()) {
                        String k = e.getKey();
                        inheritedKeys.put(k, k);
                        mdcValues.put(k, MDC.get(e.getValue()));
                    }
                }
            });
    }

    static MdcContext create(Execution execution) {
        MdcContext mdcContext = new MdcContext(execution.maybeParent());
        ExecutionRef ref = execution.getRef();
        contextsByRef.put(ref, mdcContext);
        execution.onComplete(() -> contextsByRef.remove(ref));
        return mdcContext;
    }

    public static MdcContext require(Execution execution) {
        return Objects.requireNonNull(contextsByRef.get(execution.getRef()));
    }

    public static Optional<MdcContext> find(Execution execution) {
        return Optional.ofNullable(contextsByRef.get(execution.getRef()));
    }

    /**
     * Puts a MDC value onto the current execution
     *
     * @param key   the key
     * @param value the value
     * @see MDC#put(String, String)
     */
    public static void putMdc(String key, String value) {
        // Writes only the thread MDC; inside a segment, intercept copies it back, so the value
        // persists into later segments.
        MDC.put(key, value);
    }

    public static void putAndInherit(String key, String value) {
        putInherited(key, value, key);
    }

    public static void putInherited(String key, String value, String inheritedAs) {
        current().putAndRecord(key, value, inheritedAs);
    }

    public static void putLocal(String key, String value) {
        current().storeValue(key, value);
    }

    public static String getMdc(String key) {
        return MDC.get(key);
    }

    /**
     * Get the local value
     * @param key the MDC key
     * @return i.e., value from this exec MDC
     */
    @Nullable2
    public String getValue(String key) {
        return mdcValues.get(key);
    }


    /**
     * Empty outside an execution or when the key has no value; inside an execution without a
     * context, require throws.
     */
    public static Optional<String> findMdc(String key) {
        return currentOpt().map(e -> MDC.get(key));
    }

    /**
     * Removes a MDC value from the current execution
     *
     * @param key the key
     * @see MDC#remove(String)
     */
    public static void removeMdc(String key) {
        // Drops the inheritance entry stored under this name, so children no longer receive it,
        // then clears the key from the thread MDC.
        current().removeValue(key);
    }

    /**
     * Only allowed before the first segment runs, such as from MdcSetup hooks during
     * initialization.
     */
    public void putValue(String key, String value) {
        if (started) {
            throw new UnsupportedOperationException("Execution has already started");
        }
        mdcValues.put(key, value);
    }

    public void putInheritable(String key, String value, String inheritedAs) {
        putValue(key, value);
        recordInheritance(key, inheritedAs);
    }

    public void putDefault(String key, String value) {
        putInheritable(key, value, key);
    }

    private void storeValue(String key, String value) {
        mdcValues.put(key, value);
    }

    private static Optional<MdcContext> currentOpt() {
        return Execution.currentOpt().map(MdcContext::require);
    }

    private void removeValue(String key) {
        if (inheritedKeys != null) {
            inheritedKeys.remove(key);
        }
        MDC.remove(key);
    }

    private void putAndRecord(String key, String value, String inheritedAs) {
        recordInheritance(key, inheritedAs);
        MDC.put(key, value);
    }

    /**
     * Keyed by inherited name, so recording the same name again replaces its earlier source key.
     */
    private void recordInheritance(String key, String inheritedAs) {
        if (inheritedKeys == null) {
            inheritedKeys = new HashMap<>();
        }
        inheritedKeys.put(inheritedAs, key);
    }

    private static MdcContext current() {
        return require(Execution.current());
    }

    public static void intercept(
        Execution execution,
        ExecInterceptor.ExecType execType,
        Block executionSegment
    ) throws Exception {
        MdcContext context = require(execution);
        if (!context.started) {
            context.started = true;
        }

        MDC.setContextMap(context.mdcValues);
        try {
            executionSegment.execute();
        } finally {
            // Snapshot, then clear: the segment's changes survive, and the thread carries nothing
            // into another execution's segment.
            context.mdcValues = MDC.getCopyOfContextMap();
            MDC.clear();
        }
    }

}

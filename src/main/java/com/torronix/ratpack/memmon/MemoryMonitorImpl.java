/*
 * Listens for garbage collection notifications and turns them into two readings: how much of the
 * recent time went to collections, and how full the old generation pool was after the last
 * collection that reported it. The constructor adds one listener to each emitter, and close
 * removes it again. Each notification adds its collection time to a ring of time slots under a
 * lock that gcOverhead also takes. The old generation fraction is a volatile field that is written
 * by the listener and read without the lock.
 */
package com.torronix.ratpack.memmon;

import com.sun.management.GarbageCollectionNotificationInfo;

import java.lang.management.MemoryUsage;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import javax.management.Notification;
import javax.management.NotificationEmitter;
import javax.management.NotificationListener;
import javax.management.openmbean.CompositeData;

/**
 * Sums the collection times of the GC notifications in slots of the fidelity's length, keeping the slots of the last
 * window, and remembers the old generation pool's use after the last collection that reported it.
 */
final class MemoryMonitorImpl implements MemoryMonitor {

    private final List<NotificationEmitter> emitters;
    /**
     * One instance is held so that close removes the same object the constructor added.
     */
    private final NotificationListener listener = this::onNotification;
    private final long windowNanos;
    private final long slotNanos;
    /**
     * Collection milliseconds summed per slot; the ring position is the absolute slot number
     * modulo the length.
     */
    private final long[] slotGcMillis;
    /**
     * The absolute slot number that each ring entry currently holds; an entry whose number is
     * older is stale.
     */
    private final long[] slotIndexes;
    private final long startNanos = System.nanoTime();
    /**
     * The used-to-limit fraction, 0.0 until a collection reports an old generation pool.
     */
    private volatile double oldGenUsedAfterGc;

    MemoryMonitorImpl(NotificationEmitters notificationEmitters, Duration gcHistoryWindow, Duration gcHistoryWindowFidelity) {
        this.windowNanos = gcHistoryWindow.toNanos();
        this.slotNanos = gcHistoryWindowFidelity.toNanos();
        // Ceiling division, so a partial slot still gets its own entry: a 60 s window with 7 s
        // fidelity gives (60+7-1)/7 = 9 slots. A zero fidelity makes this division throw.
        int slots = (int) ((windowNanos + slotNanos - 1) / slotNanos);
        this.slotGcMillis = new long[slots];
        this.slotIndexes = new long[slots];
        this.emitters = notificationEmitters.garbageCollectors();
        // There is no filter, so every notification reaches onNotification, which drops the types
        // it does not handle.
        emitters.forEach(emitter -> emitter.addNotificationListener(listener, null, null));
    }

    private void onNotification(Notification notification, Object handback) {
        if (!GarbageCollectionNotificationInfo.GARBAGE_COLLECTION_NOTIFICATION.equals(notification.getType())) {
            return;
        }
        GarbageCollectionNotificationInfo info = GarbageCollectionNotificationInfo.from((CompositeData) notification.getUserData());
        record(info.getGcInfo().getDuration());
        for (Map.Entry<String, MemoryUsage> pool : info.getGcInfo().getMemoryUsageAfterGc().entrySet()) {
            if (isOldGen(pool.getKey())) {
                MemoryUsage usage = pool.getValue();
                // MemoryUsage reports max as -1 when it is undefined, so the committed size is
                // used instead: 300 MB used of 600 MB committed gives 0.5.
                long limit = usage.getMax() > 0 ? usage.getMax() : usage.getCommitted();
                // If neither bound is positive, the previous value is kept and no division by zero
                // happens.
                if (limit > 0) {
                    oldGenUsedAfterGc = (double) usage.getUsed() / limit;
                }
            }
        }
    }

    private static boolean isOldGen(String poolName) {
        return poolName.contains("Old Gen") || poolName.contains("Tenured") || poolName.contains("Old Generation");
    }

    private synchronized void record(long gcMillis) {
        // Example: with 1 s slots and 9 entries, a collection at 20.5 s falls in slot 20 at ring
        // index 2, replacing whatever slot 11 left there.
        long slot = (System.nanoTime() - startNanos) / slotNanos;
        int i = (int) (slot % slotGcMillis.length);
        if (slotIndexes[i] != slot) {
            slotIndexes[i] = slot;
            slotGcMillis[i] = 0;
        }
        slotGcMillis[i] += gcMillis;
    }

    /**
     * Over the time watched so far while that is shorter than the window.
     */
    @Override
    public synchronized double gcOverhead() {
        // Example: at current slot 20 with 9 entries, only slots 12 through 20 are summed. An
        // entry that was never written holds 0 and adds nothing.
        long elapsed = System.nanoTime() - startNanos;
        long current = elapsed / slotNanos;
        long gcMillis = 0;
        for (int i = 0; i < slotGcMillis.length; i++) {
            if (current - slotIndexes[i] < slotGcMillis.length) {
                gcMillis += slotGcMillis[i];
            }
        }
        // Before a full window has passed, only the time elapsed so far is the divisor: 300 ms of
        // collections over 10 s gives 0.03. The result is capped at 1.0.
        long spanNanos = Math.min(elapsed, windowNanos);
        return spanNanos <= 0 ? 0 : Math.min(1.0, Duration.ofMillis(gcMillis).toNanos() / (double) spanNanos);
    }

    @Override
    public double oldGenPoolUsedAfterGc() {
        return oldGenUsedAfterGc;
    }

    @Override
    public void close() {
        for (NotificationEmitter emitter : emitters) {
            try {
                // A missing registration is swallowed so that the remaining emitters are still
                // detached and close can be called twice.
                emitter.removeNotificationListener(listener);
            } catch (javax.management.ListenerNotFoundException e) {
                // not registered with this emitter
            }
        }
    }
}

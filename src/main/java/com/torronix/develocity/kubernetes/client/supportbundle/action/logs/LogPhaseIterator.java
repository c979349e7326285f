/*
 * Describes the ordered log queries a log collection steps through, each with its own time bounds.
 * A general-log iterator holds two phases that share one time range: it starts in NON_PROXY_LOGS
 * and moves once to PROXY_ERROR_LOGS. An access-log iterator holds only PROXY_ACCESS_LOGS, uses
 * the fallback bounds, and never advances. Callers read getQuery, getStart and getEnd for the
 * current phase, then call hasNext before next to move on. The static factories choose the
 * standalone or managed query strings from a flag.
 */
package com.torronix.develocity.kubernetes.client.supportbundle.action.logs;

import java.util.Iterator;
import java.util.Map;

public abstract class LogPhaseIterator implements Iterator {

    /**
     * Immutable map from each phase this instance supports to its query. The current phase is
     * always one of its keys, which the getters below depend on, because a lookup of an absent key
     * returns null.
     */
    private final Map<LogPhase, LogQuery> phaseQueries;
    /**
     * Starting phase for the two-phase form. The access-log constructor overwrites it.
     */
    protected LogPhase phase = LogPhase.NON_PROXY_LOGS;

    /**
     * Both phases get the same start and end, so only the query text changes when the iterator
     * advances.
     */
    LogPhaseIterator(
        long nonProxyAccessLogsStart,
        long nonProxyAccessLogsEnd,
        String nonProxyAccessLogsQuery,
        String proxyErrorLogsQuery
    ) {
        this.phaseQueries = Map.of(
            LogPhase.NON_PROXY_LOGS, new LogQuery(nonProxyAccessLogsQuery, nonProxyAccessLogsStart, nonProxyAccessLogsEnd),
            LogPhase.PROXY_ERROR_LOGS, new LogQuery(proxyErrorLogsQuery, nonProxyAccessLogsStart, nonProxyAccessLogsEnd)
        );
    }

    /**
     * Builds a single-phase map and points the current phase at it, so the getters resolve from
     * the first call on.
     */
    LogPhaseIterator(
        long proxyAccessLogsStart,
        long proxyAccessLogsEnd,
        String proxyAccessLogsQuery
    ) {
        this.phaseQueries = Map.of(
            LogPhase.PROXY_ACCESS_LOGS,
            new LogQuery(proxyAccessLogsQuery, proxyAccessLogsStart, proxyAccessLogsEnd)
        );
        this.phase = LogPhase.PROXY_ACCESS_LOGS;
    }

    protected LogQuery queryFor(LogPhase phase) {
        return phaseQueries.get(phase);
    }

    @Override
    public boolean hasNext() {
        // In the base class this is true only while in NON_PROXY_LOGS, because PROXY_ACCESS_LOGS
        // is never the current phase here: both access-log subclasses override this method to
        // return false.
        return LogPhase.PROXY_ERROR_LOGS != phase;
    }

    /**
     * NON_PROXY_LOGS to PROXY_ERROR_LOGS is the only transition. It updates the shared phase and
     * returns the new value. Calling it from any other phase throws.
     */
    public LogPhase nextPhase() {
        if (phase == LogPhase.NON_PROXY_LOGS) {
            this.phase = LogPhase.PROXY_ERROR_LOGS;
            return phase;
        }

        throw new IllegalStateException("No next phase after " + phase.name() + " phase. Probably called without a hasNext() check.");
    }

    /**
     * Standalone selects a proxy error query filtered on the stderr stream. Managed selects every
     * proxy log except the access-log file. Both use rangeStart and rangeEnd.
     */
    public static LogPhaseIterator createLogs(boolean standalone, LogTimeRange.TimeBounds logsDateRangeSelection) {
        if (standalone) {
            return new StandaloneLogs(logsDateRangeSelection);
        } else {
            return new ManagedLogs(logsDateRangeSelection);
        }
    }

    /**
     * Access logs use fallbackStart and fallbackEnd from the selection, not the range bounds used
     * by createLogs.
     */
    public static LogPhaseIterator createAccessLogs(boolean standalone, LogTimeRange.TimeBounds logsDateRangeSelection) {
        if (standalone) {
            return new StandaloneAccessLogs(logsDateRangeSelection);
        } else {
            return new ManagedAccessLogs(logsDateRangeSelection);
        }
    }

    /**
     * Safe to look up directly, because the current phase is always a key in phaseQueries.
     */
    long getStart() {
        return queryFor(phase).start;
    }

    long getEnd() {
        return queryFor(phase).end;
    }

    String getQuery() {
        return queryFor(phase).query;
    }

    @Override
    public Object next() {
        // Returns the new LogPhase, typed as Object because the interface is implemented raw.
        return nextPhase();
    }


    public enum LogPhase {
        NON_PROXY_LOGS,
        PROXY_ERROR_LOGS,
        PROXY_ACCESS_LOGS
    }

    /**
     * Holds a query string with the start and end values taken unchanged from TimeBounds.
     */
    record LogQuery(String query, long start, long end) {}

    private static final class StandaloneLogs extends LogPhaseIterator {
        private StandaloneLogs(LogTimeRange.TimeBounds logsDateRangeSelection) {
            super(
                // no proxy access log query
                logsDateRangeSelection.rangeStart(),
                logsDateRangeSelection.rangeEnd(),
                "{pod=~\".+\",component!=\"proxy\"}",
                // Standalone exposes proxy error logs on stderr
                "{component=\"proxy\"} | json | stream=\"stderr\""
            );
        }

        /**
         * Delegates to the same transition as the inherited next().
         */
        @Override
        public Object next() {
            return super.nextPhase();
        }
    }

    private static final class ManagedLogs extends LogPhaseIterator {
        private ManagedLogs(LogTimeRange.TimeBounds logsDateRangeSelection) {
            super(
                // no proxy access log query
                logsDateRangeSelection.rangeStart(),
                logsDateRangeSelection.rangeEnd(),
                "{pod=~\".+\",component!=\"proxy\"}",
                // exclude proxy access logs since we have special handling for them
                "{component=\"proxy\",_filename!=`/opt/gradle/data/logs/proxy-access.log`}"
            );
        }

        @Override
        public Object next() {
            return super.nextPhase();
        }
    }

    private static final class StandaloneAccessLogs extends LogPhaseIterator {
        private StandaloneAccessLogs(LogTimeRange.TimeBounds logsDateRangeSelection) {
            super(
                logsDateRangeSelection.fallbackStart(),
                logsDateRangeSelection.fallbackEnd(),
                // on standalone, the proxy access logs output to stdout
                "{component=\"proxy\"} | json | stream=\"stdout\""
            );
        }

        /**
         * Single-phase iterator: there is never a further phase.
         */
        @Override
        public boolean hasNext() {
            return false;
        }

        /**
         * Any attempt to advance fails, because PROXY_ACCESS_LOGS is the only phase.
         */
        @Override
        public LogPhase nextPhase() {
            throw new IllegalStateException("No next phase after proxy access logs phase. Probably called without a hasNext() check.");
        }

        @Override
        public Object next() {
            return nextPhase();
        }
    }

    private static final class ManagedAccessLogs extends LogPhaseIterator {
        private ManagedAccessLogs(LogTimeRange.TimeBounds logsDateRangeSelection) {
            super(
                logsDateRangeSelection.fallbackStart(),
                logsDateRangeSelection.fallbackEnd(),
                // on managed, the proxy access logs output to the file /opt/gradle/data/logs/proxy-access.log
                "{component=\"proxy\",_filename=`/opt/gradle/data/logs/proxy-access.log`}"
            );
        }

        /**
         * Single-phase iterator, as in the standalone variant: there is never a further phase.
         */
        @Override
        public boolean hasNext() {
            return false;
        }

        @Override
        public LogPhase nextPhase() {
            throw new IllegalStateException("No next phase after proxy access logs phase. Probably called without a hasNext() check.");
        }

        @Override
        public Object next() {
            return nextPhase();
        }
    }
}

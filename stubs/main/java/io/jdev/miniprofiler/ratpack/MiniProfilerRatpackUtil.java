package io.jdev.miniprofiler.ratpack;

import ratpack.exec.ExecStarter;

/**
 * Stands in for {@code MiniProfilerRatpackUtil} of miniprofiler-ratpack ({@code io.jdev.miniprofiler}), which is not on
 * Maven Central; only the member the code calls. No profiler runs here, so there is no profiler to fork a child of:
 * the starter is handed back as given and runs the work unchanged.
 */
public final class MiniProfilerRatpackUtil {

    private MiniProfilerRatpackUtil() {
    }

    public static ExecStarter forkChildProfiler(ExecStarter execStarter, String name) {
        return execStarter;
    }
}

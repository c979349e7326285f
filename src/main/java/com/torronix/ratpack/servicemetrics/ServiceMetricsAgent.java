/*
 * Java agent that uses Byte Buddy to rewrite Ratpack's ServicesGraph and its Node class so that
 * service startup gets timed. Entering Node.start stores a start time per node in a shared static
 * map, the private serviceDidStart call fills in the end time, and ServicesGraph.start is timed as
 * a whole. reportMetrics must run after startup: it publishes these timings as Micrometer gauges
 * when the reporting feature is enabled, warns about slow services, and then clears the shared
 * state.
 */
package com.torronix.ratpack.servicemetrics;

import com.torronix.obfuscation.KeepName;

import io.micrometer.core.instrument.MeterRegistry;
import io.micrometer.core.instrument.TimeGauge;

import java.lang.instrument.Instrumentation;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import net.bytebuddy.agent.builder.AgentBuilder;
import net.bytebuddy.asm.Advice;
import net.bytebuddy.description.method.MethodDescription;
import net.bytebuddy.description.type.TypeDescription;
import net.bytebuddy.dynamic.DynamicType;
import net.bytebuddy.matcher.ElementMatcher;
import net.bytebuddy.matcher.ElementMatchers;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import ratpack.registry.Registry;
import ratpack.service.Service;
import ratpack.service.internal.ServicesGraph;

@KeepName
public class ServiceMetricsAgent {

    private static final Logger LOG = LoggerFactory.getLogger(ServiceMetricsAgent.class);

    /**
     * Keyed by Node instance; the end stays 0 until serviceDidStart is seen for that node.
     */
    public static final Map<Object, Timing> nodeStartTimes = new ConcurrentHashMap<>();
    /**
     * Null until ServicesGraph.start returns, and reset to null by reportMetrics.
     */
    public static Timing servicesGraphTiming;

    // times the start of each service node and of the whole services graph
    @KeepName
    public static void premain(String arg, Instrumentation instrumentation) {
        // Both advices are attached to the single ServicesGraph type, and redefinition lets an
        // already loaded class be transformed.
        addAdvices(newAgentBuilder(),
                ElementMatchers.named(ServicesGraph.class.getName()),
                List.of(
                        new MethodAdvice(ElementMatchers.named("serviceDidStart").and(ElementMatchers.isPrivate()), ServiceDidStartAdvice.class),
                        new MethodAdvice(ElementMatchers.named("start"), ServicesGraphStartAdvice.class))
        )
                .installOn(instrumentation);

        // Node is a nested class, so it needs its own matcher on the binary name
        // ServicesGraph$Node.
        addAdvices(newAgentBuilder(),
                ElementMatchers.named(ServicesGraph.class.getName() + "$Node"),
                Collections.singletonList(new MethodAdvice(ElementMatchers.named("start"), NodeStartAdvice.class))
        )
                .installOn(instrumentation);
    }

    public static void reportMetrics(Optional<Registry> registry) {
        registry
                .filter(ratpack -> ratpack.get(ServiceMetricsReportingFeature.class).isEnabled())
                .map(ratpack -> ratpack.get(MeterRegistry.class))
                .ifPresent(meterRegistry -> {
                    // Registers one nanosecond gauge per recorded node, tagged with the name read
                    // from that node's service field.
                    nodeStartTimes.forEach((node, timing) -> TimeGauge.builder("service.startup.duration", timing::duration, TimeUnit.NANOSECONDS)
                            .tag("service-name", serviceName(node))
                            .description("Service onStart method call duration")
                            .register(meterRegistry));
                    // The graph gauge is skipped when no ServicesGraph.start call has completed.
                    if (servicesGraphTiming != null) {
                        TimeGauge.builder("servicesgraph.startup.duration", servicesGraphTiming::duration, TimeUnit.NANOSECONDS)
                                .description("ServicesGraph start method call duration")
                                .register(meterRegistry);
                    }
                });
        // Slow services are logged only when a registry is given; the timings are cleared either
        // way.
        registry
                .map(ratpack -> ratpack.get(LoggingConfig.class))
                .map(LoggingConfig::getLongComputeWarningThreshold)
                .ifPresent(longComputeWarningThreshold -> logSlowServices(longComputeWarningThreshold));
        // Clearing here drops the node references, so a second call finds nothing left to report
        // or log.
        nodeStartTimes.clear();
        servicesGraphTiming = null;
    }

    private static void logSlowServices(Duration longComputeWarningThreshold) {
        // Example: with the default 3 s threshold, a start taking 3,500,000,000 ns is logged as
        // 3500 ms; a start of exactly 3 s is not logged, because the comparison is strictly
        // greater.
        nodeStartTimes.entrySet().stream()
                .filter(entry -> Duration.ofNanos(entry.getValue().duration()).compareTo(longComputeWarningThreshold) > 0)
                .filter(entry -> !isExecutionMonitoringService(entry.getKey()))
                .forEach(entry -> LOG.warn("Service {} onStart took {} ms", serviceName(entry.getKey()), TimeUnit.NANOSECONDS.toMillis(entry.getValue().duration())));
    }

    /**
     * The execution monitoring service is left out of the slow start warnings.
     */
    private static boolean isExecutionMonitoringService(Object node) {
        return "com.torronix.ratpack.exec.monitoring.ExecutionMonitoringService".equals(serviceName(node));
    }

    private static String serviceName(Object node) {
        // Reads the node's private service field by reflection; a node without that field is named
        // "no service".
        try {
            Field service = node.getClass().getDeclaredField("service");
            service.setAccessible(true);
            return ((Service) service.get(node)).getName();
        } catch (NoSuchFieldException | IllegalAccessException e) {
            return "no service";
        }
    }

    /**
     * Disabling class format changes and using the REDEFINE type strategy keep the class structure
     * unchanged, which redefining loaded classes requires.
     */
    private static AgentBuilder newAgentBuilder() {
        return new AgentBuilder.Default()
                .disableClassFormatChanges()
                .with(AgentBuilder.RedefinitionStrategy.REDEFINITION)
                .with(AgentBuilder.TypeStrategy.Default.REDEFINE);
    }

    private static AgentBuilder addAdvices(
            AgentBuilder builder,
            ElementMatcher<TypeDescription> typeMatcher,
            List<MethodAdvice> advices) {
        return builder.type(typeMatcher)
                .transform((typeBuilder, typeDescription, classLoader, module, domain) -> {
                    DynamicType.Builder<?> instrumentedType = typeBuilder;
                    // The advices are applied in list order, each to the methods its own matcher
                    // selects.
                    for (var advice : advices) {
                        instrumentedType = instrumentedType.visit(Advice.to(advice.adviceClass())
                                .on(advice.matcher()));
                    }
                    return instrumentedType;
                });
    }

    public static class NodeStartAdvice {

        @Advice.OnMethodEnter
        public static void recordStart(@Advice.This Object node) {
            // A node that starts again overwrites its earlier timing.
            nodeStartTimes.put(node, new Timing(System.nanoTime(), 0L));
        }
    }

    public static class ServiceDidStartAdvice {

        /**
         * Unannotated parameters bind to serviceDidStart's arguments by position, so its first
         * argument must be the node.
         */
        @Advice.OnMethodEnter
        public static void recordEnd(Object node, Object startEvent) {
            // computeIfPresent ignores nodes without a recorded start.
            nodeStartTimes.computeIfPresent(node, ServiceDidStartAdvice::withEnd);
        }

        public static Timing withEnd(Object node, Timing timing) {
            return new Timing(timing.start(), System.nanoTime());
        }
    }

    public static class ServicesGraphStartAdvice {

        @Advice.OnMethodEnter
        public static long enterStart(Object startEvent) {
            return System.nanoTime();
        }

        @Advice.OnMethodExit
        public static void recordEnd(@Advice.Enter long start) {
            servicesGraphTiming = new Timing(start, System.nanoTime());
        }
    }

    /**
     * The values come from System.nanoTime, so only their difference, in nanoseconds, is
     * meaningful.
     */
    public record Timing(long start, long end) {
        long duration() {
            return end - start;
        }
    }

    private record MethodAdvice(ElementMatcher<MethodDescription> matcher, Class<?> adviceClass) {
    }
}

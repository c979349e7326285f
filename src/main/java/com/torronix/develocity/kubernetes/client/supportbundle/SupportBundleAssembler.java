/*
 * Turns a namespace's Kubernetes state into the ordered list of actions that make up a support
 * bundle. Both build methods first discover the installed applications and fail if there are none.
 * They then keep only the candidate items whose isApplicable accepts those applications and add
 * them in order. The limited bundle holds optional host info plus namespace actions. The full
 * bundle adds log export, several metrics sources, build insight metrics, usage and resource
 * collectors, then a readme, an optional proxy access log export, and finally the metadata action
 * that SupportBundle's check requires last.
 */
package com.torronix.develocity.kubernetes.client.supportbundle;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.torronix.develocity.kubernetes.client.supportbundle.action.SupportBundleItem;
import com.torronix.develocity.kubernetes.client.supportbundle.action.buildinsightmetrics.BuildInsightMetricsAction;
import com.torronix.develocity.kubernetes.client.supportbundle.action.logs.LogPhaseIterator;
import com.torronix.develocity.kubernetes.client.supportbundle.action.logs.LogTimeRange;
import com.torronix.develocity.kubernetes.client.supportbundle.action.logs.LokiExportAction;
import com.torronix.develocity.kubernetes.client.supportbundle.action.metadata.MetadataAction;
import com.torronix.develocity.kubernetes.client.supportbundle.action.metadata.ReadmeAction;
import com.torronix.develocity.kubernetes.client.supportbundle.action.metrics.http.download.HttpMetricsAction;
import com.torronix.develocity.kubernetes.client.supportbundle.action.metrics.http.fallback.FallbackMetricsAction;
import com.torronix.develocity.kubernetes.client.supportbundle.action.metrics.http.v3.MetricsAction;
import com.torronix.develocity.kubernetes.client.supportbundle.action.usage.UsageAction;
import com.torronix.develocity.kubernetes.client.supportbundle.collector.ActionSource;
import com.torronix.develocity.kubernetes.client.supportbundle.collector.EventCollector;
import com.torronix.develocity.kubernetes.client.supportbundle.collector.HostInfoCollector;
import com.torronix.develocity.kubernetes.client.supportbundle.collector.JobCollector;
import com.torronix.develocity.kubernetes.client.supportbundle.collector.KubeSystemCollector;
import com.torronix.develocity.kubernetes.client.supportbundle.collector.LicenseCollector;
import com.torronix.develocity.kubernetes.client.supportbundle.collector.NamespaceCollector;
import com.torronix.develocity.kubernetes.client.supportbundle.collector.PodCollector;
import com.torronix.develocity.kubernetes.client.supportbundle.collector.ServiceCollector;
import com.torronix.develocity.kubernetes.client.supportbundle.collector.StatefulSetCollector;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.kubernetes.client.KubernetesConfiguration;
import com.torronix.enterprise.kubernetes.client.KubernetesResourceLocator;
import com.torronix.enterprise.kubernetes.client.application.InstalledApplications;
import com.torronix.enterprise.kubernetes.client.envtoken.ManagementTokenSecretReader;
import com.torronix.enterprise.kubernetes.client.app.LicenseInfoService;
import com.torronix.enterprise.kubernetes.client.endpoint.PodRequester;
import com.torronix.enterprise.objectstorage.NotConfiguredObjectStore;
import com.torronix.enterprise.objectstorage.ObjectStore;
import com.torronix.enterprise.objectstorage.Unqualified;
import com.torronix.ratpack.appmeta.distribution.ApplicationDistribution;
import com.torronix.ratpack.appmeta.version.ApplicationIdentity;

import io.fabric8.kubernetes.client.KubernetesClient;

import java.nio.file.Files;
import java.time.Clock;
import java.time.Duration;
import java.time.Instant;
import java.time.ZoneOffset;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Stream;

import ratpack.util.Exceptions;

@Singleton
public class SupportBundleAssembler extends KubernetesResourceLocator implements SupportBundleFactory {

    private static final Duration RETENTION_PERIOD = Duration.ofDays(14);

    private final ApplicationIdentity applicationIdentity;
    private final LicenseInfoService licenseDetailsExtractor;
    private final PodRequester podRequestOperations;
    private final ObjectStore objectStore;
    private final SupportBundleConfig supportBundleConfig;
    private final PodTokenSource tokenSource;

    /**
     * Used without injection: no object store is configured, the default SupportBundleConfig
     * values apply, and tokens are read per pod by a ManagementTokenSecretReader.
     */
    public SupportBundleAssembler(KubernetesClient client, ApplicationIdentity appId,
                                  LicenseInfoService licenseDetailsExtractor,
                                  PodRequester podRequestOperations) {
        super(client);
        this.applicationIdentity = appId;
        this.licenseDetailsExtractor = licenseDetailsExtractor;
        this.podRequestOperations = podRequestOperations;
        this.objectStore = NotConfiguredObjectStore.INSTANCE;
        this.supportBundleConfig = ImmutableValue.getDefault(SupportBundleConfig.class);
        // configuration is the inherited field set by super(client), so it is already available
        // here.
        var reader = new ManagementTokenSecretReader(client, configuration);
        this.tokenSource = pod -> reader.readToken(pod);
    }

    /**
     * Injected variant: every collaborator comes from the injector, including the object store and
     * the token source.
     */
    @Inject
    public SupportBundleAssembler(KubernetesConfiguration configuration, KubernetesClient client, ApplicationIdentity appId,
                                  LicenseInfoService licenseDetailsExtractor,
                                  PodRequester podRequestOperations,
                                  @Unqualified ObjectStore objectStore,
                                  SupportBundleConfig supportBundleConfig,
                                  PodTokenSource managementApiTokenSource) {
        super(configuration, client);
        this.applicationIdentity = appId;
        this.licenseDetailsExtractor = licenseDetailsExtractor;
        this.podRequestOperations = podRequestOperations;
        this.objectStore = objectStore;
        this.supportBundleConfig = supportBundleConfig;
        this.tokenSource = managementApiTokenSource;
    }

    /**
     * Builds a limited {@link SupportBundle} instance for the given generation context.
     *
     * @param generationContext the generation context for support bundle generation
     * @return a {@link SupportBundle} object with the specified configuration
     */
    @Override
    public SupportBundle buildLimitedBundle(GenerationContext generationContext) {
        // The builder keeps actions in insertion order, and build() runs SupportBundle's
        // validation.
        var builder = ImmutableSupportBundleActions.builder();

        // Discovery runs against the configured namespace. With no applications, nothing is
        // collected and the call fails at once.
        var installed = InstalledApplications.discover(client, configuration.getNamespace());
        if (!installed.hasApplications()) {
            throw new RuntimeException("Product version not found");
        }

        // Host info, when requested, is added ahead of the namespace actions, so it comes first in
        // the bundle.
        if (generationContext.includeHostInfo()) {
            new HostInfoCollector(client.getMasterUrl()).getActions()
                .filter(item -> item.isApplicable(installed))
                .forEach(builder::addAction);
        }

        new NamespaceCollector(client, configuration.getNamespace(), generationContext.applicationDistribution()).getActions()
            .filter(item -> item.isApplicable(installed))
            .forEach(builder::addAction);

        return builder.build();
    }

    /**
     * Builds a {@link SupportBundle} instance for the given generation context.
     *
     * @param ctx the generation context for support bundle generation
     * @return a {@link SupportBundle} object with the specified configuration
     */
    @Override
    public SupportBundle buildFullBundle(GenerationContext ctx) {
        var builder = ImmutableSupportBundleActions.builder();

        // Captured once before any work, so the metadata records when assembly began rather than
        // when the metadata action was created.
        Instant instant = Instant.now();
        // Optional distribution; an empty value counts as not HelmStandalone in every check below.
        var operatorMode = ctx.applicationDistribution();

        // assembly of the support bundle from collectors for per pod actions
        var installed = InstalledApplications.discover(client, configuration.getNamespace());
        if (!installed.hasApplications()) {
            throw new RuntimeException("Product version not found");
        }

        // Fails with NullPointerException before any action is created if no namespace is
        // configured.
        String namespace = Objects.requireNonNull(configuration.getNamespace());
        // Main log export. Its time budget is read through ctx::remainingTime each time it is
        // asked for. Its phase list depends on whether the distribution is HelmStandalone, and its
        // time range is computed from the UTC clock and the optional start and end.
        var lokiExport = new LokiExportAction("loki-export.json",
            podRequestOperations,
            ctx.recorder(),
            ctx.httpRunner(),
            ctx.logExportOptions(),
            ctx::remainingTime,
            Clock.systemUTC(),
            ctx.startTime(),
            ctx.endTime(),
            LogPhaseIterator.createLogs(
                operatorMode.map(ApplicationDistribution.HelmStandalone::equals).orElse(false),
                LogTimeRange.compute(Clock.systemUTC(), ctx.startTime(), ctx.endTime())
            )
        );

        var metricsZip = new HttpMetricsAction("metrics.zip", podRequestOperations, ctx.httpRunner());
        var fallbackMetrics = new FallbackMetricsAction(podRequestOperations, ctx.httpRunner(), ctx.metricsSettings());

        // Operator-managed modes write into the configured working directory. Any other mode gets
        // a fresh temporary directory, and an IOException from creating it is rethrown unchecked.
        var metricsAction = new MetricsAction(podRequestOperations, ctx.httpRunner(), ctx.metricsSettings(),
            isOperatorManaged(ctx) ? supportBundleConfig.workingDir() : Exceptions.uncheck(() -> Files.createTempDirectory(null))
        );

        // The optional start and end instants become fixed UTC clocks, or null when absent. The
        // storage prefix comes from the BLOCKS_STORAGE_PREFIX environment variable and falls back
        // to the built-in default.
        var blocksMetrics = new com.torronix.develocity.kubernetes.client.supportbundle.action.metrics.http.v5.MetricsAction(objectStore,
            new com.torronix.develocity.kubernetes.client.supportbundle.action.metrics.http.v5.FlushTrigger(ctx.httpRunner()),
            GenerationContext.metricsDefaults(),
            ctx.metricsSettings(),
            ctx.startTime().map(instant1 -> Clock.fixed(instant1, ZoneOffset.UTC)).orElse(null),
            ctx.endTime().map(instant1 -> Clock.fixed(instant1, ZoneOffset.UTC)).orElse(null),
            System.getenv().getOrDefault("BLOCKS_STORAGE_PREFIX", "monitoringmetricsv1blocks"),
            Duration.ofSeconds(10),
            supportBundleConfig.workingDir());

        // Built whatever the request, with the BUILD_INSIGHT_METRICS flag passed in; the usage
        // action below gets the USAGE flag the same way.
        var buildInsightMetrics = new BuildInsightMetricsAction(podRequestOperations,
            ctx.includes(SupportBundleInclusion.BUILD_INSIGHT_METRICS),
            supportBundleConfig.workingDir());

        // Gets the constructor's token source, which resolves a token per pod.
        var usageAction = new UsageAction(podRequestOperations, tokenSource, ctx.httpRunner(),
            ctx.includes(SupportBundleInclusion.USAGE));

        // Directly built items come first, followed by each collector's actions in the listed
        // order. The sequential stream keeps that order, and every item passes the same
        // isApplicable filter. KubeSystemCollector joins only for HelmStandalone; otherwise an
        // empty source adds nothing.
        Stream.concat(
                Stream.<SupportBundleItem>of(
                    lokiExport,
                    metricsZip,
                    fallbackMetrics,
                    metricsAction,
                    blocksMetrics,
                    buildInsightMetrics,
                    usageAction
                ),
                Stream.<ActionSource>of(
                    new LicenseCollector(client, namespace, licenseDetailsExtractor),
                    new PodCollector(client, namespace),
                    new EventCollector(client, namespace),
                    new StatefulSetCollector(client, namespace),
                    new JobCollector(client, namespace),
                    new ServiceCollector(client, namespace),
                    operatorMode.filter(distribution -> distribution.equals(ApplicationDistribution.HelmStandalone))
                        .<ActionSource>map(applicationDistribution -> new KubeSystemCollector(client))
                        .orElseGet(ActionSource::empty)
                )
                .flatMap(ActionSource::getActions))
            .filter(item -> item.isApplicable(installed))
            .forEach(builder::addAction);

        // The readme is added after the filter, so isApplicable never applies to it.
        builder.addAction(new ReadmeAction());

        // The proxy export's budget is what remains minus the main export's duration: with 10
        // minutes left and 4 spent, it gets 6. requireNonNull means the main export must have
        // recorded its duration before this supplier is called.
        if (ctx.includes(SupportBundleInclusion.PROXY_ACCESS_LOG)) {
            builder.addAction(new LokiExportAction("loki-export-proxy-access.json",
                podRequestOperations,
                ctx.recorder(),
                ctx.httpRunner(),
                ctx.logExportOptions(),
                () -> ctx.remainingTime().minus(Objects.requireNonNull(lokiExport.getDuration())),
                Clock.systemUTC(),
                ctx.startTime(),
                ctx.endTime(),
                LogPhaseIterator.createAccessLogs(
                    operatorMode.map(ApplicationDistribution.HelmStandalone::equals).orElse(false),
                    LogTimeRange.compute(Clock.systemUTC(), ctx.startTime(), ctx.endTime())
                )));
        }

        // This must stay the final addAction, because SupportBundle's check rejects a build where
        // a MetadataAction is not last.
        builder.addAction(new MetadataAction("support-bundle-metadata.yaml",
            ctx,
            applicationIdentity,
            namespace,
            installed,
            instant,
            Clock.systemUTC()));

        return builder.build();
    }

    /**
     * Generation modes that run through the operator; these pick the configured working directory
     * for metrics.
     */
    private static final Set<AttributeSerializer> VIA_OPERATOR_MODES = Set.of(
        AttributeSerializer.DEVELOCITYCTL_JAR_VIA_OPERATOR,
        AttributeSerializer.DEVELOCITYCTL_CONTAINER_VIA_OPERATOR,
        AttributeSerializer.UI_VIA_OPERATOR);

    /**
     * Sets made by Set.of reject null lookups, so a null mode throws NullPointerException here.
     */
    private static boolean isOperatorManaged(GenerationContext context) {
        return VIA_OPERATOR_MODES.contains(context.mode());
    }
}

/*
 * Wires S3-backed object storage and pre-signed URL services into Guice, with one instance for
 * each ObjectStoreUse value. Settings for each use are bound from the "/s3" and "/s3Presigner"
 * config paths, and each use also gets a singleton error health check that joins the health check
 * set. Factory bindings then build each ObjectStore from that use's S3 config, optional embedded
 * config, client provider factory, metrics and health checks, and build each PreSignedUrls from
 * its S3 and presigner configs. Which connection settings are present decides the client provider
 * and presigner that get built.
 */
package com.torronix.enterprise.objectstorage.s3;

import com.google.inject.Injector;
import com.google.inject.Key;
import com.google.inject.Provider;
import com.google.inject.Singleton;
import com.google.inject.assistedinject.FactoryModuleBuilder;
import com.google.inject.multibindings.MapBinder;
import com.google.inject.multibindings.Multibinder;
import com.torronix.develocity.armeria.actuator.health.LivenessHealthCheck;
import com.torronix.enterprise.config.qualifier.ConfigBindings;
import com.torronix.enterprise.config.qualifier.ConfigQualifier;
import com.torronix.enterprise.objectstorage.ObjectStore;
import com.torronix.enterprise.objectstorage.ObjectStoreType;
import com.torronix.enterprise.objectstorage.ObjectStoreUse;
import com.torronix.enterprise.objectstorage.OperationFactory;
import com.torronix.enterprise.objectstorage.PreSignedUrls;
import com.torronix.enterprise.objectstorage.s3.embedded.EmbeddedObjectStorageHealthIndicator;
import com.torronix.guice.TypeKeys;
import com.torronix.guice.GuiceModule;
import com.torronix.ratpack.exec.cancel.Cancellable;
import com.torronix.ratpack.health.checks.HealthCheckProvider;

import io.netty.buffer.ByteBufAllocator;

import java.lang.annotation.Annotation;
import java.util.Arrays;
import java.util.Optional;

public final class S3StorageModule extends GuiceModule {
  @Override
  protected void configure() {
    install(new S3Module());
    install(new S3EmbeddedModule());

    ConfigBindings.bindConfigsByEnum(binder(), "/s3", S3Config.class, ObjectStoreUse.class);
    ConfigBindings.bindConfigsByEnum(binder(), "/s3Presigner", S3UrlPreSignerConfig.class, ObjectStoreUse.class);

    for (ObjectStoreUse use : ObjectStoreUse.values()) {
      // Only a provider is taken here, because the injector does not exist yet; the config is read
      // when the singleton health check is first requested.
      Provider<S3Config> config = getProvider(Key.get(S3Config.class, use.getAnnotation()));
      Key<S3ErrorHealthChecks> healthChecksKey = Key.get(S3ErrorHealthChecks.class, use.getAnnotation());
      // Computed outside the lambda so each binding captures its own use's suffix rather than a
      // shared loop variable.
      String suffix = suffixFor(use);
      bind(healthChecksKey).toProvider((Provider<S3ErrorHealthChecks>) () -> {
        S3Config obj = config.get();
        // The health check is told whether an explicit connection is configured, so an
        // embedded-only or unconfigured setup passes false.
        return new S3ErrorHealthChecks(obj.getConnection().isPresent(), obj.getHealthCheckConfig(), suffix);
      }).in(Singleton.class);
      HealthCheckProvider.healthCheckBinder(binder()).to(healthChecksKey);
    }

    // Adds to a map keyed by store type, so other modules can register verifiers for other store
    // types in the same map.
    MapBinder.newMapBinder(binder(), ObjectStoreType.class, OperationFactory.class)
            .addBinding(S3ObjectStorage.STORE_TYPE).to(S3ConnectionVerifier.class);

    // The embedded storage liveness check is registered whether or not any embedded config exists.
    Multibinder.newSetBinder(binder(), LivenessHealthCheck.class)
            .addBinding().to(EmbeddedObjectStorageHealthIndicator.class);

    // Guice generates these factory implementations; the ObjectStore factory below fetches them
    // from the injector.
    install(new FactoryModuleBuilder().build(DefaultS3ClientProvider.S3ClientProviderFactory.class));
    install(new FactoryModuleBuilder().build(S3Metrics.Factory.class));

    // The cast of use to ObjectStoreUse holds because the qualifiers passed in are exactly
    // ObjectStoreUse.values().
    ConfigBindings.bindFactory(binder(), ObjectStore.class, S3StorageModule.class,
            (use, i) ->
                    createS3Storage(
                            s3ConfigFor(i, use),
                            embeddedConfigFor(i, use),
                            i.getInstance(DefaultS3ClientProvider.S3ClientProviderFactory.class),
                            i.getInstance(S3Metrics.Factory.class).create((ObjectStoreUse) use),
                            healthChecksFor(i, use),
                            i.getInstance(ByteBufAllocator.class),
                            i.getInstance(Cancellable.class)
                    )
            ,
            Arrays.asList(ObjectStoreUse.values()));

    ConfigBindings.bindFactory(binder(), PreSignedUrls.class, S3StorageModule.class,
            (use, i) ->
                    createUrlPresigner(
                            s3ConfigFor(i, use),
                            preSignerConfigFor(i, use)
                    )
            ,
            Arrays.asList(ObjectStoreUse.values()));
  }

  /**
   * A qualifier without an annotation falls back to the unannotated S3Config key.
   */
  private static S3Config s3ConfigFor(Injector i, ConfigQualifier use) {
    Annotation annotation = use.getAnnotation();
    return i.getInstance(annotation == null ? Key.get(S3Config.class) : Key.get(S3Config.class, annotation));
  }

  /**
   * There is no null-annotation fallback here, since configure binds these keys with
   * use.getAnnotation().
   */
  private static S3ErrorHealthChecks healthChecksFor(Injector i, ConfigQualifier use) {
    return i.getInstance(Key.get(S3ErrorHealthChecks.class, use.getAnnotation()));
  }

  private static String suffixFor(ObjectStoreUse use) {
    return "-" + ConfigQualifier.upperUnderscoreToLowerCamel.convert(use.name());
  }

  /**
   * Asks for the Optional-typed key, adding the annotation only when the qualifier has one, as
   * s3ConfigFor does.
   */
  private static Optional<S3UrlPreSignerConfig> preSignerConfigFor(Injector i, ConfigQualifier use) {
    Annotation annotation = use.getAnnotation();
    return i.getInstance(annotation == null ? TypeKeys.optionalKeyOf(S3UrlPreSignerConfig.class) : TypeKeys.optionalKeyOf(S3UrlPreSignerConfig.class).withAnnotation(annotation));
  }

  private static Optional<S3EmbeddedConfig> embeddedConfigFor(Injector i, ConfigQualifier use) {
    Annotation annotation = use.getAnnotation();
    return i.getInstance(annotation == null ? TypeKeys.optionalKeyOf(S3EmbeddedConfig.class) : TypeKeys.optionalKeyOf(S3EmbeddedConfig.class).withAnnotation(annotation));
  }

  private static S3ObjectStorage createS3Storage(
          S3Config cfg,
          Optional<S3EmbeddedConfig> embeddedRef,
          DefaultS3ClientProvider.S3ClientProviderFactory clientProviderFactory,
          S3Metrics metrics,
          S3ErrorHealthChecks healthChecks,
          ByteBufAllocator byteBufAllocator,
          Cancellable shutdownCancellationToken) {

    // An explicit connection wins. The embedded config is used only when no connection exists, by
    // copying cfg with the embedded connection and passing true. With neither, the provider is
    // unsupported. S3ObjectStorage still receives the original cfg.
    S3ClientProvider s3ClientProvider;
    if (cfg.getConnection().isPresent()) {
      s3ClientProvider = clientProviderFactory.create(cfg, false);
    } else if (embeddedRef.isPresent()) {
      S3EmbeddedConfig embedded = embeddedRef.get();
      s3ClientProvider = clientProviderFactory.create(cfg.toBuilder().withConnection(embedded.toConnectionConfig()).build(), true);
    } else {
      s3ClientProvider = new UnsupportedS3ClientProvider();
    }

    return new S3ObjectStorage(s3ClientProvider, metrics, healthChecks, byteBufAllocator, cfg, shutdownCancellationToken);
  }

  private static S3UrlPresigner createUrlPresigner(S3Config cfg, Optional<S3UrlPreSignerConfig> presignerConfig) {
    // S3UrlPresigner receives both configs whichever presigner service is chosen.
    S3PresignerProvider presignerProvider = isPreSigningEnabled(cfg, presignerConfig)
            ? new S3PresignerService(cfg, presignerConfig)
            : new DisabledPresignerService();

    return new S3UrlPresigner(presignerProvider, cfg, presignerConfig);
  }

  /**
   * A present presigner config decides alone: it needs its own connection and an enabled presigned
   * URL setting. For example, a presigner config without a connection disables pre-signing even
   * when the main config has a connection and is enabled. The main config is consulted only when
   * no presigner config exists.
   */
  private static boolean isPreSigningEnabled(S3Config cfg, Optional<S3UrlPreSignerConfig> presignerConfig) {
    return presignerConfig.map(p -> p.getConnection().isPresent()
            && p.getPresignedUrlConfig().isEnabled())
            .orElseGet(() -> cfg.getConnection().isPresent()
                    && cfg.getPresignedUrlConfig().isEnabled());
  }

}

/*
 * Subclasses supply an app name and a port, and this class uses them to configure and start a
 * Ratpack server. It collects the arguments, environment and system properties into a LaunchInfo
 * and loads plugin Guice modules. From these it builds the config parameters, the ConfigLoader and
 * the ServerConfig. It then creates a Guice registry from layered module overrides and mounts the
 * handler chain at the root or under the app path prefix. Subclasses can also override the config
 * file name, profile, port handling, modules and routes. Any startup failure ends the process with
 * exit status 1.
 */
package com.torronix.ratpack.bootstrap;

import com.fasterxml.jackson.databind.module.SimpleModule;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Maps;
import com.google.common.reflect.TypeToken;
import com.google.inject.Guice;
import com.google.inject.Stage;
import com.google.inject.util.Modules;
import com.torronix.endpoint.auth.EndpointAuthFilter;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.config.ConfigFactory;
import com.torronix.enterprise.config.ConfigLoader;
import com.torronix.enterprise.config.ConfigParams;
import com.torronix.enterprise.config.JacksonConfig;
import com.torronix.guice.plugin.PluginLoader;
import com.torronix.logging.init.LoggingInit;
import com.torronix.ratpack.appmeta.version.VersionResolver;
import com.torronix.ratpack.apppath.AppPathConfig;
import com.torronix.ratpack.config.ConfigModule;
import com.torronix.ratpack.launch.LaunchInfo;
import com.torronix.ratpack.error.ErrorHandler;
import com.torronix.ratpack.handlers.HandlerSet;
import com.torronix.ratpack.handlers.MarkerHandlerSet;
import com.torronix.ratpack.servicemetrics.ServiceMetricsAgent;

import io.netty.handler.ssl.SslContext;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.Properties;
import java.util.Set;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import ratpack.error.ClientErrorHandler;
import ratpack.error.ServerErrorHandler;
import ratpack.guice.internal.RatpackBaseRegistryModule;
import ratpack.handling.Chain;
import ratpack.impose.Impositions;
import ratpack.server.RatpackServer;
import ratpack.server.ServerConfig;
import ratpack.server.ServerConfigBuilder;
import ratpack.server.internal.BaseDirFinder;
import ratpack.server.internal.DefaultServerConfigBuilder;
import ratpack.server.internal.ServerEnvironment;

public abstract class AppLauncher {

    /**
     * Plugins are ordered by simple class name, with the fully qualified name breaking ties, so
     * the order does not depend on the order the loader returns them in; for example a.b.Foo and
     * c.Foo share the simple name "Foo" and then sort as "a.b.Foo" before "c.Foo".
     */
    private final static Comparator<com.google.inject.Module> MODULE_ORDER = Comparator
        .comparing((com.google.inject.Module module) -> module.getClass().getSimpleName())
        .thenComparing(module -> module.getClass().getName());

    /**
     * Can be overridden to indicate a different config than the default.
     */
    protected String getConfigFileName() {
        return defaultConfigFileName();
    }

    private String defaultConfigFileName() {
        // Lowercasing with Locale.ROOT keeps the file name the same in every default locale; an
        // app name of "Build" gives "build-conf.yaml".
        return getAppName().toLowerCase(Locale.ROOT) + "-conf.yaml";
    }

    protected Optional<String> getProfile() {
        // An empty profile is passed unchanged to explicitPrefix in buildConfigLoaderBinder.
        return Optional.empty();
    }

    protected ConfigParams.Prefixing createConfigLoader() {
        return new ConfigParams.Prefixing.SinglePrefix(getAppName());
    }

    protected Logger getLogger() {
        return LoggerFactory.getLogger(getClass());
    }

    /**
     * The server must be started before ServiceMetricsAgent is installed, because the agent is
     * given the registry of the running server.
     */
    public final RatpackServer start(String... args) {
        initLogging();

        try {
            RatpackServer ratpackServer = startWithArgs(Arrays.asList(args));
            ratpackServer.start();
            ServiceMetricsAgent.install(ratpackServer.getRegistry());
            return ratpackServer;
        } catch (Throwable t) {
            getLogger().error("Startup failure - ", t);
            System.err.println("Application failed to start - see application logs for details.");
            System.exit(1);
            return null;
        }
    }

    protected void initLogging() {
        LoggingInit.initialize();
    }

    private RatpackServer startWithArgs(List<String> args) throws Exception {
        // This reads the live process environment and system properties; startWithInvocation
        // accepts a prepared LaunchInfo instead.
        return startWithEnvironment(args, System.getenv(), Maps.fromProperties(System.getProperties()));
    }

    private RatpackServer startWithEnvironment(List<String> args, Map<String, String> env, Map<String, String> sysProps) throws Exception {
        LaunchInfo.LaunchInfoBuilder builder = LaunchInfo.builder();
        builder.args(args).env(env).sysProps(sysProps);
        return startWithInvocation(builder.build());
    }

    /**
     * Plugin modules are loaded and their simple names logged as a comma-separated list, then
     * handed with the launch info to startServer.
     */
    public RatpackServer startWithInvocation(LaunchInfo invocation) throws Exception {
        List<com.google.inject.Module> pluginModules = getPluginModules();
        Logger logger = getLogger();
        if (pluginModules.isEmpty()) {
            logger.info("No app plugins loaded");
        } else {
            logger.info("Loaded app plugins: {}", pluginModules.stream().map(module -> module.getClass().getSimpleName()).collect(Collectors.joining(", ")));
        }

        return startServer(pluginModules, invocation);
    }

    protected List<com.google.inject.Module> getPluginModules() {
        return PluginLoader.instance().pluginModules();
    }

    private RatpackServer startServer(List<com.google.inject.Module> plugins, LaunchInfo invocation) throws Exception {
        // A base directory given in the launch info wins; otherwise the classpath is searched for
        // the config file as a marker, and the result may be empty.
        Optional<Path> baseDir = Optional.ofNullable(invocation.baseDir).or(this::getBaseDir);
        ConfigParams params = buildConfigLoaderBinder(invocation, baseDir);
        ConfigLoader configLoader = ConfigFactory.create(JacksonConfig.objectMapper(), params);

        // Plugins are sorted once, outside the registry function, so every registry build uses the
        // same order.
        ImmutableList<com.google.inject.Module> sortedPlugins = ImmutableList.sortedCopyOf(MODULE_ORDER, plugins);
        return ImposedRatpackServer.impose(specBuilder -> specBuilder
            .serverConfig(buildServerConfig(baseDir, configLoader, invocation.env, invocation.sysProps))
            .registry(registryBuilder -> {
                // ServerConfig is read from the registry builder so that the ConfigModule is fed
                // the config that Ratpack built.
                ServerConfig serverConfig = registryBuilder.get(ServerConfig.class);

                ImmutableList<com.google.inject.Module> initialModules = ImmutableList.of(
                    new ConfigModule(serverConfig.getRequiredConfig()),
                    new RatpackBaseRegistryModule(registryBuilder)
                );

                List<com.google.inject.Module> overrideModules = new ArrayList<>();
                overrideModules.add(new RequestIdModule(configLoader, params, invocation));
                overrideModules.add(getPluginModule());
                overrideModules.addAll(sortedPlugins);
                // Layering makes later modules win: the request-ID, plugin and sorted plugin
                // modules override the config and base registry modules, the app module overrides
                // all of those, and imposition bindings override everything.
                com.google.inject.Module base = Modules.override(initialModules).with(overrideModules);
                com.google.inject.Module withAppModule = Modules.override(base).with(getAppModule());
                com.google.inject.Module withImpositions = Modules.override(withAppModule).with(new ImpositionBindingsModule(serverConfig));

                // The Guice stage follows the server's development flag, so development mode uses
                // Stage.DEVELOPMENT.
                return ratpack.guice.Guice.registry(Guice.createInjector(serverConfig.isDevelopment() ? Stage.DEVELOPMENT : Stage.PRODUCTION, withImpositions));
            })
            .handlers(chain -> {
                AppPathConfig appPathConfig = chain.getRegistry().get(AppPathConfig.class);
                // A root app path mounts the handlers directly; otherwise they are nested under
                // the prefix, so configureHandlers never sees the prefix.
                if (appPathConfig.isRoot()) {
                    setUpHandlers(chain);
                } else {
                    chain.prefix(appPathConfig.getPrefix(), this::setUpHandlers);
                }
            })
        );
    }

    private ConfigParams buildConfigLoaderBinder(LaunchInfo invocation, Optional<Path> baseDir) {
        return ImmutableValue.create(ConfigParams.class, builder -> {
            // The capacity leaves one slot for the version entry ahead of the arguments.
            ArrayList<String> properties = new ArrayList<>(invocation.args.size() + 1);
            // An explicit version wins, then one resolved from the base directory; for version 1.2
            // the entry is "appId.version=1.2", and with neither no entry is added.
            Optional.ofNullable(invocation.version)
                .or(() -> baseDir.map(AppLauncher::resolveVersion))
                .ifPresent(v -> properties.add("appId.version=" + v));
            // The arguments follow the version entry in the list handed to the config builder.
            properties.addAll(invocation.args);
            builder.prefixing(createConfigLoader())
                .explicitPrefix(getProfile())
                .overrideFile(baseDir.map(it -> it.resolve(getConfigFileName())))
                .systemProperties(invocation.sysProps)
                .environment(invocation.env)
                .properties(properties);
        });
    }

    private ServerConfig buildServerConfig(Optional<Path> baseDir,
                                           ConfigLoader configLoader,
                                           Map<String, String> environment,
                                           Map<String, String> sysProps) {
        // System properties are copied into a Properties object because ServerEnvironment takes
        // that type.
        Properties properties = new Properties(sysProps.size());
        properties.putAll(sysProps);

        DefaultServerConfigBuilder underlyingBuilder = new DefaultServerConfigBuilder(new ServerEnvironment(environment, properties), Impositions.current());
        // The default port applies only when the environment doesn't set PORT.
        if (!environment.containsKey("PORT")) {
            underlyingBuilder.port(getPort());
        }

        // The base directory is set before customizeServerConfig, so a subclass can still replace
        // it.
        baseDir.ifPresent(underlyingBuilder::baseDir);
        customizeServerConfig(underlyingBuilder);

        // The loader's root node becomes a config source for the server config.
        underlyingBuilder.add((objectMapper, profile) -> configLoader.getRootNode());
        // This source contributes an empty node; it is there to register the SslContext
        // deserializer and the shared Jackson modules on the object mapper Ratpack binds config
        // with.
        underlyingBuilder.add((objectMapper, profile) -> {
            SimpleModule sslContextModule = new SimpleModule()
                .addDeserializer(SslContext.class, new SslContextDeserializer());
            objectMapper.registerModule(sslContextModule);
            JacksonConfig.modules().forEach(objectMapper::registerModule);
            return objectMapper.createObjectNode();
        });
        // Ratpack registers no JVM shutdown hook of its own; ImposedRatpackServer.start attaches
        // stop through LoggingInit instead.
        underlyingBuilder.registerShutdownHook(false);
        return underlyingBuilder.build();
    }

    protected Optional<Path> getBaseDir() {
        return findBaseDir(getConfigFileName());
    }

    /**
     * The marker resource is looked up through the thread's context class loader, and the result
     * is empty when it is not found.
     */
    public static Optional<Path> findBaseDir(String baseDirMarkerName) {
        return BaseDirFinder.find(Thread.currentThread().getContextClassLoader(), baseDirMarkerName)
            .map(BaseDirFinder.Result::getBaseDir);
    }

    private static String resolveVersion(Path baseDir) {
        return VersionResolver.resolve(baseDir);
    }

    protected abstract String getAppName();

    protected abstract int getPort();

    protected void customizeServerConfig(ServerConfigBuilder serverConfig) {
    }

    protected com.google.inject.Module getPluginModule() {
        return Modules.EMPTY_MODULE;
    }

    protected com.google.inject.Module getAppModule() {
        return Modules.EMPTY_MODULE;
    }

    /**
     * Can be overridden to provide app-specific routing.
     * <p>
     * Note: the app path prefix is applied by this class, so implementations don't need to apply it.
     */
    protected void configureHandlers(Chain chain) throws Exception {
    }

    private void setUpHandlers(Chain chain) throws Exception {
        ErrorHandler errorHandler = chain.getRegistry().get(ErrorHandler.class);
        // One ErrorHandler instance serves both server and client errors for this chain.
        chain.register(spec -> spec
            .add(ServerErrorHandler.class, errorHandler)
            .add(ClientErrorHandler.class, errorHandler));

        // The auth filter is added before the app's routes, so it sees every request that reaches
        // them.
        chain.all(EndpointAuthFilter.class);
        configureHandlers(chain);

        // When no MarkerHandlerSet set is bound, an empty set is used, so executeAll runs nothing.
        Set<MarkerHandlerSet> handlerSets = chain.getRegistry()
            .maybeGet(new TypeToken<Set<MarkerHandlerSet>>() {
            })
            .orElse(Collections.emptySet());
        HandlerSet.executeAll(chain, handlerSets);
        // notFound comes last, so a request no earlier handler took gets a not-found response.
        chain.notFound();
    }
}

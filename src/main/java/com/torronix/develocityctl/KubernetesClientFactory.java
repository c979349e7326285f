/*
 * Builds a fabric8 Kubernetes client aimed at the namespace that holds the installation.
 * createClient first calls buildConfig. That method layers the CLI options, the proxy settings and
 * an optional rewrite of the API URL to a Docker route over the kubeconfig defaults. With a
 * namespace set, the client is checked against the cluster. Without one, every namespace is
 * listed, and exactly one must pass isDevelocityNamespace. Proxy settings come from environment
 * variables when any proxy variable is present, and otherwise from the JVM proxy system
 * properties.
 */
package com.torronix.develocityctl;

import com.google.common.base.Strings;
import com.torronix.annotations.Nullable;
import com.torronix.enterprise.cli.CliConsole;
import com.torronix.enterprise.cli.CliContext;
import com.torronix.enterprise.kubernetes.client.application.InstalledApplications;
import com.torronix.enterprise.kubernetes.client.docker.DockerHostResolver;
import com.torronix.enterprise.kubernetes.client.errors.MultipleNamespacesException;
import com.torronix.enterprise.kubernetes.client.errors.NamespaceListingFailedException;
import com.torronix.enterprise.kubernetes.client.errors.NoDevelocityNamespaceException;
import com.torronix.enterprise.kubernetes.client.errors.NotDevelocityNamespaceException;
import com.torronix.enterprise.kubernetes.client.errors.UnknownNamespaceException;

import io.fabric8.kubernetes.api.model.Namespace;
import io.fabric8.kubernetes.client.Config;
import io.fabric8.kubernetes.client.ConfigBuilder;
import io.fabric8.kubernetes.client.KubernetesClient;
import io.fabric8.kubernetes.client.KubernetesClientBuilder;
import io.fabric8.kubernetes.client.KubernetesClientException;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.Properties;

class KubernetesClientFactory {

    /**
     * When null, buildConfig skips the kubeconfig context lookup, the option overrides and the
     * proxy steps, and uses a plain ConfigBuilder.
     */
    @Nullable
    private final KubernetesOptions options;
    private final CliConsole console;

    KubernetesClientFactory(@Nullable KubernetesOptions options, CliConsole console) {
        this.options = options;
        this.console = console;
    }

    /**
     * Returns a client the caller must close. In the detection branch, detectNamespace closes its
     * own temporary client, so a second client is built once the namespace is set on the config.
     */
    KubernetesClient createClient() {
        Config config = buildConfig();
        if (config.getNamespace() != null) {
            return buildValidatedClient(config);
        } else {
            String foundNamespace = detectNamespace(config);
            console.printLine("Found Develocity installed in the '" + foundNamespace + "' namespace.\n");
            config.setNamespace(foundNamespace);
            return buildClient(config);
        }
    }

    private static KubernetesClient buildClient(Config config) {
        return new KubernetesClientBuilder().withConfig(config).build();
    }

    /**
     * Throws UnknownNamespaceException when the namespace lookup returns null, and
     * NotDevelocityNamespaceException when neither marker check passes.
     */
    private static KubernetesClient buildValidatedClient(Config config) {
        String ns = config.getNamespace();
        KubernetesClient client = buildClient(config);
        if (client.namespaces().withName(ns).get() == null) {
            throw new UnknownNamespaceException(ns);
        }
        if (!isDevelocityNamespace(client, ns)) {
            throw new NotDevelocityNamespaceException(ns);
        }
        return client;
    }

    /**
     * Config.autoConfigure reads the kubeconfig for the given context; a null kubeContext takes
     * the current one. Each option that is set then overrides the matching kubeconfig value, and
     * the request timeout is 10 000 ms.
     */
    Config buildConfig() {
        Config config;
        if (options != null) {
            ConfigBuilder builder = new ConfigBuilder(Config.autoConfigure(options.kubeContext))
                    .withRequestTimeout(10_000);
            if (options.kubeNamespace != null) {
                builder.withNamespace(options.kubeNamespace);
            }
            if (options.kubeUrl != null) {
                builder.withMasterUrl(options.kubeUrl);
            }
            if (options.kubeToken != null) {
                builder.withOauthToken(options.kubeToken);
            }
            // Only a true flag is applied, so an unset flag leaves whatever trust setting the
            // kubeconfig gave.
            if (options.kubeTrustCerts) {
                builder.withTrustCerts(true);
            }
            applyProxySettings(builder);

            config = builder.build();
        } else {
            config = new ConfigBuilder().build();
        }

        // Runs after both branches. Only when the docker default route variable is non-empty and
        // the resolver returns a URL are the master URL and the trust flag replaced.
        getDockerDefaultRoute()
                .flatMap(dockerRoute -> DockerHostResolver.rewriteLocalhostUrl(config.getMasterUrl(), dockerRoute))
                .ifPresent(url -> {
                    config.setMasterUrl(url);
                    // The URL was rewritten to the docker default route, so certificate verification is turned off.
                    config.setTrustCerts(true);
                });
        return config;
    }

    /**
     * Environment and system-property proxies are never mixed. A single HTTP_PROXY, HTTPS_PROXY or
     * ALL_PROXY variable makes the JVM properties ignored completely.
     */
    private void applyProxySettings(ConfigBuilder configBuilder) {
        ProxyEnvironment proxyEnvironment = new ProxyEnvironment(CliContext.current().environment);
        if (proxyEnvironment.hasProxy()) {
            proxyEnvironment.applyTo(configBuilder);
        } else {
            // Without proxy environment variables, fall back to the JVM proxy system properties.
            applySystemProxyProperties(configBuilder);
        }
    }

    /**
     * Each host is joined with its port when one is given. For example, host "proxy" with port
     * "3128" gives "proxy:3128", and with no port it gives just "proxy".
     */
    private void applySystemProxyProperties(ConfigBuilder configBuilder) {
        Properties properties = CliContext.current().properties;

        Optional<String> httpsProxyHost = readProperty(properties, "https.proxyHost");
        Optional<String> httpsProxyPort = readProperty(properties, "https.proxyPort");
        httpsProxyHost
                .map(host -> httpsProxyPort.map(port -> String.format("%s:%s", host, port)).orElse(host))
                .ifPresent(configBuilder::withHttpsProxy);

        Optional<String> httpProxyHost = readProperty(properties, "http.proxyHost");
        Optional<String> httpProxyPort = readProperty(properties, "http.proxyPort");
        httpProxyHost
                .map(host -> httpProxyPort.map(port -> String.format("%s:%s", host, port)).orElse(host))
                .ifPresent(configBuilder::withHttpProxy);

        // Without any proxy host, the non-proxy list and the credentials are not applied, even
        // when those properties are set.
        if (httpsProxyHost.or(() -> httpProxyHost).isEmpty()) {
            return;
        }

        readProperty(properties, "http.nonProxyHosts")
                .map(this::splitNonProxyHosts)
                .ifPresent(configBuilder::withNoProxy);

        // The https user and password take precedence, and the http ones are read only when the
        // https property is absent.
        readProperty(properties, "https.proxyUser")
                .or(() -> readProperty(properties, "http.proxyUser"))
                .ifPresent(configBuilder::withProxyUsername);

        readProperty(properties, "https.proxyPassword")
                .or(() -> readProperty(properties, "http.proxyPassword"))
                .ifPresent(configBuilder::withProxyPassword);
    }

    private static Optional<String> readProperty(Properties properties, String name) {
        return Optional.ofNullable(properties.getProperty(name));
    }

    private String[] splitNonProxyHosts(String hostnames) {
        String[] patterns = hostnames.split("\\|");
        List<String> exact = Arrays.stream(patterns).filter(p -> !p.contains("*")).toList();
        if (exact.size() != patterns.length) {
            console.printErrorLine("Wildcard patterns in 'http.nonProxyHosts' are not supported by the Kubernetes client.");
            console.printErrorLine("Ignoring entries with '*' from " + hostnames + ". Please use exact hostnames instead.");
        }
        return exact.toArray(String[]::new);
    }

    /**
     * Strings.emptyToNull makes an empty variable behave the same as an unset one.
     */
    private static Optional<String> getDockerDefaultRoute() {
        return Optional.ofNullable(Strings.emptyToNull(System.getenv("DEVELOCITYCTL_DOCKER_DEFAULT_ROUTE")));
    }

    /**
     * Listing every namespace requires cluster-wide list access, and a failure there surfaces as
     * NamespaceListingFailedException. Zero matches throw NoDevelocityNamespaceException and more
     * than one throws MultipleNamespacesException, so the method only returns on exactly one
     * match.
     */
    private static String detectNamespace(Config config) {
        try (KubernetesClient client = buildClient(config)) {
            List<String> candidates = listNamespaces(client).stream()
                    .map(ns -> ns.getMetadata().getName())
                    .filter(name -> isDevelocityNamespace(client, name))
                    .toList();
            if (candidates.isEmpty()) {
                throw new NoDevelocityNamespaceException();
            }
            if (candidates.size() > 1) {
                throw new MultipleNamespacesException();
            }
            return candidates.getFirst();
        }
    }

    private static List<Namespace> listNamespaces(KubernetesClient client) {
        try {
            return client.namespaces().list().getItems();
        } catch (KubernetesClientException e) {
            throw new NamespaceListingFailedException(e);
        }
    }

    /**
     * A namespace matches if the config map "gradle-env-vars-config" exists in it, or else if
     * application discovery finds anything there. Any exception, including a permission error,
     * yields false and treats the namespace as non-matching.
     */
    private static boolean isDevelocityNamespace(KubernetesClient client, String namespace) {
        try {
            return client.configMaps()
                    .inNamespace(namespace)
                    .withName("gradle-env-vars-config")
                    .get() != null
                    || InstalledApplications.discover(client, namespace).hasApplications();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Snapshot of the proxy variables from the CLI context environment. Each value is held as an
     * Optional so that callers can chain fallbacks.
     */
    private static class ProxyEnvironment {

        private final Optional<String> httpProxy;
        private final Optional<String> httpsProxy;
        private final Optional<String> allProxy;
        private final Optional<String> noProxy;

        private ProxyEnvironment(Map<String, String> environment) {
            httpProxy = readEnvVar(environment, "HTTP_PROXY");
            httpsProxy = readEnvVar(environment, "HTTPS_PROXY");
            allProxy = readEnvVar(environment, "ALL_PROXY");
            noProxy = readEnvVar(environment, "NO_PROXY");
        }

        /**
         * The upper-case key is looked up first, then the lower-case one. For example,
         * "HTTP_PROXY" falls back to "http_proxy".
         */
        private static Optional<String> readEnvVar(Map<String, String> env, String key) {
            return Optional.ofNullable(env.get(key.toUpperCase(Locale.ROOT)))
                    .or(() -> Optional.ofNullable(env.get(key.toLowerCase(Locale.ROOT))));
        }

        /**
         * NO_PROXY alone does not count as a proxy, so it never stops the fallback to system
         * properties.
         */
        boolean hasProxy() {
            return httpProxy.or(() -> httpsProxy).or(() -> allProxy).isPresent();
        }

        /**
         * ALL_PROXY is applied last, so when it is set it overwrites both HTTP_PROXY and
         * HTTPS_PROXY. NO_PROXY is split on commas and each entry trimmed; for example,
         * "localhost, .svc" gives ["localhost", ".svc"].
         */
        void applyTo(ConfigBuilder configBuilder) {
            httpProxy.ifPresent(configBuilder::withHttpProxy);
            httpsProxy.ifPresent(configBuilder::withHttpsProxy);
            allProxy.ifPresent(proxy -> {
                configBuilder.withHttpProxy(proxy);
                configBuilder.withHttpsProxy(proxy);
            });
            noProxy.map(hosts -> Arrays.stream(hosts.split(","))
                            .map(String::trim)
                            .toArray(String[]::new))
                    .ifPresent(configBuilder::withNoProxy);
        }
    }

}

/*
 * Holds the picocli options that say how to reach the cluster. They are inherited by subcommands
 * and hidden from the generated option list. HELP_TEXT repeats them in picocli markup so that
 * commands can show them in their footers.
 */
package com.torronix.develocityctl;

import com.torronix.annotations.Nullable;

import picocli.CommandLine;

@SuppressWarnings({"FieldMayBeFinal", "FieldMayBeStatic"})
public class KubernetesOptions {

    // Uses "%n" for line breaks and @|style text|@ for ANSI styling. It is used as a footer entry
    // by the backup copy and restore commands.
    public static final String HELP_TEXT = "" +
            "%n" +
            "@|bold Kubernetes cluster options:|@%n" +
            "      @|fg(yellow) --kube-ctx|@=<context>   The Kubernetes context name. Defaults to current context if one is selected.%n" +
            "      @|fg(yellow) --kube-ns|@=<namespace>  The namespace containing Develocity.%n" +
            "      @|fg(yellow) --kube-url|@=<url>       The Kubernetes API URL for the cluster.%n" +
            "      @|fg(yellow) --kube-token|@=<token>   The OAuth token to use.%n" +
            "      @|fg(yellow) --kube-trust-certs|@     Ignore certificate validation errors.";

    private static final boolean ENABLED = true;

    // ScopeType.INHERIT lets the option be given at any subcommand level. A null value makes
    // Config.autoConfigure fall back to the current kubeconfig context.
    @CommandLine.Option(names = "--kube-ctx", paramLabel = "<context>", description = "The Kubernetes context name. Defaults to current context if one is selected.", scope = CommandLine.ScopeType.INHERIT, hidden = true)
    @Nullable
    public String kubeContext;

    // When null, KubernetesClientFactory searches all namespaces for a single matching one instead
    // of validating this name.
    @CommandLine.Option(names = "--kube-ns", paramLabel = "<namespace>", description = "The namespace containing Develocity.", scope = CommandLine.ScopeType.INHERIT, hidden = true)
    @Nullable
    public String kubeNamespace;

    @CommandLine.Option(names = "--kube-url", paramLabel = "<url>", description = "The Kubernetes API URL for the cluster.", scope = CommandLine.ScopeType.INHERIT, hidden = true)
    @Nullable
    public String kubeUrl;

    @CommandLine.Option(names = "--kube-token", paramLabel = "<token>", description = "The OAuth token to use.", scope = CommandLine.ScopeType.INHERIT, hidden = true)
    @Nullable
    public String kubeToken;

    // Defaults to false, and only true changes the client's trust setting.
    @SuppressWarnings("FieldCanBeLocal")
    @CommandLine.Option(names = "--kube-trust-certs", description = "Ignore certificate validation errors for the connection.", scope = CommandLine.ScopeType.INHERIT, hidden = true)
    public boolean kubeTrustCerts;
}

/*
 * Turns a failure raised while running a command into a CliExitException with a message for the
 * user, picked by the failure's type. Kubernetes client errors, discovery errors, database query
 * errors and other runtime failures each get their own text. Every path through report ends by
 * throwing, and an existing CliExitException is rethrown unchanged. Each new message gains a
 * troubleshooting line. The failure's stack trace goes to the error stream only when stack traces
 * were requested.
 */
package com.torronix.develocityctl;

import com.torronix.enterprise.cli.CliExitException;
import com.torronix.enterprise.kubernetes.client.errors.DiscoveryException;
import com.torronix.enterprise.kubernetes.client.errors.KubernetesRuntimeException;
import com.torronix.enterprise.kubernetes.client.errors.MissingConfigMapException;
import com.torronix.enterprise.kubernetes.client.errors.MissingConfigMapKeyException;
import com.torronix.enterprise.kubernetes.client.errors.MissingDeploymentException;
import com.torronix.enterprise.kubernetes.client.errors.MissingPodException;
import com.torronix.enterprise.kubernetes.client.errors.MultipleNamespacesException;
import com.torronix.enterprise.kubernetes.client.errors.NamespaceListingFailedException;
import com.torronix.enterprise.kubernetes.client.errors.NoDevelocityNamespaceException;
import com.torronix.enterprise.kubernetes.client.errors.UnknownNamespaceException;
import com.torronix.enterprise.kubernetes.client.errors.KubernetesWrapperException;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import io.fabric8.kubernetes.client.KubernetesClientException;

import java.io.PrintStream;
import java.net.URL;
import java.security.cert.CertificateException;
import java.util.Map;
import java.util.function.Supplier;

import javax.net.ssl.SSLException;

class ErrorReporter {

    /**
     * Used for DiscoveryException types not in the map and for any other runtime failure; %s
     * receives the failure's message.
     */
    private static final String UNEXPECTED_ERROR_FORMAT =
        "ERROR:\n" +
        "    Unexpected problem executing command:\n" +
        "    %s\n\n" +
        "Please contact Develocity support.";

    private static final String NOT_RUNNING_FORMAT =
        "ERROR:\n" +
        "    %s\n\n" +
        "Please ensure Develocity is installed and running before invoking this command.";


    /**
     * Lookup is by exact class, so a subclass of a listed exception falls back to the
     * unexpected-error text. Map.of rejects duplicate keys, so adding one type twice would fail
     * class initialisation.
     */
    private static final Map<Class<? extends DiscoveryException>, String> MESSAGES_BY_TYPE = Map.of(
            MissingConfigMapKeyException.class,
            NOT_RUNNING_FORMAT,

            MissingConfigMapException.class,
            NOT_RUNNING_FORMAT,

            MissingDeploymentException.class,
            NOT_RUNNING_FORMAT,

            UnknownNamespaceException.class,
            "ERROR:\n" +
            "    %s\n\n" +
            "Please ensure you have an existing namespace configured in your kubeconfig file or specified as '--kube-ns' command option.",

            NoDevelocityNamespaceException.class,
            "ERROR:\n" +
            "    %s\n\n" +
            "Please add a namespace to your kubeconfig file or specify one as '--kube-ns' command option.",

            MultipleNamespacesException.class,
            "ERROR:\n" +
            "    %s\n\n" +
            "Please add a namespace to your kubeconfig file or specify one as '--kube-ns' command option.",

            NamespaceListingFailedException.class,
            "ERROR:\n" +
            "    %s\n\n" +
            "Please add a namespace to your kubeconfig file or specify one as '--kube-ns' command option.",

            MissingPodException.class,
            NOT_RUNNING_FORMAT,

            KubernetesWrapperException.class,
            "ERROR:\n" +
            "    %s\n\n" +
            "Please contact Develocity support."
    );


    private final PrintStream err;
    private final boolean showStacktrace;

    /**
     * Called only when a client exception is reported; serverUrl guards against it returning null
     * or throwing.
     */
    private final Supplier<URL> kubernetesUrl;

    ErrorReporter(PrintStream err, boolean showStacktrace, Supplier<URL> kubernetesUrlSupplier) {
        this.err = err;
        this.showStacktrace = showStacktrace;
        this.kubernetesUrl = kubernetesUrlSupplier;
    }


    void report(Throwable failure) {
        // KubernetesClientException is itself a RuntimeException, so it must come before the
        // RuntimeException case, which would otherwise dominate it and fail compilation. A
        // Throwable that is not a RuntimeException is wrapped and reported as an unexpected
        // failure.
        switch (failure) {
            case KubernetesClientException e -> reportClientException(e);
            case DiscoveryException e -> reportKubernetesFailure(e);
            case KubernetesRuntimeException e -> reportDatabaseFailure(e);
            // Already meant for the user, so it passes through with no stack trace and no added
            // text.
            case CliExitException e -> throw e;
            case RuntimeException e -> reportRuntimeFailure(e);
            default -> reportRuntimeFailure(new RuntimeException(failure));
        }
    }


    @SuppressFBWarnings(value = "SECFSM", justification = "Format strings are constants inside a constant map")
    private void reportKubernetesFailure(DiscoveryException failure) {
        final String message =
            MESSAGES_BY_TYPE.getOrDefault(failure.getClass(), UNEXPECTED_ERROR_FORMAT);

        // Example: a MissingPodException whose message is "no pod" yields an ERROR line, the
        // indented "no pod", then the request to ensure Develocity is installed and running.
        throw buildException(String.format(message, failure.getMessage()), failure);
    }


    private void reportClientException(KubernetesClientException failure) {
        final String server = serverUrl();

        // Only the direct cause is inspected, and before the status code; an SSL error wrapped one
        // level deeper falls through to a later message.
        if (failure.getCause() instanceof SSLException || failure.getCause() instanceof CertificateException) {
            throw buildException(
                "ERROR:\n" +
                "    Invalid certificate connecting to '" + server + "'.\n\n" +

                "Please ensure your kubeconfig file contains a valid certificate or " +
                "specify '--kube-trust-certs' to ignore certificate validation.",

                failure
            );
        }

        if (failure.getCode() == 401) {
            throw buildException(
                "ERROR:\n" +
                "    Authentication issue connecting to '" + server + "'.\n\n" +

                "Please check oauth-token in kubeconfig file or specify a valid token as '--kube-token' command option.",

                failure
            );
        }

        // Any other client failure, including non-401 codes, gets the generic connection message
        // with the client's own message included.
        throw buildException(
            "ERROR:\n" +
            "    Problem connecting to application at '" + server + "':\n" +
            "    " + failure.getMessage() + "\n\n" +

            "Please contact Develocity support.",

            failure
        );
    }


    private void reportDatabaseFailure(KubernetesRuntimeException failure) {
        // Database query failures keep the exception's message on its own indented line and
        // suggest retrying before contacting support.
        throw buildException(
            "ERROR:\n" +
            "    An error occurred while executing the database query.\n    "
                + failure.getMessage()
                +
            "\n\n" +

            "Please try again. If the problem persists please contact Develocity Support.",

            failure
        );
    }


    private void reportRuntimeFailure(RuntimeException failure) {
        throw buildException(
                String.format(UNEXPECTED_ERROR_FORMAT, failure.getMessage()),
                failure
        );
    }


    /**
     * Prints the stack trace straight away but only returns the exception; each caller throws what
     * it gets.
     */
    private CliExitException buildException(String message, Throwable cause) {
        printStackTrace(cause);
        return CliExitException.failure(
                message + "\n\n" +
                "Troubleshooting documentation: https://vendor.example/help/develocityctl-connection-troubleshooting"
        );
    }


    /**
     * A null URL or a failing supplier falls back to the phrase "the Kubernetes server", so the
     * message still reads as a sentence; the problem is noted on the error stream.
     */
    private String serverUrl() {
        try {
            URL url = kubernetesUrl.get();
            if (url != null) {
                return url.toString();
            } else {
                err.println("Could not find the Kubernetes server URL");
                return "the Kubernetes server";
            }
        } catch (Exception e) {
            err.println("Exception thrown while getting the Kubernetes server URL");
            printStackTrace(e);
            return "the Kubernetes server";
        }
    }


    @SuppressFBWarnings(value = "ERRMSG", justification = "Stacktraces are obfuscated")
    private void printStackTrace(Throwable failure) {
        // Set from the hidden --stacktrace flag; without it the trace is not printed anywhere.
        if (showStacktrace) {
            failure.printStackTrace(err);
        }
    }

}

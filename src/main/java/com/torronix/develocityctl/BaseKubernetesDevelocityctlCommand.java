package com.torronix.develocityctl;

import com.torronix.annotations.Nullable;
import com.torronix.enterprise.cli.BaseCliCommand;
import com.torronix.enterprise.kubernetes.client.ImmutableKubernetesConfiguration;
import com.torronix.enterprise.kubernetes.client.KubernetesConfiguration;
import com.torronix.enterprise.kubernetes.client.app.EnterpriseAppManager;
import com.torronix.enterprise.kubernetes.client.app.EnterpriseAppOperations;
import com.torronix.enterprise.kubernetes.client.application.Application;
import com.torronix.enterprise.kubernetes.client.application.Component;
import com.torronix.enterprise.kubernetes.client.application.InstalledApplications;
import com.torronix.enterprise.kubernetes.client.backup.BackupOperations;
import com.torronix.enterprise.kubernetes.client.command.IdentityProviderDisabler;
import com.torronix.enterprise.kubernetes.client.command2.AdminNotificationTestCommand;
import com.torronix.enterprise.kubernetes.client.database.DatabaseQueryRunner;
import com.torronix.enterprise.kubernetes.client.database.PodDatabaseQueryRunner;
import com.torronix.enterprise.kubernetes.client.endpoint.PodRequester;
import com.torronix.enterprise.kubernetes.client.envtoken.ManagementTokenSecretReader;
import com.torronix.enterprise.kubernetes.client.scaling.Scaler;
import com.torronix.ratpack.appmeta.version.ApplicationIdentity;

import io.fabric8.kubernetes.client.KubernetesClient;

import java.io.UncheckedIOException;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.util.Optional;

import picocli.CommandLine;

/**
 * Base of the commands that administer an installation running in a Kubernetes cluster. The client is created
 * once, on first use, from the root command's Kubernetes options, and closed when the command ends. Failures are
 * reported through {@link ErrorReporter}.
 */
public abstract class BaseKubernetesDevelocityctlCommand extends BaseCliCommand {

    /**
     * Null until kubernetes() is first called, so a command that never touches the cluster creates
     * no client.
     */
    @Nullable
    private KubernetesConnection kubernetes;

    protected abstract void execute();

    @Override
    protected final void doExecute() {
        try {
            execute();
        } catch (Throwable failure) {
            new ErrorReporter(context.err, isDebug(), this::kubernetesUrl).report(failure);
        } finally {
            // This runs after the report, which may still read the master URL from the open
            // client.
            if (kubernetes != null) {
                kubernetes.client().close();
            }
        }
    }

    /**
     * The client and the namespace holding the installation, found or checked when the client is created.
     */
    protected final KubernetesConnection kubernetes() {
        // Not synchronized, so concurrent first calls could create two clients.
        if (kubernetes == null) {
            KubernetesClient client = new KubernetesClientFactory(rootMixin(KubernetesOptions.class), console).createClient();
            // The namespace is taken from the client's own configuration, so the two always agree.
            kubernetes = new KubernetesConnection(client, client.getConfiguration().getNamespace());
        }
        return kubernetes;
    }

    protected final KubernetesConnection namespaceOptions() {
        return kubernetes();
    }

    protected final boolean isDebug() {
        StacktraceOption option = rootMixin(StacktraceOption.class);
        // False when the root has no stack trace mixin.
        return option != null && option.stacktrace;
    }

    /**
     * A new requester is made on each call, over the one shared client.
     */
    protected final PodRequester podRequester() {
        return new PodRequester(kubernetes().client());
    }

    protected final IdentityProviderDisabler kubectl() {
        return new IdentityProviderDisabler(kubernetes().client(), podRequester());
    }

    protected final EnterpriseAppOperations appPasswordService() {
        return new EnterpriseAppManager(kubernetes().client(), podRequester());
    }

    protected final Scaler systemController() {
        // installedVersion() queries the cluster on every call.
        return Scaler.forVersion(installedVersion(), kubernetes().client());
    }

    protected final AdminNotificationTestCommand notificationTester() {
        return new AdminNotificationTestCommand(kubernetes().client(), podRequester());
    }

    protected final BackupOperations backupOperations() {
        return BackupOperations.create(installedVersion(), kubernetes().client());
    }

    protected final DatabaseQueryRunner kubernetesClient() {
        // psql shows the root command's name as the application name of the session.
        ApplicationIdentity identity = new ApplicationIdentity(spec.root().name(), null, null);
        return new PodDatabaseQueryRunner(kubernetes().client(), identity, podRequester());
    }

    /**
     * The management API token of the component's pod, empty when there is no such pod or it carries no token.
     */
    protected final Optional<String> componentLabel(Component component) {
        // A configuration carrying only the namespace, for the token reader.
        KubernetesConfiguration configuration = ImmutableKubernetesConfiguration.builder().namespace(kubernetes().namespace()).build();
        ManagementTokenSecretReader reader = new ManagementTokenSecretReader(kubernetes().client(), configuration);
        return podRequester().findComponentPod(component).flatMap(reader::readToken);
    }

    private String installedVersion() {
        return InstalledApplications.discover(kubernetes().client(), kubernetes().namespace())
            .getVersionOf(Application.DEVELOCITY)
            .version();
    }

    private URL kubernetesUrl() {
        // Once the client exists, its own URL is used.
        if (kubernetes != null) {
            return kubernetes.client().getMasterUrl();
        }
        // The client could not be created, so the URL is the one it would have used.
        String masterUrl = new KubernetesClientFactory(rootMixin(KubernetesOptions.class), console).buildConfig().getMasterUrl();
        try {
            return URI.create(masterUrl).toURL();
        } catch (MalformedURLException e) {
            // A malformed URL escapes as UncheckedIOException to the caller, here the error
            // reporter.
            throw new UncheckedIOException(e);
        }
    }

    /**
     * The options the root command mixes in, such as {@code --kube-ns} and {@code --stacktrace}; picocli sets
     * inherited options there whichever command they are given on. Null when the root has no such mixin.
     */
    @Nullable
    private <T> T rootMixin(Class<T> type) {
        // The first mixin of the requested type wins, and subclasses match too.
        return spec.root().mixins().values().stream()
            .map(CommandLine.Model.CommandSpec::userObject)
            .filter(type::isInstance)
            .map(type::cast)
            .findFirst()
            .orElse(null);
    }

    public record KubernetesConnection(KubernetesClient client, String namespace) {
    }
}

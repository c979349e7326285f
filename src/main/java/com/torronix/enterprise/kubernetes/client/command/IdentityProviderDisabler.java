/*
 * Asks the running application pod to disable its default identity provider temporarily. It finds
 * the application pod, then, inside a Ratpack execution with an HTTP client from HttpClientModule,
 * has PodRequester post to the disable path on the pod's named ports. Each request carries a token
 * header resolved for that pod. The response body is written to out, and the exit code is 0 for a
 * status below 400 and 1 otherwise.
 */
package com.torronix.enterprise.kubernetes.client.command;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.torronix.enterprise.kubernetes.client.KubernetesConfiguration;
import com.torronix.enterprise.kubernetes.client.KubernetesResourceLocator;
import com.torronix.enterprise.kubernetes.client.envtoken.TokenHeader;
import com.torronix.enterprise.kubernetes.client.errors.MissingPodException;
import com.torronix.enterprise.kubernetes.client.endpoint.HttpResult;
import com.torronix.enterprise.kubernetes.client.endpoint.PodRequester;
import com.torronix.ratpack.exec.support.ExecutionSupport;
import com.torronix.ratpack.http.client.HttpClientModule;

import io.fabric8.kubernetes.api.model.Pod;
import io.fabric8.kubernetes.client.KubernetesClient;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URI;
import java.util.List;
import java.util.Objects;

import ratpack.http.client.HttpClient;

@Singleton
public class IdentityProviderDisabler extends KubernetesResourceLocator implements OutputCommand {

    private static final String APP_NAME = "gradle-enterprise-app";
    /**
     * Port names handed to PodRequester, in this order.
     */
    private static final List<String> SCHEMES = List.of("http-ratpack", "http");
    private static final String DISABLE_IDP_PATH = "/default-identity-provider/disable-temporarily";
    private final PodRequester podRequests;

    public IdentityProviderDisabler(KubernetesClient client, PodRequester podRequestOperations) {
        super(client);
        this.podRequests = podRequestOperations;
    }

    @Inject
    public IdentityProviderDisabler(
        KubernetesConfiguration kubernetesConfiguration,
        KubernetesClient client,
        PodRequester podRequestOperations
    ) {
        super(kubernetesConfiguration, client);
        this.podRequests = podRequestOperations;
    }

    @Override
    public int run(OutputStream out, OutputStream err) {
        // A missing pod throws MissingPodException with the namespace before any HTTP client is
        // started.
        final Pod pod = findEnterpriseAppPod().orElseThrow(() -> new MissingPodException(
            configuration.getNamespace())
        );

        // requireNonNull makes a null result from the execution fail here, before the body is
        // read.
        final HttpResult result = Objects.requireNonNull(ExecutionSupport.run(
            new HttpClientModule(),
            HttpClient.class,
            client -> podRequests.requestOnNamedPorts(
                pod,
                APP_NAME,
                SCHEMES,
                uri -> client
                    .request(
                        URI.create(uri.toString() + DISABLE_IDP_PATH),
                        spec -> spec.post()
                            .headers(
                                headers -> {
                                    // The token header is resolved inside the headers action, so
                                    // each request built gets it resolved again.
                                    final TokenHeader header = resolveEnterpriseApp(pod);
                                    headers.set(header.headerName(), header.token());
                                }
                            )
                    )
                    .map(HttpResult::fromResponse)
            )
        ));
        try {
            // The body is written even for error statuses, so the caller sees whatever the server
            // returned.
            out.write(result.body());
        }
        catch (IOException e) {
            throw new IllegalStateException("Failed to write response body", e);
        }

        // For example, a status of 204 gives exit code 0 and 403 gives 1.
        return result.statusCode() < 400 ? 0 : 1;
    }
}

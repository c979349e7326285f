/*
 * Resets the application's system password, reads its default password from a Kubernetes secret
 * and fetches its license data. It builds on the pod lookup, token and exec support inherited from
 * PodManager. setPassword and getLicenses first locate the pod through getPod. setPassword sends a
 * form POST through a Ratpack HttpClient to named container ports, trying the monitoring endpoint
 * before the API ports. getLicenses instead runs curl inside the pod and returns its standard
 * output.
 */
package com.torronix.enterprise.kubernetes.client.app;

import com.google.inject.Inject;
import com.torronix.enterprise.kubernetes.client.KubernetesConfiguration;
import com.torronix.enterprise.kubernetes.client.application.Component;
import com.torronix.enterprise.kubernetes.client.application.StandardComponent;
import com.torronix.enterprise.kubernetes.client.envtoken.TokenHeader;
import com.torronix.enterprise.kubernetes.client.errors.MissingPodException;
import com.torronix.enterprise.kubernetes.client.errors.KubernetesWrapperException;
import com.torronix.enterprise.kubernetes.client.endpoint.PodRequester;
import com.torronix.enterprise.kubernetes.client.pods.PodManager;
import com.torronix.ratpack.exec.support.ExecutionSupport;
import com.torronix.ratpack.http.client.HttpClientModule;

import io.fabric8.kubernetes.api.model.ContainerPort;
import io.fabric8.kubernetes.api.model.Pod;
import io.fabric8.kubernetes.client.KubernetesClient;
import io.netty.handler.codec.http.HttpHeaderValues;

import java.io.ByteArrayOutputStream;
import java.net.URI;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import ratpack.http.client.HttpClient;
import ratpack.http.client.ReceivedResponse;

/**
 * Manages the pods of the enterprise application deployment and calls its HTTP interface.
 */
public class EnterpriseAppManager extends PodManager implements EnterpriseAppOperations {

    private static final String APP_CONTAINER_NAME = "gradle-enterprise-app";
    private static final String MONITORING_PORT_NAME = "http-monitoring";
    /**
     * Candidate ports for the API reset path, passed together to requestOnNamedPorts; the second
     * name is the inherited "http".
     */
    private static final List<String> API_PORT_NAMES = List.of("http-ratpack", HTTP_PORT_NAME);

    public static final String DEFAULT_PASSWORD_SECRET_NAME = "gradle-default-system-password-secret";
    public static final String PASSWORD_KEY = "password";

    public EnterpriseAppManager(KubernetesClient client, PodRequester podRequestOperations) {
        super(client, podRequestOperations);
    }

    @Inject
    EnterpriseAppManager(
        KubernetesConfiguration configuration,
        KubernetesClient client,
        PodRequester podRequestOperations) {
        super(configuration, client, podRequestOperations);
    }

    @Override
    protected Component getComponentType() {
        return StandardComponent.ENTERPRISE_APP;
    }

    @Override
    protected String getContainerName() {
        return APP_CONTAINER_NAME;
    }

    @Override
    public void setPassword(String password) {
        Pod pod = getPod();

        // URL-encoding keeps characters such as '&' or '=' from splitting the form, e.g. "a b&c"
        // becomes "a+b%26c", giving "password=a+b%26c".
        String encodedPassword = URLEncoder.encode(password, StandardCharsets.UTF_8);
        String formBody = "password=" + encodedPassword;
        ReceivedResponse response;
        Set<String> portNames = getPortNames(pod, APP_CONTAINER_NAME);

        // The choice is made only from ports declared on the app container; without a monitoring
        // port the call goes straight to the API ports.
        if (portNames.contains(MONITORING_PORT_NAME)) {
            response = postToPort(pod, MONITORING_PORT_NAME, "/actuator/system-auth/reset", formBody);

            // A 404 from the monitoring endpoint falls back to the reset path on the API ports.
            if (response.getStatusCode() == 404) {
                response = postToPorts(pod, API_PORT_NAMES, "/system-auth/reset", formBody);
            }
        } else {
            response = postToPorts(pod, API_PORT_NAMES, "/system-auth/reset", formBody);
        }

        // A 400 means the password was rejected, and the body holding the policy text goes into
        // PasswordPolicyException. Any code above 400, such as a 500 or a 404 left after the
        // fallback, becomes KubernetesWrapperException. Codes below 400 count as success.
        if (response.getStatusCode() == 400) {
            throw new PasswordPolicyException("The given password does not match the password policy. Please try again and ensure the password meets the following requirements: " + response.getBody().getText());
        } else if (response.getStatusCode() > 400) {
            throw new KubernetesWrapperException("Error during reset-password operation, call ends with http code " + response.getStatusCode());
        }
    }

    private ReceivedResponse postToPort(Pod pod, String portName, String path, String formBody) {
        return postToPorts(pod, List.of(portName), path, formBody);
    }

    private ReceivedResponse postToPorts(Pod pod, List<String> portNames, String path, String formBody) {
        // Runs a Ratpack execution with an HttpClient from HttpClientModule and returns its
        // response; requireNonNull turns a null result into a NullPointerException. The path is
        // appended to each base URI that requestOnNamedPorts supplies.
        return Objects.requireNonNull(ExecutionSupport.run(
            new HttpClientModule(),
            HttpClient.class,
            client -> podRequestOperations.requestOnNamedPorts(
                pod,
                APP_CONTAINER_NAME,
                portNames,
                uri -> client.request(
                    URI.create(uri.toString() + path),
                    spec -> spec.post()
                        .body(body -> body.text(formBody).type(HttpHeaderValues.APPLICATION_X_WWW_FORM_URLENCODED))
                        .headers(headers -> {
                            // Resolved inside the header callback, so the token is computed for
                            // each request sent, not once per call.
                            TokenHeader tokenHeader = resolveEnterpriseApp(pod);
                            headers.set(tokenHeader.headerName(), tokenHeader.token());
                        })
                )
            )
        ));
    }

    /**
     * Unions the port names of every container with this name into a set; a pod lacking the
     * container yields an empty set.
     */
    private static Set<String> getPortNames(Pod pod, String containerName) {
        return pod.getSpec().getContainers().stream()
            .filter(container -> containerName.equals(container.getName()))
            .flatMap(container -> container.getPorts().stream())
            .map(ContainerPort::getName)
            .collect(Collectors.toSet());
    }

    @Override
    public Optional<String> getDefaultPassword() {
        // A missing secret and a missing password key both give an empty Optional; otherwise the
        // Base64 value is decoded and read as UTF-8, e.g. "aGk=" becomes "hi".
        return Optional.ofNullable(
            client.secrets()
                .inNamespace(configuration.getNamespace())
                .withName(DEFAULT_PASSWORD_SECRET_NAME)
                .get()
        ).map(secret -> secret.getData().get(PASSWORD_KEY))
            .map(Base64.getDecoder()::decode)
            .map(bytes -> new String(bytes, StandardCharsets.UTF_8));
    }

    @Override
    public String getLicenses() {
        Pod pod = this.getPod();
        TokenHeader.TokenExpression tokenExpression = TokenHeader.expressionFor(pod);
        String command = "curl -H \"Accept: application/json\" -H \"%s: %s\" localhost:8086/info/secure/licenses\n"
            .formatted(tokenExpression.headerName(), tokenExpression.expression());

        var outputStream = new ByteArrayOutputStream();

        // Standard error goes to a buffer that is never read, so only standard output is returned.
        execInPod(pod, command, outputStream, new ByteArrayOutputStream());

        return outputStream.toString(StandardCharsets.UTF_8);
    }

    private Pod getPod() {
        return findEnterpriseAppPod().orElseThrow(() -> new MissingPodException(configuration.getNamespace()));
    }

}

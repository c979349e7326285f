package stubs.k8s;

import io.fabric8.kubernetes.api.model.Pod;
import io.fabric8.kubernetes.api.model.Secret;
import io.fabric8.kubernetes.client.server.mock.KubernetesCrudDispatcher;
import io.fabric8.kubernetes.client.utils.Serialization;
import io.fabric8.mockwebserver.ServerRequest;
import io.fabric8.mockwebserver.ServerResponse;
import io.fabric8.mockwebserver.dsl.HttpMethod;
import io.fabric8.mockwebserver.http.Dispatcher;
import io.fabric8.mockwebserver.http.MockResponse;
import io.fabric8.mockwebserver.http.RecordedRequest;
import io.fabric8.mockwebserver.internal.MockDispatcher;
import io.fabric8.mockwebserver.internal.SimpleRequest;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in part: the dispatcher of the Kubernetes stand-in. Requests with a recorded expectation (the mock server's
 * own "/" and "/version") get it; pod exec and port-forward upgrade to a WebSocket served by {@link PodExec} and
 * {@link PortForward}; a container's log is read from the pod's folder; everything else goes to fabric8's CRUD
 * dispatcher, which keeps the resources in memory.
 */
final class PodStreamDispatcher extends Dispatcher {

    private static final Pattern POD_STREAM_PATH = Pattern.compile("^/api/v1/namespaces/([^/]+)/pods/([^/?]+)/(exec|portforward|log)\\?(.*)$");

    private final Map<ServerRequest, Queue<ServerResponse>> responses;
    private final MockDispatcher expectations;
    private final KubernetesCrudDispatcher crud = new KubernetesCrudDispatcher();
    private final Path podsRoot;
    /**
     * "namespace/pod:podPort" to the local port a port-forward connects to; a port not listed connects to the same
     * port number on this machine.
     */
    private final Map<String, Integer> forwardedPorts = new ConcurrentHashMap<>();

    PodStreamDispatcher(Map<ServerRequest, Queue<ServerResponse>> responses, Path podsRoot) {
        this.responses = responses;
        this.expectations = new MockDispatcher(responses);
        this.podsRoot = podsRoot;
    }

    void forwardPort(String namespace, String pod, int podPort, int localPort) {
        forwardedPorts.put(namespace + "/" + pod + ":" + podPort, localPort);
    }

    Path podRoot(String namespace, String pod) {
        return podsRoot.resolve(namespace).resolve(pod);
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        Queue<ServerResponse> expected = responses.get(new SimpleRequest(HttpMethod.valueOf(request.getMethod()), request.getPath()));
        if (expected != null && !expected.isEmpty()) {
            return expectations.dispatch(request);
        }
        Matcher stream = POD_STREAM_PATH.matcher(request.getPath());
        if (!stream.matches()) {
            return crud.dispatch(request);
        }
        String namespace = stream.group(1);
        String podName = stream.group(2);
        Map<String, List<String>> query = parseQuery(stream.group(4));
        Pod pod = find("/api/v1/namespaces/" + namespace + "/pods/" + podName, Pod.class);
        if (pod == null) {
            return status(404, "NotFound", "pods \"" + podName + "\" not found");
        }
        if (pod.getStatus() == null || !"Running".equals(pod.getStatus().getPhase())) {
            return status(400, "BadRequest", "pod " + podName + " is not running");
        }
        if (stream.group(3).equals("log")) {
            // A container's log is the file logs/<container>.log in the pod's folder (logs/<container>.previous.log
            // for its previous instance); a container without one has logged nothing.
            String logged = query.containsKey("container") ? first(query, "container") : pod.getSpec().getContainers().getFirst().getName();
            Path log = podRoot(namespace, podName).resolve("logs").resolve(logged + ("true".equals(first(query, "previous")) ? ".previous.log" : ".log"));
            try {
                return new MockResponse().setResponseCode(200).setHeader("Content-Type", "text/plain").setBody(Files.exists(log) ? Files.readAllBytes(log) : new byte[0]);
            } catch (IOException e) {
                return status(500, "InternalError", e.getMessage());
            }
        }
        if (stream.group(3).equals("portforward")) {
            int podPort = Integer.parseInt(first(query, "ports"));
            // Unlike a real cluster, which forwards to the pod's own port, the connection goes to
            // a port on this machine, which is the same port number unless forwardPort mapped it.
            int localPort = forwardedPorts.getOrDefault(namespace + "/" + podName + ":" + podPort, podPort);
            return new MockResponse().withWebSocketUpgrade(new PortForward(podPort, localPort));
        }
        String containerName = query.containsKey("container") ? first(query, "container") : pod.getSpec().getContainers().getFirst().getName();
        var container = pod.getSpec().getContainers().stream().filter(c -> c.getName().equals(containerName)).findFirst();
        if (container.isEmpty()) {
            return status(400, "BadRequest", "container " + containerName + " is not valid for pod " + podName);
        }
        // The command runs on this machine in the pod's folder, not inside the container as it
        // would on a real cluster.
        return new MockResponse().withWebSocketUpgrade(new PodExec(
            podRoot(namespace, podName),
            query.getOrDefault("command", List.of()),
            PodExec.environment(pod, container.get(), secretName -> find("/api/v1/namespaces/" + namespace + "/secrets/" + secretName, Secret.class)),
            "true".equals(first(query, "stdin")),
            "true".equals(first(query, "stdout")),
            "true".equals(first(query, "stderr"))
        ));
    }

    private <T> T find(String path, Class<T> type) {
        MockResponse response = crud.handleGet(path);
        return response.code() == 200 ? Serialization.unmarshal(new String(response.getBody().getBytes(), StandardCharsets.UTF_8), type) : null;
    }

    private static MockResponse status(int code, String reason, String message) {
        String body = "{\"kind\":\"Status\",\"apiVersion\":\"v1\",\"metadata\":{},\"status\":\"Failure\",\"message\":"
            + Serialization.asJson(message) + ",\"reason\":\"" + reason + "\",\"code\":" + code + "}";
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(body);
    }

    private static Map<String, List<String>> parseQuery(String query) {
        Map<String, List<String>> parameters = new ConcurrentHashMap<>();
        for (String pair : query.split("&")) {
            int equals = pair.indexOf('=');
            String name = URLDecoder.decode(equals < 0 ? pair : pair.substring(0, equals), StandardCharsets.UTF_8);
            String value = equals < 0 ? "" : URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8);
            parameters.computeIfAbsent(name, n -> new ArrayList<>()).add(value);
        }
        return parameters;
    }

    private static String first(Map<String, List<String>> query, String name) {
        List<String> values = query.get(name);
        return values == null ? null : values.getFirst();
    }
}

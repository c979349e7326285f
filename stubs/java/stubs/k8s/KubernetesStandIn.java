package stubs.k8s;

import io.fabric8.kubernetes.api.model.HasMetadata;
import io.fabric8.kubernetes.client.Config;
import io.fabric8.kubernetes.client.ConfigBuilder;
import io.fabric8.kubernetes.client.KubernetesClient;
import io.fabric8.kubernetes.client.KubernetesClientBuilder;
import io.fabric8.kubernetes.client.server.mock.KubernetesMockServer;
import io.fabric8.kubernetes.client.utils.Serialization;
import io.fabric8.mockwebserver.Context;
import io.fabric8.mockwebserver.MockWebServer;
import io.fabric8.mockwebserver.ServerRequest;
import io.fabric8.mockwebserver.ServerResponse;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Stand-in for the Kubernetes cluster the CLI administers. It serves the Kubernetes API over plain HTTP on the
 * loopback address with fabric8's mock server in CRUD mode (resources are kept in memory and answer get, list,
 * create, edit, scale and rolling restart), seeded from a YAML file such as stubs/k8s/installation.yaml.
 * Pod exec runs the command on this machine with the pod's files in a folder per pod ({@link PodExec}), and
 * port-forward relays to a port on this machine ({@link PortForward}).
 * <p>
 * Run it with stubs/k8s-standin.sh; it prints the {@code --kube-url} to give the CLI. In tests, start it in-process
 * with {@link #start(int, Path)}.
 */
public final class KubernetesStandIn implements AutoCloseable {

    /**
     * Kept so the level holds: the mock server logs every request at INFO.
     */
    private static final Logger REQUEST_LOG = Logger.getLogger(MockWebServer.class.getName());

    static {
        REQUEST_LOG.setLevel(Level.WARNING);
    }

    private final KubernetesMockServer server;
    private final PodStreamDispatcher dispatcher;
    private final KubernetesClient client;

    private KubernetesStandIn(int port, Path podsRoot) {
        Map<ServerRequest, Queue<ServerResponse>> responses = new HashMap<>();
        dispatcher = new PodStreamDispatcher(responses, podsRoot);
        // In CRUD mode nothing acts on what is stored: a scale or rolling restart only changes the
        // stored resource, and no pod is created, removed or restarted, unlike a cluster, whose
        // controllers do that.
        server = new KubernetesMockServer(new Context(Serialization.jsonMapper()), new MockWebServer(), responses, dispatcher, false);
        server.init(InetAddress.getLoopbackAddress(), port);
        client = new KubernetesClientBuilder().withConfig(new ConfigBuilder(Config.empty()).withMasterUrl(url()).build()).build();
    }

    /**
     * Serves on the given port of the loopback address (0 picks a free one); pods' files live under
     * podsRoot/&lt;namespace&gt;/&lt;pod&gt;.
     */
    public static KubernetesStandIn start(int port, Path podsRoot) {
        return new KubernetesStandIn(port, podsRoot);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getPort() + "/";
    }

    /**
     * A client of the stand-in, for seeding it and reading its state.
     */
    public KubernetesClient client() {
        return client;
    }

    /**
     * Creates every resource of the YAML file (a list or several documents), each in the namespace it names.
     */
    public void seed(Path yaml) throws IOException {
        try (InputStream in = Files.newInputStream(yaml)) {
            for (HasMetadata resource : client.load(in).items()) {
                client.resource(resource).create();
            }
        }
    }

    /**
     * The folder holding the pod's files: "/opt/gradle/x" in the pod is "podRoot/opt/gradle/x".
     */
    public Path podRoot(String namespace, String pod) {
        return dispatcher.podRoot(namespace, pod);
    }

    /**
     * Port-forwards to the pod's port connect to the given local port (by default, to the same port number).
     */
    public void forwardPort(String namespace, String pod, int podPort, int localPort) {
        dispatcher.forwardPort(namespace, pod, podPort, localPort);
    }

    @Override
    public void close() {
        client.close();
        server.destroy();
    }

    /**
     * Options: --port N (default 0, or the K8S_STANDIN_PORT environment variable), --seed FILE (default
     * stubs/k8s/installation.yaml), --pods DIR (default target/k8s-standin-pods),
     * --forward NAMESPACE/POD:PODPORT=LOCALPORT (repeatable).
     */
    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(System.getenv().getOrDefault("K8S_STANDIN_PORT", "0"));
        Path seed = Path.of("stubs/k8s/installation.yaml");
        Path pods = Path.of("target/k8s-standin-pods");
        Map<String, Integer> forwards = new HashMap<>();
        for (int i = 0; i + 1 < args.length; i += 2) {
            switch (args[i]) {
                case "--port" -> port = Integer.parseInt(args[i + 1]);
                case "--seed" -> seed = Path.of(args[i + 1]);
                case "--pods" -> pods = Path.of(args[i + 1]);
                case "--forward" -> forwards.put(args[i + 1].split("=")[0], Integer.parseInt(args[i + 1].split("=")[1]));
                default -> throw new IllegalArgumentException("Unknown option " + args[i]);
            }
        }
        KubernetesStandIn standIn = start(port, pods.toAbsolutePath());
        standIn.seed(seed);
        forwards.forEach((target, localPort) -> {
            String[] namespaceAndPod = target.split("[/:]");
            standIn.forwardPort(namespaceAndPod[0], namespaceAndPod[1], Integer.parseInt(namespaceAndPod[2]), localPort);
        });
        Runtime.getRuntime().addShutdownHook(new Thread(standIn::close));
        System.out.println("Kubernetes stand-in serving " + seed + " on " + standIn.url());
        System.out.println("Pods' files: " + pods.toAbsolutePath() + "/<namespace>/<pod>");
        System.out.println("CLI options: --kube-url=" + standIn.url());
        Thread.currentThread().join();
    }
}

package stubs.supportbundle;

import stubs.k8s.KubernetesStandIn;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Starts a support-bundle installation on this machine, wired as SupportBundleCommandTest wires it: the Operator,
 * metrics, Loki and usage stand-ins on the loopback address, then the Kubernetes stand-in seeded with
 * stubs/supportbundle/installation.yaml, whose port-forwards to the Operator, metrics, monitoring and application
 * pods reach them. It prints the --kube-url to give the CLI. Run it with stubs/supportbundle-standin.sh.
 */
public final class SupportBundleStandIns {

    private SupportBundleStandIns() {
    }

    /**
     * Options: --token T (default the one of the seed's secret), --steps N (the Operator's generation steps, default
     * 1), --metrics DIR (the metrics data, default target/supportbundle-standin/metrics), --log 'NAME=VALUE,... LINE'
     * (a Loki entry with these labels, logged at start; repeatable), --usage NAME=VALUE,... (a usage record;
     * repeatable). Other options go to the Kubernetes stand-in (--port, --pods, --seed).
     */
    public static void main(String[] args) throws Exception {
        String token = "stand-in-token";
        int steps = 1;
        Path metricsData = Path.of("target/supportbundle-standin/metrics");
        List<String> logs = new ArrayList<>();
        List<String> usageRecords = new ArrayList<>();
        List<String> cluster = new ArrayList<>(List.of("--seed", "stubs/supportbundle/installation.yaml"));
        for (int i = 0; i + 1 < args.length; i += 2) {
            switch (args[i]) {
                case "--token" -> token = args[i + 1];
                case "--steps" -> steps = Integer.parseInt(args[i + 1]);
                case "--metrics" -> metricsData = Path.of(args[i + 1]);
                case "--log" -> logs.add(args[i + 1]);
                case "--usage" -> usageRecords.add(args[i + 1]);
                default -> cluster.addAll(List.of(args[i], args[i + 1]));
            }
        }
        OperatorStandIn operator = new OperatorStandIn(token, steps);
        MetricsStandIn metrics = new MetricsStandIn(Files.createDirectories(metricsData));
        LokiStandIn loki = new LokiStandIn();
        Instant now = Instant.now();
        for (String log : logs) {
            String[] labelsAndLine = log.split(" ", 2);
            loki.add(fields(labelsAndLine[0]), now, labelsAndLine.length > 1 ? labelsAndLine[1] : "");
        }
        UsageStandIn usage = new UsageStandIn(token);
        usageRecords.forEach(record -> usage.add(fields(record)));
        cluster.addAll(List.of(
            "--forward", "develocity/gradle-enterprise-operator-0:8085=" + operator.port(),
            "--forward", "develocity/gradle-metrics-0:8081=" + metrics.port(),
            "--forward", "develocity/gradle-monitoring-0:3100=" + loki.port(),
            "--forward", "develocity/gradle-enterprise-app-0:9090=" + usage.port()));
        System.out.println("Operator, metrics (" + metricsData.toAbsolutePath() + "), Loki and usage stand-ins: ports "
            + operator.port() + ", " + metrics.port() + ", " + loki.port() + ", " + usage.port());
        KubernetesStandIn.main(cluster.toArray(String[]::new));
    }

    private static Map<String, String> fields(String text) {
        Map<String, String> fields = new TreeMap<>();
        for (String field : text.split(",")) {
            fields.put(field.substring(0, field.indexOf('=')), field.substring(field.indexOf('=') + 1));
        }
        return fields;
    }
}

/*
 * Writes one YAML entry, nodes.yaml, that checks the single-node assumption of a standalone
 * installation and lists the cluster's nodes. Nodes are listed once in createActions, and that
 * same list feeds both parts of the report, which PrintAction writes later. The check records the
 * node count, a warning when the count is not one, and each node's allocatable and capacity memory
 * in MiB. The node list repeats every Node with its machine, system and boot IDs cleared.
 */
package com.torronix.develocity.kubernetes.client.supportbundle.collector;

import com.torronix.develocity.kubernetes.client.supportbundle.action.PrintAction;
import com.torronix.develocity.kubernetes.client.supportbundle.action.SupportBundleItem;

import io.fabric8.kubernetes.api.model.Node;
import io.fabric8.kubernetes.api.model.NodeBuilder;
import io.fabric8.kubernetes.api.model.NodeStatus;
import io.fabric8.kubernetes.api.model.NodeSystemInfo;
import io.fabric8.kubernetes.api.model.Quantity;
import io.fabric8.kubernetes.client.KubernetesClient;
import io.fabric8.kubernetes.client.utils.Serialization;

import java.io.PrintStream;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

public class NodeCollector extends BaseCollector {

    private static final String NODES_FILE = "nodes.yaml";

    private static final String MEMORY_RESOURCE = "memory";

    /**
     * Added to the check whenever the node count is not exactly one, including zero.
     */
    private static final String WARNING_MESSAGE =
            "Expected exactly one node for a standalone installation. "
                    + "Automatic resource management sizes Develocity against that node, so while the count "
                    + "differs its admission webhook has no plan and admits no Develocity pod.";

    private final KubernetesClient kubernetesClient;

    public NodeCollector(KubernetesClient kubernetesClient) {
        super("nodes-error.yaml");
        this.kubernetesClient = kubernetesClient;
    }

    @Override
    Stream<SupportBundleItem> createActions() {
        List<Node> nodes = kubernetesClient.nodes().list().getItems();
        return Stream.of(new PrintAction(NODES_FILE, out -> writeNodesReport(out, nodes)));
    }

    private static void writeNodesReport(PrintStream out, List<Node> nodes) {
        // LinkedHashMap keeps "standaloneCheck" ahead of "nodes", and each map's keys in insertion
        // order, in the YAML output.
        Map<String, Object> report = new LinkedHashMap<>();
        report.put("standaloneCheck", standaloneCheck(nodes));
        report.put("nodes", nodes.stream()
                .map(NodeCollector::redactNodeIdentifiers)
                .toList());
        out.print(Serialization.asYaml(report));
    }

    private static Map<String, Object> standaloneCheck(List<Node> nodes) {
        Map<String, Object> check = new LinkedHashMap<>();
        check.put("nodeCount", nodes.size());
        check.put("singleNode", nodes.size() == 1);
        if (nodes.size() != 1) {
            check.put("warning", WARNING_MESSAGE);
        }
        // Summaries follow the order of the listed nodes.
        check.put("perNode", nodes.stream().map(NodeCollector::nodeSummary).toList());
        return check;
    }

    private static Map<String, Object> nodeSummary(Node node) {
        Map<String, Object> summary = new LinkedHashMap<>();
        // A node without metadata gets a null name instead of failing the report.
        summary.put("name", node.getMetadata() == null ? null : node.getMetadata().getName());
        summary.put("allocatableMemory", allocatableMemory(node));
        summary.put("capacityMemory", capacityMemory(node));
        return summary;
    }

    private static String allocatableMemory(Node node) {
        return node.getStatus() == null ? null : memoryAmount(node.getStatus().getAllocatable());
    }

    private static String capacityMemory(Node node) {
        return node.getStatus() == null ? null : memoryAmount(node.getStatus().getCapacity());
    }

    /**
     * Returns null when the map or its "memory" key is absent. Otherwise the amount is converted
     * to bytes and floored to whole MiB: "16Gi" gives 17179869184 bytes and "16384Mi", while
     * "1000M" gives 1000000000 bytes and "953Mi".
     */
    private static String memoryAmount(Map<String, Quantity> resources) {
        if (resources == null) {
            return null;
        }
        Quantity memory = resources.get(MEMORY_RESOURCE);
        if (memory == null) {
            return null;
        }
        long bytes = Quantity.getAmountInBytes(memory).longValue();
        return (bytes / (1024 * 1024)) + "Mi";
    }

    /**
     * Nodes without a status or node info are returned as they are. Otherwise a Node is built from
     * the original through NodeBuilder, and the three identifiers are set to null on that built
     * Node, which is what the report serializes.
     */
    private static Node redactNodeIdentifiers(Node node) {
        NodeStatus status = node.getStatus();
        if (status == null || status.getNodeInfo() == null) {
            return node;
        }
        Node redacted = new NodeBuilder(node).build();
        NodeSystemInfo nodeInfo = redacted.getStatus().getNodeInfo();
        nodeInfo.setMachineID(null);
        nodeInfo.setSystemUUID(null);
        nodeInfo.setBootID(null);
        return redacted;
    }
}

/*
 * Turns a support info ConfigMap into one YAML entry per data key, working from ConfigMaps the
 * caller has already listed. The first listed ConfigMap named gradle-support-info or
 * drk-support-info is used. If neither exists, a single not-found entry records an
 * IllegalStateException that names both ConfigMaps and the namespace.
 */
package com.torronix.develocity.kubernetes.client.supportbundle.collector;

import com.torronix.develocity.kubernetes.client.supportbundle.action.PrintAction;
import com.torronix.develocity.kubernetes.client.supportbundle.action.SupportBundleItem;
import com.torronix.develocity.kubernetes.client.supportbundle.action.ThrowableAction;

import io.fabric8.kubernetes.api.model.ConfigMapList;

import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;
import java.util.stream.Stream;

class SupportInfoCollector extends BaseCollector {

    private final ConfigMapList configMapList;

    private final String namespace;

    SupportInfoCollector(ConfigMapList configMapList, String namespace) {
        super("support-info-error.txt");
        this.configMapList = configMapList;
        this.namespace = namespace;
    }

    @Override
    Stream<SupportBundleItem> createActions() {
        // findFirst follows the order of the listed ConfigMaps, not the order of this list, so
        // when both exist, whichever was listed first wins.
        List<String> supportInfoConfigMapNames = List.of("gradle-support-info", "drk-support-info");
        // The per-key entry stream is built inside a supplier handed to entriesOrError together
        // with its own error path.
        return configMapList
            .getItems().stream().filter(configMap -> supportInfoConfigMapNames.contains(configMap.getMetadata().getName()))
            .findFirst().map(configMap ->
                entriesOrError("support-info-data-error.txt", () -> configMap.getData().entrySet().stream().map(SupportInfoEntryAction::new))
            ).orElseGet(() ->
                Stream.of(
                    new ThrowableAction("support-info-not-found.txt", new IllegalStateException("Could not find either support info ConfigMap '" + String.join("', '", supportInfoConfigMapNames) + "' in namespace '" + namespace + "'."))
                )
            );
    }

    private static class SupportInfoEntryAction extends PrintAction {

        private final static Pattern DOT_PATTERN = Pattern.compile("[.]");

        /**
         * Each dot in the key becomes a path separator, so key "gradle.server.config" becomes
         * "gradle/server/config.yaml". The value is printed as it is, with no newline added.
         */
        private SupportInfoEntryAction(Map.Entry<String, String> supportInfoConfigMapEntry) {
            super(DOT_PATTERN.matcher(supportInfoConfigMapEntry.getKey()).replaceAll("/") + ".yaml", stream -> stream.print(supportInfoConfigMapEntry.getValue()));
        }
    }
}

/*
 * Extracts a chart name and a revision from a Helm release Secret, then maps the chart name to a
 * distribution or compares it against two fixed chart names. fromSecret is the only way to build
 * an instance.
 */
package com.torronix.enterprise.kubernetes.client.helm;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.torronix.ratpack.appmeta.distribution.ApplicationDistribution;

import io.fabric8.kubernetes.api.model.Secret;

import java.io.ByteArrayInputStream;
import java.util.Base64;
import java.util.Map;
import java.util.zip.GZIPInputStream;

public class HelmRelease {

    private final String chartName;
    private final int version;

    private HelmRelease(String chartName, int version) {
        this.chartName = chartName;
        this.version = version;
    }

    public static HelmRelease fromSecret(Secret secret) {
        try {
            // The revision comes from the Secret's version label; a missing labels map, a missing
            // label or a non-numeric value throws and is rewrapped below.
            int version = Integer.parseInt(secret.getMetadata().getLabels().get("version"));
            String base64GzipReleaseJson = secret.getData().get("release");

            Base64.Decoder decoder = Base64.getMimeDecoder();
            // The stored value is base64 text of base64 text, so it is decoded twice before
            // gunzipping; the MIME decoder skips line breaks and other characters outside the
            // alphabet.
            byte[] gzipReleaseJson = decoder.decode(decoder.decode(base64GzipReleaseJson));

            GZIPInputStream gunzipInputStream = new GZIPInputStream(new ByteArrayInputStream(gzipReleaseJson));

            Map<String, Object> releaseJson = new ObjectMapper().readValue(gunzipInputStream, new TypeReference<>() {});
            // Walks release.chart.metadata.name in the decoded JSON; a missing level or a
            // non-string name throws here.
            String chartName = (String) ((Map<?, ?>) ((Map<?, ?>) releaseJson.get("chart")).get("metadata")).get("name");

            return new HelmRelease(chartName, version);
        } catch (Exception e) {
            throw new IllegalArgumentException("Not a valid Helm release secret", e);
        }
    }

    public ApplicationDistribution toDistribution() {
        return ApplicationDistribution.forHelmChartName(chartName);
    }

    public int getVersion() {
        return version;
    }

    public boolean isGradleEnterprise() {
        return "gradle-enterprise".equals(chartName) || "gradle-enterprise-standalone".equals(chartName);
    }

}

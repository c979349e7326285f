package com.torronix.develocity.kubernetes.client.supportbundle.collector;

import com.torronix.develocity.kubernetes.client.supportbundle.action.PrintAction;
import com.torronix.develocity.kubernetes.client.supportbundle.action.SupportBundleItem;
import com.torronix.enterprise.kubernetes.client.app.LicenseInfoService;

import io.fabric8.kubernetes.client.KubernetesClient;

import java.util.stream.Stream;

/**
 * The installation's licence: a readable summary of the active licence and the licence data as the application
 * reports it. The service reads both when the entries are written; a failure becomes the entry's text.
 */
public class LicenseCollector extends NamespaceCollector {

    private final LicenseInfoService licenseInfoService;

    public LicenseCollector(KubernetesClient kubernetesClient, String namespace, LicenseInfoService licenseInfoService) {
        // license-error.txt is used only when creating the actions fails, and creating them
        // queries nothing.
        super(kubernetesClient, namespace, "license-error.txt");
        this.licenseInfoService = licenseInfoService;
    }

    @Override
    Stream<SupportBundleItem> createActions() {
        // The service is called inside each lambda, so the two entries come from two separate
        // calls.
        return Stream.of(
            new PrintAction("license/license-summary.txt", stream -> stream.print(licenseInfoService.getLicenseDetails())),
            new PrintAction("license/licenses.json", stream -> stream.print(licenseInfoService.getRawLicenseInfo()))
        );
    }
}

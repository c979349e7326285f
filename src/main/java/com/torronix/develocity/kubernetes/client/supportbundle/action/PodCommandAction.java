/*
 * Runs a program inside a named container of a pod and streams its output into one support bundle
 * entry; the pod is looked up through the supplier only when the entry is written.
 */
package com.torronix.develocity.kubernetes.client.supportbundle.action;

import com.torronix.enterprise.kubernetes.client.exec.ExecRunner;

import io.fabric8.kubernetes.client.dsl.PodResource;

import java.io.OutputStream;
import java.util.function.Supplier;

/**
 * Executes the specified command in a pod
 */
public final class PodCommandAction extends SupportBundleEntry {

    private final Supplier<PodResource> pod;
    private final String containerName;
    private final String pathToExecute;

    public PodCommandAction(String outputPath, Supplier<PodResource> pod, String containerName, String pathToExecute) {
        super(outputPath);
        this.pod = pod;
        this.containerName = containerName;
        this.pathToExecute = pathToExecute;
    }

    @Override
    public void writeTo(OutputStream out) {
        ExecRunner.execAndHandle(
                out,
                true,
                exitCode -> null,
                exception -> {
                    SupportBundleItem.printStackTrace(exception, SupportBundleItem.toPrintStream(out));
                    return null;
                },
                pod.get(),
                containerName,
                pathToExecute
        );
    }
}

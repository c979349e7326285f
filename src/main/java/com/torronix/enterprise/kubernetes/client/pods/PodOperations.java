/*
 * Contract shared by component managers: list all or only ready pods, send a request to pods, and
 * annotate the pod template.
 */
package com.torronix.enterprise.kubernetes.client.pods;

import io.fabric8.kubernetes.api.model.Pod;

import java.net.URI;
import java.util.List;

import ratpack.exec.Promise;
import ratpack.func.Function;

public interface PodOperations {
    List<Pod> listPods();

    List<Pod> listReadyPods();

    <T> Promise<List<Promise<T>>> sendToPods(Function<URI, Promise<T>> request);

    void setPodAnnotation(String key, String value);
}

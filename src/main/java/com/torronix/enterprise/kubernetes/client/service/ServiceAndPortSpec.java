/*
 * Declares a value pairing a Kubernetes Service with one ServicePort; ServiceAndPort implements
 * it, with a builder that rejects nulls and equality over both parts.
 */
package com.torronix.enterprise.kubernetes.client.service;

import com.torronix.enterprise.builder.DefaultRuntimeValueStyle;
import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;

import io.fabric8.kubernetes.api.model.Service;
import io.fabric8.kubernetes.api.model.ServicePort;

@DefaultRuntimeValueStyle
public interface ServiceAndPortSpec extends ImmutableValue<ServiceAndPortSpec, ServiceAndPort, ServiceAndPort.Builder> {

    Service getService();

    ServicePort getPort();

    interface Builder extends ImmutableBuilder<ServiceAndPortSpec, ServiceAndPort.Builder> {}

}

package com.torronix.enterprise.config.model.model;

/**
 * The root of every version of the installation config model; the version chain and the
 * serializer take any version through it.
 */
public interface EnterpriseConfigV0 {
}

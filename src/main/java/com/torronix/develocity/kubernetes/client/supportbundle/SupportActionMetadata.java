package com.torronix.develocity.kubernetes.client.supportbundle;

import com.torronix.obfuscation.KeepNameAndProperties;

/**
 * Represents metadata for an generated action generating an entry in the produced support bundle.
 */
@KeepNameAndProperties
public interface SupportActionMetadata {

}

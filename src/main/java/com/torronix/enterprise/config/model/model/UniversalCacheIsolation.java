/*
 * Immutable Universal Cache isolation setting holding a single enabled flag.
 */
package com.torronix.enterprise.config.model.model;

import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.builder.RuntimeValueStyle;
import com.torronix.enterprise.annotations.Tags;
import com.torronix.obfuscation.KeepNameAndProperties;

/**
 * Universal Cache isolation options.
 */
@KeepNameAndProperties
@RuntimeValueStyle
public interface UniversalCacheIsolation extends ImmutableValue<UniversalCacheIsolation, ImmutableUniversalCacheIsolation, ImmutableUniversalCacheIsolation.Builder> {

  @Tags("Enable Universal Cache isolation, restricting which cache entries a caller can read and write.")
  default boolean getEnabled() {
    return false;
  }



  interface UniversalCacheIsolationBuilder extends ImmutableBuilder<UniversalCacheIsolation, ImmutableUniversalCacheIsolation.Builder> {}

}

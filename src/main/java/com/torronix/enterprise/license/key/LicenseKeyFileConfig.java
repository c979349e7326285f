/*
 * Configuration value bound at "/licenseSigningKeys", holding the path of the key-set file that
 * LicenseKeyModule reads.
 */
package com.torronix.enterprise.license.key;

import com.torronix.enterprise.builder.DefaultRuntimeValueStyle;
import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.config.ConfigPath;
import com.torronix.obfuscation.Keep;
import com.torronix.obfuscation.KeepNameAndProperties;

@DefaultRuntimeValueStyle
@ConfigPath("/licenseSigningKeys")
@KeepNameAndProperties
@Keep
public interface LicenseKeyFileConfig extends ImmutableValue<LicenseKeyFileConfig, ImmutableLicenseKeyFileConfig, ImmutableLicenseKeyFileConfig.Builder> {

    /**
     * This attribute is required: the generated builder rejects null and fails in build when it is
     * unset.
     */
    String filePath();

    interface Builder extends ImmutableBuilder<LicenseKeyFileConfig, ImmutableLicenseKeyFileConfig.Builder> {}
}

/*
 * Finds license keys by id by loading a class from the context class loader, built from this
 * package plus ".embedded.LicenseFileSigningKey_" plus the id. Its public static getters are read
 * by reflection and the values are assembled into an immutable LicenseKey. Each id that loads is
 * stored in a concurrent map, so later lookups skip the reflection.
 */
package com.torronix.enterprise.license.key;

import com.google.common.hash.HashCode;
import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.torronix.crypto.RsaKeys;
import com.torronix.annotations.Nullable2;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.java.common.Throwables2;
import com.torronix.enterprise.license.model.LicenseId;

import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

@Singleton
public final class EmbeddedLicenseKeys implements LicenseKeyProvider {

    private final Map<String, LicenseKey> licenseKeyCache = new ConcurrentHashMap<>();

    @Inject
    public EmbeddedLicenseKeys() {}

    @Override
    public Optional<LicenseKey> findLicenseKey(String keyId) {
        // computeIfAbsent stores nothing when the loader returns null or throws, so an unknown id
        // repeats the class lookup on every call. A null keyId makes ConcurrentHashMap throw
        // NullPointerException.
        return Optional.ofNullable(licenseKeyCache.computeIfAbsent(keyId, this::loadLicenseKey));
    }

    @Nullable2
    private LicenseKey loadLicenseKey(String keyId) {
        // Example: for id "abc" and this package, the class looked up is
        // com.torronix.enterprise.license.key.embedded.LicenseFileSigningKey_abc.
        String className = packageName() + ".embedded.LicenseFileSigningKey_" + keyId;
        try {
            // Only ClassNotFoundException is caught below, so any other failure while building the
            // key escapes through computeIfAbsent and leaves the id uncached.
            Class<?> clazz = Thread.currentThread().getContextClassLoader().loadClass(className);
            // Each getter read yields null when the method is missing or fails, so absent members
            // just leave the matching builder field unset.
            String keyIdValue = invokeStringGetter(clazz, "getKeyId");
            String rsaModulusValue = invokeStringGetter(clazz, "getRsaModulus");
            String rsaPublicExponentValue = invokeStringGetter(clazz, "getRsaPublicExponent");
            String rsaPrivateExponentValue = invokeStringGetter(clazz, "getRsaPrivateExponent");
            List<String> revokedLicensesValue = invokeListGetter(clazz, "getRevokedLicenses");
            Map<String, String> signedLicenseHashesValue = invokeMapGetter(clazz, "getSignedLicenseHashes");

            return ImmutableValue.create(LicenseKey.class, builder -> {
                try {
                    // The key id getter is the one value required here; if it is missing,
                    // requireNonNull throws and the whole lookup fails.
                    builder
                        .id(KeyId.of(Objects.requireNonNull(keyIdValue)))
                        .publicKey(RsaKeys.publicKey(rsaModulusValue, rsaPublicExponentValue));
                    // The private key is optional, so a class without getRsaPrivateExponent still
                    // gives a key usable only for verification.
                    if (rsaPrivateExponentValue != null) {
                        builder.privateKey(RsaKeys.privateKey(rsaModulusValue, rsaPrivateExponentValue));
                    }
                    if (revokedLicensesValue != null) {
                        builder.revokedLicenses(revokedLicensesValue.stream().map(LicenseId::of).collect(Collectors.toList()));
                    }
                    if (signedLicenseHashesValue != null) {
                        // HashCode.fromString accepts only even-length hex, so a malformed hash
                        // value fails the whole key.
                        builder.signedLicenseHashes(signedLicenseHashesValue.entrySet().stream().collect(Collectors.toMap(
                            entry -> LicenseId.of(entry.getKey()),
                            entry -> HashCode.fromString(entry.getValue())
                        )));
                    }
                } catch (NoSuchAlgorithmException | InvalidKeySpecException ex) {
                    // The checked RSA exceptions are rethrown unchecked so they leave through the
                    // builder callback and computeIfAbsent.
                    throw Throwables2.toUnchecked(ex);
                }
            });
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /**
     * For example, "com.torronix.enterprise.license.key.EmbeddedLicenseKeys" gives
     * "com.torronix.enterprise.license.key".
     */
    private String packageName() {
        String className = getClass().getName();
        return className.substring(0, className.lastIndexOf('.'));
    }

    @Nullable2
    private static String invokeStringGetter(Class<?> clazz, String methodName) {
        try {
            // invoke(null) calls the method as static, and the String cast sits inside the try, so
            // a non-String result also becomes null.
            return (String) clazz.getMethod(methodName).invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

    @Nullable2
    @SuppressWarnings("unchecked")
    private static List<String> invokeListGetter(Class<?> clazz, String methodName) {
        try {
            // The generic cast is unchecked, so wrong element types are not caught here and
            // surface later when the elements are used.
            return (List<String>) clazz.getMethod(methodName).invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

    @Nullable2
    @SuppressWarnings("unchecked")
    private static Map<String, String> invokeMapGetter(Class<?> clazz, String methodName) {
        try {
            return (Map<String, String>) clazz.getMethod(methodName).invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

}

/*
 * Parses a JSON Web Key Set string once, at construction, into an immutable map from key id (and
 * an optional alias) to LicenseKey. Each key needs an id, the RS256 algorithm and the RSA members
 * n and e. The member d adds a private key, and the extra members revokedLicenses and
 * signedLicenses fill the revocation list and hash map. After construction, lookups and keyIds
 * only read that map.
 */
package com.torronix.enterprise.license.key;

import com.auth0.jwk.Jwk;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Maps;
import com.google.common.hash.HashCode;
import com.torronix.crypto.RsaKeys;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.enterprise.license.model.LicenseId;

import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class JwkSetLicenseKeys implements LicenseKeyProvider {

    private static final Logger LOG = LoggerFactory.getLogger(JwkSetLicenseKeys.class);

    private static final ObjectMapper MAPPER = new ObjectMapper();

    private static final TypeReference<Map<String, Object>> KEY_MAP_TYPE = new TypeReference<Map<String, Object>>() {};

    private static final String RS256_ALGORITHM = "RS256";

    private final ImmutableMap<String, LicenseKey> keysById;

    /**
     * All parsing is eager, so malformed JSON or bad key data fails the constructor rather than a
     * later lookup.
     */
    public JwkSetLicenseKeys(String jsonWebKeySet) throws JsonProcessingException, NoSuchAlgorithmException, InvalidKeySpecException {
        this.keysById = parseKeys(jsonWebKeySet);
    }

    @Override
    public Optional<LicenseKey> findLicenseKey(String keyIdOrAlias) {
        // An alias resolves to the same key instance as its id, because both are map entries.
        return Optional.ofNullable(keysById.get(keyIdOrAlias));
    }

    @SuppressWarnings("unchecked")
    private static ImmutableMap<String, LicenseKey> parseKeys(String jsonWebKeySet) throws JsonProcessingException, NoSuchAlgorithmException, InvalidKeySpecException {
        // The top-level object is read as a map; a missing "keys" member gives null, which falls
        // into the empty case below.
        List<Map<String, Object>> keys = (List<Map<String, Object>>) MAPPER.readValue(jsonWebKeySet, KEY_MAP_TYPE).get("keys");
        // An empty set only warns and yields a provider where every lookup is empty.
        if (keys == null || keys.isEmpty()) {
            LOG.warn("Configured JSON web key set has no keys");
            return ImmutableMap.of();
        }

        // ImmutableMap.Builder.build throws on duplicate keys, so a repeated id, or an alias equal
        // to another key's id, fails construction.
        ImmutableMap.Builder<String, LicenseKey> result = ImmutableMap.builder();
        for (Map<String, Object> jwk : keys) {
            result.putAll(buildKeyEntries(jwk));
        }

        return result.build();
    }

    private static List<Map.Entry<String, LicenseKey>>
    buildKeyEntries(Map<String, Object> jwkAsMap) throws NoSuchAlgorithmException, InvalidKeySpecException {
        Jwk jwk = Jwk.fromValues(jwkAsMap);

        String keyId = Preconditions2.checkNotNull(jwk.getId(), "JWK in set does not have an id");
        // A missing alg fails too, since equals(null) is false.
        Preconditions2.checkArgument(RS256_ALGORITHM.equals(jwk.getAlgorithm()), () -> "Only " + RS256_ALGORITHM + " key algorithms supported");
        String modulus = Preconditions2.checkNotNull((String) jwkAsMap.get("n"), "modulus");
        String publicExponent = Preconditions2.checkNotNull((String) jwkAsMap.get("e"), "public exponent");

        // A present d makes a signing key; otherwise the key only verifies.
        Optional<String> privateExponent = Optional.ofNullable((String) jwkAsMap.get("d"));

        ImmutableLicenseKey.Builder licenseKeyBuilder = (ImmutableLicenseKey.Builder) ImmutableValue.newBuilderInstance(LicenseKey.class);
        licenseKeyBuilder.id(KeyId.of(keyId));
        licenseKeyBuilder.publicKey(RsaKeys.publicKey(modulus, publicExponent));

        if (privateExponent.isPresent()) {
            licenseKeyBuilder.privateKey(RsaKeys.privateKey(modulus, privateExponent.get()));
        }

        // Absent members give an empty list or map, never null.
        licenseKeyBuilder.revokedLicenses(parseRevokedLicenses(Optional.ofNullable(jwkAsMap.get("revokedLicenses"))));
        licenseKeyBuilder.signedLicenseHashes(parseSignedLicenseHashes(Optional.ofNullable(jwkAsMap.get("signedLicenses"))));

        ImmutableLicenseKey licenseKey = licenseKeyBuilder.build();

        ImmutableList.Builder<Map.Entry<String, LicenseKey>> entries = ImmutableList.builder();
        entries.add(Maps.immutableEntry(keyId, licenseKey));

        Object alias = jwkAsMap.get("alias");
        // Only a non-empty string alias adds a second entry; any other type is ignored.
        if (alias instanceof String && !((String) alias).isEmpty()) {
            entries.add(Maps.immutableEntry((String) alias, licenseKey));
        }

        return entries.build();
    }

    @SuppressWarnings("unchecked")
    private static List<LicenseId> parseRevokedLicenses(Optional<Object> revokedLicenses) {
        ImmutableList.Builder<LicenseId> result = ImmutableList.builder();
        // A value that is not a list is ignored, and non-object entries are skipped.
        if (revokedLicenses.isPresent() && revokedLicenses.get() instanceof List) {
            List<?> revokedLicensesList = (List<?>) revokedLicenses.get();
            for (Object rawEntry : revokedLicensesList) {
                if (rawEntry instanceof Map) {
                    Map<String, Object> rawEntryMap = (Map<String, Object>) rawEntry;
                    result.add(LicenseId.of((String) rawEntryMap.get("id")));
                }
            }
        }
        return result.build();
    }

    @SuppressWarnings("unchecked")
    private static Map<LicenseId, HashCode> parseSignedLicenseHashes(Optional<Object> signedLicenses) {
        ImmutableMap.Builder<LicenseId, HashCode> result = ImmutableMap.builder();
        if (signedLicenses.isPresent() && signedLicenses.get() instanceof List) {
            List<?> signedLicensesList = (List<?>) signedLicenses.get();
            for (Object rawEntry : signedLicensesList) {
                if (rawEntry instanceof Map) {
                    Map<String, String> rawEntryMap = (Map<String, String>) rawEntry;
                    // Duplicate license ids make build throw, and HashCode.fromString rejects
                    // hashes that are not even-length hex.
                    result.put(LicenseId.of(rawEntryMap.get("id")), HashCode.fromString(rawEntryMap.get("hash")));
                }
            }
        }
        return result.build();
    }

    @Override
    public Set<KeyId> keyIds() {
        // A key with an alias appears twice among the values, but the sorted set compares by
        // asString, so its id is kept once.
        return FluentIterable.from(keysById.values())
                .transform(LicenseKey::id)
                .toSortedSet(Comparator.comparing(KeyId::asString));
    }
}

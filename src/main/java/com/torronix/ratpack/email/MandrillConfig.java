/*
 * Holds the Mandrill API settings read from the "/mandrill" config path: API key, base URL and
 * send path, throttle size, and read and connection timeouts in milliseconds. MandrillEmailSender
 * reads all of them. empty() yields nulls and zeros, for which hasApiKey is false.
 */
package com.torronix.ratpack.email;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.google.common.base.Strings;
import com.torronix.enterprise.config.ConfigPath;
import com.torronix.obfuscation.KeepName;
import com.torronix.obfuscation.KeepProperties;

@KeepName
@KeepProperties
@ConfigPath("/mandrill")
public final class MandrillConfig {

    private final String apiKey;
    private final String baseUrl;
    private final String sendMessagePath;
    private final int throttle;
    private final long readTimeoutMillis;
    private final long connectionTimeoutMillis;

    @JsonCreator
    public MandrillConfig(String apiKey, String baseUrl, String sendMessagePath, int throttle, long readTimeoutMillis, long connectionTimeoutMillis) {
        this.apiKey = apiKey;
        this.baseUrl = baseUrl;
        this.sendMessagePath = sendMessagePath;
        this.throttle = throttle;
        this.readTimeoutMillis = readTimeoutMillis;
        this.connectionTimeoutMillis = connectionTimeoutMillis;
    }

    public static MandrillConfig empty() {
        return new MandrillConfig(null, null, null, 0, 0, 0);
    }

    public String getApiKey() {
        return apiKey;
    }

    boolean hasApiKey() {
        return !Strings.isNullOrEmpty(apiKey);
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    /**
     * Joins the two parts with no separator, so base "B" and path "/send" give "B/send"; a null
     * part becomes the text "null".
     */
    public String getSendMessageUrl() {
        return baseUrl + sendMessagePath;
    }

    public int getThrottle() {
        return throttle;
    }

    public long getReadTimeoutMillis() {
        return readTimeoutMillis;
    }

    public long getConnectionTimeoutMillis() {
        return connectionTimeoutMillis;
    }
}

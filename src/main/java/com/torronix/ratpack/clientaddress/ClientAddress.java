/*
 * Immutable holder for one request's client address string, which is null when the handler could
 * not parse an address.
 */
package com.torronix.ratpack.clientaddress;

public final class ClientAddress {
    private final String address;

    public ClientAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }
}

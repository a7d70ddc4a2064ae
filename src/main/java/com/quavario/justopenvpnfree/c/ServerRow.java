/*
 * Value of one list row, built by position, so callers must pass its six arguments in this
 * constructor's order, not in ServerInfo's.
 */
package com.quavario.justopenvpnfree.c;

/**
 * The display fields of one server in the list.
 */
public class ServerRow {
    private final String countryName;
    private final String ip;
    private final String countryCode;
    private final String hostName;
    private final int quality;

    public ServerRow(String countryName, String ip, String countryCode, String name, String hostName, int quality) {
        this.countryName = countryName;
        this.ip = ip;
        this.countryCode = countryCode;
        this.hostName = hostName;
        this.quality = quality;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getIp() {
        return ip;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getHostName() {
        return hostName;
    }

    public int getQuality() {
        return quality;
    }
}

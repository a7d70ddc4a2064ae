/*
 * Holds one CSV row's six values in final fields, with one getter each. Serializable lets one
 * screen hand a server to another in an Intent extra.
 */
package com.quavario.justopenvpnfree.c;

import java.io.Serializable;

/**
 * One server of the repository. It travels in an Intent extra, so it is Serializable.
 */
public class ServerInfo implements Serializable {
    private final String hostName;
    private final String ip;
    private final String country;
    private final String abbreviation;
    private final String name;
    /**
     * This is the CSV's last column as parsed by the repository. CountryFlags maps 3 and 2 to
     * their own levels and any other value to low.
     */
    private final int quality;

    public ServerInfo(String hostName, String ip, String country, String abbreviation, String name, int quality) {
        this.hostName = hostName;
        this.ip = ip;
        this.country = country;
        this.abbreviation = abbreviation;
        this.name = name;
        this.quality = quality;
    }

    public String getHostName() {
        return hostName;
    }

    public String getIp() {
        return ip;
    }

    public String getCountry() {
        return country;
    }

    public String getAbbreviation() {
        return abbreviation;
    }

    public String getName() {
        return name;
    }

    public int getQuality() {
        return quality;
    }
}

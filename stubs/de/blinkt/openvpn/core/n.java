// Stand-in for the OpenVPN library's connection status: nothing connects here, so the VPN is
// down until something sets connected.
package de.blinkt.openvpn.core;

public class n {
    public static boolean connected;

    /** Whether a VPN connection is up. */
    public static boolean a() {
        return connected;
    }
}

/*
 * Shared network display strings. NETWORK_TYPE_NAMES turns a type code into a label, for example 1
 * gives "Wi-Fi", 9 "Ethernet" and 17 "VPN".
 */
package com.galvenix.dnschanger.utils;

public interface NetworkConstants {

    String UNKNOWN = "unknown";
    String NOT_CONNECTED = "Not Connected";
    // Indexed by ConnectivityManager network type
    String[] NETWORK_TYPE_NAMES = new String[]{"Mobile", "Wi-Fi",
            "", "", "4",
            "", "Wimax", "Bluetooth", "8",
            "Ethernet", "", "", "",
            "", "", "", "",
            "VPN",
            };

}

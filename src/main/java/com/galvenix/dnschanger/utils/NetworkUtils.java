/*
 * Static helpers that query connectivity, Wi-Fi, telephony and routing state to produce display
 * text: a network description, the Wi-Fi IP, the gateway and the DNS servers. The active network's
 * type code from getNetworkTypeCode drives getNetworkTypeName, getGatewayAddress and
 * getInterfaceName. Gateway lookup reads Wi-Fi DHCP data on Wi-Fi, LinkProperties routes on API 29
 * and later, and otherwise merges LinkProperties with `ip route` output before guessing from the
 * device address. Most failures are caught and become "" or "Unavailable" rather than thrown.
 * Nothing is cached, so each call queries the system services again.
 */
package com.galvenix.dnschanger.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.RouteInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.galvenix.dnschanger.R;

import java.util.Objects;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.validator.routines.InetAddressValidator;

public class NetworkUtils {
    /**
     * Text returned when a value cannot be found. The gateway, Wi-Fi IP, carrier and
     * mobile-generation paths all fall back to it.
     */
    public static final String UNAVAILABLE = "Unavailable";
    /**
     * Interface names are compared to this without regard to case, because a property read can
     * yield the literal text "null".
     */
    public static final String NULL_TEXT = "null";

    private static WifiManager getWifiManager(Context context) {
        return (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * WifiManager supplies the address with its first octet in the lowest byte, so the big-endian
     * bytes are reversed. For example, 0x0100A8C0 gives bytes 01 00 A8 C0, reversed to C0 A8 00
     * 01, which is 192.168.0.1. A value of 0 gives a one-byte array, which getByAddress rejects,
     * so the result is "".
     */
    private static String intToIpAddress(int address) {
        try {
            byte[] addressBytes = BigInteger.valueOf(address).toByteArray();
            ArrayUtils.reverse(addressBytes);
            return InetAddress.getByAddress(addressBytes).getHostAddress();
        } catch (UnknownHostException e) {
            DnsLogger.logTagged("DNS Changer", e.getMessage());
        }

        return "";
    }


    public static boolean isIpv4Address(String address) {
        return !TextUtils.isEmpty(address) && InetAddressValidator.getInstance().isValidInet4Address(address);
    }

    public static boolean isIpv6Address(String address) {
        return !TextUtils.isEmpty(address) && InetAddressValidator.getInstance().isValidInet6Address(address);
    }

    public static boolean isMobileConnected(Context context) {
        NetworkInfo networkInfo = getNetworkInfoOfType(context, ConnectivityManager.TYPE_MOBILE);
        // isConnectedOrConnecting already covers isConnected, so this returns true while a link is
        // still being set up.
        return networkInfo != null && (networkInfo.isConnectedOrConnecting() || networkInfo.isConnected());
    }

    public static boolean isValidIpAddress(String input) {
        InetAddressValidator validator = InetAddressValidator.getInstance();
        return !TextUtils.isEmpty(input) && (validator.isValidInet4Address(input) || validator.isValidInet6Address(input));
    }

    private static boolean isValidIpv4Address(String input) {
        return !TextUtils.isEmpty(input) && InetAddressValidator.getInstance().isValidInet4Address(input);
    }

    private static boolean isWifiEnabled(Context context) {
        WifiManager wifiManager = getWifiManager(context);
        return wifiManager != null && wifiManager.isWifiEnabled();
    }

    public static boolean isWifiConnected(Context context) {
        NetworkInfo networkInfo = getNetworkInfoOfType(context, ConnectivityManager.TYPE_WIFI);
        return networkInfo != null && (networkInfo.isConnectedOrConnecting() || networkInfo.isConnected());
    }

    private static boolean isNotCdmaPhone(Context context) {
        return getPhoneType(context) != TelephonyManager.PHONE_TYPE_CDMA;
    }

    private static InetAddress getPreviousAddress(InetAddress input) {
        byte[] addr = input.getAddress();

        // Convert to int
        int addrPart = ((addr[0] & 0xFF) << 24)
                | ((addr[1] & 0xFF) << 16)
                | ((addr[2] & 0xFF) << 8)
                | (addr[3] & 0xFF);

        // Reduce the address part by one
        addrPart--;

        // Convert back to bytes
        addr[0] = (byte) ((addrPart >> 24) & 0xFF);
        addr[1] = (byte) ((addrPart >> 16) & 0xFF);
        addr[2] = (byte) ((addrPart >> 8) & 0xFF);
        addr[3] = (byte) (addrPart & 0xFF);

        try {
            return InetAddress.getByAddress(addr);
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String stripHttpPrefix(String input) {
        if (TextUtils.isEmpty(input)) {
            return input;
        }
        return input.replaceAll("(?i)http://", "").replaceAll("(?i)https://", "");
    }

    /**
     * When the system reports no default network, falls back to the first network from
     * getAllNetworks whose info says it is connected. Returns null if none is.
     */
    private static Network getActiveNetwork(ConnectivityManager connectivityManager) {
        Network network = connectivityManager.getActiveNetwork();
        if (network == null) {
            for (Network net : connectivityManager.getAllNetworks()) {
                NetworkInfo info = connectivityManager.getNetworkInfo(net);
                if (info != null && info.isConnected()) {
                    network = net;
                    break;
                }
            }
        }
        return network;
    }

    /**
     * Returns the connectivity type of the active network,
     * -2 when not connected and -1 for an unhandled type.
     */
    private static int getNetworkTypeCode(Context context) {
        int networkCode;
        NetworkInfo activeInfo = getActiveNetworkInfo(context);

        if (activeInfo == null || activeInfo.isConnected() == false) {
            networkCode = -2;
        } else {
            // Each handled type returns its own ConnectivityManager constant, so the code can be
            // used directly as an index into NETWORK_TYPE_NAMES.
            switch (activeInfo.getType()) {
                case ConnectivityManager.TYPE_MOBILE:
                    networkCode = ConnectivityManager.TYPE_MOBILE;
                    break;
                case ConnectivityManager.TYPE_WIFI:
                    networkCode = ConnectivityManager.TYPE_WIFI;
                    break;
                case ConnectivityManager.TYPE_WIMAX:
                    networkCode = ConnectivityManager.TYPE_WIMAX;
                    break;
                case ConnectivityManager.TYPE_BLUETOOTH:
                    networkCode = ConnectivityManager.TYPE_BLUETOOTH;
                    break;
                case ConnectivityManager.TYPE_ETHERNET:
                    networkCode = ConnectivityManager.TYPE_ETHERNET;
                    break;
                case ConnectivityManager.TYPE_VPN:
                    networkCode = ConnectivityManager.TYPE_VPN;
                    break;
                default:
                    networkCode = -1;
                    break;
            }
        }

        return networkCode;
    }


    /**
     * Wi-Fi is checked first, then mobile. Either gives text such as "Wi-Fi, HomeNet" or "Mobile,
     * Carrier 4G LTE". When neither is connected, the string resource is kept.
     */
    public static String getNetworkDescription(Context context) {
        String displayText = context.getString(R.string.network_not_connected);

        if (isWifiConnected(context)) {
            if (!TextUtils.isEmpty(getWifiSsid(context))) {
                // The type name comes from the active network, while the check above looks at the
                // Wi-Fi network info, so the two are worked out separately.
                displayText = getNetworkTypeName(context) + ", " + getWifiSsid(context);

            } else {
                displayText = getNetworkTypeName(context);
            }

        } else if (isMobileConnected(context)) {
            String carrierName = getCarrierName(context);
            if (!TextUtils.isEmpty(carrierName)) {
                // The trailing space separates the carrier from the generation; with an empty
                // carrier the text becomes "Mobile, 4G LTE".
                carrierName = carrierName + " ";
            }

            displayText = getNetworkTypeName(context) + ", " + carrierName + getMobileGeneration(context);
        }

        return displayText;
    }

    /**
     * Looks at the active network, not the mobile one. An active network that is not mobile gives
     * "Unavailable", and no active or available network gives "No Network".
     */
    private static String getMobileGeneration(Context context) {
        NetworkInfo networkInfo = getActiveNetworkInfo(context);

        if (networkInfo == null || !networkInfo.isAvailable()) {
            return "No Network";

        } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
            switch (networkInfo.getSubtype()) {
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_GSM:
                    return "2G";

                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                    return "3G";

                case TelephonyManager.NETWORK_TYPE_LTE:
                case TelephonyManager.NETWORK_TYPE_IWLAN:
                    return "4G LTE";

                case TelephonyManager.NETWORK_TYPE_NR:
                    return "5G";

                default:
                    // Try what we can to recover unknown subtypes
                    String networkSubtype = networkInfo.getSubtypeName();
                    if (networkSubtype.equalsIgnoreCase("TD-SCDMA")
                            || networkSubtype.equalsIgnoreCase("WCDMA")
                            || networkSubtype.equalsIgnoreCase("CDMA2000")) {
                        return "3G";
                    }
                    return UNAVAILABLE;
            }

        } else {
            return UNAVAILABLE;
        }
    }

    private static String getNetworkTypeName(Context context) {
        String networkName = NetworkConstants.UNKNOWN;
        int code = getNetworkTypeCode(context);

        if (code == -2) {
            networkName = NetworkConstants.NOT_CONNECTED;

        } else if (code == -1) {
            networkName = NetworkConstants.UNKNOWN;

        } else if (code < NetworkConstants.NETWORK_TYPE_NAMES.length) {
            networkName = NetworkConstants.NETWORK_TYPE_NAMES[code];
        }

        return networkName;
    }

    public static ConnectivityManager getConnectivityManager(Context context) {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Adds to the given map, or to a new one when it is null. Keys are interface names and values
     * are gateway lists, one entry per matching `ip route` line. An exception stops reading and
     * returns whatever was collected so far.
     */
    private static Map<String, ArrayList<InetAddress>> getRouteGateways(Map<String, ArrayList<InetAddress>> gatewayMap) {
        if (gatewayMap == null) {
            gatewayMap = new HashMap<>();
        }

        Pattern pattern = Pattern.compile("default via (.+) dev (.+)\\s+?table (.+) ");
        try {
            Process process = Runtime.getRuntime().exec("ip route list table all");
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                Matcher matcher = pattern.matcher(line);
                if (matcher.find()) {
                    String interfaceName = matcher.group(2);
                    InetAddress gatewayAddress = InetAddress.getByName(matcher.group(1));
                    // Repeated lines for the same interface add to its existing list, so duplicate
                    // gateways can appear here; the caller removes them later.
                    if (gatewayMap.containsKey(interfaceName)) {
                        ArrayList<InetAddress> addresses = gatewayMap.get(interfaceName);
                        if (addresses != null) {
                            addresses.add(gatewayAddress);
                        }
                    } else {
                        ArrayList<InetAddress> addresses = new ArrayList<>();
                        addresses.add(gatewayAddress);
                        gatewayMap.put(interfaceName, addresses);
                    }
                }
            }
            process.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return gatewayMap;
    }

    /**
     * Always returns a map with exactly one key: the link's interface name, or "default" when it
     * has none. That key maps to the gateways of every default route, and the list may be empty.
     */
    private static Map<String, ArrayList<InetAddress>> getDefaultGatewayMap(LinkProperties linkProperties) {
        Map<String, ArrayList<InetAddress>> addressMap = new HashMap<>();
        ArrayList<InetAddress> listAddresses = new ArrayList<>();
        String currentInterfaceName = "default";
        if (!TextUtils.isEmpty(linkProperties.getInterfaceName())) {
            currentInterfaceName = linkProperties.getInterfaceName();
        }
        addressMap.put(currentInterfaceName, listAddresses);
        List<RouteInfo> routeInfoList = linkProperties.getRoutes();
        for (RouteInfo route : routeInfoList) {
            if (route.isDefaultRoute()) {
                InetAddress gatewayAddress = route.getGateway();
                ArrayList<InetAddress> addresses = addressMap.get(currentInterfaceName);
                if (addresses != null) {
                    addresses.add(gatewayAddress);
                }
            }

        }

        return addressMap;
    }

    /**
     * On Wi-Fi the DHCP gateway is used. Otherwise, API 29 and later read LinkProperties routes
     * and older versions use the merged route lookup. An empty result or an exception gives
     * "Unavailable".
     */
    public static String getGatewayAddress(Context context) {
        String ipAddress = "";
        try {
            int networkCode = getNetworkTypeCode(context);
            //this will only work for wifi
            if (networkCode == ConnectivityManager.TYPE_WIFI) {
                ipAddress = getWifiGatewayAddress(context);
            } else {
                if (AppUtils.isApi29OrLater()) {
                    ipAddress = getGatewayAddressModern(context);

                } else {
                    ipAddress = getRouteGatewayAddress(context);

                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();

        }
        return TextUtils.isEmpty(ipAddress) ? UNAVAILABLE : ipAddress;
    }

    /**
     * Gathers gateways from the active network's LinkProperties and from `ip route`, drops the
     * Wi-Fi interface's entry, and returns any IPv4 gateway left. Failing that, it returns the
     * first device IPv4 address minus one. An exception gives "".
     */
    public static String getRouteGatewayAddress(Context context) {
        try {
            Map<String, ArrayList<InetAddress>> routeMap = new HashMap<>();
            ConnectivityManager connectivityManager = getConnectivityManager(context);

            Network network = getActiveNetwork(connectivityManager);
            if (network != null) {
                NetworkInfo info = connectivityManager.getNetworkInfo(network);
                if (info != null && (info.isConnected() || info.isConnectedOrConnecting())) {
                    LinkProperties linkProperties = connectivityManager.getLinkProperties(network);
                    if (linkProperties != null) {
                        routeMap = getDefaultGatewayMap(linkProperties);
                    }
                }
            }
            routeMap = getRouteGateways(routeMap);
            InetAddress inetAddress;
            ArrayList<InetAddress> interfaceAddresses = new ArrayList<>();
            // getInterfaceName returns the Wi-Fi interface name, so gateways on that interface are
            // left out.
            routeMap.remove(getInterfaceName(context));
            for (String key : routeMap.keySet()) {
                ArrayList<InetAddress> addresses = routeMap.get(key);
                if (addresses != null && !addresses.isEmpty()) {
                    interfaceAddresses.addAll(addresses);
                }
            }
            // The set removes duplicates, but it has no defined order, so with several IPv4
            // gateways the one returned is not fixed.
            Set<InetAddress> interfaceInetAddress = new HashSet<>(interfaceAddresses);
            if (interfaceInetAddress.size() > 0) {
                for (InetAddress ipAddress : interfaceInetAddress) {
                    if (isValidIpv4Address(ipAddress.getHostAddress())) {
                        return ipAddress.getHostAddress();
                    }
                }
            }
            inetAddress = getFirstIpv4Address();

            if (inetAddress != null) {
                inetAddress = (getPreviousAddress(inetAddress));
                if (inetAddress != null) {
                    return inetAddress.getHostAddress();
                }
            }


        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }

    /**
     * Returns the first default route that has a gateway on the active network. Below API 29, or
     * with no such route, the result is "".
     */
    public static String getGatewayAddressModern(Context context) {
        if (AppUtils.isApi29OrLater()) {
            ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            LinkProperties linkProperties = connManager.getLinkProperties(connManager.getActiveNetwork());
            if (linkProperties != null) {

                List<RouteInfo> routeInfoList = linkProperties.getRoutes();
                for (RouteInfo info : routeInfoList) {
                    if (info.isDefaultRoute() && info.hasGateway()) {
                        if (info.getGateway() != null) {
                            return info.getGateway().getHostAddress();
                        }
                    }
                }
            }

        }
        return "";
    }

    /**
     * Reads the gateway from the Wi-Fi DHCP data and converts it with intToIpAddress. It gives ""
     * when Wi-Fi is not connected.
     */
    private static String getWifiGatewayAddress(Context context) {
        //this will only work for wifi
        if (isWifiConnected(context)) {
            WifiManager wifiManager = getWifiManager(context);
            DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
            return intToIpAddress(dhcpInfo.gateway);
        }
        return "";
    }

    /**
     * Tries the Wi-Fi connection info first, then scans the network interfaces, and reports
     * "Unavailable" if both give nothing usable.
     */
    public static String getWifiIpAddress(Context context) {
        // Retrieve WiFi data
        WifiManager wifiManager = getWifiManager(context);
        String ipAddress = "";
        if (wifiManager.isWifiEnabled()) {
            ipAddress = intToIpAddress(wifiManager.getConnectionInfo().getIpAddress());
        }
        if (TextUtils.isEmpty(ipAddress) || "0.0.0.0".equalsIgnoreCase(ipAddress)) {
            try {
                interfaces:
                for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                    NetworkInterface networkInterface = en.nextElement();
                    for (Enumeration<InetAddress> enumIpAddress = networkInterface.getInetAddresses(); enumIpAddress.hasMoreElements(); ) {
                        InetAddress inetAddress = enumIpAddress.nextElement();
                        if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                            ipAddress = inetAddress.getHostAddress();
                            // The first accepted address ends both loops. Without one, the result
                            // is the last IPv4 address checked.
                            if (!ipAddress.contains("%dummy0") && !String.valueOf(networkInterface.getName()).contains(getInterfaceName(context))) {
                                break interfaces;
                            }
                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        if (!TextUtils.isEmpty(ipAddress) && !"0.0.0.0".equalsIgnoreCase(ipAddress)) {
            return ipAddress;
        } else {
            return UNAVAILABLE;
        }
    }

    /**
     * Follows the order that NetworkInterface enumerates interfaces and their addresses. It
     * returns null when there are none or the scan throws.
     */
    private static InetAddress getFirstIpv4Address() {
        // Return the first non-loopback IPv4 address found
        try {
            for (NetworkInterface intf : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress addr : Collections.list(intf.getInetAddresses())) {
                    if (!addr.isLoopbackAddress() && addr instanceof Inet4Address) {
                        return addr;
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    public static InetAddress resolveHost(String hostname) throws UnknownHostException {
        return InetAddress.getByName(hostname);
    }

    /**
     * Returns exactly four slots: the active network's DNS servers first, then the net.dns1 to
     * net.dns4 system properties. Slots left unfilled stay null.
     */
    public static List<String> getDnsServers(Context context) {
        // Arrays.asList over a fixed array allows set but not add or remove, so the size stays at
        // four.
        List<String> listDns = Arrays.asList(new String[4]);
        ConnectivityManager connectivityManager = getConnectivityManager(context);
        Network network = getActiveNetwork(connectivityManager);
        if (network != null) {
            NetworkInfo info = connectivityManager.getNetworkInfo(network);
            if (info != null && info.isConnected()) {
                LinkProperties linkProperties = connectivityManager.getLinkProperties(network);
                if (linkProperties != null) {
                    if (linkProperties.getDnsServers() != null) {
                        // Only the first four servers are kept when the link reports more.
                        if (linkProperties.getDnsServers().size() > 4) {
                            for (int i = 0; i < 4; i++) {
                                listDns.set(i, String.valueOf(linkProperties.getDnsServers().get(i).getHostAddress()));
                            }
                        } else {
                            for (int i = 0; i < linkProperties.getDnsServers().size(); i++) {
                                listDns.set(i, String.valueOf(linkProperties.getDnsServers().get(i).getHostAddress()));
                            }
                        }
                    }

                }
            }
        }

        try {
            @SuppressLint("PrivateApi") Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            String prefixKey = "net.dns";
            String[] propList = {prefixKey + 1, prefixKey + 2, prefixKey + 3, prefixKey + 4};
            Method get = systemProperties.getMethod("get", String.class);
            for (int i = 0; i < propList.length; i++) {
                String dnsIp = (String) get.invoke(null, propList[i]);
                if (dnsIp != null) {
                    if (!"".equals(dnsIp)) {
                        if (!listDns.contains(dnsIp)) {
                            listDns.set(i, dnsIp);
                        }
                    }
                }
            }
            return listDns;
        } catch (Exception e) {
            // If reflection fails, the list filled from LinkProperties is still returned.
            DnsLogger.logTagged("DNS Changer", "" + e.getMessage());
        }

        return listDns;
    }

    /**
     * requireNonNull throws NullPointerException when the connectivity service is missing. Callers
     * that use this, directly or indirectly, are not protected by a catch.
     */
    private static NetworkInfo getActiveNetworkInfo(Context context) {
        return Objects.requireNonNull(
                        (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
    }

    private static NetworkInfo getNetworkInfoOfType(Context context, int type) {
        return Objects.requireNonNull(
                (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE))
                .getNetworkInfo(type);
    }

    /**
     * Non-CDMA phones use the network operator name. CDMA phones use the SIM operator name, but
     * only below API 29 and with phone-state permission. StringUtils.capitalize upper-cases only
     * the first letter.
     */
    private static String getCarrierName(Context context) {
        TelephonyManager telephonyManager = getTelephonyManager(context);
        String carrierName = UNAVAILABLE;

        if (isNotCdmaPhone(context)) {
            if (telephonyManager != null) {
                carrierName = StringUtils.capitalize(telephonyManager.getNetworkOperatorName());
            } else {
                carrierName = UNAVAILABLE;
            }

        } else {
            if (AppUtils.isApi29OrLater() || !AppUtils.hasPhoneStatePermission(context)) {
                carrierName = UNAVAILABLE;
            } else if (telephonyManager != null) {
                carrierName = StringUtils.capitalize(telephonyManager.getSimOperatorName());
            }
        }

        return carrierName;
    }

    /**
     * A missing TelephonyManager counts as PHONE_TYPE_NONE, which isNotCdmaPhone treats as
     * non-CDMA.
     */
    private static int getPhoneType(Context context) {
        int phoneType;
        TelephonyManager telephonyManager = getTelephonyManager(context);

        if (telephonyManager != null) {
            phoneType = telephonyManager.getPhoneType();
        } else {
            phoneType = TelephonyManager.PHONE_TYPE_NONE;
        }

        return phoneType;
    }

    /**
     * Returns "" unless Wi-Fi is enabled and a real SSID is readable, and strips the quotes the
     * system puts around it, so "\"HomeNet\"" becomes HomeNet.
     */
    private static String getWifiSsid(Context context) {
        String wifiSsid = "";

        if (isWifiEnabled(context)) {
            WifiInfo wifiInfo = getWifiManager(context).getConnectionInfo();

            if ((AppUtils.isApi27OrLater() && !AppUtils.hasLocationPermission(context)) || wifiInfo == null || TextUtils.isEmpty(wifiInfo.getSSID()) || "<unknown ssid>".equalsIgnoreCase(wifiInfo.getSSID())) {
                // Required permission is not granted or no network connection on Wi-Fi, skip getting SSID
                wifiSsid = "";
            } else {
                // Getting SSID requires ACCESS_COARSE_LOCATION or ACCESS_FINE_LOCATION permission
                wifiSsid = wifiInfo.getSSID().replace("\"", "");
            }
        }

        return wifiSsid;
    }

    private static TelephonyManager getTelephonyManager(Context context) {
        return (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
    }

    /**
     * On Wi-Fi, the active link's interface name is preferred. An empty, blank or "null" name
     * falls back to the wifi.interface property, and networks that are not Wi-Fi go straight to
     * that property.
     */
    private static String getInterfaceName(Context context) {
        if (getNetworkTypeCode(context) == ConnectivityManager.TYPE_WIFI) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            String interfaceName = null;

            Network network = getActiveNetwork(connectivityManager);
            if (network != null) {
                NetworkInfo info = connectivityManager.getNetworkInfo(network);
                if (info != null && info.isConnected()) {
                    LinkProperties linkProperties = connectivityManager.getLinkProperties(network);
                    if (linkProperties != null) {
                        interfaceName = linkProperties.getInterfaceName();
                    }
                }
            }

            if (TextUtils.isEmpty(interfaceName) || TextUtils.isEmpty(interfaceName.trim()) || NULL_TEXT.equalsIgnoreCase(interfaceName.trim())) {
                interfaceName = getWifiInterfaceName();
            }
            return interfaceName;
        } else {
            return getWifiInterfaceName();
        }
    }

    /**
     * Returns the first line printed by `getprop wifi.interface`, or "wlan0" when that line is
     * empty, blank or "null", or when reading fails.
     */
    private static String getWifiInterfaceName() {
        // Default wifi interface name
        String interfaceName = "wlan0";

        // On some Android devices the interface is not wlan0,
        // and can only be found programmatically
        try {
            Process getprop = new ProcessBuilder("getprop", "wifi.interface").start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(getprop.getInputStream()));

            interfaceName = reader.readLine();
            getprop.destroy();

            // When readLine returns null, String.valueOf gives "null", and the next check throws.
            // The catch below then also sets "wlan0".
            if (TextUtils.isEmpty(String.valueOf(interfaceName).trim()) || TextUtils.isEmpty(interfaceName.trim()) || NULL_TEXT.equalsIgnoreCase(interfaceName.trim())) {
                interfaceName = "wlan0";
            }
        } catch (Exception e) {
            e.printStackTrace();
            interfaceName = "wlan0";
        }

        return interfaceName;
    }

}

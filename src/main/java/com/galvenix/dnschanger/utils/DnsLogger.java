/*
 * Static logging entry points; logMessage forwards to logTagged under the tag "DNS Changer", and
 * every method body shown is empty.
 */
package com.galvenix.dnschanger.utils;

public class DnsLogger
{
    // Logging is disabled; these methods intentionally do nothing
    public static void logDebug(String message, String status) {
    }

    public static void logException(String message, Exception exception) {
    }
    public  static void logMessage(String message){
        logTagged("DNS Changer",message);
    }
    public static void logTagged(String label, String message) {
    }
}

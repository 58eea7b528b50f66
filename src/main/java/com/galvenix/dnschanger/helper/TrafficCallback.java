package com.galvenix.dnschanger.helper;

/**
 * Receives the traffic rates measured by TrafficMonitor, on the main thread.
 */
public interface TrafficCallback {
    /**
     * Both rates are in bytes per second since the previous sample.
     */
    void onTrafficUpdate(float downloadBytesPerSecond, float uploadBytesPerSecond, int noOfConnections);
}

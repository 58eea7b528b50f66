/*
 * Empty interface, used as a parameter type in BaseNetworkActivity.
 */
package com.galvenix.dnschanger.activities;

public interface PermissionResultCallback {
}

/*
 * Empty marker interface: it declares no methods, so implementing it adds no behaviour.
 */
package com.galvenix.dnschanger.activities;

public interface ActivityMarker {
}

/*
 * Empty marker type accepted by the ListMessage constructor; it declares no methods.
 */
package com.galvenix.dnschanger.helper;

public interface PayloadMarker {
}

/*
 * Empty abstract base class that declares no members, so it serves only as a common supertype.
 */
package com.galvenix.dnschanger.adapters;

public abstract class BaseListItem {
}

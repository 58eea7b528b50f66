package com.galvenix.dnschanger.helper;

import com.galvenix.dnschanger.models.DnsServer;

import java.util.ArrayList;

/**
 * Interface for listening to the loading of a DNS list.
 */
public interface DnsListListener {

    /**
     * Callback method invoked when a DNS list is loaded.
     *
     * @param dnsList The list of loaded DnsServer objects.
     */
    void onDnsListLoaded(ArrayList<DnsServer> dnsList);

}

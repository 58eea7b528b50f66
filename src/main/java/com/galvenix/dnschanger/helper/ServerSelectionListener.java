/*
 * Callback that receives the single DnsServer chosen by server selection.
 */
package com.galvenix.dnschanger.helper;

import com.galvenix.dnschanger.models.DnsServer;

public interface ServerSelectionListener {
    void onServerSelected(DnsServer server);
}

/*
 * Adds a custom DNS server, or edits an existing one, from a form with a name, two IPv4 fields and
 * two IPv6 fields. Saving validates the form, locks it and starts a DnsServerAddRunnable thread;
 * measureLatencyAndSave pings the IPv4 addresses and passes the results to the UI thread. If an
 * address is unreachable, the form unlocks and offers to save anyway. persistServer hands the
 * record to another DnsServerAddRunnable thread, where updateServerRecord or insertServerRecord
 * writes it through CustomDnsLoader and finishes with RESULT_OK. The list of known servers, passed
 * in or loaded, backs the duplicate name check.
 */
package com.galvenix.dnschanger.activities;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import com.galvenix.dnschanger.R;
import com.galvenix.dnschanger.data.CustomDnsLoader;
import app.databinding.AddServerBinding;
import com.galvenix.dnschanger.dialogs.ConfirmationDialog;
import com.galvenix.dnschanger.helper.AppPreferences;
import com.galvenix.dnschanger.helper.DnsManager;
import com.galvenix.dnschanger.helper.ThemeResolver;
import com.galvenix.dnschanger.models.DnsServer;
import com.galvenix.dnschanger.utils.AppUtils;
import com.galvenix.dnschanger.utils.NetworkUtils;

import java.util.ArrayList;

public class DnsServerAddActivity extends BaseNetworkActivity {

    /**
     * EXTRA_DNS_SERVER holds the server to edit; when it is absent the screen is in add mode.
     * EXTRA_DNS_SERVERS holds the known servers used for the duplicate name check.
     */
    public static final String EXTRA_DNS_SERVER = "dns_server";
    public static final String EXTRA_DNS_SERVERS = "dns_servers";
    /**
     * Null in add mode. Otherwise it is the server being edited, and its id and name are kept when
     * saving.
     */
    private DnsServer editingServer;
    /**
     * Servers already known; only isNameTaken reads them.
     */
    private ArrayList<DnsServer> serverList;
    private AddServerBinding binding;
    private ThemeResolver colors;

    // Entry points used by the runnable and click listener classes
    public static void dispatchUpdateServerRecord(DnsServerAddActivity activity, DnsServer server) {
        activity.updateServerRecord(server);
    }

    public static void dispatchInsertServerRecord(DnsServerAddActivity activity, DnsServer server) {
        activity.insertServerRecord(server);
    }

    public static void dispatchClearClick(DnsServerAddActivity activity, View view) {
        activity.clearForm(view);
    }

    public static void dispatchSaveClick(DnsServerAddActivity activity, View view) {
        activity.onSaveClick(view);
    }

    public static void dispatchMeasureLatencyAndSave(DnsServerAddActivity activity, DnsServer server) {
        activity.measureLatencyAndSave(server);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AddServerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Whether this extra is present decides the mode for the whole screen: the title, the
        // prefilled form, the name lock, and update versus insert.
        editingServer = getIntent().getParcelableExtra(EXTRA_DNS_SERVER);

        setupToolbarWithBack(binding.toolbar.getRoot(),editingServer != null ? getString(R.string.edit_dns_server) : getString(R.string.add_dns_server));

        serverList = getIntent().getParcelableArrayListExtra(EXTRA_DNS_SERVERS);
        // When the caller passed no list, an empty one is filled asynchronously. Until the load
        // callback runs, the duplicate name check sees no servers.
        if (serverList == null) {
            serverList = new ArrayList<>();
            loadServers();
        }
        colors = ThemeResolver.getInstance();
        binding.saveButton.setOnClickListener(new DnsServerAddClickListener(this, 0));
        binding.clearButton.setOnClickListener(new DnsServerAddClickListener(this, 1));

        // Both IPv4 fields share the same IP input filters; the IPv6 fields get none.
        InputFilter[] inputFilters=AppUtils.createIpInputFilters();
        binding.dns1Input.setFilters(inputFilters);
        binding.dns2Input.setFilters(inputFilters);

        fillForm();
    }

    private void onSaveClick(View view) {
        // When validation fails nothing is saved or locked, because validateInput has already
        // marked the field at fault.
        if (validateInput())
            saveServer(false);
    }

    private void clearForm(View v) {
        binding.dns1Input.setText("");
        binding.dns2Input.setText("");
        binding.dns1v6Input.setText("");
        binding.dns2v6Input.setText("");
        // In edit mode the name is locked, so only the addresses are cleared and focus moves to
        // the primary address.
        if (editingServer == null) {
            binding.serverNameInput.setText("");
            binding.serverNameInput.requestFocus();
        } else binding.dns1Input.requestFocus();
    }

    private void fillForm() {
        if (editingServer != null) {
            binding.dns1Input.setText(editingServer.getDns1());
            binding.dns2Input.setText(editingServer.getDns2());
            binding.dns1v6Input.setText(editingServer.getDns1v6());
            binding.dns2v6Input.setText(editingServer.getDns2v6());
            binding.serverNameInput.setText(editingServer.getServerName());
            // In edit mode the name identifies the record and can't be changed; persistServer also
            // copies the original name back.
            binding.serverNameInput.setEnabled(false);
            binding.serverNameInput.setTextColor(colors.getDisabledTextColor(this));
            binding.saveButton.setText(R.string.edit_update);
        }
    }

    /**
     * Checks the fields in this order: the name is required, the primary IPv4 is required and must
     * be valid, the secondary IPv4 and both IPv6 fields must be valid only when filled, and the
     * name must be unique when adding. The first failure sets an error, focuses that field and
     * returns false, so later checks don't run.
     */
    private boolean validateInput() {
        if (TextUtils.isEmpty(binding.serverNameInput.getText())) {
            binding.serverNameInput.requestFocus();
            binding.serverNameInput.setError(getString(R.string.name_empty));
            return false;
        }
        if (TextUtils.isEmpty(binding.dns1Input.getText())) {
            binding.dns1Input.requestFocus();
            binding.dns1Input.setError(getString(R.string.dns_primary_empty));
            return false;
        } else if (!NetworkUtils.isIpv4Address(binding.dns1Input.getText().toString())) {
            binding.dns1Input.requestFocus();
            binding.dns1Input.setError(getString(R.string.dns_invalid_ip));
            return false;
        }

        if (!TextUtils.isEmpty(binding.dns2Input.getText()) && !NetworkUtils.isIpv4Address(binding.dns2Input.getText().toString())) {
            binding.dns2Input.requestFocus();
            binding.dns2Input.setError(getString(R.string.dns_invalid_ip));
            return false;
        }

        if (!TextUtils.isEmpty(binding.dns1v6Input.getText()) && !NetworkUtils.isIpv6Address(binding.dns1v6Input.getText().toString())) {
            binding.dns1v6Input.setError(getString(R.string.dns_invalid_ip));
            binding.dns1v6Input.requestFocus();
            return false;
        }

        if (!TextUtils.isEmpty(binding.dns2v6Input.getText()) && !NetworkUtils.isIpv6Address(binding.dns2v6Input.getText().toString())) {
            binding.dns2v6Input.setError(getString(R.string.dns_invalid_ip));
            binding.dns2v6Input.requestFocus();
            return false;
        }

        // Duplicates are checked only when adding, since an edited server's own name would
        // otherwise match itself.
        if (editingServer == null && isNameTaken(binding.serverNameInput.getText().toString())) {
            binding.serverNameInput.setError(getString(R.string.dns_exists));
            binding.serverNameInput.requestFocus();
            return false;
        }
        return true;
    }

    private boolean isNameTaken(String serverName) {
        // String.valueOf keeps a server with a null name from throwing. Names match regardless of
        // case, so "Quad" and "quad" count as the same.
        for (DnsServer s : serverList)
            if (String.valueOf(s.getServerName()).equalsIgnoreCase(serverName)) return true;
        return false;
    }

    private void loadServers() {
        DnsManager.getInstance().loadServersAsync(this, newList -> replaceServerList(newList));
    }

    /**
     * ignorePing is true when the call comes from the confirm dialog after a failed ping: both
     * IPv4 fields are stored as typed and saved at once. When it is false, the ping runs first and
     * the addresses are set only in applyPingResults.
     */
    private void saveServer(boolean ignorePing) {

        DnsServer server = new DnsServer();
        server.setCustom(true);

        server.setServerName(binding.serverNameInput.getText().toString());
        // The form is locked before the thread starts, so the buttons stay disabled and the fields
        // can't change while the ping runs.
        setFormLocked(true);
        if (ignorePing) {
            server.setDns1(binding.dns1Input.getText().toString());
            server.setDns2(binding.dns2Input.getText().toString());
            persistServer(server);
            return;
        }
        new Thread(new DnsServerAddRunnable(this, server, 1)).start();
    }

    private void persistServer(DnsServer dnsServer) {
        dnsServer.setDns1v6(binding.dns1v6Input.getText().toString());
        dnsServer.setDns2v6(binding.dns2v6Input.getText().toString());
        // The form stays locked while the background write runs, until the activity closes, so
        // the server can't be saved twice.
        setFormLocked(true);
        // In edit mode the original id and name are copied, so the update targets the same record.
        if (editingServer != null) {
            dnsServer.setId(editingServer.getId());
            dnsServer.setServerName(editingServer.getServerName());
            updateServerAsync(dnsServer);
            // The toast appears as soon as the write is started, before the background thread
            // finishes it.
            AppUtils.showLongToast(this, getString(R.string.dns_edited));
        }
        else {
            addServerAsync(dnsServer);
            AppUtils.showLongToast(this, getString(R.string.dns_added));
        }
    }

    private void updateServerRecord(DnsServer dnsServer) {
        new CustomDnsLoader(this).update(dnsServer);
        // Runs after the write, so the active server is refreshed with the saved addresses.
        syncActiveDnsServer(dnsServer);
        // This method runs on a worker thread, so finishing is posted to the UI thread.
        finishWithResultOnUiThread();
    }

    private void addServerAsync(DnsServer server) {
        new Thread(new DnsServerAddRunnable(this, server, 2)).start();
    }

    private void updateServerAsync(DnsServer dnsServer) {
        new Thread(new DnsServerAddRunnable(this, dnsServer, 0)).start();
    }

    private void insertServerRecord(DnsServer server) {
        new CustomDnsLoader(this).insert(server);
        finishWithResultOnUiThread();
    }

    private void syncActiveDnsServer(DnsServer server) {
        DnsServer currentlyActive = AppPreferences.getInstance(DnsServerAddActivity.this).getCurrentDnsServer();

        // Servers match by name, ignoring case. If the edited server is the one in use, the stored
        // copy is replaced and the DNS service is restarted if it is running, so the new addresses
        // take effect.
        if (currentlyActive != null && server.getServerName().equalsIgnoreCase(currentlyActive.getServerName())) {
            AppPreferences.getInstance(DnsServerAddActivity.this).setCurrentDnsServer(server);
            DnsManager.getInstance().restartIfRunning(this);
        }
    }

    private void measureLatencyAndSave(DnsServer server) {
        // Each address is pinged once, and a result of Float.MAX_VALUE means unreachable. A blank
        // secondary skips its ping and yields -1, which applyPingResults treats as not given
        // rather than as a failure.
        float pingPrimaryLatency = DnsManager.getInstance().measurePingAverage(binding.dns1Input.getText().toString(), 1);
        float pingSecondaryLatency = !TextUtils.isEmpty(binding.dns2Input.getText().toString()) ? DnsManager.getInstance().measurePingAverage(binding.dns2Input.getText().toString(), 1) : -1;
        // Views may only be changed on the UI thread, so the results are handed over there.
        runOnUiThread(() -> applyPingResults(pingPrimaryLatency, pingSecondaryLatency, server));
    }

    private void applyPingResults(float pingPrimaryLatency, float pingSecondaryLatency, DnsServer dnsServer) {
        // Any unreachable address unlocks the form, marks the failing field or fields and offers
        // to save anyway; confirming calls saveServer(true), which skips the ping.
        if (pingPrimaryLatency == Float.MAX_VALUE && pingSecondaryLatency == Float.MAX_VALUE) {
            setFormLocked(false);
            binding.dns1Input.setError(getString(R.string.dns_invalid_ip));
            binding.dns2Input.setError(getString(R.string.dns_invalid_ip));
            binding.dns2Input.requestFocus();
            // Focus goes to the secondary field first and then the primary, so the primary field
            // ends up focused.
            binding.dns1Input.requestFocus();
            showConfirmDialog();
        } else if (pingPrimaryLatency == Float.MAX_VALUE) {
            setFormLocked(false);
            binding.dns1Input.setError(getString(R.string.dns_invalid_ip));
            binding.dns1Input.requestFocus();
            showConfirmDialog();
        } else if (pingSecondaryLatency == Float.MAX_VALUE) {
            setFormLocked(false);
            binding.dns2Input.setError(getString(R.string.dns_invalid_ip));
            binding.dns2Input.requestFocus();
            showConfirmDialog();
        } else {
            // Example: primary 12.0 and secondary 30.0 store both addresses. Primary 12.0 with
            // secondary -1 (blank) fails the > -1 test, so only the primary is stored and dns2
            // stays unset.
            if (pingPrimaryLatency != Float.MAX_VALUE && pingSecondaryLatency != Float.MAX_VALUE && pingSecondaryLatency > -1) {
                dnsServer.setDns1(binding.dns1Input.getText().toString());
                dnsServer.setDns2(binding.dns2Input.getText().toString());
            } else if (pingPrimaryLatency != Float.MAX_VALUE) {
                dnsServer.setDns1(binding.dns1Input.getText().toString());
            }
            persistServer(dnsServer);
        }
    }

    private void replaceServerList(ArrayList<DnsServer>servers) {
        // Custom servers from the database come first, followed by the loaded list. The contents
        // are replaced in place, so the field keeps the same list object.
        ArrayList<DnsServer> allServer = new CustomDnsLoader(this).getAll();
        allServer.addAll(servers);
        serverList.clear();
        serverList.addAll(allServer);
    }

    private void finishWithResultOnUiThread() {
        runOnUiThread(() -> finishWithResult());
    }

    private void finishWithResult() {
        setResult(RESULT_OK);
        finish();
    }

    private void showConfirmDialog() {
        new ConfirmationDialog(this, R.string.dns_not_reachable, true) {
            @Override
            public void onConfirm() {
                saveServer(true);
            }
        }.show();
    }

    /**
     * Locking shows the progress view and the testing message, and disables and greys every input
     * and both buttons. Unlocking restores them, except that in edit mode the name field stays
     * disabled and grey.
     */
    private void setFormLocked(boolean locked) {
        if (locked) {
            binding.statusText.setText(getString(R.string.testing_dns));
            binding.progressView.setVisibility(View.VISIBLE);
            binding.saveButton.setEnabled(false);
            binding.clearButton.setEnabled(false);
            binding.dns1Input.setEnabled(false);
            binding.dns2Input.setEnabled(false);
            binding.dns1v6Input.setEnabled(false);
            binding.dns2v6Input.setEnabled(false);
            binding.serverNameInput.setEnabled(false);
            binding.saveButton.setAlpha(0.4f);
            binding.clearButton.setAlpha(0.4f);
            binding.serverNameInput.setTextColor(colors.getDisabledTextColor(this));
            binding.dns1Input.setTextColor(colors.getDisabledTextColor(this));
            binding.dns2Input.setTextColor(colors.getDisabledTextColor(this));
            binding.dns1v6Input.setTextColor(colors.getDisabledTextColor(this));
            binding.dns2v6Input.setTextColor(colors.getDisabledTextColor(this));
        } else {
            binding.progressView.setVisibility(View.GONE);
            binding.saveButton.setEnabled(true);
            binding.clearButton.setEnabled(true);
            binding.dns1Input.setEnabled(true);
            binding.dns2Input.setEnabled(true);
            binding.dns1v6Input.setEnabled(true);
            binding.dns2v6Input.setEnabled(true);
            binding.saveButton.setAlpha(1.0f);
            binding.clearButton.setAlpha(1.0f);
            if (editingServer == null) {
                binding.statusText.setText(getString(R.string.enter_details));
                binding.serverNameInput.setTextColor(colors.getPrimaryTextColor(this));
                binding.serverNameInput.setEnabled(true);
            } else {
                binding.statusText.setText(getString(R.string.enter_details));
            }
            binding.dns1Input.setTextColor(colors.getPrimaryTextColor(this));
            binding.dns2Input.setTextColor(colors.getPrimaryTextColor(this));
            binding.dns1v6Input.setTextColor(colors.getPrimaryTextColor(this));
            binding.dns2v6Input.setTextColor(colors.getPrimaryTextColor(this));
        }
    }

    /**
     * Network changes don't affect this screen.
     */
    @Override
    public void onNetworkChanged(boolean isConnected) {

    }
}

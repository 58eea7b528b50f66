/*
 * Lists custom and built-in DNS servers and lets the user pick the active one, add, edit or delete
 * custom servers, and filter the list. Loaded servers and add or edit results both come back
 * through DnsServerListCallback. mergeServers puts the custom servers from CustomDnsLoader first
 * and applies the current filter on the UI thread, and a RESULT_OK from the add or edit screen
 * reloads the whole list. Selecting a server stores it as current and closes the screen with
 * RESULT_OK. Without access, only one custom server can be added, and the upgrade screen is
 * offered instead.
 */
package com.galvenix.dnschanger.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import com.galvenix.dnschanger.data.CustomDnsLoader;
import app.databinding.FabRecyclerBinding;
import com.galvenix.dnschanger.R;
import com.galvenix.dnschanger.adapters.ServerListAdapter;
import com.galvenix.dnschanger.dialogs.ConfirmationDialog;
import com.galvenix.dnschanger.dialogs.IpVersionDialog;
import com.galvenix.dnschanger.helper.AppPreferences;
import com.galvenix.dnschanger.helper.DnsManager;
import com.galvenix.dnschanger.models.DnsServer;
import com.galvenix.dnschanger.utils.AppUtils;

import java.util.ArrayList;

public class DnsServerListActivity extends BaseNetworkActivity {

    private ServerListAdapter adapter;
    /**
     * Every server, custom ones first, then built-in ones; applyFilter copies a subset into the
     * adapter. It stays null until the first load finishes.
     */
    private ArrayList<DnsServer> serverList;
    /**
     * The number of custom servers. onAddClick checks it against the free limit, and each delete
     * lowers it by one.
     */
    private int serverCount;
    FabRecyclerBinding binding;
    /**
     * 0 shows all servers, 2 shows only custom ones, and any other value shows only built-in ones.
     */
    private int filterMode = 0;
    /**
     * Launchers are registered as field initializers because registerForActivityResult must be
     * called before the activity is started.
     */
    ActivityResultLauncher<Intent> addServerLauncher = registerForActivityResult(new StartActivityForResult(), new DnsServerListCallback(this));

    //Upgrade Screen launcher
    ActivityResultLauncher<Intent> upgradeLauncher = registerForActivityResult(new StartActivityForResult(),
            result -> {});

    // Entry points used by the callback and click listener classes
    public static void dispatchMergeServers(DnsServerListActivity activity, ArrayList list) {
        activity.mergeServers(list);
    }

    public static void dispatchAddClick(DnsServerListActivity activity, View view) {
        activity.onAddClick(view);
    }

    public static void dispatchAddResult(DnsServerListActivity activity, ActivityResult result) {
        activity.processAddResult(result);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Inflate the binding to get access to all views
        binding = FabRecyclerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupToolbarWithBack(binding.header.getRoot(), getString(R.string.select_server));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        itemAnimator.setAddDuration(200L);
        binding.recyclerView.setItemAnimator(itemAnimator);

        AppUtils.hideKeyboard(this, binding.recyclerView);

        adapter = new ServerListAdapter(this) {

            // Confirms and then deletes the custom server at this position.
            @Override
            public void onDeleteClick(int position) {
                Context context = DnsServerListActivity.this;

                //Replace server name
                String confirmationMessage = String.format(context.getString(R.string.delete_server_confirm),
                        adapter.getServer(position).getServerName());

                //Confirmation dialog to delete server
                new ConfirmationDialog(context, confirmationMessage, true) {
                    @Override
                    public void onConfirm() {
                        // The name is read before the item is removed, since adapter positions
                        // shift after removal.
                        String deletedServerName = adapter.getServer(position).getServerName();
                        new CustomDnsLoader(DnsServerListActivity.this).delete(adapter.getServer(position));
                        serverCount -=1;
                        adapter.removeItem(position);
                        // Only the first name match is removed from the full list, ignoring case
                        // as elsewhere.
                        for (int i = 0; i < serverList.size(); i++)
                            if (deletedServerName.equalsIgnoreCase(serverList.get(i).getServerName())) {
                                serverList.remove(i);
                                break;
                            }

                        DnsServer currentlyActive = AppPreferences.getInstance(DnsServerListActivity.this).getCurrentDnsServer();
                        // Deleting the server in use clears the stored choice and stops the DNS
                        // service, so it doesn't keep running with a removed server.
                        if (currentlyActive != null && deletedServerName.equalsIgnoreCase(currentlyActive.getServerName())) {

                            //Reset DNS Server
                            AppPreferences.getInstance(DnsServerListActivity.this).setCurrentDnsServer(null);
                            DnsManager.getInstance().stopService(DnsServerListActivity.this);

                        }
                    }
                }.show();
            }

            // Selects the server as current and returns RESULT_OK to the caller.
            @Override
            public void onSelectClick(int position) {
                // Selecting the current server again skips the write but still closes the screen
                // with RESULT_OK.
                if (!isSelected(adapter.getServer(position)))
                    AppPreferences.getInstance(DnsServerListActivity.this).setCurrentDnsServer(adapter.getServer(position));
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onEditClick(int position) {
                Intent intent = new Intent(DnsServerListActivity.this, DnsServerAddActivity.class);
                intent.putExtra(DnsServerAddActivity.EXTRA_DNS_SERVER, getServer(position));
                // The edit screen receives the adapter's current servers, which the filter may
                // have narrowed, for its duplicate name check.
                intent.putExtra(DnsServerAddActivity.EXTRA_DNS_SERVERS, new ArrayList<>(adapter.getServers()));
                addServerLauncher.launch(intent);
            }

            @Override
            public void onExpanded(int position) {
                binding.recyclerView.smoothScrollToPosition(position);
            }

        };
        binding.recyclerView.setAdapter(adapter);

        //FAB handling
        binding.fab.setOnClickListener(new MultiClickDispatcher(this, 0));
        reloadServers();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_server_list, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_refresh) {
            // The dialog opens with the current mode. A change is applied to the list already
            // loaded, without reloading.
            new IpVersionDialog(this, filterMode) {
                @Override
                public void onModeChanged(int newMode) {
                    filterMode = newMode;
                    applyFilter();
                }
            }.attachListeners();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    private void applyFilter() {
        // Before the first load completes there is nothing to filter.
        if (serverList == null) return;
        ArrayList<DnsServer> filtered = new ArrayList<>();
        if (filterMode == 0) {
            filtered.addAll(serverList);
        } else if (filterMode == 2) {
            for (DnsServer server : serverList)
                if (server.isCustom()) filtered.add(server);
        } else {
            for (DnsServer server : serverList)
                if (!server.isCustom()) filtered.add(server);
        }
        adapter.setServers(filtered);
        // An empty result, whether there are no servers or the filter removed them all, shows the
        // title text instead of the list.
        if (adapter.getItemCount() == 0) {
            binding.titleText.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        } else {
            binding.titleText.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
        }
    }

    private void reloadServers() {
        DnsManager.getInstance().loadServersAsync(DnsServerListActivity.this, new DnsServerListCallback(this));
    }

    private void onAddClick(View view) {
        // Without access, the add screen opens only while there are no custom servers. For
        // example, a serverCount of 1 shows the upgrade dialog, while 0 opens the form.
        if(!AppPreferences.getInstance(this).hasAccess()&&serverCount>=1){
            new UpgradeRequiredDialog(this,this,getString(R.string.custom_dns_limit),R.string.buy_now,R.string.close,true,0)
                    .show();
        }else {
            Intent intent = new Intent(this, DnsServerAddActivity.class);
            intent.putExtra(DnsServerAddActivity.EXTRA_DNS_SERVERS, new ArrayList<>(adapter.getServers()));
            addServerLauncher.launch(intent);
        }
    }

    @Override
    public void openUpgradeScreen() {
        upgradeLauncher.launch(new Intent(this, UpgradeToProActivity.class));
    }

    /**
     * Runs off the UI thread after loading; the merged list replaces the shown one on the UI
     * thread. The count is taken before built-in servers are appended, so it covers custom
     * servers only.
     */
    private void mergeServers(ArrayList<DnsServer> list) {
        ArrayList<DnsServer> merged = new CustomDnsLoader(DnsServerListActivity.this).getAll();
        int customCount = merged.size();
        merged.addAll(list);
        runOnUiThread(() -> {
            serverList = merged;
            serverCount = customCount;
            applyFilter();
        });
    }

    private void processAddResult(ActivityResult result) {
        // DnsServerAddActivity returns RESULT_OK after saving; when it is cancelled, the list is
        // left as it is.
        if (result.getResultCode() == RESULT_OK)
            reloadServers();
    }

    /**
     * Network changes don't affect this screen.
     */
    @Override
    public void onNetworkChanged(boolean isConnected) {

    }
}

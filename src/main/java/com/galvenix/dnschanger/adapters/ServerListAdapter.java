/*
 * Shows the saved DNS server list as expandable RecyclerView rows with select, edit and delete
 * actions. setServers copies and sorts the incoming servers, prependServers puts new ones in front
 * unsorted, and removeItem drops one row with an item-removed notice. Binding fills the address,
 * features and about sections, marks the server whose name matches the one stored in
 * AppPreferences, and flags custom entries with a badge. Expand state is kept on the DnsServer
 * objects, and a row tap collapses the first other open row before opening its own.
 */
package com.galvenix.dnschanger.adapters;

import app.databinding.ServerItemBinding;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.dnschanger.comparators.ServerComparator;
import com.galvenix.dnschanger.R;
import com.galvenix.dnschanger.helper.AppPreferences;
import com.galvenix.dnschanger.helper.ThemeResolver;
import com.galvenix.dnschanger.models.DnsServer;

import java.util.ArrayList;
import java.util.Collections;

public class ServerListAdapter extends RecyclerView.Adapter {

    /**
     * Adapter-owned copy of the servers; every change to it must be paired with a notify call so
     * RecyclerView's cached count stays in step.
     */
    private final ArrayList<DnsServer> items = new ArrayList<>();
    /**
     * Snapshot of the stored current server, refreshed only by refreshSelected.
     */
    private DnsServer selectedServer;
    private final int defaultColor;
    private final int customColor;

    public ServerListAdapter(Context context) {
        selectedServer = AppPreferences.getInstance(context).getCurrentDnsServer();
        defaultColor = ThemeResolver.getInstance().getDefaultColor(context);
        customColor = ThemeResolver.getInstance().getCustomColor(context);
    }

    /**
     * Stops at the first expanded row; since row taps keep at most one row open, this normally
     * closes the single open row.
     */
    private void collapseFirstExpanded() {
        for (int i = 0; i < items.size(); i++) {
            DnsServer server = items.get(i);
            if (server.isChildVisible()) {
                server.setChildVisible(false);
                notifyItemChanged(i);
                return;
            }
        }
    }

    /**
     * Ascending latency via Float.compare, so a server at 40 sorts before one at 120.
     */
    private static int compareByTime(DnsServer first, DnsServer second) {
        return Float.compare(first.getTime(), second.getTime());
    }

    public static int compareServers(DnsServer first, DnsServer second) {
        return compareByTime(first, second);
    }

    public static void collapseOthers(ServerListAdapter adapter) {
        adapter.collapseFirstExpanded();
    }

    /**
     * Replaces the whole list. Entries are copied and the copy is sorted, so later changes to the
     * caller's list aren't reflected and its order is kept.
     */
    public void setServers(ArrayList<DnsServer> data) {
        items.clear();
        items.addAll(data);
        Collections.sort(items, new ServerComparator(2));
        // Incoming DnsServer objects may still have childVisible set from earlier use, so the
        // first expanded one is closed before the full rebind.
        collapseFirstExpanded();
        notifyDataSetChanged();
    }

    /**
     * Returns the internal list, not a copy.
     */
    public ArrayList<DnsServer> getServers() {
        return items;
    }

    public DnsServer getServer(int position) {
        return items.get(position);
    }

    /**
     * Case-insensitive name match against the stored server; it returns false when nothing is
     * stored or the stored name is empty, and a null item name is compared as the text null.
     */
    public boolean isSelected(DnsServer item) {
        if (selectedServer != null && !TextUtils.isEmpty(selectedServer.getServerName()))
            return String.valueOf(item.getServerName()).equalsIgnoreCase(selectedServer.getServerName());

        return false;
    }

    /**
     * Rereads the stored server and rebinds every row, so the select icons of both the old and the
     * new choice update.
     */
    public void refreshSelected(Context context) {
        selectedServer = AppPreferences.getInstance(context).getCurrentDnsServer();
        notifyDataSetChanged();
    }

    /**
     * notifyItemRemoved lets the remaining rows shift with RecyclerView's removal animation;
     * position must be inside the list, or ArrayList.remove throws IndexOutOfBoundsException.
     */
    public void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Empties the list without notifying, so a notify must follow before the next layout pass, for
     * instance the one that setServers or prependServers sends.
     */
    public void clearItems() {
        items.clear();
    }

    /**
     * Inserts the given servers in front, keeping their given order and without sorting, so [B, C]
     * with [A] prepended becomes [A, B, C]; it then closes the first open row and rebinds
     * everything.
     */
    public void prependServers(ArrayList<DnsServer> data) {
        items.addAll(0, data);
        collapseFirstExpanded();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ServerViewHolder serverViewHolder = (ServerViewHolder) holder;
        DnsServer item = items.get(position);
        serverViewHolder.binding.serverName.setText(item.getServerName());
        // Show or hide features based on content
        if (TextUtils.isEmpty(item.getFeatures())) {
            serverViewHolder.binding.featuresText.setVisibility(View.GONE);
            serverViewHolder.binding.featuresLabel.setVisibility(View.GONE);
        } else {
            serverViewHolder.binding.featuresText.setVisibility(View.VISIBLE);
            serverViewHolder.binding.featuresLabel.setVisibility(View.VISIBLE);
            serverViewHolder.binding.featuresText.setText(item.getFeatures());
        }

        // Show or hide about based on content
        if (TextUtils.isEmpty(item.getAbout())) {
            serverViewHolder.binding.aboutText.setVisibility(View.GONE);
            serverViewHolder.binding.aboutLabel.setVisibility(View.GONE);
        } else {
            serverViewHolder.binding.aboutText.setVisibility(View.VISIBLE);
            serverViewHolder.binding.aboutLabel.setVisibility(View.VISIBLE);
            serverViewHolder.binding.aboutText.setText(item.getAbout());
        }

        // Two IPv4 addresses go on separate lines; otherwise dns1 alone is shown.
        if (!TextUtils.isEmpty(item.getDns1()) && !TextUtils.isEmpty(item.getDns2())) {
            serverViewHolder.binding.dnsText.setText(item.getDns1() + "\n" + item.getDns2());
        } else {
            serverViewHolder.binding.dnsText.setText(item.getDns1());
        }
        // The IPv6 section shows when either address exists, listing both or whichever one is set.
        if (TextUtils.isEmpty(item.getDns1v6()) && TextUtils.isEmpty(item.getDns2v6())) {
            serverViewHolder.binding.ipv6Label.setVisibility(View.GONE);
            serverViewHolder.binding.ipv6Text.setVisibility(View.GONE);
        } else {
            serverViewHolder.binding.ipv6Label.setVisibility(View.VISIBLE);
            serverViewHolder.binding.ipv6Text.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(item.getDns1v6()) && !TextUtils.isEmpty(item.getDns2v6())) {
                serverViewHolder.binding.ipv6Text.setText(item.getDns1v6() + "\n" + item.getDns2v6());
            } else if (!TextUtils.isEmpty(item.getDns1v6())) {
                serverViewHolder.binding.ipv6Text.setText(item.getDns1v6());
            } else if (!TextUtils.isEmpty(item.getDns2v6())) {
                serverViewHolder.binding.ipv6Text.setText(item.getDns2v6());
            }
        }

        // Check and set selected icon
        if (isSelected(item)) {
            serverViewHolder.binding.selectIcon.setImageResource(R.drawable.ic_select_on);
            serverViewHolder.binding.selectIcon.setAlpha(1.0f); // Full opacity for selected
        } else {
            serverViewHolder.binding.selectIcon.setImageResource(R.drawable.ic_select_off);
            serverViewHolder.binding.selectIcon.setAlpha(0.5f); // Make unselected icon fade
        }

        // Set chevron icon based on visibility
        serverViewHolder.binding.expandIcon.setImageResource(
                item.isChildVisible() ? R.drawable.ic_arrow_up : R.drawable.ic_arrow_down
        );
        // Badge visibility is set in both branches because a recycled holder may last have shown a
        // custom server.
        if (item.isCustom()) {
            serverViewHolder.binding.typeText.setText(R.string.custom_server);
            serverViewHolder.binding.typeText.setTextColor(customColor);
            serverViewHolder.binding.customBadge.setVisibility(View.VISIBLE);
        } else {
            serverViewHolder.binding.typeText.setText(R.string.public_server);
            serverViewHolder.binding.typeText.setTextColor(defaultColor);
            serverViewHolder.binding.customBadge.setVisibility(View.GONE);

        }
        // Control visibility of child container
        serverViewHolder.binding.childContainer.setVisibility(item.isChildVisible() ? View.VISIBLE : View.GONE);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ServerItemBinding binding = ServerItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ServerViewHolder(binding);
    }


    public class ServerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        final ServerItemBinding binding;

        /**
         * The root, the select icon and the delete and edit buttons all share this listener, and
         * onClick tells them apart by view id.
         */
        public ServerViewHolder(ServerItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(this);
            binding.selectIcon.setOnClickListener(this);
            binding.deleteButton.setOnClickListener(this);
            binding.editButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Positions come from getLayoutPosition at click time, so they match the row's current
            // place after removals or insertions.
            if (v.getId() == R.id.deleteButton) {
                ServerListAdapter.this.onDeleteClick(getLayoutPosition());
            } else if (v.getId() == R.id.editButton) {
                ServerListAdapter.this.onEditClick(getLayoutPosition());
            } else if (v.getId() == R.id.selectIcon) {
                ServerListAdapter.this.onSelectClick(getLayoutPosition());
            } else {
                DnsServer item = ServerListAdapter.this.getServer(getLayoutPosition());
                // Only a closed row collapses the other open row first; tapping an open row simply
                // closes it. onExpanded runs after the change notice, and only when the row ended
                // up open.
                if (!item.isChildVisible())
                    ServerListAdapter.collapseOthers(ServerListAdapter.this);
                item.setChildVisible(!item.isChildVisible());
                ServerListAdapter.this.notifyItemChanged(getLayoutPosition());
                if (item.isChildVisible()) {
                    ServerListAdapter.this.onExpanded(getLayoutPosition());
                }
            }
        }

    }

    public void onSelectClick(int position) {
        // Override to handle select icon clicks.
    }

    public void onDeleteClick(int position) {
        // Override to handle delete button clicks.
    }

    public void onEditClick(int position) {
        // Override to handle edit button clicks.
    }

    public void onExpanded(int position) {
        // Override to handle expansion events.
    }
}

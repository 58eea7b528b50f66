/*
 * Shows DNS servers with their measured latency as expandable RecyclerView rows. setServers sorts
 * the incoming list and copies it into the adapter's own list. Binding colours each latency by
 * threshold, marks the server whose name matches the one stored in AppPreferences, and shows the
 * detail section only for rows whose DnsServer has childVisible set. The expand state lives on the
 * DnsServer objects, and a row tap collapses the first other expanded row before expanding its
 * own. Select, edit and expand events go to empty hook methods meant to be overridden.
 */
package com.galvenix.dnschanger.adapters;

import app.databinding.LatencyServerItemBinding;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.dnschanger.comparators.ServerComparator;
import com.galvenix.dnschanger.R;
import com.galvenix.dnschanger.helper.AppPreferences;
import com.galvenix.dnschanger.helper.ThemeResolver;
import com.galvenix.dnschanger.models.DnsServer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

public class LatencyServerAdapter extends RecyclerView.Adapter {
    /**
     * Adapter-owned list, replaced as a whole by setServers, which copies the caller's entries
     * into it.
     */
    private final ArrayList<DnsServer> items = new ArrayList<>();
    /**
     * Snapshot of the current server read from AppPreferences; it changes only through
     * refreshSelected, so a selection made elsewhere is not shown until that runs.
     */
    private DnsServer selectedServer;
    private final int defaultColor;
    private final int customColor;
    /**
     * Latency colours for the four bands used in onBindViewHolder: green for fast, yellow for
     * medium, the latency_slow resource for slow and red for very slow.
     */
    private int verySlowColor, mediumColor, fastColor, slowColor;

    public LatencyServerAdapter(Context context) {
        selectedServer = AppPreferences.getInstance(context).getCurrentDnsServer();
        defaultColor = ThemeResolver.getInstance().getDefaultColor(context);
        customColor = ThemeResolver.getInstance().getCustomColor(context);
        verySlowColor = Color.RED;
        mediumColor = Color.YELLOW;
        fastColor = Color.GREEN;
        slowColor = ResourcesCompat.getColor(context.getResources(), R.color.latency_slow, context.getTheme());
    }

    /**
     * Collapses only the first expanded row it finds and then stops, which is enough while row
     * taps keep at most one row open; it notifies just that position, so only that row is rebound.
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
     * Float.compare orders by ascending latency, so 40 sorts before 120, and Float.MAX_VALUE sorts
     * after any finite measured time.
     */
    private static int compareByTime(DnsServer first, DnsServer second) {
        return Float.compare(first.getTime(), second.getTime());
    }

    public static int compareServers(DnsServer first, DnsServer second) {
        return compareByTime(first, second);
    }

    /**
     * Static entry point that lets the view holder collapse other rows before expanding its own.
     */
    public static void collapseOthers(LatencyServerAdapter adapter) {
        adapter.collapseFirstExpanded();
    }

    /**
     * The caller's list is sorted in place before the copy, so the caller's own list is reordered
     * as well.
     */
    public void setServers(ArrayList<DnsServer> data) {
        Collections.sort(data, new ServerComparator(3));
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Returns the internal list itself, so any change made through it needs a matching notify
     * call.
     */
    public ArrayList<DnsServer> getServers() {
        return items;
    }

    public DnsServer getServer(int position) {
        return items.get(position);
    }

    /**
     * Matches by server name ignoring case, so cloudflare and Cloudflare count as the same server.
     * Nothing is selected when no server is stored or the stored name is empty, and String.valueOf
     * turns a null item name into the text null, so the comparison does not throw.
     */
    public boolean isSelected(DnsServer item) {
        if (selectedServer != null && !TextUtils.isEmpty(selectedServer.getServerName()))
            return String.valueOf(item.getServerName()).equalsIgnoreCase(selectedServer.getServerName());
        return false;
    }

    /**
     * Rereads the stored server and rebinds every row, because the select icons of both the old
     * and the new choice must change.
     */
    public void refreshSelected(Context context) {
        selectedServer = AppPreferences.getInstance(context).getCurrentDnsServer();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LatencyViewHolder viewHolder = (LatencyViewHolder) holder;
        DnsServer item = items.get(position);

        viewHolder.binding.serverName.setText(item.getServerName());

        // Show or hide features based on content
        if (TextUtils.isEmpty(item.getFeatures())) {
            viewHolder.binding.featuresText.setVisibility(View.GONE);
            viewHolder.binding.featuresLabel.setVisibility(View.GONE);
        } else {
            viewHolder.binding.featuresText.setVisibility(View.VISIBLE);
            viewHolder.binding.featuresLabel.setVisibility(View.VISIBLE);
            viewHolder.binding.featuresText.setText(item.getFeatures());
        }

        // Show or hide about based on content
        if (TextUtils.isEmpty(item.getAbout())) {
            viewHolder.binding.aboutText.setVisibility(View.GONE);
            viewHolder.binding.aboutLabel.setVisibility(View.GONE);
        } else {
            viewHolder.binding.aboutText.setVisibility(View.VISIBLE);
            viewHolder.binding.aboutLabel.setVisibility(View.VISIBLE);
            viewHolder.binding.aboutText.setText(item.getAbout());
        }

        // Two IPv4 addresses are stacked on separate lines; otherwise only dns1 is shown.
        if (!TextUtils.isEmpty(item.getDns1()) && !TextUtils.isEmpty(item.getDns2())) {
            viewHolder.binding.dnsText.setText(item.getDns1() + "\n" + item.getDns2());
        } else {
            viewHolder.binding.dnsText.setText(item.getDns1());
        }
        // The bands use inclusive upper bounds: 100 ms is green, 150 yellow, 250 the slow colour
        // and 301 red.
        float time = item.getTime();
        if (time <= 100) {
            viewHolder.binding.latencyText.setTextColor(fastColor);
        } else if (time <= 200) {
            viewHolder.binding.latencyText.setTextColor(mediumColor);
        } else if (time <= 300) {
            viewHolder.binding.latencyText.setTextColor(slowColor);
        } else {
            viewHolder.binding.latencyText.setTextColor(verySlowColor);
        }

        // Float.MAX_VALUE marks a server without a measured latency
        if (time != Float.MAX_VALUE) {
            // Rounded to whole milliseconds, so 149.6 shows as 150 ms.
            viewHolder.binding.latencyText.setText(String.format(Locale.getDefault(), "%d ms", Math.round(item.getTime())));

        } else {
            // This gray replaces the red set above, because Float.MAX_VALUE falls in the over-300
            // band.
            viewHolder.binding.latencyText.setText("-");
            viewHolder.binding.latencyText.setTextColor(Color.GRAY);
        }
        if (isSelected(item)) {
            viewHolder.binding.selectIcon.setImageResource(R.drawable.ic_select_on);
            viewHolder.binding.selectIcon.setAlpha(1.0f); // Full opacity for selected
        } else {
            viewHolder.binding.selectIcon.setImageResource(R.drawable.ic_select_off);
            viewHolder.binding.selectIcon.setAlpha(0.5f); // Make unselected icon fade
        }

        // The IPv6 section appears when either address is present, listing both on separate lines
        // or whichever one exists.
        if (TextUtils.isEmpty(item.getDns1v6()) && TextUtils.isEmpty(item.getDns2v6())) {
            viewHolder.binding.ipv6Label.setVisibility(View.GONE);
            viewHolder.binding.ipv6Text.setVisibility(View.GONE);
        } else {
            viewHolder.binding.ipv6Label.setVisibility(View.VISIBLE);
            viewHolder.binding.ipv6Text.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(item.getDns1v6()) && !TextUtils.isEmpty(item.getDns2v6())) {
                viewHolder.binding.ipv6Text.setText(item.getDns1v6() + "\n" + item.getDns2v6());
            } else if (!TextUtils.isEmpty(item.getDns1v6())) {
                viewHolder.binding.ipv6Text.setText(item.getDns1v6());
            } else if (!TextUtils.isEmpty(item.getDns2v6())) {
                viewHolder.binding.ipv6Text.setText(item.getDns2v6());
            }
        }

        if (isSelected(item)) {
            viewHolder.binding.selectIcon.setImageResource(R.drawable.ic_select_on);
            viewHolder.binding.selectIcon.setAlpha(1.0f); // Full opacity for selected
        } else {
            viewHolder.binding.selectIcon.setImageResource(R.drawable.ic_select_off);
            viewHolder.binding.selectIcon.setAlpha(0.5f); // Make unselected icon fade
        }

        // The arrow points up while the row's detail section is open.
        viewHolder.binding.expandIcon.setImageResource(
                item.isChildVisible() ? R.drawable.ic_arrow_up : R.drawable.ic_arrow_down
        );
        // Custom servers get the custom label and theme colour; others get the public label and
        // default colour.
        if (item.isCustom()) {
            viewHolder.binding.typeText.setText(R.string.custom_server);
            viewHolder.binding.typeText.setTextColor(customColor);
        } else {
            viewHolder.binding.typeText.setText(R.string.public_server);
            viewHolder.binding.typeText.setTextColor(defaultColor);
        }
        viewHolder.binding.childContainer.setVisibility(item.isChildVisible() ? View.VISIBLE : View.GONE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LatencyServerItemBinding binding = LatencyServerItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new LatencyViewHolder(binding);
    }

    public class LatencyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final LatencyServerItemBinding binding;

        /**
         * Only the root and the select icon get listeners here, and the custom badge is hidden
         * once for the holder's lifetime, since binding never changes it.
         */
        public LatencyViewHolder(LatencyServerItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(this);
            binding.customBadge.setVisibility(View.GONE);
            binding.selectIcon.setOnClickListener(this);
        }

        /**
         * Dispatches on the clicked view's id; getLayoutPosition is read at click time, so it
         * reflects the row's current place.
         */
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.deleteButton) {
                LatencyServerAdapter.this.onSelectClick(getLayoutPosition());
            } else if (v.getId() == R.id.editButton) {
                LatencyServerAdapter.this.onEditClick(getLayoutPosition());
            } else if (v.getId() == R.id.selectIcon) {
                LatencyServerAdapter.this.onSelectClick(getLayoutPosition());
            } else {
                DnsServer item = LatencyServerAdapter.this.getServer(getLayoutPosition());
                // Collapsing the other open row before toggling keeps a single row expanded;
                // onExpanded fires only when this row ends up open, after its change has been
                // posted.
                if (!item.isChildVisible())
                    LatencyServerAdapter.collapseOthers(LatencyServerAdapter.this);
                item.setChildVisible(!item.isChildVisible());
                LatencyServerAdapter.this.notifyItemChanged(getLayoutPosition());
                if (item.isChildVisible()) {
                    LatencyServerAdapter.this.onExpanded(getLayoutPosition());
                }
            }
        }
    }

    public void onSelectClick(int position) {
        // Override to handle select icon clicks.
    }

    public void onEditClick(int position) {
        // Override to handle edit button clicks.
    }

    public void onActionClick(int position) {
        // Override to handle action button clicks.
    }

    public void onExpanded(int position) {
        // Override to handle expansion events.
    }
}

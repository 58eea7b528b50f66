/*
 * Binds DNS lookup output into a RecyclerView, one row per DnsRecord, and picks the row content
 * from the record's getType() value: record rows (0), a summary header (1), a sending and
 * statistics row (2) and an error row (3). Format strings are read once in the constructor. The
 * header's HTML summary is rebuilt by refreshItem from the chosen server and the stored query
 * record type. The host text and query counters come from static getters on DnsRecord, so every
 * row shares them rather than storing them per item.
 */
package com.galvenix.dnschanger.adapters;

import app.databinding.DnsResultItemBinding;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.dnschanger.R;
import com.galvenix.dnschanger.helper.AppPreferences;
import com.galvenix.dnschanger.common.HtmlTextBuilder;
import com.galvenix.dnschanger.models.DnsRecord;
import com.galvenix.dnschanger.models.DnsServer;

import java.util.ArrayList;

import org.xbill.DNS.Type;

public class DnsResultAdapter extends RecyclerView.Adapter {

    private final Context context;
    /**
     * The caller's own list, not a copy; getItemCount and binding read it live, so the caller must
     * notify the adapter after changing it.
     */
    private final ArrayList<DnsRecord> items;
    /**
     * Resolved once here so binding does no resource lookups per row; each takes the entered host,
     * except statsFormat, which takes the two query counters.
     */
    private final String ipFormat;
    private final String sendingFormat;
    private final String statsFormat;
    private final String unknownHostFormat;
    private final String invalidIpFormat;
    /**
     * HTML for the header's description; it is assigned only by buildSummary, which runs from
     * refreshItem.
     */
    private String summaryHtml;

    public DnsResultAdapter(Context context, ArrayList<DnsRecord> items) {
        this.context = context;
        this.items = items;
        ipFormat = context.getString(R.string.dns_lookup_results);
        sendingFormat = context.getString(R.string.lookup_sending);
        statsFormat = context.getString(R.string.dns_lookup_stats);
        unknownHostFormat = context.getString(R.string.lookup_unknown_host);
        invalidIpFormat = context.getString(R.string.dns_lookup_invalid_ip);
    }

    /**
     * Builds two HTML lines for the header, passing the pieces in order to HtmlTextBuilder.join:
     * the dns_server label, a space and the bold server name, then a <br>, then the query_type
     * label, a space and the bold record type. For a server named X and stored type 1, the bold
     * parts are <b>X</b> and <b>A</b>, since dnsjava's Type.string(1) is A. A null server gives
     * empty bold tags.
     */
    private void buildSummary(DnsServer server) {
        String serverName = (server != null) ? server.getServerName() : "";
        // Record type 0 means all records
        String recordTypeName = AppPreferences.getInstance(context).getDnsLookupQueryRecordType() == 0
                ? "<b>" + context.getString(R.string.all_records) + "</b>"
                : "<b>" + Type.string(AppPreferences.getInstance(context).getDnsLookupQueryRecordType()) + "</b>";
        String row1 = HtmlTextBuilder.join("<b>", serverName, "</b>");
        row1 = HtmlTextBuilder.join(context.getString(R.string.dns_server), " ", row1);
        String row2 = HtmlTextBuilder.join(context.getString(R.string.query_type), " ", recordTypeName);
        summaryHtml = HtmlTextBuilder.join(row1, "<br>", row2);
    }

    public DnsRecord getItem(int position) {
        return items.get(position);
    }

    /**
     * Rebuilds the summary, then reports itemCount rows starting at position as removed; the
     * adapter never edits the list itself, so the caller must already have removed those entries
     * from the shared list for RecyclerView's counts to agree.
     */
    public void refreshItem(int position, int itemCount, DnsServer server) {
        buildSummary(server);
        notifyItemRangeRemoved(position, itemCount);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DnsResultViewHolder dnsRecordViewHolder = (DnsResultViewHolder) holder;
        DnsRecord item = items.get(position);

        // Holders are recycled, so every bind first restores the default visibility; otherwise a
        // row last used for an error would keep a hidden title, and a row last used for SOA would
        // keep its field grid.
        dnsRecordViewHolder.binding.recordTypeText.setVisibility(View.GONE);
        dnsRecordViewHolder.binding.titleText.setVisibility(View.VISIBLE);
        dnsRecordViewHolder.binding.descriptionText.setVisibility(View.VISIBLE);
        dnsRecordViewHolder.binding.soaContainer.setVisibility(View.GONE);

        int type = item.getType();
        if (type == 0) {
            dnsRecordViewHolder.binding.recordTypeText.setVisibility(View.VISIBLE);
            dnsRecordViewHolder.binding.recordTypeText.setText(String.valueOf(item.getDnsRecordType()));
            dnsRecordViewHolder.binding.titleText.setText(String.valueOf(item.getTitle()));
            // SOA records use the dedicated field grid instead of the single description line;
            // each value is wrapped in <b> and parsed as HTML so it renders bold.
            if (item.getDnsRecordTypeValue() == Type.SOA) {
                dnsRecordViewHolder.binding.descriptionText.setVisibility(View.GONE);
                dnsRecordViewHolder.binding.soaContainer.setVisibility(View.VISIBLE);

                dnsRecordViewHolder.binding.adminText.setText(Html.fromHtml("<b>" + item.getAdmin() + "</b>"));
                dnsRecordViewHolder.binding.hostText.setText(Html.fromHtml("<b>" + item.getHost() + "</b>"));
                dnsRecordViewHolder.binding.serialText.setText(Html.fromHtml("<b>" + item.getSerial() + "</b>"));
                dnsRecordViewHolder.binding.minimumText.setText(Html.fromHtml("<b>" + item.getMinimum() + "</b>"));
                dnsRecordViewHolder.binding.retryText.setText(Html.fromHtml("<b>" + item.getRetry() + "</b>"));
                dnsRecordViewHolder.binding.refreshText.setText(Html.fromHtml("<b>" + item.getRefresh() + "</b>"));
                dnsRecordViewHolder.binding.expireText.setText(Html.fromHtml("<b>" + item.getExpire() + "</b>"));

            } else {
                dnsRecordViewHolder.binding.descriptionText.setVisibility(View.VISIBLE);
                dnsRecordViewHolder.binding.soaContainer.setVisibility(View.GONE);
                // For other record types the description is HTML already built into the record.
                dnsRecordViewHolder.binding.descriptionText.setText(Html.fromHtml(item.getDescription()));
            }
        } else if (type == 1) {
            // The entered host comes from a static field on DnsRecord, so every row shows the
            // same value.
            dnsRecordViewHolder.binding.titleText.setText(String.format(ipFormat, DnsRecord.getEnteredIpOrHost()));
            dnsRecordViewHolder.binding.descriptionText.setText(Html.fromHtml(this.summaryHtml));
        } else if (type == 2) {
            // Like the host, the counters are static on DnsRecord, so this row shows the totals at
            // bind time, not those from when the item was added.
            dnsRecordViewHolder.binding.titleText.setText(String.format(sendingFormat, DnsRecord.getEnteredIpOrHost()));
            dnsRecordViewHolder.binding.descriptionText.setText(Html.fromHtml(String.format(statsFormat,
                    DnsRecord.getQueriesProcessed(), DnsRecord.getRecordReceived())));
        } else if (type == 3) {
            // Error rows show only the description line; error types 1 and 2 pick the unknown-host
            // or invalid-IP message, each formatted with the entered host.
            dnsRecordViewHolder.binding.titleText.setVisibility(View.GONE);
            int errorType = item.getErrorType();
            if (errorType == 1) {
                dnsRecordViewHolder.binding.descriptionText.setText(Html.fromHtml(String.format(unknownHostFormat, DnsRecord.getEnteredIpOrHost())));
            } else if (errorType == 2) {
                dnsRecordViewHolder.binding.descriptionText.setText(Html.fromHtml(String.format(invalidIpFormat, DnsRecord
                        .getEnteredIpOrHost())));
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DnsResultItemBinding binding = DnsResultItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new DnsResultViewHolder(binding);
    }

    public void onItemClick(int position, View v) {
        // Override to handle item actions
    }

    public class DnsResultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        final DnsResultItemBinding binding;

        public DnsResultViewHolder(DnsResultItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The whole row is the click target, because only the root view gets a listener.
            binding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position comes from getLayoutPosition() when the row is tapped.
            DnsResultAdapter.this.onItemClick(getLayoutPosition(), v);
        }
    }
}

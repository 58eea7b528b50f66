/*
 * Runs a DNS lookup screen: the user types a host, picks a DNS server from a popup, and starts a
 * background query whose records are appended to a list one at a time; tapping a row opens a
 * dialog of that record's fields. onCreate wires the views, restores the last host, sets the idle
 * state, creates the task helper and the adapter, and then asks DnsManager for the server list
 * asynchronously. When the servers arrive they are merged with custom servers and the selector is
 * enabled. The lookup button goes through onLookupClicked into startLookup, which either cancels a
 * running task or validates the query and starts a new one. The integer lookupState, written only
 * by setLookupMode, decides which of these happens and how the input, button, spinner and selector
 * look.
 */
package com.galvenix.dnschanger.activities;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.LookupLayoutBinding;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.galvenix.dnschanger.R;
import com.galvenix.dnschanger.adapters.DnsResultAdapter;
import com.galvenix.dnschanger.data.CustomDnsLoader;
import com.galvenix.dnschanger.dialogs.DnsServerDialog;
import com.galvenix.dnschanger.dialogs.IspListDialog;
import com.galvenix.dnschanger.helper.AppPreferences;
import com.galvenix.dnschanger.helper.BackgroundTaskHelper;
import com.galvenix.dnschanger.helper.DnsManager;
import com.galvenix.dnschanger.helper.ResultListener;
import com.galvenix.dnschanger.helper.ThemeResolver;
import com.galvenix.dnschanger.models.DnsRecord;
import com.galvenix.dnschanger.models.DnsServer;
import com.galvenix.dnschanger.models.OptionItem;
import com.galvenix.dnschanger.utils.AppUtils;

import java.util.ArrayList;

import org.xbill.DNS.Type;

/**
 * Activity built on BaseNetworkActivity; it overrides the network-change callback with an empty
 * body, so connectivity changes do not alter this screen.
 */
public class DNSLookupActivity extends BaseNetworkActivity {

    /**
     * The three screen modes stored in lookupState; setLookupMode maps each value to a fixed set
     * of enabled, disabled and visible views.
     */
    private static final int STATE_START = 0;
    private static final int STATE_LOOKING_UP = 1;
    private static final int STATE_STOPPING = 2;

    /**
     * Backing list handed to the adapter at construction, so appendResult and clearResults change
     * what the list shows by editing this same object and then notifying the adapter.
     */
    private final ArrayList<DnsRecord> results = new ArrayList<>();
    private LookupLayoutBinding binding;
    /**
     * Set from preferences in onCreate, where it may be null; loadSelectedServer then fills in the
     * Google DNS entry when it is null, and a picker selection replaces it.
     */
    private DnsServer selectedServer;
    /**
     * Empty until addServerEntries replaces it; the picker's adapter is built from this same list,
     * so a popup position indexes it directly.
     */
    private ArrayList<DnsServer> serverList = new ArrayList<>();
    /**
     * Created in onCreate before any click listener is attached; startLookup checks it to choose
     * between cancelling and starting, and onDestroy cancels it.
     */
    private BackgroundTaskHelper lookupManager;
    private DnsResultAdapter resultAdapter;
    /**
     * Starts at 0, which equals STATE_START, and is reassigned only inside setLookupMode.
     */
    private int lookupState;
    /**
     * Shows the clear button whenever the field holds any text and hides it when the field is
     * empty; the focus listener separately hides the button when the field loses focus.
     */
    private final TextWatcher queryWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The check is on raw length, so a field holding only spaces still counts as non-empty
            // and shows the clear button.
            if (binding.lookupInput.hostInput.getText().toString().length() > 0) {
                binding.lookupInput.clearButton.setVisibility(View.VISIBLE);
            } else {
                binding.lookupInput.clearButton.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Color and clickability are always changed together, so the selector never looks enabled
     * while ignoring taps.
     */
    private void setServerEnabled(boolean enabled) {
        if (enabled) {
            binding.serverSelector.setTextColor(ThemeResolver.getInstance().getEnabledTextColor(this));
            binding.serverSelector.setEnabled(true);
        } else {
            binding.serverSelector.setTextColor(ThemeResolver.getInstance().getDisabledTextColor(this));
            binding.serverSelector.setEnabled(false);
        }
    }

    /**
     * Requests the server list asynchronously and forwards it to addServerEntries, which moves its
     * UI work onto the main thread whichever thread delivers the callback.
     */
    private void registerServerObserver() {
        DnsManager.getInstance().loadServersAsync(this, servers -> {
            addServerEntries(servers);
        });
    }

    /**
     * Re-reads the stored server, replacing any choice already held in the field, and falls back
     * to Google DNS when nothing is stored; the click listener is attached only here, so the
     * picker cannot open before the server list has loaded.
     */
    void loadSelectedServer() {
        selectedServer = AppPreferences.getInstance(this).getCurrentDnsServer();
        if (selectedServer == null) {
            selectedServer = DnsManager.getInstance().getGoogleDns();
        }
        // selectedServer cannot be null at this point because of the fallback just above.
        binding.serverSelector.setText(selectedServer.getServerName());
        binding.serverSelector.setOnClickListener(this::onServerPickerClicked);
        setServerEnabled(true);
    }

    /**
     * The list returned by CustomDnsLoader becomes serverList and the defaults are appended to it,
     * so custom servers fill the first positions in the picker, followed by the built-in ones.
     */
    private void addServerEntries(ArrayList<DnsServer> defaultServers) {
        serverList = new CustomDnsLoader(this).getAll();
        serverList.addAll(defaultServers);
        // Field reads and view updates go through runOnUiThread, so this method can be called from
        // the loader's callback on any thread.
        runOnUiThread(this::loadSelectedServer);
    }

    /**
     * Adapts the View.OnClickListener signature to showServerPicker.
     */
    void onServerPickerClicked(View v) {
        showServerPicker();
    }

    /**
     * Setting empty text fires queryWatcher, which then hides the clear button.
     */
    void clearQueryText(View v) {
        binding.lookupInput.hostInput.setText("");
    }

    /**
     * Shows the clear button only when the field both has focus and holds text; losing focus
     * always hides it.
     */
    void updateClearButtonVisibility(View v, boolean hasFocus) {
        if (hasFocus && binding.lookupInput.hostInput.getText().toString().length() > 0) {
            binding.lookupInput.clearButton.setVisibility(View.VISIBLE);
        } else {
            binding.lookupInput.clearButton.setVisibility(View.GONE);
        }
    }

    /**
     * Only in STATE_START does it save the host, hide the keyboard and close the suggestions; in
     * the other states the press goes straight to startLookup, which cancels the running task.
     */
    void onLookupClicked(View v) {
        if (lookupState == STATE_START) {
            // The emptiness check keeps an empty field from overwriting the previously stored
            // host; the stored value is trimmed.
            if (!TextUtils.isEmpty(binding.lookupInput.hostInput.getText().toString())) {
                AppPreferences.getInstance(this)
                        .setLastLookUpHost(binding.lookupInput.hostInput.getText().toString().trim());
            }
            AppUtils.hideKeyboard(this, binding.lookupInput.hostInput);
            binding.lookupInput.hostInput.dismissDropDown();
        }
        startLookup();
        // Called after every press, so the field gives up focus whether a lookup started, was
        // cancelled, or was rejected.
        resetQueryFocus();
    }

    /**
     * Routes both the Enter key and the Done action through performClick, so the keyboard follows
     * the same path as tapping the button; returning false leaves the event to the default editor
     * handling.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
            binding.lookupInput.actionButton.performClick();
        }
        return false;
    }

    /**
     * The popup position is used directly as an index into serverList, which works because the
     * adapter was built from that same list in the same order.
     */
    private void onServerItemSelected(ListPopupWindow popup, AdapterView<?> parent, View view, int position, long id) {
        selectedServer = serverList.get(position);
        refreshServerText();
        popup.dismiss();
    }

    /**
     * Builds a new adapter on every open from the current serverList, using AppUtils.toStringArray
     * for the labels, and shows it as a modal popup anchored under the selector.
     */
    private void showServerPicker() {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.po_dropdown_item, AppUtils.toStringArray(serverList.toArray(new DnsServer[]{})));
        ListPopupWindow serverPopup = new ListPopupWindow(this);
        serverPopup.setAdapter(adapter);
        serverPopup.setOnItemClickListener((adapterView, view, position, id) -> onServerItemSelected(serverPopup, adapterView, view, position, id));
        serverPopup.setAnchorView(binding.serverSelector);
        serverPopup.setModal(true);
        serverPopup.setBackgroundDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.grey_fading_border, getTheme()));
        serverPopup.show();
    }

    /**
     * Adds the record at the end, notifies that one insertion, and scrolls to it so the newest row
     * stays in view; with three rows already present, the new record goes to index 3 and the list
     * scrolls to 3.
     */
    private void appendResult(DnsRecord record) {
        results.add(record);
        resultAdapter.notifyItemInserted(results.size() - 1);
        binding.resultList.recyclerView.scrollToPosition(results.size() - 1);
    }

    /**
     * Turning focusability off clears focus from a focused view in Android, and turning it back on
     * lets a later touch focus the field again.
     */
    void resetQueryFocus() {
        binding.lookupInput.hostInput.setFocusableInTouchMode(false);
        binding.lookupInput.hostInput.setFocusable(false);
        binding.lookupInput.hostInput.setFocusableInTouchMode(true);
        binding.lookupInput.hostInput.setFocusable(true);
    }

    /**
     * The size is read before clearing so the adapter is told how many old rows went away; with 5
     * rows it calls refreshItem(0, 5, selectedServer). It also swaps the empty view for the list.
     */
    private void clearResults() {
        int currentSize = results.size();
        results.clear();
        resultAdapter.refreshItem(0, currentSize, selectedServer);
        setResultsVisible(true);
    }

    /**
     * One entry point with two roles: while a task runs, any press cancels it, whatever the field
     * holds; otherwise it validates the text and starts a lookup.
     */
    private void startLookup() {
        AutoCompleteTextView text = binding.lookupInput.hostInput;
        String query = text.getText().toString();
        if (lookupManager.isRunning()) {
            lookupManager.cancel();
            // STATE_STOPPING disables the button until the listener's onStart moves the screen
            // back to STATE_START, so a stop cannot be re-sent while one is pending.
            setLookupState(STATE_STOPPING);
        } else {
            // An empty query returns without any message and without changing state, so the screen
            // stays in STATE_START.
            if (TextUtils.isEmpty(query))
                return;
            // Any space in the untrimmed text rejects the query, shows an error on the field and
            // focuses it; no lookup starts and the state stays unchanged.
            if (query.contains(" ")) {
                text.setError(getString(R.string.error_invalid_host));
                text.requestFocus();
                return;
            }
            // Old rows are cleared before the state switch and the task start, so records from the
            // new lookup never mix with previous ones.
            clearResults();
            setLookupState(STATE_LOOKING_UP);
            // Each callback that touches views first checks isFinishing, so results arriving while
            // the activity closes are dropped instead of updating its views.
            ResultListener listener = new ResultListener() {

                @Override
                public void onStart() {
                    // This callback is the only place in the listener that moves the screen back
                    // to STATE_START.
                    if (!DNSLookupActivity.this.isFinishing())
                        setLookupState(STATE_START);
                }

                // Count, progress and error callbacks have empty bodies, so the only UI effects
                // come from onStart, onResult and onValidationError.
                @Override
                public void onCount(int count) {

                }

                @Override
                public void onProgress(int increment) {
                }

                @Override
                public void onResult(Object result) {
                    // The result is cast to DnsRecord without a type check, so a result of any
                    // other type would throw ClassCastException here.
                    appendRecord((DnsRecord) result);
                }

                // Passes the level to onValidationErrorCode; level 3 additionally hides the list
                // and shows the empty view.
                @Override
                public void onValidationError(int level, String msg) {
                    if (!DNSLookupActivity.this.isFinishing()) {
                        onValidationErrorCode(level);
                        if (level == 3) {
                            setResultsVisible(false);
                        }
                    }
                }

                @Override
                public void onError(int errorCode) {

                }

                // Adds the isFinishing check before handing the record to appendResult.
                public void appendRecord(DnsRecord record) {
                    if (!DNSLookupActivity.this.isFinishing())
                        appendResult(record);
                }
            };
            // The untrimmed query text and the current selectedServer are passed to the helper
            // together with the listener above.
            lookupManager.startCheck(this, query, selectedServer, listener, true);
        }
    }

    /**
     * The null check covers the case where no server has been set yet.
     */
    private void refreshServerText() {
        if (selectedServer != null)
            binding.serverSelector.setText(selectedServer.getServerName());
    }

    /**
     * Always passes the lookup label and true for progress; setLookupMode uses the label only in
     * STATE_START and the progress flag only in the other two states.
     */
    private void setLookupState(int state) {
        setLookupMode(state, R.string.action_lookup, true);
    }

    /**
     * Despite its name, this sets the action button's text, not the input's hint.
     */
    private void setQueryHint(int hint) {
        binding.lookupInput.actionButton.setText(hint);
    }

    /**
     * Exactly one of the empty view and the list is visible at any time.
     */
    private void setResultsVisible(boolean visible) {
        if (visible) {
            binding.emptyLayout.emptyView.setVisibility(View.GONE);
            binding.resultList.recyclerView.setVisibility(View.VISIBLE);
        } else {
            binding.emptyLayout.emptyView.setVisibility(View.VISIBLE);
            binding.resultList.recyclerView.setVisibility(View.GONE);
        }
    }

    private void setProgressVisible(boolean visible) {
        // INVISIBLE rather than GONE keeps the spinner's space in the layout, so the input row
        // does not shift when it appears.
        binding.lookupInput.progressBar.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Enables or disables the button and gives the button text and the spinner the same color:
     * accent when enabled, the disabled text color otherwise.
     */
    public void setQueryEnabled(boolean state) {
        binding.lookupInput.actionButton.setEnabled(state);
        int color;
        if (state) {
            color = ThemeResolver.getInstance().getAccentColor(this);
            binding.lookupInput.actionButton.setTextColor(color);
        } else {
            color = ThemeResolver.getInstance().getDisabledTextColor(this);
            binding.lookupInput.actionButton.setTextColor(color);
        }
        binding.lookupInput.progressBar.getIndeterminateDrawable().setTint(color);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order below matters: views and listeners first, then the idle state, then the task
        // helper and button listener, then the adapter, and the server load last.
        super.onCreate(savedInstanceState);
        binding = LookupLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupToolbarWithBack(binding.toolbar.getRoot(), getString(R.string.title_dns_lookup));
        // Hidden before the host is restored; because the watcher is added only afterwards,
        // setting the stored text does not show the button.
        binding.lookupInput.clearButton.setVisibility(View.GONE);
        binding.lookupInput.hostInput.setText(AppPreferences.getInstance(this).getLastLookUpHost());

        binding.lookupInput.hostInput.addTextChangedListener(queryWatcher);
        binding.lookupInput.clearButton.setOnClickListener(this::clearQueryText);
        binding.lookupInput.hostInput.setOnFocusChangeListener(this::updateClearButtonVisibility);

        // Posted so the focus reset runs after the field is attached, clearing any initial focus
        // the layout gives it.
        binding.lookupInput.hostInput.post(this::resetQueryFocus);
        setLookupState(STATE_START);

        // Created before the button listener is attached, so startLookup always finds a helper to
        // query or cancel.
        lookupManager = BackgroundTaskHelper.create();
        binding.lookupInput.actionButton.setOnClickListener(this::onLookupClicked);
        binding.lookupInput.hostInput.setOnEditorActionListener(this::onEditorAction);

        // Anonymous adapter subclass whose click handler turns the tapped record into a list of
        // label and value rows and shows them in a dialog.
        resultAdapter = new DnsResultAdapter(this, results) {
            @Override
            public void onItemClick(int position, View v) {
                // The field is already assigned by the time any click can arrive, so this
                // reference from inside the class's own body resolves.
                DnsRecord dnsRecord = resultAdapter.getItem(position);
                ArrayList<OptionItem> items = new ArrayList<>();
                switch (dnsRecord.getType()) {
                    // Footer rows show totals read from static counters on DnsRecord, not from the
                    // tapped record itself.
                    case DnsRecord.TYPE_FOOTER_RECORD:
                        items.add(new OptionItem(getString(R.string.total_queries_processed), String.valueOf(DnsRecord.getQueriesProcessed())));
                        items.add(new OptionItem(getString(R.string.total_record_received), String.valueOf(DnsRecord.getRecordReceived())));
                        break;
                    // Header rows show the entered host, plus the responding IP only when it
                    // differs from the host ignoring case.
                    case DnsRecord.TYPE_HEADER_RECORD:
                        items.add(new OptionItem(getString(R.string.option_key_host), DnsRecord.getEnteredIpOrHost(), OptionItem.OPTION_TYPE_MORE));
                        // String.valueOf turns a null host into the text "null", so the comparison
                        // cannot throw.
                        if (!String.valueOf(DnsRecord.getEnteredIpOrHost()).equalsIgnoreCase(DnsRecord.getIpAddress())) {
                            // Parentheses are removed from the IP text, so a value wrapped in
                            // parentheses is shown without them.
                            items.add(new OptionItem(getString(R.string.option_key_responded_ip), String.valueOf(DnsRecord.getIpAddress()).replace("(", "").replace(")", ""), OptionItem.OPTION_TYPE_MORE));
                        }
                        break;
                    // Record rows always begin with the record type and, after the type-specific
                    // switch, always end with TTL and the raw response; a type not listed below
                    // gets only those three rows.
                    case DnsRecord.TYPE_RECORD:
                        items.add(new OptionItem(getString(R.string.option_key_response_record_type), dnsRecord.getDnsRecordType()));
                        switch (dnsRecord.getDnsRecordTypeValue()) {
                            // Address types share one branch and show the host address only when
                            // it is non-empty.
                            case Type.A:
                            case Type.AAAA:
                            case Type.A6:
                                if (!TextUtils.isEmpty(dnsRecord.getHostAddress())) {
                                    items.add(new OptionItem(getString(R.string.option_key_responded_ip), dnsRecord.getHostAddress(),OptionItem.OPTION_TYPE_MORE));
                                }
                                break;
                            case Type.NS:
                            case Type.PTR:
                                items.add(new OptionItem(getString(R.string.option_key_host), dnsRecord.getDescription(), OptionItem.OPTION_TYPE_MORE));
                                break;
                            case Type.MD:
                            case Type.MF:
                                if (!TextUtils.isEmpty(dnsRecord.getMailAgent())) {
                                    items.add(new OptionItem(getString(R.string.option_key_mail_agent), dnsRecord.getMailAgent()));
                                }
                                break;
                            case Type.CNAME:
                            case Type.DNAME:
                                if (!TextUtils.isEmpty(dnsRecord.getAlias())) {
                                    items.add(new OptionItem(getString(R.string.option_key_alias), dnsRecord.getAlias()));
                                }
                                break;
                            case Type.SOA:
                                items.add(new OptionItem(getString(R.string.option_key_host), dnsRecord.getHost(), OptionItem.OPTION_TYPE_MORE));
                                items.add(new OptionItem(getString(R.string.option_key_admin), dnsRecord.getAdmin()));
                                items.add(new OptionItem(getString(R.string.option_key_serial), dnsRecord.getSerial()));
                                // Each SOA timer keeps only its first space-separated token, so a
                                // value such as "3600 (1 hour)" is shown as "3600".
                                items.add(new OptionItem(getString(R.string.option_key_refresh), dnsRecord.getRefresh().split(" ")[0]));
                                items.add(new OptionItem(getString(R.string.option_key_retry), dnsRecord.getRetry().split(" ")[0]));
                                items.add(new OptionItem(getString(R.string.option_key_expire), dnsRecord.getExpire().split(" ")[0]));
                                items.add(new OptionItem(getString(R.string.option_key_minimum), dnsRecord.getMinimum().split(" ")[0]));
                                break;
                            case Type.MB:
                            case Type.MG:
                                if (!TextUtils.isEmpty(dnsRecord.getMailBox())) {
                                    items.add(new OptionItem(getString(R.string.option_key_mailbox), dnsRecord.getMailBox()));
                                }
                                break;
                            case Type.HINFO:
                                if (!TextUtils.isEmpty(dnsRecord.getCpu())) {
                                    items.add(new OptionItem(getString(R.string.option_key_record_cpu), dnsRecord.getCpu()));
                                }
                                if (!TextUtils.isEmpty(dnsRecord.getOs())) {
                                    items.add(new OptionItem(getString(R.string.option_key_record_os), dnsRecord.getOs()));
                                }
                                break;
                            case Type.MX:
                            case Type.KX:
                                items.add(new OptionItem(getString(R.string.option_key_priority), String.valueOf(dnsRecord.getPriority())));
                                items.add(new OptionItem(getString(R.string.option_key_host), dnsRecord.getHost(), OptionItem.OPTION_TYPE_MORE));
                                break;
                            case Type.TXT:
                                items.add(new OptionItem(getString(R.string.option_key_dns_query_response_text), String.valueOf(dnsRecord.getValue())));
                                break;
                            case Type.RP:
                                if (!TextUtils.isEmpty(dnsRecord.getMailBox())) {
                                    items.add(new OptionItem(getString(R.string.option_key_mailbox), dnsRecord.getMailBox()));
                                }
                                if (!TextUtils.isEmpty(dnsRecord.getHost())) {
                                    items.add(new OptionItem(getString(R.string.option_key_text_domain), dnsRecord.getHost(), OptionItem.OPTION_TYPE_MORE));
                                }
                                break;
                            case Type.AFSDB:
                                if (!TextUtils.isEmpty(dnsRecord.getHost())) {
                                    items.add(new OptionItem(getString(R.string.option_key_host), dnsRecord.getHost(), OptionItem.OPTION_TYPE_MORE));
                                }
                                // A subtype of 0 is treated as absent and is not shown.
                                if (dnsRecord.getSubtype() != 0) {
                                    items.add(new OptionItem(getString(R.string.option_key_subtype), String.valueOf(dnsRecord.getSubtype())));
                                }
                                break;
                            case Type.RT:
                                if (!TextUtils.isEmpty(dnsRecord.getHost())) {
                                    items.add(new OptionItem(getString(R.string.option_key_intermediate_host), dnsRecord.getHost(), OptionItem.OPTION_TYPE_MORE));
                                }
                                break;
                            case Type.GPOS:
                                if (!TextUtils.isEmpty(dnsRecord.getLatitude())) {
                                    items.add(new OptionItem(getString(R.string.option_key_record_latitude), dnsRecord.getLatitude()));
                                }
                                if (!TextUtils.isEmpty(dnsRecord.getLongitude())) {
                                    items.add(new OptionItem(getString(R.string.option_key_record_longitude), dnsRecord.getLongitude()));
                                }
                                if (!TextUtils.isEmpty(dnsRecord.getAltitude())) {
                                    items.add(new OptionItem(getString(R.string.option_key_record_altitude), dnsRecord.getAltitude()));
                                }
                                break;
                            // Unlike GPOS, LOC adds every field unconditionally, so a null field
                            // is shown as the text "null".
                            case Type.LOC:
                                items.add(new OptionItem(getString(R.string.option_key_record_latitude), String.valueOf(dnsRecord.getLatitude())));
                                items.add(new OptionItem(getString(R.string.option_key_record_longitude), String.valueOf(dnsRecord.getLongitude())));
                                items.add(new OptionItem(getString(R.string.option_key_record_altitude), String.valueOf(dnsRecord.getAltitude())));
                                items.add(new OptionItem(getString(R.string.option_key_record_precision), String.valueOf(dnsRecord.gethPrecision())));
                                items.add(new OptionItem(getString(R.string.option_key_record_v_precision), String.valueOf(dnsRecord.getvPrecision())));
                                items.add(new OptionItem(getString(R.string.option_key_record_size), String.valueOf(dnsRecord.getSize())));
                                break;
                            case Type.SRV:
                                items.add(new OptionItem(getString(R.string.option_key_priority), String.valueOf(dnsRecord.getPriority())));
                                if (!TextUtils.isEmpty(dnsRecord.getHost())) {
                                    items.add(new OptionItem(getString(R.string.option_key_host), dnsRecord.getHost(), OptionItem.OPTION_TYPE_MORE));
                                }
                                items.add(new OptionItem(getString(R.string.option_key_port), String.valueOf(dnsRecord.getPort())));
                                items.add(new OptionItem(getString(R.string.option_key_weight), String.valueOf(dnsRecord.getWeight())));
                                break;
                            case Type.NAPTR:
                                items.add(new OptionItem(getString(R.string.option_key_order), String.valueOf(dnsRecord.getOrder())));
                                items.add(new OptionItem(getString(R.string.option_key_priority), String.valueOf(dnsRecord.getPriority())));
                                if(!TextUtils.isEmpty(dnsRecord.getFlags()))
                                    items.add(new OptionItem(getString(R.string.option_key_flag), dnsRecord.getFlags()));
                                if(!TextUtils.isEmpty(dnsRecord.getRegExp()))
                                    items.add(new OptionItem(getString(R.string.option_key_regExp), dnsRecord.getRegExp()));
                                if(!TextUtils.isEmpty(dnsRecord.getService()))
                                    items.add(new OptionItem(getString(R.string.option_key_service), dnsRecord.getService()));
                                if(!TextUtils.isEmpty(dnsRecord.getHost()))
                                    items.add(new OptionItem(getString(R.string.option_key_replacement), dnsRecord.getHost(),OptionItem.OPTION_TYPE_MORE));
                                break;
                            case Type.CERT:
                                items.add(new OptionItem(getString(R.string.option_key_key_tag), String.valueOf(dnsRecord.getKeyTag())));
                                items.add(new OptionItem(getString(R.string.option_key_algorithm), String.valueOf(dnsRecord.getAlgorithm())));
                                items.add(new OptionItem(getString(R.string.option_key_cert_type), String.valueOf(dnsRecord.getCertType())));
                                if (!TextUtils.isEmpty(dnsRecord.getCert())) {
                                    items.add(new OptionItem(getString(R.string.option_key_cert), String.valueOf(dnsRecord.getCert())));
                                }
                                break;
                            case Type.DS:
                            case Type.DLV:
                                items.add(new OptionItem(getString(R.string.option_key_footprint), String.valueOf(dnsRecord.getFootprint())));
                                items.add(new OptionItem(getString(R.string.option_key_algorithm), String.valueOf(dnsRecord.getAlgorithm())));
                                items.add(new OptionItem(getString(R.string.option_key_digest_id), String.valueOf(dnsRecord.getDigestID())));
                                if (!TextUtils.isEmpty(dnsRecord.getDigest())) {
                                    items.add(new OptionItem(getString(R.string.option_key_digest), String.valueOf(dnsRecord.getDigest())));
                                }
                                break;
                            case Type.SSHFP:
                                items.add(new OptionItem(getString(R.string.option_key_algorithm), String.valueOf(dnsRecord.getAlgorithm())));
                                items.add(new OptionItem(getString(R.string.option_key_digest_type), String.valueOf(dnsRecord.getDigestType())));
                                if (!TextUtils.isEmpty(dnsRecord.getFingerPrint())) {
                                    items.add(new OptionItem(getString(R.string.option_key_fingerprint), String.valueOf(dnsRecord.getFingerPrint())));
                                }
                                break;
                            case Type.NSEC:
                                if (!TextUtils.isEmpty(dnsRecord.getNextDomainName())) {
                                    items.add(new OptionItem(getString(R.string.option_key_next_domain), dnsRecord.getNextDomainName(), OptionItem.OPTION_TYPE_MORE));
                                }
                                if(!TextUtils.isEmpty(dnsRecord.getRecordTypes()))
                                    items.add(new OptionItem(getString(R.string.option_key_resource_types), dnsRecord.getRecordTypes()));
                                break;
                            case Type.DNSKEY:
                                items.add(new OptionItem(getString(R.string.option_key_flag), String.valueOf(dnsRecord.getFlags())));
                                items.add(new OptionItem(getString(R.string.option_key_protocol), String.valueOf(dnsRecord.getProtocol())));
                                items.add(new OptionItem(getString(R.string.option_key_algorithm), String.valueOf(dnsRecord.getAlgorithm())));
                                items.add(new OptionItem(getString(R.string.option_key_footprint), String.valueOf(dnsRecord.getFootprint())));
                                if (!TextUtils.isEmpty(dnsRecord.getKey())) {
                                    items.add(new OptionItem(getString(R.string.option_key_key), String.valueOf(dnsRecord.getKey())));
                                }
                                break;
                            case Type.OPENPGPKEY:
                                if (!TextUtils.isEmpty(dnsRecord.getCert())) {
                                    items.add(new OptionItem(getString(R.string.option_key_cert), String.valueOf(dnsRecord.getCert())));
                                }
                                break;
                            case Type.URI:
                                items.add(new OptionItem(getString(R.string.option_key_priority), String.valueOf(dnsRecord.getPriority())));
                                if(!TextUtils.isEmpty(dnsRecord.getHost()))
                                    items.add(new OptionItem(getString(R.string.option_key_host), dnsRecord.getHost(),OptionItem.OPTION_TYPE_MORE));
                                items.add(new OptionItem(getString(R.string.option_key_weight), String.valueOf(dnsRecord.getWeight())));
                                break;
                            case Type.CAA:
                                items.add(new OptionItem(getString(R.string.option_key_flag), dnsRecord.getFlags()));
                                if (!TextUtils.isEmpty(dnsRecord.getTag())) {

                                    items.add(new OptionItem(getString(R.string.option_key_tag), dnsRecord.getTag()));
                                }
                                if (!TextUtils.isEmpty(dnsRecord.getValue())) {
                                    items.add(new OptionItem(getString(R.string.option_key_value), dnsRecord.getValue(),OptionItem.OPTION_TYPE_MORE));
                                }
                                break;
                        }
                        items.add(new OptionItem(getString(R.string.option_key_ttl), dnsRecord.getTtl()));
                        items.add(new OptionItem(getString(R.string.option_key_dns_query_response), dnsRecord.getRawString()));
                }

                // The list is empty only for a record whose type matches none of footer, header or
                // record; no dialog opens in that case.
                if (items.size() > 0) {
                    new IspListDialog(DNSLookupActivity.this, items) {
                    }.createDialog();
                }
            }
        };
        // Fixed size lets RecyclerView skip re-measuring itself on each single-row insert from
        // appendResult.
        binding.resultList.recyclerView.setHasFixedSize(true);
        binding.resultList.recyclerView.setAdapter(resultAdapter);
        binding.resultList.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.resultList.recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        // A 200 ms add animation applies to each row as records arrive one at a time.
        itemAnimator.setAddDuration(200L);

        binding.resultList.recyclerView.setItemAnimator(itemAnimator);
        // The empty view stays visible until clearResults runs at the start of the first lookup.
        setResultsVisible(false);
        // Read here so a server is available before the asynchronous load finishes; it may still
        // be null until loadSelectedServer applies the fallback.
        selectedServer = AppPreferences.getInstance(this).getCurrentDnsServer();

        // Called last, so the selector stays without a click listener until the server list has
        // loaded.
        registerServerObserver();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any lookup still in progress when the activity is destroyed; callbacks that
        // arrive while it is finishing are already ignored by the isFinishing checks.
        lookupManager.cancel();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case R.id.action_servers:
                // The servers menu item opens a DnsServerDialog; the event is consumed, and other
                // items fall through to the superclass.
                new DnsServerDialog(this).attachButtonListeners();
                return true;

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onNetworkChanged(boolean isConnected) {
    }

    /**
     * Stores the state first, so the next onLookupClicked sees it, then sets the spinner, button,
     * label, input and selector for that state; a value outside the three constants only updates
     * lookupState.
     */
    public void setLookupMode(int state, int hintResource, boolean showProgress) {
        lookupState = state;
        switch (state) {
            // Idle: the spinner is hidden, the input and selector are editable, and the button
            // shows the supplied label.
            case STATE_START:
                setProgressVisible(false);
                setQueryEnabled(true);
                setQueryHint(hintResource);
                binding.lookupInput.hostInput.setEnabled(true);
                binding.lookupInput.hostInput.setTextColor(ThemeResolver.getInstance().getEnabledTextColor(this));
                setServerEnabled(true);
                break;
            // Running: the button stays enabled and shows the stop label, so a press reaches
            // startLookup's cancel branch, while the input and the server choice are locked.
            case STATE_LOOKING_UP:
                setProgressVisible(showProgress);
                setQueryEnabled(true);
                setQueryHint(R.string.hint_stop_lookup);
                binding.lookupInput.hostInput.setEnabled(false);
                binding.lookupInput.hostInput.setTextColor(ThemeResolver.getInstance().getDisabledTextColor(this));
                setServerEnabled(false);
                break;
            case STATE_STOPPING:
                // Same as looking up except the button is disabled, blocking presses until
                // onStart returns to STATE_START.
                setProgressVisible(showProgress);
                setQueryEnabled(false);
                setQueryHint(R.string.hint_stop_lookup);
                binding.lookupInput.hostInput.setEnabled(false);
                binding.lookupInput.hostInput.setTextColor(ThemeResolver.getInstance().getDisabledTextColor(this));
                setServerEnabled(false);
                break;
        }
    }


}

/*
 * Builds a dialog that lists OptionItems in a RecyclerView, copies an item's description to the
 * clipboard when its row is tapped, and can show a help line above the list. Closing the dialog by
 * any route calls the activity's onNetworkStateUpdated(true) through the dismiss listener.
 * createDialog shows the dialog and keeps the AlertDialog for getDialog; until createDialog or
 * setDialog is called, getDialog returns null.
 */
package com.galvenix.dnschanger.dialogs;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.dnschanger.R;
import com.galvenix.dnschanger.activities.BaseNetworkActivity;
import com.galvenix.dnschanger.adapters.InfoAdapter;
import com.galvenix.dnschanger.models.OptionItem;
import com.galvenix.dnschanger.utils.AppUtils;

import java.util.ArrayList;

public class IspListDialog extends BaseDialogBuilder {
    private AlertDialog dialog;

    public IspListDialog(BaseNetworkActivity activity, ArrayList<OptionItem> dnsList) {
        this(activity, dnsList, "");
    }

    public IspListDialog(BaseNetworkActivity activity, ArrayList<OptionItem> dnsList, String dialogHelp) {
        // Passes theme id 0 instead of the app dialog theme that the one-argument base constructor
        // applies.
        super(activity, 0);

        View rootView = View.inflate(activity, R.layout.dialog_info_list, null);
        setView(rootView);

        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        TextView helpTv = rootView.findViewById(R.id.help_tv);
        // Null or empty help text hides the view, so the two-argument constructor's empty string
        // shows no help line.
        if(!TextUtils.isEmpty(dialogHelp)){
            helpTv.setVisibility(View.VISIBLE);
            helpTv.setText(dialogHelp);
        }else{
            helpTv.setVisibility(View.GONE);
        }

        InfoAdapter adapter = new InfoAdapter(dnsList){
            @Override
            public void onItemClick(int position, View view) {
                    AppUtils.copyToClipboard(activity, getItem(position).getDescription());
            }
        };

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // item divider, vertical orientation
        recyclerView.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(adapter);

        // This listener does nothing, but AlertDialog still dismisses itself on a button click,
        // which fires the dismiss listener below.
        setPositiveButton(activity.getString(R.string.close), new DialogClickListener(2));

        setOnDismissListener(dialog -> notifyNetworkStateUpdated(activity, dialog));

    }

    /** Static handler for the positive-button click; does nothing. */
    public static void handleDismiss(DialogInterface dialog, int which) { ignoreDismiss(dialog, which); }

    private static void ignoreDismiss(DialogInterface dialog, int which) { }

    /** OnDismiss handler — calls {@code activity.onNetworkStateUpdated(true)}. */
    private static void notifyNetworkStateUpdated(BaseNetworkActivity activity, DialogInterface dialog) {
        activity.onNetworkStateUpdated(true);
    }

    public AlertDialog getDialog(){
        return dialog;
    }

    /**
     * Empty; row taps are handled by the adapter override in the constructor.
     */
    public void onItemClick(OptionItem item, View v) {}

    public void setDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void createDialog() {
        this.dialog = this.show();
    }
}

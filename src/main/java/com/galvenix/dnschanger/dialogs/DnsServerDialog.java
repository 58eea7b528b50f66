/*
 * A single-choice dialog for picking the DNS record type used in lookups. Labels and type values
 * come from fillTypeOptions as parallel lists, and checkedIndex tracks the selection. Callers must
 * use attachButtonListeners rather than show(). It shows the dialog, then takes over the apply and
 * reset buttons, so only apply writes the choice to AppPreferences and reset changes just the
 * on-screen selection.
 */
package com.galvenix.dnschanger.dialogs;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.Html;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.galvenix.dnschanger.R;
import com.galvenix.dnschanger.activities.MultiClickDispatcher;
import com.galvenix.dnschanger.helper.AppPreferences;
import com.galvenix.dnschanger.helper.DnsLookupTask;

import java.util.ArrayList;

/**
 * Lookup options: the record type to query (0 = all records). Apply stores the choice, reset
 * moves the choice back to all records.
 */
public class DnsServerDialog extends BaseDialogBuilder {
    private final Activity activity;
    /**
     * Parallel to the titles list: index i of the shown items stands for typeValues.get(i).
     */
    private final ArrayList<Integer> typeValues = new ArrayList<>();
    /**
     * Index into typeValues, not a record type itself.
     */
    private int checkedIndex;
    /**
     * Set only by attachButtonListeners. onResetButton needs it to be non-null.
     */
    private AlertDialog dialog;

    public DnsServerDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        ArrayList<String> typeTitles = new ArrayList<>();
        DnsLookupTask.TypeOptions.fillTypeOptions(activity, typeValues, typeTitles);
        CharSequence[] items = new CharSequence[typeTitles.size()];
        for (int i = 0; i < items.length; i++) {
            // Titles are parsed as HTML, so markup in them renders as styled text.
            items[i] = Html.fromHtml(typeTitles.get(i));
        }
        // indexOf returns -1 when the stored type is not among typeValues. Math.max turns that
        // into 0, so the first item is checked.
        checkedIndex = Math.max(0, typeValues.indexOf(AppPreferences.getInstance(activity).getDnsLookupQueryRecordType()));
        setTitle(R.string.lookup_options);
        // Clicking an item only updates checkedIndex. Nothing is stored until apply.
        setSingleChoiceItems(items, checkedIndex, (dialog, which) -> checkedIndex = which);
        // Apply and reset get their real listeners in attachButtonListeners, so they do not close
        // the dialog by themselves.
        setPositiveButton(activity.getString(R.string.apply), new DialogClickListener(3));
        // Close keeps the builder listener, so AlertDialog dismisses it as usual and the choice is
        // dropped.
        setNegativeButton(activity.getString(R.string.close), new DialogClickListener(4));
        setNeutralButton(activity.getString(R.string.reset), new DialogClickListener(5));
    }

    public static void onPositiveNoop(DialogInterface dialog, int which) { }

    public static void onDismissClick(DialogInterface dialog, int which) { dialog.dismiss(); }

    public static void onNegativeNoop(DialogInterface dialog, int which) { }

    public static void onApplyButton(DnsServerDialog builder, AlertDialog dialog, View v) {
        // Stores the value at checkedIndex, not the index itself.
        AppPreferences.getInstance(builder.activity).setDnsLookupQueryRecordType(builder.typeValues.get(builder.checkedIndex));
        dialog.dismiss();
    }

    public static void onResetButton(DnsServerDialog builder, View v) {
        // checkedIndex alone does not redraw the list, so the list view is updated too. The
        // preference is not written here; only apply writes it.
        builder.checkedIndex = 0;
        builder.dialog.getListView().setItemChecked(0, true);
    }

    /**
     * Shows the dialog, then gives apply and reset their listeners.
     */
    public void attachButtonListeners() {
        // Button views exist only after show(). Setting a View.OnClickListener on a shown button
        // replaces AlertDialog's handler, which otherwise closes the dialog after every click.
        dialog = show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new DialogViewClickListener(this, dialog, 1));
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(new MultiClickDispatcher(this, 2));
    }
}

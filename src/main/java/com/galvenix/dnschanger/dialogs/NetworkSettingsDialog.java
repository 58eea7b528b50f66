/*
 * Edits three preferences held in AppPreferences: a type filter from the checkFour/checkThree
 * pair, a permission filter from the checkOne/checkTwo pair, and a sort order from a radio group.
 * The constructor inflates the layout and calls loadSettings. That method sets the controls from
 * the stored values and only then attaches onCheckedChanged, which stops either pair from ending
 * with both boxes unchecked. The builder's Apply listener does nothing, so settings are saved only
 * after attachSaveListener shows the dialog and puts a view listener on the positive button. That
 * listener runs saveSettings, onSaved and dismiss in that order, while Close dismisses without
 * saving.
 */
package com.galvenix.dnschanger.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;

import app.databinding.CheckBoxGroupBinding;

import com.galvenix.dnschanger.R;
import com.galvenix.dnschanger.helper.AppPreferences;

public class NetworkSettingsDialog extends BaseDialogBuilder implements CompoundButton.OnCheckedChangeListener {
    private final Context context;
    /**
     * Set once in the constructor and read by the load, save and check-change methods; checkbox
     * ids are compared through it.
     */
    CheckBoxGroupBinding binding;

    public NetworkSettingsDialog(Activity context) {
        super(context);
        binding = CheckBoxGroupBinding.inflate(context.getLayoutInflater());
        setView(binding.getRoot());
        setPositiveButton(context.getString(R.string.apply), new DialogClickListener(0));
        setNegativeButton(context.getString(R.string.close), new DialogClickListener(1));
        // Must be assigned before loadSettings, which reads AppPreferences through this field.
        this.context = context;
        loadSettings();
    }

    /** Static handler for the negative button: dismisses the dialog. */
    public static void dismissOnNegativeClick(DialogInterface dialog, int which) { dialog.dismiss(); }

    /** Save+dismiss handler, called from {@link DialogViewClickListener}. */
    public static void positiveClick(NetworkSettingsDialog builder, AlertDialog dialog, View v) {
        builder.saveAndDismiss(dialog, v);
    }

    /** Static handler for the positive button set on the builder; does nothing. */
    public static void ignorePositiveClick(DialogInterface dialog, int which) { ignoreClick(dialog, which); }

    /**
     * Example: checkFour and checkThree checked, only checkOne checked and radio_two selected
     * store type 0, permission 1 and sort 1. Both boxes of a pair unchecked would reach the final
     * else, which onCheckedChanged prevents for user clicks.
     */
    private void saveSettings() {

        // type filter: 0 = both boxes, 2 = checkFour only, 1 = checkThree only
        if (binding.checkFour.isChecked() && binding.checkThree.isChecked())
            AppPreferences.getInstance(context).setAppTypeFilter(0);
        else if (binding.checkFour.isChecked())
            AppPreferences.getInstance(context).setAppTypeFilter(2);
        else
            AppPreferences.getInstance(context).setAppTypeFilter(1);

        // permission filter: 0 = both boxes, 1 = checkOne only, 2 = checkTwo only
        if (binding.checkOne.isChecked() && binding.checkTwo.isChecked())
            AppPreferences.getInstance(context).setAppPermissionFilter(0);
        else if (binding.checkOne.isChecked())
            AppPreferences.getInstance(context).setAppPermissionFilter(1);
        else
            AppPreferences.getInstance(context).setAppPermissionFilter(2);


        // Any radio selection other than radio_one, including none, is saved as 1.
        if (binding.radioGroup.getCheckedRadioButtonId() == R.id.radio_one)
            AppPreferences.getInstance(context).setAppSortByFilter(0);
        else
            AppPreferences.getInstance(context).setAppSortByFilter(1);


    }

    /**
     * Reverses saveSettings: a stored type other than 0 or 2 shows checkThree only, a permission
     * other than 0 or 1 shows checkTwo only, and any sort other than 0 selects radio_two.
     */
    private void loadSettings() {

        if (AppPreferences.getInstance(context).getAppTypeFilter() == 0) {
            binding.checkFour.setChecked(true);
            binding.checkThree.setChecked(true);
        } else if (AppPreferences.getInstance(context).getAppTypeFilter() == 2) {
            binding.checkFour.setChecked(true);
            binding.checkThree.setChecked(false);
        } else {
            binding.checkFour.setChecked(false);
            binding.checkThree.setChecked(true);
        }


        if (AppPreferences.getInstance(context).getAppPermissionFilter() == 0) {
            binding.checkOne.setChecked(true);
            binding.checkTwo.setChecked(true);
        } else if (AppPreferences.getInstance(context).getAppPermissionFilter() == 1) {
            binding.checkOne.setChecked(true);
            binding.checkTwo.setChecked(false);
        } else {
            binding.checkOne.setChecked(false);
            binding.checkTwo.setChecked(true);
        }

        if (AppPreferences.getInstance(context).getAppSortByFilter() == 0) {
            binding.radioGroup.check(R.id.radio_one);
        } else {
            binding.radioGroup.check(R.id.radio_two);
        }


        // Listeners are attached last so the initial setChecked calls above don't pass through the
        // pair guard.
        binding.checkFour.setOnCheckedChangeListener(this);
        binding.checkThree.setOnCheckedChangeListener(this);
        binding.checkOne.setOnCheckedChangeListener(this);
        binding.checkTwo.setOnCheckedChangeListener(this);
    }

    /**
     * Empty; Apply's work happens in the view listener attached by attachSaveListener.
     */
    private static void ignoreClick(DialogInterface dialog, int which) { }

    /**
     * Save settings + dismiss the dialog. Invoked from the static
     * {@link #positiveClick} handler.
     */
    private void saveAndDismiss(AlertDialog dialog, View v) {
        // Saving first means onSaved runs after the new preference values are written; dismiss
        // comes last.
        saveSettings();
        onSaved();
        dialog.dismiss();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // keep at least one box of each pair checked
        if (buttonView.getId() == binding.checkFour.getId()) {

            // Unchecking the only checked box of a pair turns it back on: checkFour unchecked
            // while checkThree is off returns checkFour to checked. The listener is removed around
            // setChecked so the re-check doesn't call this method again.
            if (!isChecked && !binding.checkThree.isChecked()) {

                binding.checkFour.setOnCheckedChangeListener(null);
                binding.checkFour.setChecked(true);
                binding.checkFour.setOnCheckedChangeListener(this);
            }
        } else if (buttonView.getId() == binding.checkThree.getId()) {
            if (!isChecked && !binding.checkFour.isChecked()) {

                binding.checkThree.setOnCheckedChangeListener(null);
                binding.checkThree.setChecked(true);
                binding.checkThree.setOnCheckedChangeListener(this);
            }
        } else if (buttonView.getId() == binding.checkOne.getId()) {
            if (!isChecked && !binding.checkTwo.isChecked()) {

                binding.checkOne.setOnCheckedChangeListener(null);
                binding.checkOne.setChecked(true);
                binding.checkOne.setOnCheckedChangeListener(this);
            }
        } else if (buttonView.getId() == binding.checkTwo.getId()) {
            if (!isChecked && !binding.checkOne.isChecked()) {

                binding.checkTwo.setOnCheckedChangeListener(null);
                binding.checkTwo.setChecked(true);
                binding.checkTwo.setOnCheckedChangeListener(this);
            }
        }
    }

    /**
     * Shows the dialog first, because getting the positive button needs a created dialog.
     * Replacing its listener stops the automatic dismiss, so the dialog closes only through
     * saveAndDismiss.
     */
    public void attachSaveListener() {
        AlertDialog dialog = show();
        // Id 0 routes to positiveClick with this builder and the shown dialog.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new DialogViewClickListener(this, dialog, 0));
    }

    /**
     * Hook called after settings are saved, before dismiss. Override in
     * subclasses if needed.
     */
    public void onSaved() { }
}

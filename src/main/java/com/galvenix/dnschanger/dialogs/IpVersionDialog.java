package com.galvenix.dnschanger.dialogs;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.databinding.CheckboxPairBinding;

import com.galvenix.dnschanger.R;

/**
 * Server list filter: the first box shows the built-in servers, the second the custom ones. The
 * mode is 0 for all, 1 for built-in only and 2 for custom only, reported through onModeChanged.
 */
public class IpVersionDialog extends BaseDialogBuilder {
    private final CheckboxPairBinding binding;

    public IpVersionDialog(Activity activity, int mode) {
        super(activity);
        binding = CheckboxPairBinding.inflate(activity.getLayoutInflater());
        // Mode 0 checks both boxes, mode 1 only the first, mode 2 only the second.
        binding.firstCheckBox.setChecked(mode != 2);
        binding.secondCheckBox.setChecked(mode != 1);
        setTitle(R.string.server_filter);
        setView(binding.getRoot());
        // The positive listener does nothing; attachListeners replaces it once the dialog is shown.
        setPositiveButton(R.string.apply, new DialogClickListener(6));
        setNeutralButton(R.string.close, new DialogClickListener(7));
    }

    public static void ignoreClick(DialogInterface dialog, int which) { }

    public static void ignoreNeutralClick(DialogInterface dialog, int which) { }

    /** Called from {@link DialogViewClickListener}. */
    public static void onOkClick(IpVersionDialog builder, AlertDialog dialog, View v) {
        boolean builtIn = builder.binding.firstCheckBox.isChecked();
        boolean custom = builder.binding.secondCheckBox.isChecked();
        // Both checked or both unchecked give 0, so unchecking both shows every server rather than
        // none.
        builder.onModeChanged(builtIn == custom ? 0 : (custom ? 2 : 1));
        dialog.dismiss();
    }

    /** Hook for the new mode; override in subclasses. */
    public void onModeChanged(int mode) { }

    public void attachListeners() {
        // show() must come first; getButton returns a button only once the dialog is shown.
        AlertDialog dialog = show();
        // A listener set on the button itself replaces AlertDialog's own, which closes the dialog
        // after a click, so the dialog stays open until onOkClick dismisses it.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new DialogViewClickListener(this, dialog, 2));
    }
}

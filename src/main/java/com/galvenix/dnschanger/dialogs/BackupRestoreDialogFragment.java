/*
 * Shows a themed dialog with backup, restore and cancel choices and passes the choice to the
 * parent FragmentManager as a fragment result. Backup and restore put ACTION_BACKUP or
 * ACTION_RESTORE under BACKUP_ACTION_KEY in a bundle set for BACKUP_RESULT_KEY, then dismiss;
 * cancel dismisses without setting a result. The view binding is created in onCreateView and used
 * in onViewCreated to attach FragmentClickListener instances, which call back through the static
 * handle methods.
 */
package com.galvenix.dnschanger.dialogs;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.databinding.ActionRowBinding;

import com.galvenix.dnschanger.R;
import com.galvenix.dnschanger.utils.BackupUtils;

public class BackupRestoreDialogFragment extends androidx.fragment.app.DialogFragment {

    public static final String BACKUP_RESULT_KEY = "backup_result_key";
    public static final String BACKUP_ACTION_KEY = "backup_action_key";
    public static final String ACTION_BACKUP = "backup";
    public static final String ACTION_RESTORE = "restore";

    private ActionRowBinding binding;

    /** Public static delegates, referenced from FragmentClickListener. */
    public static void handleBackupClick(BackupRestoreDialogFragment fragment, android.view.View v) { fragment.onBackupClick(v); }
    public static void handleRestoreClick(BackupRestoreDialogFragment fragment, android.view.View v) { fragment.onRestoreClick(v); }
    public static void handleCancelClick(BackupRestoreDialogFragment fragment, android.view.View v) { fragment.onCancelClick(v); }

    private void onBackupClick(View v) {
        sendResult(ACTION_BACKUP);
        dismiss();
    }

    private void onRestoreClick(View v) {
        sendResult(ACTION_RESTORE);
        dismiss();
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    /**
     * A listener registered on the parent FragmentManager for BACKUP_RESULT_KEY receives this
     * bundle; the result is set before dismiss is called.
     */
    private void sendResult(String action) {
        Bundle result = new Bundle();
        result.putString(BACKUP_ACTION_KEY, action);
        getParentFragmentManager().setFragmentResult(BACKUP_RESULT_KEY, result);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // dialog theme
        setStyle(STYLE_NORMAL, R.style.AppDialogTheme);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ActionRowBinding.inflate(inflater);
        // The label shows the backup location string, a line break, then the location text from
        // BackupUtils.
        binding.label.setText(getString(R.string.backup_location) + "\n" + BackupUtils.getBackupLocationLabel());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listener ids map to actions: 0 is backup on the left container, 1 is restore on the
        // right container and 2 is cancel on the action button.
        binding.leftContainer.setOnClickListener(new FragmentClickListener(this, 0));
        binding.rightContainer.setOnClickListener(new FragmentClickListener(this, 1));
        binding.actionButton.setOnClickListener(new FragmentClickListener(this, 2));
    }
}

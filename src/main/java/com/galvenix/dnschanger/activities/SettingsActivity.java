/*
 * Hosts the app's settings screen: the activity inflates a frame with a back toolbar and shows a
 * preference fragment, and the fragment binds each preference to AppPreferences or the default
 * shared preferences. Persistent notification, auto-change DNS, its server list, turning on device
 * auth and backup/restore are gated on pro access, and non-pro users are sent to the upgrade
 * screen instead. Changes that affect the DNS service call restartServiceIfRunning and may refresh
 * the notification. Backup and restore go through a dialog whose choice returns as a fragment
 * result, then through BackupRestoreManager's LiveData. A theme or language change, or confirming
 * a successful restore, relaunches the home screen in a cleared task.
 */
package com.galvenix.dnschanger.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.lifecycle.Observer;
import androidx.preference.ListPreference;
import androidx.preference.MultiSelectListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.preference.SwitchPreferenceCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FrameContentBinding;

import com.galvenix.dnschanger.data.CustomDnsLoader;

import com.galvenix.dnschanger.DnsChangerApp;
import com.galvenix.dnschanger.R;
import com.galvenix.dnschanger.custom.BackupRestorePreference;
import com.galvenix.dnschanger.dialogs.BackupRestoreDialogFragment;
import com.galvenix.dnschanger.dialogs.ConfirmDialog;
import com.galvenix.dnschanger.helper.AppPreferences;
import com.galvenix.dnschanger.helper.AuthCallback;
import com.galvenix.dnschanger.helper.BackupRestoreManager;
import com.galvenix.dnschanger.helper.BiometricAuthHelper;
import com.galvenix.dnschanger.helper.BiometricHelper;
import com.galvenix.dnschanger.helper.DnsManager;
import com.galvenix.dnschanger.helper.NotificationHelper;
import com.galvenix.dnschanger.models.DnsServer;
import com.galvenix.dnschanger.utils.AppUtils;
import com.galvenix.dnschanger.utils.BackupUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class SettingsActivity extends BaseNetworkActivity {

    /**
     * Key in the default shared preferences for the set of server keys chosen for automatic
     * switching; the multi-select preference, initAutoDnsIfEmpty and syncAutoDnsServers all use
     * this same key.
     */
    public static final String PREF_AUTO_DNS_SERVERS = "autoDnsServers";

    FrameContentBinding binding;

    /**
     * Locale taken from the application in onCreate; the language handler applies it for the
     * "auto" choice and falls back to Locale.getDefault() when it is null.
     */
    private Locale appLocale;

    /**
     * Static accessor so the nested fragment can read the host's locale; the argument must be
     * non-null.
     */
    public static Locale getAppLocale(SettingsActivity context) {
        return context.appLocale;
    }

    /**
     * The base activity's network callback needs no reaction on this screen.
     */
    @Override
    public void onNetworkChanged(boolean isConnected) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FrameContentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupToolbarWithBack(binding.header.getRoot(), getString(R.string.menu_settings));
        showFragment(new SettingsFragment(), SettingsActivity.class.getName(), false, R.id.fragmentContainerView);
        appLocale = ((DnsChangerApp) getApplication()).systemLocale;
    }

    /**
     * Preference screen loaded from R.xml.preferences; the fields keep the preferences that
     * handlers update besides the one being changed.
     */
    public static class SettingsFragment extends PreferenceFragmentCompat {
        private Preference proPreference;
        private ListPreference themePreference;
        private ListPreference languagePreference;
        private SwitchPreferenceCompat notificationPreference;
        private MultiSelectListPreference autoDnsPreference;
        /**
         * Launchers are registered as field initializers, before the fragment is created, as the
         * Activity Result API requires; the permission result goes to
         * onPersistentNotificationChanged and the picked file to onFilePicked.
         */
        private final ActivityResultLauncher<String> permissionLauncher =
                registerForActivityResult(new ActivityResultContracts.RequestPermission(), this::onPersistentNotificationChanged);
        private final ActivityResultLauncher<Intent> fileLauncher =
                registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onFilePicked);
        /**
         * Host activity set in onCreate; it is the Context for every preference, notification and
         * service call in the fragment.
         */
        private SettingsActivity settingsActivity;

        @Override
        public View onCreateView(
                @NonNull LayoutInflater inflater,
                ViewGroup container,
                Bundle savedInstanceState
        ) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }


        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            // This cast ties the fragment to SettingsActivity. Hosting it in any other activity
            // fails with a ClassCastException. It comes before super.onCreate, which already
            // calls onCreatePreferences.
            settingsActivity = ((SettingsActivity) getActivity());
            super.onCreate(savedInstanceState);
            /* ──────────────────────────────
             * Listen for the choice made in the backup / restore dialog
             * ────────────────────────────── */
            getParentFragmentManager().setFragmentResultListener(
                    "backup_result_key",
                    this,
                    this::onBackupAction
            );
        }

        @Override
        public void onDisplayPreferenceDialog(Preference preference) {
            // Returns early while a backup dialog is already showing, so repeated taps don't stack
            // a second copy.
            if (getParentFragmentManager().findFragmentByTag("BackupRestoreDialog") != null) return;
            if (preference instanceof BackupRestorePreference) {
                // Non-pro users are sent to the upgrade screen and no dialog opens; the dialog's
                // choice comes back through the "backup_result_key" listener set in onCreate.
                if (requireProOrUpgrade()) return;
                BackupRestoreDialogFragment dialog = new BackupRestoreDialogFragment();
                dialog.setArguments(Bundle.EMPTY);
                dialog.show(getParentFragmentManager(), "BackupRestoreDialog");
            } else {
                super.onDisplayPreferenceDialog(preference);
            }
        }

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            // Each lookup may return null if the XML lacks that key, which is why every setup step
            // below is guarded.
            setPreferencesFromResource(R.xml.preferences, rootKey);
            themePreference = findPreference("themeType");
            languagePreference = findPreference("languageType");
            SwitchPreferenceCompat startOnBootPreference = findPreference("startOnBoot");
            languagePreference = findPreference("languageType");
            proPreference = findPreference("dnsChangerPro");
            notificationPreference = findPreference("persistentNotification");
            SwitchPreferenceCompat deepTestPreference = findPreference("deepTest");
            SwitchPreferenceCompat autoChangeDnsPreference = findPreference("autoChangeDns");
            autoDnsPreference = findPreference(PREF_AUTO_DNS_SERVERS);
            SwitchPreferenceCompat authPref = findPreference("authPref");
            if (proPreference != null) proPreference.setOnPreferenceClickListener(this::openUpgradeScreen);
            if (themePreference != null) {
                updateThemeSummary();
                // The theme list's change handler stores the value as the app theme and restarts
                // into the home screen.
                themePreference.setOnPreferenceChangeListener(this::onThemeChanged);
            }
            if (languagePreference != null) {
                updateLanguageSummary();
                languagePreference.setOnPreferenceChangeListener(this::onLanguageSelected);
            }
            if (startOnBootPreference != null) {
                // The switch state is set from AppPreferences, which is also where the change
                // handler writes it.
                startOnBootPreference.setChecked(AppPreferences.getInstance(settingsActivity).isStartOnBoot());
                startOnBootPreference.setOnPreferenceChangeListener(this::onStartOnBootChanged);
            }
            if (deepTestPreference != null) {
                deepTestPreference.setChecked(AppPreferences.getInstance(settingsActivity).isDeepSpeedTest());
                deepTestPreference.setOnPreferenceChangeListener(this::onDeepTestChanged);
            }
            if (notificationPreference != null) {
                // Without pro access the switch is forced off and the stored flag cleared every
                // time the screen is built, so a user without access never keeps it on.
                if (!isProUser()) {
                    notificationPreference.setChecked(false);
                    AppPreferences.getInstance(settingsActivity).setPersistentNotification(false);
                }
                notificationPreference.setOnPreferenceChangeListener(this::onPersistentNotificationPref);
            }
            if (autoChangeDnsPreference != null) {
                if (!isProUser()) {
                    autoChangeDnsPreference.setChecked(false);
                    AppPreferences.getInstance(settingsActivity).setAutoChangeDns(false);
                }
                autoChangeDnsPreference.setOnPreferenceChangeListener(this::onAutoChangeDnsChanged);
            }
            if (autoDnsPreference != null) {
                autoDnsPreference.setOnPreferenceChangeListener(this::onAutoDnsServersChanged);
                // The server list can only be edited while auto-change is checked, and its entries
                // are loaded from DnsManager only in that case.
                boolean enabled = autoChangeDnsPreference != null && autoChangeDnsPreference.isChecked();
                autoDnsPreference.setEnabled(enabled);
                if (autoDnsPreference.isEnabled()) {
                    loadAutoDnsServers();
                }
            }
            if (authPref != null) {
                authPref.setOnPreferenceChangeListener(this::onAuthPrefChanged);
            }
        }

        /**
         * Result of the POST_NOTIFICATIONS request. On grant it checks the switch and stores the
         * flag, then refreshes the notification and restarts a running service only if
         * isVpnConfigured holds; on denial both the flag and the switch are cleared.
         */
        void onPersistentNotificationChanged(Boolean granted) {
            if (granted) {
                notificationPreference.setChecked(true);
                AppPreferences.getInstance(settingsActivity).setPersistentNotification(true);
                if (isVpnConfigured()) {
                    refreshNotification();
                    restartServiceIfRunning();
                }
                return;
            }
            AppPreferences.getInstance(settingsActivity).setPersistentNotification(false);
            notificationPreference.setChecked(false);
        }

        /**
         * Handles the document chosen in startRestore; a cancelled pick or one without a URI does
         * nothing. The import runs asynchronously and its LiveData is observed with the fragment
         * as owner.
         */
        void onFilePicked(ActivityResult result) {
            if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null) return;
            Uri uri = result.getData().getData();
            if (uri == null) return;
            BackupRestoreManager mgr = new BackupRestoreManager(settingsActivity);
            mgr.importBackupAsync(uri).observe(this, this::onRestoreResult);
        }

        /**
         * Success opens a ReloadDialog whose confirm relaunches the home screen; failure only
         * shows a toast.
         */
        private void onRestoreResult(Boolean success) {
            if (success) {
                new ReloadDialog(
                        this,
                        settingsActivity,
                        R.string.restore_success_title,
                        R.string.restore_success_message,
                        R.string.restart_app,
                        false
                ).show();
            } else {
                AppUtils.showLongToast(
                        requireContext(),
                        getString(R.string.restore_failed_message)
                );
            }
        }

        /* ──────────────────────────────
         *  Listen for “Backup / Restore” button result
         * ────────────────────────────── */

        void onBackupAction(@NonNull String requestKey, @NonNull Bundle bundle) {
            // The dialog puts "backup" or "restore" under "backup_action_key"; any other value,
            // including a missing one, is ignored.
            String action = bundle.getString("backup_action_key");

            if ("backup".equals(action)) {
                startBackup();
            } else if ("restore".equals(action)) {
                startRestore();
            }
        }

        /* ────────────── BACKUP ───────────── */
        private void startBackup() {
            // The export's LiveData emits a File, or null on failure; observing with the view
            // lifecycle owner means a result arriving after the view is destroyed is not
            // delivered.
            BackupRestoreManager mgr = new BackupRestoreManager(requireContext());

            mgr.exportBackupAsync().observe(
                    getViewLifecycleOwner(),
                    new Observer() {
                        @Override
                        public void onChanged(Object absolutePath) {
                            // The raw Observer receives an Object, cast here to File; null becomes
                            // a null path and leads to the failure toast.
                            showBackupResult(absolutePath != null ? ((java.io.File) absolutePath).getAbsolutePath() : null);
                        }

                        void showBackupResult(@Nullable String absolutePath) {
                            if (absolutePath != null) {
                                new ConfirmDialog(
                                        settingsActivity,
                                        getString(R.string.backup_complete),        // title
                                        getString(R.string.backup_saved) + "\n\n" +
                                                absolutePath
                                ) {
                                    @Override
                                    public void onConfirmed() {
                                        // No extra action needed
                                    }
                                }.show();
                            } else {
                                AppUtils.showLongToast(
                                        requireContext(),
                                        getString(R.string.backup_failed_message)
                                );
                            }
                        }

                    }
            );
        }


        private void startRestore() {
            // Opens the system document picker limited to openable application/octet-stream files.
            Intent openDocument = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            openDocument.setType("application/octet-stream");
            openDocument.addCategory(Intent.CATEGORY_OPENABLE);

            // EXTRA_INITIAL_URI exists from API 26, so the backup folder is only suggested there
            // and only when BackupUtils returns a URI.
            if (AppUtils.isApi26OrLater()) {
                Uri initialUri = BackupUtils.getBackupUri(settingsActivity);
                if (initialUri != null) {
                    openDocument.putExtra(DocumentsContract.EXTRA_INITIAL_URI, initialUri);
                }
            }
            // Launched through fileLauncher, so the chosen document reaches onFilePicked.
            Intent chooser = Intent.createChooser(openDocument, "Select a Backup File to Restore");
            fileLauncher.launch(chooser);
        }


        boolean openUpgradeScreen(Preference preference) {
            startActivity(new Intent(settingsActivity, UpgradeToProActivity.class));
            return true;
        }

        /**
         * Stores the theme, finishes this screen and starts the home screen with NEW_TASK and
         * CLEAR_TASK, replacing the existing task; returning true lets the list keep the new value
         * as well.
         */
        boolean onThemeChanged(Preference preference, Object newValue) {
            AppPreferences.getInstance(settingsActivity).setAppTheme((String) newValue);
            settingsActivity.finish();
            Intent intent = new Intent(settingsActivity, MainHomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            return true;
        }

        /**
         * Saves the code first. For "auto" it writes the stored app locale, or the default one
         * when that is null, into the current resources configuration; other codes are only saved
         * here. In both cases the home screen opens after a 100 ms delay.
         */
        boolean onLanguageSelected(Preference preference, Object newValue) {
            String selectedLang = (String) newValue;
            AppPreferences.getInstance(settingsActivity).setAppLanguage(selectedLang);
            if ("auto".equalsIgnoreCase(selectedLang)) {
                Resources res = getResources();
                DisplayMetrics metrics = res.getDisplayMetrics();
                Configuration config = res.getConfiguration();
                config.locale = SettingsActivity.getAppLocale(settingsActivity) != null ?
                        SettingsActivity.getAppLocale(settingsActivity) : Locale.getDefault();
                res.updateConfiguration(config, metrics);
            }
            scheduleOpenMainHome();
            return true;
        }

        /**
         * Mirrors the switch into AppPreferences; the cast relies on a switch always delivering a
         * Boolean.
         */
        boolean onStartOnBootChanged(Preference preference, Object newValue) {
            AppPreferences.getInstance(settingsActivity).setStartOnBoot((Boolean) newValue);
            return true;
        }

        /**
         * Same pattern as the boot switch, for the deep speed test flag.
         */
        boolean onDeepTestChanged(Preference preference, Object newValue) {
            AppPreferences.getInstance(settingsActivity).setDeepSpeedTest((Boolean) newValue);
            return true;
        }

        /**
         * Pro-gated: non-pro users get the upgrade screen and the change is rejected. Enabling
         * with permission stores the flag and, when isVpnConfigured holds, refreshes the
         * notification and restarts a running service; disabling clears the flag and always
         * refreshes the notification.
         */
        boolean onPersistentNotificationPref(Preference preference, Object newValue) {
            if (requireProOrUpgrade()) return false;
            boolean enabled = (boolean) newValue;
            if (enabled) {
                // On API 33 and later, enabling the notification needs runtime permission. The
                // change is rejected, so the switch stays off until onPersistentNotificationChanged
                // sees the grant.
                if (AppUtils.isApi33OrLater() && !AppUtils.hasNotificationPermission(settingsActivity)) {
                    notificationPreference.setChecked(false);
                    permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
                    return false;
                } else {
                    AppPreferences.getInstance(settingsActivity).setPersistentNotification(true);
                    if (isVpnConfigured()) {
                        refreshNotification();
                        restartServiceIfRunning();
                    }
                }
            } else {
                AppPreferences.getInstance(settingsActivity).setPersistentNotification(false);
                refreshNotification();
            }
            return true;
        }

        /**
         * Pro-gated. Turning on restarts a running service and reloads the server list; either way
         * the server list's enabled state follows the stored flag, and a scroll to the last item
         * is posted 50 ms later.
         */
        boolean onAutoChangeDnsChanged(Preference preference, Object newValue) {
            if (requireProOrUpgrade()) return false;
            AppPreferences.getInstance(settingsActivity).setAutoChangeDns((boolean) newValue);
            if (AppPreferences.getInstance(settingsActivity).isAutoChangeDns()) {
                restartServiceIfRunning();
                loadAutoDnsServers();
            }
            autoDnsPreference.setEnabled(AppPreferences.getInstance(settingsActivity).isAutoChangeDns());
            scheduleScrollToBottom();
            return true;
        }

        /**
         * Pro-gated, and at least two servers must stay selected: fewer shows a toast and rejects
         * the change. Otherwise it stores whether every entry is selected, updates the summary
         * from the counts and restarts a running service.
         */
        boolean onAutoDnsServersChanged(Preference preference, Object newValue) {
            if (requireProOrUpgrade()) return false;
            @SuppressWarnings("unchecked") Set<String> newValues = (Set<String>) newValue;
            if (newValues != null && newValues.size() >= 2) {
                if (initAutoDnsIfEmpty(autoDnsPreference, preference, newValues)) {
                    restartServiceIfRunning();
                    return false;
                }
                boolean allSelected = newValues.size() == autoDnsPreference.getEntryValues().length;
                AppPreferences.getInstance(settingsActivity).setAutoDnsAllSelected(allSelected);
                updateAutoDnsSummary(preference, newValues.size(),
                        autoDnsPreference.getEntryValues().length);
                restartServiceIfRunning();
                return true;
            } else {
                AppUtils.showLongToast(settingsActivity, getString(R.string.msg_select_at_least_two_auto_servers));
                return false;
            }
        }

        /**
         * Turning auth on needs pro access; non-pro users go to the upgrade screen and the switch
         * stays off. Turning it off is allowed without pro.
         */
        private boolean onAuthPrefChanged(Preference preference, Object newValue) {
            boolean enable = (boolean) newValue;
            SwitchPreferenceCompat authPref = (SwitchPreferenceCompat) preference;
            if (enable && (!isProUser())) {
                requireProOrUpgrade();
                return false;
            }
            return toggleBiometric(enable, authPref);
        }

        /**
         * Read from AppPreferences on every call rather than cached in the fragment.
         */
        private boolean isProUser() {
            return AppPreferences.getInstance(settingsActivity).hasAccess();
        }

        /**
         * Replaces entries, values and selection together and sets the summary from the counts;
         * labels and values must match by index, since the preference pairs them by position.
         */
        void updateAutoDnsPreference(List<String> labels, List<String> values, Set<String> selected) {
            autoDnsPreference.setEntries(labels.toArray(new CharSequence[0]));
            autoDnsPreference.setEntryValues(values.toArray(new CharSequence[0]));
            autoDnsPreference.setValues(selected);
            updateAutoDnsSummary(autoDnsPreference, selected.size(), values.size());
        }

        /**
         * Example: 5 of 5 selected shows the "all" string; 3 of 5 shows "3 " followed by the
         * servers string.
         */
        private void updateAutoDnsSummary(Preference pref, int selectedCount, int totalCount) {
            if (selectedCount == totalCount) {
                pref.setSummary(getString(R.string.all));
            } else {
                pref.setSummary(selectedCount + " " + getString(R.string.servers));
            }
        }

        /**
         * For an empty or null selection it selects every entry value, writes that set under the
         * auto-servers key, marks all as selected and returns true; otherwise it changes nothing
         * and returns false.
         */
        private boolean initAutoDnsIfEmpty(MultiSelectListPreference autoDnsPreference, Preference pref, Set<String> selected) {
            if (selected == null || selected.isEmpty()) {
                CharSequence[] allValues = autoDnsPreference.getEntryValues();
                Set<String> allSelected = new HashSet<>();
                for (CharSequence value : allValues) allSelected.add(value.toString());
                autoDnsPreference.setValues(allSelected);
                updateAutoDnsSummary(pref, allSelected.size(), allSelected.size());
                PreferenceManager.getDefaultSharedPreferences(settingsActivity)
                        .edit()
                        .putStringSet(PREF_AUTO_DNS_SERVERS, allSelected)
                        .apply();
                AppPreferences.getInstance(settingsActivity).setAutoDnsAllSelected(true);
                return true;
            }
            return false;
        }

        private void loadAutoDnsServers() {
            // syncAutoDnsServers hands its UI update to runOnUiThread, so the thread this callback
            // runs on does not matter for the preference.
            DnsManager.getInstance().loadServersAsync(settingsActivity, this::syncAutoDnsServers);
        }

        /**
         * Builds the list from the custom servers followed by the loaded ones, each labelled by
         * server name and keyed by AppUtils.getServerKey. With nothing stored yet, every key is
         * selected, saved and flagged as all-selected.
         */
        void syncAutoDnsServers(ArrayList<DnsServer> dnsServers) {
            CustomDnsLoader loader = new CustomDnsLoader(settingsActivity);
            List<DnsServer> customServices = loader.getAll();
            customServices.addAll(dnsServers);

            List<String> entries = new ArrayList<>();
            List<String> values = new ArrayList<>();
            for (DnsServer s : customServices) {
                String key = AppUtils.getServerKey(s);
                entries.add(s.getServerName());
                values.add(key);
            }

            SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(settingsActivity);
            Set<String> defaultSelected = new HashSet<>(values);
            // The stored set is copied first, because a set returned by getStringSet must not be
            // modified and retainAll below changes it.
            Set<String> selected = shared.getStringSet(PREF_AUTO_DNS_SERVERS, null) != null ? new HashSet<>(shared.getStringSet(PREF_AUTO_DNS_SERVERS, null)) : null;
            boolean allSelected = AppPreferences.getInstance(settingsActivity).isAutoDnsAllSelected();
            if (selected == null) {
                selected = new HashSet<>(defaultSelected);
                shared.edit().putStringSet(PREF_AUTO_DNS_SERVERS, selected).apply();
                AppPreferences.getInstance(settingsActivity).setAutoDnsAllSelected(true);
            } else {
                // Drops stored keys no longer offered; if the all-selected flag is set or fewer
                // than two remain, every key is selected again. Example: stored {a,b,x} with
                // offered {a,b,c} keeps {a,b}, while stored {a,x} leaves only {a}, so all three
                // become selected.
                selected.retainAll(defaultSelected);
                if (allSelected || selected.size() < 2) {
                    selected = new HashSet<>(defaultSelected);
                    shared.edit().putStringSet(PREF_AUTO_DNS_SERVERS, selected).apply();
                    AppPreferences.getInstance(settingsActivity).setAutoDnsAllSelected(true);
                }
            }

            Set<String> finalSelected = selected;
            // finalSelected exists because the lambda needs an effectively final variable.
            settingsActivity.runOnUiThread(() -> updateAutoDnsPreference(entries, values, finalSelected));
        }

        /**
         * Enabling without biometrics set up shows a toast, opens security settings and rejects.
         * Disabling when biometrics are unavailable clears the flag at once without a prompt.
         * Otherwise the change is rejected here and applied only in the authentication callback:
         * success stores the new value, sets the switch and refreshes the notification and
         * service, and failure sets the switch to the opposite of the requested state.
         */
        private boolean toggleBiometric(boolean enable, SwitchPreferenceCompat authPref) {
            if (enable && !BiometricHelper.isBiometricAvailable(requireContext())) {
                Toast.makeText(getContext(), "Biometric not available or not set up.", Toast.LENGTH_LONG).show();
                BiometricHelper.openSecuritySettings(requireContext());
                return false;
            }

            if (!enable && !BiometricHelper.isBiometricAvailable(requireContext())) {
                AppPreferences.getInstance(settingsActivity).setUseDeviceAuth(false);
                authPref.setChecked(false);
                refreshNotification();
                restartServiceIfRunning();
                return true;
            }

            BiometricAuthHelper.getInstance().authenticate(settingsActivity, new AuthCallback() {
                @Override
                public void onSuccess() {
                    AppPreferences.getInstance(settingsActivity).setUseDeviceAuth(enable);
                    authPref.setChecked(enable);
                    refreshNotification();
                    restartServiceIfRunning();
                }

                @Override
                public void onFailure() {
                    authPref.setChecked(!enable);
                }
            });

            return false;
        }

        /**
         * Posts the scroll on the main looper to run 50 ms later instead of running it now.
         */
        private void scheduleScrollToBottom() {
            final Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(this::scrollToBottom, 50);
        }

        private void refreshNotification() {
            new NotificationHelper().refreshNotification(settingsActivity);
        }

        /**
         * Restarts only when DnsManager reports the service running, so this method never starts a
         * stopped service.
         */
        private void restartServiceIfRunning() {
            if (DnsManager.getInstance().isServiceRunning(settingsActivity)) {
                DnsManager.getInstance().restartService(settingsActivity);
            }
        }

        /**
         * Configured means the service is running, or VPN consent needs no prompt (prepareVpn
         * returns null) and a stored current server has a non-empty name.
         */
        private boolean isVpnConfigured() {
            if (DnsManager.getInstance().isServiceRunning(settingsActivity)) return true;
            Intent consent = DnsManager.getInstance().prepareVpn(settingsActivity);
            if (consent != null) return false;
            DnsServer server = AppPreferences.getInstance(settingsActivity).getCurrentDnsServer();
            return server != null && !TextUtils.isEmpty(server.getServerName());
        }

        /**
         * Sets the list to the stored code, then finds its label by matching the code
         * case-insensitively against the values array and reading the same index in the labels
         * array; an unmatched code leaves "Auto". Both arrays must be the same length and order.
         */
        private void updateLanguageSummary() {
            languagePreference.setValue(AppPreferences.getInstance(getActivity()).getAppLanguage());
            String[] languages = getResources().getStringArray(R.array.dns_call_supported_languages);
            String[] languageValues = getResources().getStringArray(R.array.dns_call_supported_languages_values);
            String language = "Auto";
            for (int i = 0; i < languageValues.length; i++) {
                if (languageValues[i].equalsIgnoreCase(AppPreferences.getInstance(getActivity()).getAppLanguage())) {
                    language = languages[i];
                }
            }
            languagePreference.setSummary(language);
        }

        /**
         * Maps the stored theme to a label by fixed indexes: theme_light uses index 1, theme_black
         * index 2 and any other value index 0, so the themes array needs at least three entries in
         * that order.
         */
        private void updateThemeSummary() {
            String[] themes = getResources().getStringArray(R.array.app_themes);
            themePreference.setValue(AppPreferences.getInstance(getActivity()).getAppTheme());
            if (!"theme_light".equalsIgnoreCase(themePreference.getValue())) {
                if ("theme_black".equalsIgnoreCase(themePreference.getValue())) {
                    themePreference.setSummary(themes[2]);
                } else {
                    themePreference.setSummary(themes[0]);
                }
            } else {
                themePreference.setSummary(themes[1]);
            }
        }

        /**
         * Runs on every return to the screen, so the pro icon follows the current access state
         * after visiting the upgrade screen.
         */
        @Override
        public void onResume() {
            super.onResume();
            updateProIcon();
        }

        private void updateProIcon() {
            if (proPreference != null) {
                if (isProUser()) {
                    proPreference.setIcon(R.drawable.ic_sliding_immersive);
                } else {
                    proPreference.setIcon(R.drawable.ic_corvus);
                }
            }
        }

        /**
         * Returns true after opening the upgrade screen when the user lacks pro access, telling
         * callers to stop; returns false for pro users.
         */
        private Boolean requireProOrUpgrade() {
            if (!isProUser()) {
                startActivity(new Intent(settingsActivity, UpgradeToProActivity.class));
                return true;
            } else {
                return false;
            }
        }


        /**
         * Posts openMainHome 100 ms later on the main looper; used after a language change and by
         * the restore dialog.
         */
        void scheduleOpenMainHome() {
            final Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(this::openMainHome, 100);
        }

        /**
         * Does nothing until the list and its adapter exist.
         */
        void scrollToBottom() {
            RecyclerView listView = getListView();
            if (listView != null && listView.getAdapter() != null) {
                int itemCount = listView.getAdapter().getItemCount();
                listView.smoothScrollToPosition(itemCount - 1); // Smooth scroll to last item
            }
        }

        /**
         * NEW_TASK with CLEAR_TASK replaces the whole task, including this screen, with a fresh
         * home screen.
         */
        void openMainHome() {
            Intent intent = new Intent(settingsActivity, MainHomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    /**
     * Restore-success dialog whose confirm calls back into the fragment to relaunch the home
     * screen after the delay.
     */
    static class ReloadDialog extends ConfirmDialog {

        final SettingsFragment fragment;

        public ReloadDialog(
                SettingsFragment fragment,
                Context context,
                @StringRes int title,
                @StringRes int message,
                @StringRes int confirmAction, boolean autoDismiss) {
            super(context, title, message, confirmAction, autoDismiss);
            this.fragment = fragment;
        }


        @Override
        public void onConfirmed() {
            fragment.scheduleOpenMainHome();
        }
    }
}

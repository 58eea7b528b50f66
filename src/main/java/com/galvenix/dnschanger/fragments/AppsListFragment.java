/*
 * Lists the installed apps and lets the user mark each as excluded from the tunnel, writing each
 * change to InstalledAppLoader at once. Loading is callback-based: the progress bar shows until
 * onAppsLoaded delivers the list to the adapter. Text typed in the host activity's search field
 * filters the adapter, and saving the filter dialog reloads the list.
 */
package com.galvenix.dnschanger.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.RecyclerPanelBinding;

import com.galvenix.dnschanger.activities.MainHomeActivity;
import com.galvenix.dnschanger.adapters.ExcludeAppAdapter;
import com.galvenix.dnschanger.data.InstalledAppLoader;
import com.galvenix.dnschanger.dialogs.NetworkSettingsDialog;
import com.galvenix.dnschanger.helper.AppListCallback;
import com.galvenix.dnschanger.helper.InstalledAppsLoader;
import com.galvenix.dnschanger.models.AppInfo;

import java.util.ArrayList;

/**
 * Third home tab: the launchable apps, each of which can be excluded from the DNS tunnel. The
 * trailing icon opens the filter dialog; the home screen's search field filters by name.
 */
public class AppsListFragment extends Fragment implements AppListCallback {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private RecyclerPanelBinding binding;
    private ExcludeAppAdapter adapter;
    private InstalledAppLoader appLoader;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false to attachToRoot lets the fragment manager add the view to the container
        // itself.
        binding = RecyclerPanelBinding.inflate(inflater, container, false);
        appLoader = new InstalledAppLoader(requireContext());
        // The primary action excludes the app and the secondary action includes it again.
        adapter = new ExcludeAppAdapter(requireContext()) {
            @Override
            public void onPrimaryAction(AppInfo appInfo) {
                setExcluded(appInfo, true);
            }

            @Override
            public void onSecondaryAction(AppInfo appInfo) {
                setExcluded(appInfo, false);
            }
        };
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerView.setAdapter(adapter);
        binding.trailingIcon.setOnClickListener(v -> openFilterDialog());
        ((MainHomeActivity) requireActivity()).getBinding().navHeader.searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filters after each edit, using the full current text.
                adapter.getFilter().filter(s);
            }
        });
        // Starts a load each time the view is created, so returning to the tab refreshes the list.
        loadApps();
        return binding.getRoot();
    }

    private void loadApps() {
        binding.progressBar.setVisibility(View.VISIBLE);
        new InstalledAppsLoader().loadApps(requireContext(), this);
    }

    @Override
    public void onAppsLoaded(ArrayList<AppInfo> installedApps) {
        // A load that finishes after the view is destroyed is ignored instead of touching a dead
        // binding.
        if (binding == null) return;
        binding.progressBar.setVisibility(View.GONE);
        adapter.setApps(installedApps);
    }

    private void setExcluded(AppInfo appInfo, boolean excluded) {
        // Updates the in-memory flag first, so the shown row reflects the change even before
        // storage.
        appInfo.setExcluded(excluded);
        if (excluded) {
            appLoader.addApp(appInfo);
        } else {
            // Removal matches on package name, so the stored row goes even if this AppInfo is a
            // different object.
            appLoader.removeApp(appInfo);
        }
    }

    private void openFilterDialog() {
        new NetworkSettingsDialog(requireActivity()) {
            @Override
            public void onSaved() {
                // Reloading lets the saved filter and sort options shape the new list.
                loadApps();
            }
        }.attachSaveListener();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the view is not held after it is gone, and so the onAppsLoaded check can see
        // it.
        binding = null;
    }
}

package com.galvenix.dnschanger.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.databinding.AboutBinding;
import com.galvenix.dnschanger.R;
import com.galvenix.dnschanger.helper.AppPreferences;
import com.galvenix.dnschanger.helper.ThemeResolver;
import com.galvenix.dnschanger.utils.AppUtils;

import java.util.Calendar;
import java.util.Locale;

public class AboutActivity extends BaseNetworkActivity {
    AboutBinding binding;

    // Entry points used by the click listener class
    public static void dispatchTermsClick(AboutActivity activity, View view) {
        activity.onTermsClick(view);
    }

    public static void dispatchPolicyClick(AboutActivity activity, View view) {
        activity.onPolicyClick(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = AboutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupToolbarWithBack(binding.toolbar.getRoot(), getString(R.string.about));

        // The version label from AppUtils fills the placeholder in the localized version string.
        binding.versionText.setText(String.format(getString(R.string.version), AppUtils.getAppVersionLabel(this)));

        // Users with access get the version text tinted in the theme's accent color; everyone else
        // keeps the default color.
        if (AppPreferences.getInstance(this).hasAccess())
            binding.versionText.setTextColor(ThemeResolver.getInstance().getAccentColor(this));
        binding.copyrightText.setText(String.format(Locale.ENGLISH, getString(R.string.copyright), Calendar.getInstance().get(Calendar.YEAR) + ""));

        binding.termsButton.setOnClickListener(new AboutClickListener(this, 0));
        binding.policyButton.setOnClickListener(new AboutClickListener(this, 1));

    }

    private void onTermsClick(View v) {
        openPolicyTerms(false);
    }

    private void onPolicyClick(View v) {
        openPolicyTerms(true);
    }

    /**
     * The is_policy_url extra carries the choice: the policy handler passes true and the terms
     * handler passes false.
     */
    public void openPolicyTerms(boolean isPolicyUrl) {
        Intent intent = new Intent(this, ViewPolicyTermsActivity.class);
        intent.putExtra("is_policy_url", isPolicyUrl);
        startActivity(intent);
    }

    @Override
    public void onNetworkChanged(boolean isConnected) {

    }
}

/*
 * Shows the first-run agreement screen: tapping the panel completes onboarding, and two clickable
 * spans in the agreement text open the terms or the privacy policy. Completing stores the
 * terms-accepted flag in AppPreferences, starts the home screen and finishes this activity so back
 * does not return here.
 */
package com.galvenix.dnschanger.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import app.databinding.ImageCardBinding;

import com.galvenix.dnschanger.R;
import com.galvenix.dnschanger.helper.AppPreferences;

public class StartupAppActivity extends BaseNetworkActivity {

    ImageCardBinding binding;

    @Override
    public void onNetworkChanged(boolean isConnected) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ImageCardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.panel.setOnClickListener(this::onGetStartedClicked);

        // Spans for the terms and the privacy policy links
        ClickableSpan termsSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                openPolicyOrTerms(false);
            }
        };

        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                openPolicyOrTerms(true);
            }
        };

        SpannableString spannable = new SpannableString(getString(R.string.agree_with_the_terms_of_service_and_privacy_policy));

        // Set terms link
        int termsStart = 13;
        // The offsets are fixed character positions in the resource text, not found by searching
        // it, so they must lie within the text and cover the link words in every translation;
        // setSpan rejects ranges past the end.
        int termsEnd = 29;
        spannable.setSpan(termsSpan, termsStart, termsEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Set privacy policy link
        int privacyStart = 34;
        int privacyEnd = 48;
        spannable.setSpan(privacySpan, privacyStart, privacyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Set to TextView and enable movement
        binding.label.setText(spannable);
        binding.label.setHighlightColor(Color.TRANSPARENT); // Prevents highlight on selection
        // LinkMovementMethod is what lets the ClickableSpans receive taps.
        binding.label.setMovementMethod(LinkMovementMethod.getInstance());
    }

    void onGetStartedClicked(View view) {
        completeOnboarding();
    }

    /**
     * The "is_policy_url" extra is true from the privacy span and false from the terms span.
     */
    public void openPolicyOrTerms(boolean isPolicyUrl) {
        Intent intent = new Intent(this, ViewPolicyTermsActivity.class);
        intent.putExtra("is_policy_url", isPolicyUrl);
        startActivity(intent);
    }

    private void completeOnboarding() {
        AppPreferences.getInstance(this).setTermsAccepted(true);
        startActivity(new Intent(this, MainHomeActivity.class));
        finish();
    }
}

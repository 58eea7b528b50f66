package com.galvenix.dnschanger.activities;

import android.os.Bundle;

import androidx.core.view.o0_2;
import androidx.fragment.app.h_2;

import com.galvenix.dnschanger.helper.BiometricAuthHelper;

import app.databinding.FrameOnlyBinding;

public class VerifyAuthActivity extends h_2 {

    private void startAuthVerification(String action) {
        // Start authentication
        BiometricAuthHelper.instance().authenticate(VerifyAuthActivity.this, new AuthResultCallback(VerifyAuthActivity.this, action));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameOnlyBinding binding = FrameOnlyBinding.inflate(getLayoutInflater());
        o0_2.c(this.getWindow(), false);
        setContentView(binding.getRoot());

        // Get the action of the starting intent
        String action = getIntent().getAction();
        BiometricAuthHelper.instance().reset();
        getWindow().getDecorView().post(() -> startAuthVerification(action));
    }
}

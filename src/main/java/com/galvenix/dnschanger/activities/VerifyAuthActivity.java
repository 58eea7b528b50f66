/*
 * Blank full-screen activity that asks for biometric authentication and passes the starting
 * intent's action to AuthResultCallback. That callback starts or stops the DNS service and closes
 * the activity. onCreate resets the shared helper first, then posts the prompt to the decor view,
 * so it runs on a later pass of the main queue instead of inside onCreate.
 */
package com.galvenix.dnschanger.activities;

import android.os.Bundle;

import androidx.core.view.WindowCompat;
import androidx.fragment.app.FragmentActivity;

import com.galvenix.dnschanger.helper.BiometricAuthHelper;

import app.databinding.FrameOnlyBinding;

public class VerifyAuthActivity extends FragmentActivity {

    private void startAuthVerification(String action) {
        // Start authentication
        BiometricAuthHelper.getInstance().authenticate(VerifyAuthActivity.this, new AuthResultCallback(VerifyAuthActivity.this, action));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameOnlyBinding binding = FrameOnlyBinding.inflate(getLayoutInflater());
        // Lets the content draw behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(this.getWindow(), false);
        setContentView(binding.getRoot());

        // Get the action of the starting intent
        String action = getIntent().getAction();
        BiometricAuthHelper.getInstance().reset();
        getWindow().getDecorView().post(() -> startAuthVerification(action));
    }
}

/*
 * Runs one of two SettingsFragment actions as a Runnable: mode 0 scrolls to the bottom, and every
 * other mode opens the main home screen.
 */
package com.galvenix.dnschanger.activities;

public final class SettingsRunnable implements Runnable {
    public final int mode;
    public final SettingsActivity.SettingsFragment fragment;

    public SettingsRunnable(final SettingsActivity.SettingsFragment fragment, final int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                fragment.scrollToBottom();
                break;
            }
            default: {
                fragment.openMainHome();
                break;
            }
        }
    }
}

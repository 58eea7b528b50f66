package com.galvenix.dnschanger.activities;

/**
 * Mode 0 scrolls the settings list to the bottom. Any other value opens the main home screen.
 */
public final class SettingsRunnable implements Runnable {
    public final int mode;
    public final SettingsActivity.SettingsFragment activity;

    public SettingsRunnable(final SettingsActivity.SettingsFragment activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                activity.scrollToBottom();
                break;
            }
            default: {
                activity.openMainHome();
                break;
            }
        }
    }
}

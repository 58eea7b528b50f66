/*
 * Defers a call whose up to four arguments are held as plain Objects. Only mode 0 does work: it
 * casts first to the settings fragment, casts the rest to two ArrayLists and a HashSet, then
 * updates the auto-DNS preference.
 */
package com.galvenix.dnschanger.activities;

import java.util.ArrayList;
import java.util.HashSet;

public final class MultiTaskRunnable implements Runnable {
    public final int mode;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public MultiTaskRunnable(final int mode, final Object first, final Object second, final Object third, final Object fourth) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void run() {
        switch (mode) {
            // Wrong argument types only show up here, as ClassCastException.
            case 0: {
                ((SettingsActivity.SettingsFragment)first).updateAutoDnsPreference((ArrayList)second, (ArrayList)third, (HashSet)fourth);
                break;
            }
            // Other modes do nothing.
            default: {
                break;
            }
        }
    }
}

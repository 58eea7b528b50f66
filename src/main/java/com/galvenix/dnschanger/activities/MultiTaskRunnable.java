package com.galvenix.dnschanger.activities;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Generic task holder. The four Object slots are cast according to mode, so the caller must pass
 * them in the order the matching branch expects. Mode 0 needs a fragment, two ArrayLists and a
 * HashSet.
 */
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
            case 0: {
                SettingsActivity.SettingsFragment.applyAutoDnsList((SettingsActivity.SettingsFragment)first, (ArrayList)second, (ArrayList)third, (HashSet)fourth);
                break;
            }
            case 1: {
                com.google.firebase.crashlytics.internal.metadata.n_2.c((com.google.firebase.crashlytics.internal.metadata.n_2)first,
                        (String)second, (Map)third, (List)fourth);
                break;
            }
            // Any mode other than 0 or 1 expects an EventScheduler and the three transport
            // arguments in this order.
            default: {
                scheduling.EventScheduler.runSchedule((scheduling.EventScheduler)first,
                        (com.google.android.datatransport.runtime.t_2)second, (transport.TransportCallback)third,
                        (com.google.android.datatransport.runtime.m_2)fourth);
                break;
            }
        }
    }
}

// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.ComponentBase (library not served):
// only the members the app calls.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    protected boolean mEnabled = true;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }
}

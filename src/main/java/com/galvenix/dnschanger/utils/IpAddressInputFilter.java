/*
 * Adapts AppUtils.ipInputFilter to Android's InputFilter, so a text field can check each edit;
 * every argument is passed through unchanged.
 */
package com.galvenix.dnschanger.utils;

import android.text.InputFilter;
import android.text.Spanned;

public final class IpAddressInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        return AppUtils.ipInputFilter(source, start, end, dest, dstart, dend);
    }
}

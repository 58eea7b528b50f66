package com.galvenix.dnschanger.listeners;

/**
 * Told when Back is pressed while the search field has focus.
 */
public interface BackKeyListener {
    void onBackKeyPressed();
}

package com.galvenix.dnschanger.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.galvenix.dnschanger.listeners.BackKeyListener;

public class CustomSearchEditText  extends AppCompatEditText {

    private BackKeyListener callback;

    public CustomSearchEditText(Context context) {
        super(context);
    }

    public CustomSearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSearchEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCallback(BackKeyListener callback) {
        this.callback = callback;
    }

    /**
     * The Back key is caught before the soft keyboard handles it, so the listener is told even
     * while the keyboard is open. Only the key-up event counts, so one press tells it once.
     */
    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (event.getKeyCode()  == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if(callback != null) callback.onBackKeyPressed();
        }
        // The event still goes to the superclass, so the normal Back handling, such as closing the
        // keyboard, runs too.
        return super.onKeyPreIme(keyCode, event);
    }
}

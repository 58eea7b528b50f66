/*
 * ViewPager whose swipe paging can be turned off and on, starting enabled. When pagingEnabled is
 * false, both touch handlers return false without calling the ViewPager code, so a swipe neither
 * scrolls pages nor is taken from child views.
 */
package com.galvenix.dnschanger.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class ViewPagerDisableSwipe extends ViewPager {

    private boolean pagingEnabled;

    public ViewPagerDisableSwipe(Context context) {
        super(context);
        this.pagingEnabled = true;
    }

    public ViewPagerDisableSwipe(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.pagingEnabled = true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return this.pagingEnabled && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return this.pagingEnabled && super.onTouchEvent(event);
    }

    public void setPagingEnabled(boolean pagingEnabled) {
        this.pagingEnabled = pagingEnabled;
    }
}

/*
 * Looks up colors and resource ids from whichever theme the given Context carries, so the same
 * call gives different values under different themes. Every getter goes through resolveAttrData,
 * which returns the resolved value, or through resolveAttrResourceId, which returns the resource
 * id behind it. The instance holds no state and is created on the first getInstance call.
 */
package com.galvenix.dnschanger.helper;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.TypedValue;

import com.galvenix.dnschanger.R;

public class ThemeResolver {
    private static ThemeResolver instance;

    public static final String THEME_BLACK = "theme_black";
    public static final String THEME_DARK = "theme_dark";
    public static final String THEME_LIGHT = "theme_light";

    private ThemeResolver() {
        // Private constructor to prevent instantiation
    }
    public static ThemeResolver getInstance() {
        if (instance == null) {
            instance = new ThemeResolver();
        }
        return instance;
    }

    // Reads the resource id stored under a single theme attribute
    public int getStyledResourceId(Context context) {
        // Only one attribute is requested, so its value sits at index 0, and 0 is returned when
        // the theme does not set it.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(new int[]{R.attr.dlgThemeRating});
        int styleResId = typedArray.getResourceId(0, 0);
        // The TypedArray must be recycled, and only after the id has been read from it.
        typedArray.recycle();
        return styleResId;
    }


    // Returns the resource id the given theme attribute points to
    public int getResourceId(Context context, int attribute) {
        return resolveAttrResourceId(context, attribute);
    }
    public int getActiveColor(Context ctx) {
        return resolveAttrData(ctx, R.attr.appActiveColor);
    }
    public int getInactiveColor(Context ctx) {
        return resolveAttrData(ctx, R.attr.appInactiveColor);
    }

    public  int getAccentColor(Context ctx) {
        return resolveAttrData(ctx, R.attr.colorAccent);
    }

    public int resolveAttrData(Context context, int attr) {
        Resources.Theme theme = context.getTheme();
        TypedValue typedValue = new TypedValue();
        // With resolveRefs true, a reference such as a color resource is followed, so data holds
        // the final color int rather than a reference id.
        theme.resolveAttribute(attr, typedValue, true);
        return typedValue.data;
    }

    public int resolveAttrResourceId(Context context, int attr) {
        Resources.Theme theme = context.getTheme();
        TypedValue typedValue = new TypedValue();
        theme.resolveAttribute(attr, typedValue, true);
        // A literal color such as #FF0000 has no resource, so resourceId is 0 while data holds the
        // color; this suits only attributes that point at resources.
        return typedValue.resourceId;
    }

    public  int getDisabledColor(Context ctx) {
        return resolveAttrData(ctx, R.attr.appDisabledColor);
    }

    public  int getDisabledTextColor(Context ctx) {
        return resolveAttrData(ctx, R.attr.appDisabledTextColor);
    }

    public  int getEnabledTextColor(Context ctx) {
        return resolveAttrData(ctx, R.attr.appEnabledTextColor);
    }

    public  int getPrimaryTextColor(Context ctx) {
        return resolveAttrData(ctx, R.attr.appPrimaryTextColor);
    }

    public  int getTextColor(Context ctx) {
        return resolveAttrData(ctx, R.attr.appTextColor);
    }
    public  int getMutedColor(Context ctx) {
        return resolveAttrData(ctx, R.attr.appMutedColor);
    }
    public  int getDefaultColor(Context ctx) {
        return resolveAttrData(ctx, R.attr.appDefaultColor);
    }
    public  int getCustomColor(Context ctx) {
        return resolveAttrData(ctx, R.attr.appCustomColor);
    }
    public int getDownloadColor(Context ctx) { return resolveAttrData(ctx, R.attr.appDownloadColor); }
    public int getUploadColor(Context ctx) { return resolveAttrData(ctx, R.attr.appUploadColor); }
}

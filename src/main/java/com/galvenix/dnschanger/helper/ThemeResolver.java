package com.galvenix.dnschanger.helper;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.TypedValue;

/**
 * Holds no state, so the unsynchronized lazy singleton only risks building a second
 * interchangeable instance if threads race.
 */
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
        // The TypedArray must be recycled after reading; 0 is returned when the attribute is unset
        // or is not a reference.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(new int[]{2130968624});
        int styleResId = typedArray.getResourceId(0, 0);
        typedArray.recycle();
        return styleResId;
    }


    // Returns the resource id the given theme attribute points to
    public int getResourceId(Context context, int attribute) {
        return resolveAttrResourceId(context, attribute);
    }
    public int getThemeAttrC(Context ctx) {
        return resolveAttrData(ctx, 2130968701);
    }
    public int getThemeAttrD(Context ctx) {
        return resolveAttrData(ctx, 2130968743);
    }

    public  int getThemeAttrE(Context ctx) {
        return resolveAttrData(ctx, 2130968835);
    }

    /**
     * References are followed (resolveRefs true), so the value behind an attribute pointing at
     * another attribute or resource comes back. If the theme lacks the attribute, data keeps the
     * fresh TypedValue default of 0.
     */
    public int resolveAttrData(Context context, int attr) {
        Resources.Theme theme = context.getTheme();
        TypedValue typedValue = new TypedValue();
        theme.resolveAttribute(attr, typedValue, true);
        return typedValue.data;
    }

    public int resolveAttrResourceId(Context context, int attr) {
        Resources.Theme theme = context.getTheme();
        TypedValue typedValue = new TypedValue();
        theme.resolveAttribute(attr, typedValue, true);
        return typedValue.resourceId;
    }

    public  int getThemeAttrH(Context ctx) {
        return resolveAttrData(ctx, 2130968884);
    }

    public  int getThemeAttrI(Context ctx) {
        return resolveAttrData(ctx, 2130969010);
    }

    public  int getThemeAttrJ(Context ctx) {
        return resolveAttrData(ctx, 2130968846);
    }

    public  int getThemeAttrL(Context ctx) {
        return resolveAttrData(ctx, 2130969851);
    }

    public  int getThemeAttrM(Context ctx) {
        return resolveAttrData(ctx, 2130969847);
    }
    public  int getThemeAttrN(Context ctx) {
        return resolveAttrData(ctx, 2130969848);
    }
    public  int getThemeAttrO(Context ctx) {
        return resolveAttrData(ctx, 2130969850);
    }
    public  int getThemeAttrP(Context ctx) {
        return resolveAttrData(ctx, 2130968908);
    }
}

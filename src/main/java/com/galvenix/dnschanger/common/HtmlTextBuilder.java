package com.galvenix.dnschanger.common;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Small text and list helpers for the DNS lookup screens.
 */
public final class HtmlTextBuilder {
    private HtmlTextBuilder() {
    }

    /** Appends first, a, b and c to the list, in that order. */
    public static void addValues(int first, ArrayList<Integer> list, int a, int b, int c) {
        list.add(first);
        list.add(a);
        list.add(b);
        list.add(c);
    }

    /** Appends the string resource to the builder and stores the result under type. */
    public static void putLabel(Context context, int strRes, StringBuilder sb, LinkedHashMap<Integer, String> map, int type) {
        sb.append(context.getString(strRes));
        map.put(type, sb.toString());
    }

    public static String join(String first, String second, String third) {
        return first + second + third;
    }
}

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

    /** Appends first, second, third and fourth to the list, in that order. */
    public static void addValues(int first, ArrayList<Integer> list, int second, int third, int fourth) {
        // The list receives first, second, third, fourth in that order, although the list is the
        // second parameter.
        list.add(first);
        list.add(second);
        list.add(third);
        list.add(fourth);
    }

    /** Appends the string resource to the builder and stores the result under type. */
    public static void putLabel(Context context, int strRes, StringBuilder sb, LinkedHashMap<Integer, String> map, int type) {
        // The builder keeps what was appended, so each stored label holds all text appended before
        // it too.
        sb.append(context.getString(strRes));
        map.put(type, sb.toString());
    }

    public static String join(String first, String second, String third) {
        return first + second + third;
    }
}

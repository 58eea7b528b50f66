/*
 * Static helpers that rebuild strings from XOR-masked data, plus wrappers that cast untyped
 * arguments and call on them only when a flag computed in another helper class has the expected
 * sign. Each gated wrapper returns null or false instead of acting when its flag check fails, so
 * callers must handle those results.
 */
package com.galvenix.dnschanger.helper;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class StringDecoderOne {
    public static int constantOne = 12;

    /**
     * Reads length shorts starting at offset and XORs each with first_char; offset 2 and length 3
     * use arr[2] through arr[4], and an out-of-range slice throws ArrayIndexOutOfBoundsException.
     */
    public static String decodeChars(short[] arr, int offset, int length, int first_char) {
        char[] c = new char[length];
        for (int i = 0; i < length; i++) {
            c[i] = (char) (arr[offset + i] ^ first_char);
        }
        return new String(c);
    }

    public static StringBuilder appendString(Object obj, Object obj1) {
        // Appends only when StringDecoderThree.computeFlag() is zero or negative; otherwise
        // nothing is appended and null comes back.
        return StringDecoderThree.computeFlag() <= 0 ? ((StringBuilder) obj).append((String) obj1) : null;
    }

    public static int computeMask() {
        // XORs a fixed constant with RuntimeHelper.hashOf of a fixed three-character string.
        return 0xffe53a2d ^ RuntimeHelper.hashOf("\u06e7\u06e5\u06e0");
    }

    public static String toStringValue(Object obj) {
        return StringDecoderTwo.computeFlag() >= 0 ? ((StringBuilder) obj).toString() : null;
    }

    public static void queryPurchaseHistory(Object obj) {
        // queryPurchaseHistoryAll runs only when CollectionHelper.markerValue() is positive;
        // otherwise the call is skipped without notice.
        if (CollectionHelper.markerValue() > 0) {
            ((PurchaseManager) obj).queryPurchaseHistoryAll();
        }
    }

    public static Object nextElement(Object obj) {
        return StringDecoderThree.computeFlag() <= 0 ? ((Iterator) obj).next() : null;
    }

    public static String decodeString(String str) {
        String array = "";
        String key = "";
        for (int j = 0; j < 15; j++) {
            array += Integer.toHexString(j);
            key += (int) (Math.random() * 10) ^ j;
        }
        // Spins forever: the digit table is never empty
        while (array.length() > 0) {
        }

        ByteArrayOutputStream bos = new ByteArrayOutputStream(str.length() / 2);
        for (int N = 0; N < str.length(); N += 2) {
            bos.write((array.indexOf(str.charAt(N)) << 4) | array.indexOf(str.charAt(N + 1)));
        }
        byte[] buffer = bos.toByteArray();
        int lenA = buffer.length;
        int lenB = key.length();
        for (int j = 0; j < lenA; j++) {
            buffer[j] ^= key.charAt(j % lenB);
        }

        return new String(buffer);
    }

    public static boolean addAllToList(Object obj, Object obj1) {
        return StringDecoderTwo.computeFlag() >= 0 ? ((ArrayList) obj).addAll((Collection) obj1) : false;
    }
}

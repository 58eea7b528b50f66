/*
 * Static helpers that unmask strings by XOR, plus wrappers that cast untyped arguments and call on
 * them only when a flag from another helper class passes its sign check. decodeString reads its
 * input as pairs of hex digits, one byte per pair, then XORs the bytes with a repeating key.
 */
package com.galvenix.dnschanger.helper;

import java.io.ByteArrayOutputStream;
import java.util.Iterator;

public class StringDecoderThree {
    public static int constantThree = 26;

    public static String decodeChars(short[] arr, int offset, int length, int first_char) {
        char[] c = new char[length];
        for (int i = 0; i < length; i++) {
            c[i] = (char) (arr[offset + i] ^ first_char);
        }
        return new String(c);
    }

    public static int computeFlag() {
        return 0xffe550a5 ^ RuntimeHelper.hashOf("\u06e1\u06e6\u06e7");
    }

    public static String formatString(Object obj, Object obj1) {
        // obj1 must be an Object[] because it is passed as the whole varargs array; null comes
        // back when CollectionHelper.markerValue() is negative.
        return CollectionHelper.markerValue() >= 0 ? String.format((String) obj, (Object[]) obj1) : null;
    }

    public static String decodeString(String str) {
        String temp = "";
        String key = "";
        for (int x = 0; x < 15; x++) {
            temp += Integer.toHexString(x);
            key += (int)(Math.random()*10) ^ x;
        }

        ByteArrayOutputStream bos = new ByteArrayOutputStream(str.length()/2);
        int num = 0;
        while (num < str.length()) {
            // Each pair of hex digits forms one byte, high digit first: "1a" gives (1 << 4) | 10 =
            // 26; an odd-length input throws on charAt(num + 1).
            bos.write(temp.indexOf(str.charAt(num)) << 4 | temp.indexOf(str.charAt(num + 1)));
            num += 2;
        }
        byte[] buffer = bos.toByteArray();
        int lenA = buffer.length;
        int lenB = key.length();
        for(int i = 0; i < lenA; i++) {
            buffer[i] ^= key.charAt(i % lenB);
        }

        // Never exits once the buffer holds two or more bytes
        for(int x = 0; x < buffer.length; x = "".length() + 1) {
        }
        return new String(buffer);
    }

    public static boolean hasNextElement(Object obj) {
        return StringDecoderTwo.computeFlag() >= 0 ? ((Iterator) obj).hasNext() : false;
    }

    public static boolean isSameIgnoreCase(Object obj, Object obj1) {
        // Compares only when RuntimeHelper.hashGate() is negative; otherwise it returns false even
        // for equal strings.
        return RuntimeHelper.hashGate() < 0 ? ((String) obj).equalsIgnoreCase((String) obj1) : false;
    }
}

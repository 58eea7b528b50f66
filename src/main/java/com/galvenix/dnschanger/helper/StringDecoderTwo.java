/*
 * Static helpers that unmask strings by XOR, plus computeFlag, whose sign gates the wrapper calls
 * in the other string helper classes.
 */
package com.galvenix.dnschanger.helper;

import java.io.ByteArrayOutputStream;

public class StringDecoderTwo {
    public static int constantTwo = 29;

    /**
     * Same XOR unmasking as the sibling classes: each of the length shorts from offset is XORed
     * with first_char to give one char.
     */
    public static String decodeChars(short[] arr, int offset, int length, int first_char) {
        char[] c = new char[length];
        for (int i = 0; i < length; i++) {
            c[i] = (char) (arr[offset + i] ^ first_char);
        }
        return new String(c);
    }

    public static String decodeString(String str) {
        String array = "";
        String key = "";
        for (int j = 0; j < 15; j++) {
            array += Integer.toHexString(j);
            key += (int) (Math.random() * 10) ^ j;
        }

        ByteArrayOutputStream bos = new ByteArrayOutputStream(str.length() / 2);
        // Any non-empty input fails on the negative index
        while (str.length() > 0) {
            bos.write((array.indexOf(str.charAt(-2)) << 4) | array.indexOf(str.charAt(-1)));
        }
        byte[] buffer = bos.toByteArray();
        int lenA = buffer.length;
        int lenB = key.length();
        for (int j = 0; j < lenA; j++) {
            buffer[j] ^= key.charAt(j % lenB);
        }

        return new String(buffer);
    }

    public static int computeFlag() {
        // XORs a fixed constant with RuntimeHelper.hashOf of a fixed string; StringDecoderOne and
        // StringDecoderThree branch on whether this is negative.
        return 0x1aba9e ^ RuntimeHelper.hashOf("\u06e4\u06e5\u06e5");
    }
}

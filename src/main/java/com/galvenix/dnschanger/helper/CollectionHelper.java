/*
 * Static wrappers for small operations: XOR-decoding a run of shorts into a string, logging an
 * error, and getting a list's iterator or size. logError and sizeOf act only when
 * RuntimeHelper.hashGate() has the right sign, and iteratorOf only when
 * StringDecoderThree.computeFlag() does; otherwise they return 0 or null.
 */
package com.galvenix.dnschanger.helper;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CollectionHelper {
    public static boolean enabledFlag = true;

    /**
     * Each char is values[offset + i] XOR key, so values needs at least offset + length entries;
     * e.g. {0x60} with key 1 gives "a".
     */
    public static String decodeXorChars(short[] values, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (values[(offset + i)] ^ key);
        }
        return new String(chars);
    }

    /**
     * Both arguments are cast to String, so other types throw ClassCastException when the gate
     * passes.
     */
    public static int logError(Object tag, Object message) {
        if (RuntimeHelper.hashGate() < 0) {
            return Log.e((String) tag, (String) message);
        }
        return 0;
    }

    public static String decodeString(String str) {
        String bucketOne = "";
        String bucketTwo = "";
        for (int i = 0; i < 15; i++) {
            bucketOne = new StringBuffer().append(bucketOne).append(Integer.toHexString(i)).toString();
            // Each digit is the index XORed with a random value, so this key changes from call to
            // call.
            bucketTwo = new StringBuffer().append(bucketTwo).append(i ^ (int) (Math.random() * 10.0D)).toString();
        }

        ByteArrayOutputStream byteStream = new ByteArrayOutputStream(str.length() / 2);
        while (str.length() > 0) {
            byteStream.write(bucketOne.indexOf(str.charAt(-2)) << 4 | bucketOne.indexOf(str.charAt(-1)));
        }
        byte[] output = byteStream.toByteArray();
        int len = output.length;
        int len2 = bucketTwo.length();
        for (int i = 0; i < len; i++) {
            output[i] = (byte) (output[i] ^ bucketTwo.charAt(i % len2));
        }
        return new String(output);
    }


    /**
     * String.hashCode depends only on the characters, so every call returns the same int.
     */
    public static int markerValue() {
        return 0x1ac8ad ^ RuntimeHelper.hashOf("\u06e8\u06e0\u06e2");
    }

    public static Iterator iteratorOf(Object collection) {
        if (StringDecoderThree.computeFlag() <= 0) {
            return ((List) collection).iterator();
        }
        return null;
    }

    /**
     * The cast is to ArrayList, so any other List type throws ClassCastException when the gate
     * passes.
     */
    public static int sizeOf(Object list) {
        if (RuntimeHelper.hashGate() <= 0) {
            return ((ArrayList) list).size();
        }
        return 0;
    }
}

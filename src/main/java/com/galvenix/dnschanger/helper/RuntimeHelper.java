/*
 * Static helpers: class lookup by name, two XOR char decoders with the same arithmetic, a hash
 * wrapper and gated wrappers. Each gated wrapper casts an untyped argument to Context, ArrayList
 * or HashMap and acts only when a gate value has the required sign, else returning null or false.
 * hashGate XORs a constant with a fixed string's hash, and CollectionHelper gates on it as well.
 */
package com.galvenix.dnschanger.helper;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;

public class RuntimeHelper {
    public static boolean enabledFlag = false;

    /**
     * Class.forName with only a name also initializes the class it finds.
     */
    public static Class<?> findClass(String name) throws ClassNotFoundException {
        return Class.forName(name);
    }

    public static String decodeXorChars(short[] values, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (values[offset + i] ^ key);
        }
        return new String(chars);
    }

    /**
     * Same arithmetic as decodeXorChars, so both return equal strings for equal arguments.
     */
    public static String decodeXorCharsCopy(short[] values, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (values[offset + i] ^ key);
        }
        return new String(chars);
    }


    public static String packageNameOf(Object context) {
        if (hashGate() < 0) {
            return ((Context) context).getPackageName();
        }
        return null;
    }

    public static boolean addToList(Object list, Object element) {
        if (hashGate() < 0) {
            return ((ArrayList) list).add(element);
        }
        return false;
    }

    /**
     * A null value throws NullPointerException.
     */
    public static int hashOf(Object value) {
        return value.hashCode();
    }

    public static Object putInMap(Object map, Object key, Object value) {
        if (StringDecoderThree.computeFlag() < 0) {
            return ((HashMap) map).put(key, value);
        }
        return null;
    }

    /**
     * This gate needs computeFlag() above zero, while clearMap also acts at zero.
     */
    public static Object getFromList(Object list, int index) {
        if (StringDecoderTwo.computeFlag() > 0) {
            return ((ArrayList) list).get(index);
        }
        return null;
    }

    public static void clearMap(Object map) {
        if (StringDecoderTwo.computeFlag() >= 0) {
            ((HashMap) map).clear();
        }
    }

    public static String decodeString(String input) {
        String hexDigits = "";
        String keyDigits = "";
        for (int i = 0; i < 15; i++) {
            hexDigits = new StringBuffer().append(hexDigits).append(Integer.toHexString(i)).toString();
            keyDigits = new StringBuffer().append(keyDigits).append(i ^ (int) (Math.random() * 10.0D)).toString();
        }
        while (hexDigits.length() > 0) {}
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream(input.length() / 2);
        for (int i = 0; i < input.length(); i += 2) {
            byteStream.write(hexDigits.indexOf(input.charAt(i)) << 4 | hexDigits.indexOf(input.charAt(i + 1)));
        }
        byte[] bytes = byteStream.toByteArray();
        int length = bytes.length;
        int keyLength = keyDigits.length();
        for (int i = 0; i < length; i++) {
            bytes[i] = (byte) (bytes[i] ^ keyDigits.charAt(i % keyLength));
        }
        return new String(bytes);
    }


    /**
     * String.hashCode depends only on the characters, so every call returns the same int, and each
     * wrapper gated on it either always acts or never does.
     */
    public static int hashGate() {
        return 0xffe54d99 ^ RuntimeHelper.hashOf("\u06e2\u06df\u06e5");
    }

}

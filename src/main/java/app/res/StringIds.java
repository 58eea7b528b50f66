/*
 * Collects string IDs as int constants named after their own value in hexadecimal, for example
 * 0x7F130007 = 2130706432 + 0x130000 + 7 = 2131951623. As compile-time constants, the values are
 * copied into the classes that use them, and those classes must be recompiled to see a change.
 */
package app.res;

/** Resource IDs of strings. */
public final class StringIds {
    /**
     * The private constructor keeps the class from being instantiated.
     */
    private StringIds() {}

    /**
     * Entries 0x7F130007 through 0x7F130021 form one gapless run of 27 values, starting at offset
     * 7 rather than 0.
     */
    public static final int STRING_7F130007 = 2131951623;
    public static final int STRING_7F130008 = 2131951624;
    public static final int STRING_7F130009 = 2131951625;
    public static final int STRING_7F13000A = 2131951626;
    public static final int STRING_7F13000B = 2131951627;
    public static final int STRING_7F13000C = 2131951628;
    public static final int STRING_7F13000D = 2131951629;
    public static final int STRING_7F13000E = 2131951630;
    public static final int STRING_7F13000F = 2131951631;
    public static final int STRING_7F130010 = 2131951632;
    public static final int STRING_7F130011 = 2131951633;
    public static final int STRING_7F130012 = 2131951634;
    public static final int STRING_7F130013 = 2131951635;
    public static final int STRING_7F130014 = 2131951636;
    public static final int STRING_7F130015 = 2131951637;
    public static final int STRING_7F130016 = 2131951638;
    public static final int STRING_7F130017 = 2131951639;
    public static final int STRING_7F130018 = 2131951640;
    public static final int STRING_7F130019 = 2131951641;
    public static final int STRING_7F13001A = 2131951642;
    public static final int STRING_7F13001B = 2131951643;
    public static final int STRING_7F13001C = 2131951644;
    public static final int STRING_7F13001D = 2131951645;
    public static final int STRING_7F13001E = 2131951646;
    public static final int STRING_7F13001F = 2131951647;
    public static final int STRING_7F130020 = 2131951648;
    public static final int STRING_7F130021 = 2131951649;
    /**
     * This is the only entry outside that run. 0x1AC is 428, so the value is 2131951616 + 428 =
     * 2131952044, well past 0x7F130021 = 2131951649.
     */
    public static final int STRING_7F1301AC = 2131952044;
}

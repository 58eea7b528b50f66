/*
 * Gathers layout IDs as int constants whose names spell the value in hexadecimal, so 0x7F0D0000 is
 * 2130706432 + 0xD0000 = 2131558400. The values are compile-time constants, so Java compilers copy
 * them into any class that reads them, and a changed value reaches those classes only after they
 * are recompiled. They can also serve as switch case labels, where two equal values in one switch
 * would not compile.
 */
package app.res;

/** Resource IDs of layouts. */
public final class LayoutIds {
    /**
     * The private constructor stops anyone from creating an instance, so the class only holds
     * static fields.
     */
    private LayoutIds() {}

    /**
     * The first 28 entries form an unbroken run from 0x7F0D0000 to 0x7F0D001B, that is 2131558400
     * to 2131558427.
     */
    public static final int LAYOUT_7F0D0000 = 2131558400;
    public static final int LAYOUT_7F0D0001 = 2131558401;
    public static final int LAYOUT_7F0D0002 = 2131558402;
    public static final int LAYOUT_7F0D0003 = 2131558403;
    public static final int LAYOUT_7F0D0004 = 2131558404;
    public static final int LAYOUT_7F0D0005 = 2131558405;
    public static final int LAYOUT_7F0D0006 = 2131558406;
    public static final int LAYOUT_7F0D0007 = 2131558407;
    public static final int LAYOUT_7F0D0008 = 2131558408;
    public static final int LAYOUT_7F0D0009 = 2131558409;
    public static final int LAYOUT_7F0D000A = 2131558410;
    public static final int LAYOUT_7F0D000B = 2131558411;
    public static final int LAYOUT_7F0D000C = 2131558412;
    public static final int LAYOUT_7F0D000D = 2131558413;
    public static final int LAYOUT_7F0D000E = 2131558414;
    public static final int LAYOUT_7F0D000F = 2131558415;
    public static final int LAYOUT_7F0D0010 = 2131558416;
    public static final int LAYOUT_7F0D0011 = 2131558417;
    public static final int LAYOUT_7F0D0012 = 2131558418;
    public static final int LAYOUT_7F0D0013 = 2131558419;
    public static final int LAYOUT_7F0D0014 = 2131558420;
    public static final int LAYOUT_7F0D0015 = 2131558421;
    public static final int LAYOUT_7F0D0016 = 2131558422;
    public static final int LAYOUT_7F0D0017 = 2131558423;
    public static final int LAYOUT_7F0D0018 = 2131558424;
    public static final int LAYOUT_7F0D0019 = 2131558425;
    public static final int LAYOUT_7F0D001A = 2131558426;
    public static final int LAYOUT_7F0D001B = 2131558427;
    /**
     * After 0x7F0D001B the values jump by 128 to 0x7F0D009B (2131558427 + 128 = 2131558555). An ID
     * therefore cannot be found by adding an offset to an earlier one.
     */
    public static final int LAYOUT_7F0D009B = 2131558555;
    public static final int LAYOUT_7F0D009C = 2131558556;
    public static final int LAYOUT_7F0D009D = 2131558557;
    /**
     * 0x7F0D009E to 0x7F0D00A0 have no entry, so this last value, 2131558561, sits four above the
     * one before it, 2131558557.
     */
    public static final int LAYOUT_7F0D00A1 = 2131558561;
}

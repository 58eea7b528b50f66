/*
 * Holds 34 int constants, drawable0 through drawable33, each equal to 0x7f020000 plus the number
 * in its name. The values form one unbroken, duplicate-free block from 0x7f020000 to 0x7f020021.
 */
package app.resources;

public final class DrawableIds {

    /**
     * All values share the upper 16 bits 0x7f02. Only the low 16 bits vary, and they equal the
     * name's suffix, so drawable0 is 0x0000.
     */
    public static final int drawable0 = 0x7f020000;

    public static final int drawable1 = 0x7f020001;

    /**
     * Declarations are in text order of their names, so drawable10 comes before drawable2. The
     * value still gives the numeric order: drawable10 is 0x000a, ten above drawable0.
     */
    public static final int drawable10 = 0x7f02000a;

    public static final int drawable11 = 0x7f02000b;

    public static final int drawable12 = 0x7f02000c;

    public static final int drawable13 = 0x7f02000d;

    public static final int drawable14 = 0x7f02000e;

    public static final int drawable15 = 0x7f02000f;

    public static final int drawable16 = 0x7f020010;

    public static final int drawable17 = 0x7f020011;

    public static final int drawable18 = 0x7f020012;

    public static final int drawable19 = 0x7f020013;

    public static final int drawable2 = 0x7f020002;

    public static final int drawable20 = 0x7f020014;

    public static final int drawable21 = 0x7f020015;

    public static final int drawable22 = 0x7f020016;

    public static final int drawable23 = 0x7f020017;

    public static final int drawable24 = 0x7f020018;

    public static final int drawable25 = 0x7f020019;

    public static final int drawable26 = 0x7f02001a;

    public static final int drawable27 = 0x7f02001b;

    public static final int drawable28 = 0x7f02001c;

    public static final int drawable29 = 0x7f02001d;

    public static final int drawable3 = 0x7f020003;

    public static final int drawable30 = 0x7f02001e;

    public static final int drawable31 = 0x7f02001f;

    public static final int drawable32 = 0x7f020020;

    public static final int drawable33 = 0x7f020021;

    public static final int drawable4 = 0x7f020004;

    public static final int drawable5 = 0x7f020005;

    public static final int drawable6 = 0x7f020006;

    public static final int drawable7 = 0x7f020007;

    public static final int drawable8 = 0x7f020008;

    public static final int drawable9 = 0x7f020009;

    /**
     * With a private constructor in a final class, no instance or subclass can be made, so the
     * fields are reached only statically.
     */
    private DrawableIds() {
    }
}

/*
 * Holds view IDs as int constants named after their hexadecimal value, for example 0x7F0A00F3 =
 * 2130706432 + 0xA0000 + 0xF3 = 2131362035. The first 26 entries ascend from 0xF3 to 0x206. After
 * that the listing alternates between two ascending series, one starting at 0x36 and one at 0x207,
 * so lines next to each other are not numerically close. The values are sparse, so none can be
 * derived from another by a fixed step. As compile-time constants, they are copied into the
 * classes that use them.
 */
package app.res;

/** Resource IDs of views. */
public final class ViewIds {
    /**
     * The private constructor keeps the class from being instantiated.
     */
    private ViewIds() {}

    /**
     * Offsets here are sparse: 0xF3 and 0xF4 are neighbours, but the next entry, 0x115, is 277 −
     * 244 = 33 higher.
     */
    public static final int ID_7F0A00F3 = 2131362035;
    public static final int ID_7F0A00F4 = 2131362036;
    public static final int ID_7F0A0115 = 2131362069;
    public static final int ID_7F0A011B = 2131362075;
    public static final int ID_7F0A0120 = 2131362080;
    public static final int ID_7F0A0127 = 2131362087;
    public static final int ID_7F0A014C = 2131362124;
    public static final int ID_7F0A014D = 2131362125;
    public static final int ID_7F0A0180 = 2131362176;
    public static final int ID_7F0A01A1 = 2131362209;
    public static final int ID_7F0A01B0 = 2131362224;
    public static final int ID_7F0A01B1 = 2131362225;
    public static final int ID_7F0A01B6 = 2131362230;
    public static final int ID_7F0A01B7 = 2131362231;
    public static final int ID_7F0A01CD = 2131362253;
    public static final int ID_7F0A01DF = 2131362271;
    public static final int ID_7F0A01E0 = 2131362272;
    public static final int ID_7F0A01E1 = 2131362273;
    public static final int ID_7F0A01FD = 2131362301;
    public static final int ID_7F0A01FF = 2131362303;
    public static final int ID_7F0A0200 = 2131362304;
    public static final int ID_7F0A0201 = 2131362305;
    public static final int ID_7F0A0203 = 2131362307;
    public static final int ID_7F0A0204 = 2131362308;
    public static final int ID_7F0A0205 = 2131362309;
    public static final int ID_7F0A0206 = 2131362310;
    /**
     * 0x36 = 54 gives 2131361846, the smallest value in the class, placed after 26 larger ones.
     * From here each entry of the low series 0x36 to 0xDF is followed by one from the high series
     * 0x207 to 0x2D1.
     */
    public static final int ID_7F0A0036 = 2131361846;
    public static final int ID_7F0A0207 = 2131362311;
    public static final int ID_7F0A0037 = 2131361847;
    public static final int ID_7F0A0208 = 2131362312;
    public static final int ID_7F0A0038 = 2131361848;
    public static final int ID_7F0A0209 = 2131362313;
    public static final int ID_7F0A0039 = 2131361849;
    public static final int ID_7F0A020A = 2131362314;
    public static final int ID_7F0A003A = 2131361850;
    public static final int ID_7F0A020B = 2131362315;
    public static final int ID_7F0A003B = 2131361851;
    public static final int ID_7F0A020C = 2131362316;
    public static final int ID_7F0A003C = 2131361852;
    public static final int ID_7F0A020F = 2131362319;
    public static final int ID_7F0A003E = 2131361854;
    public static final int ID_7F0A0214 = 2131362324;
    public static final int ID_7F0A0043 = 2131361859;
    public static final int ID_7F0A0221 = 2131362337;
    public static final int ID_7F0A0044 = 2131361860;
    public static final int ID_7F0A0227 = 2131362343;
    public static final int ID_7F0A0045 = 2131361861;
    public static final int ID_7F0A022C = 2131362348;
    public static final int ID_7F0A0046 = 2131361862;
    public static final int ID_7F0A022D = 2131362349;
    public static final int ID_7F0A0047 = 2131361863;
    public static final int ID_7F0A022E = 2131362350;
    public static final int ID_7F0A004E = 2131361870;
    public static final int ID_7F0A0239 = 2131362361;
    public static final int ID_7F0A004F = 2131361871;
    public static final int ID_7F0A023A = 2131362362;
    public static final int ID_7F0A0052 = 2131361874;
    public static final int ID_7F0A023F = 2131362367;
    public static final int ID_7F0A008D = 2131361933;
    public static final int ID_7F0A0253 = 2131362387;
    public static final int ID_7F0A00A0 = 2131361952;
    public static final int ID_7F0A0254 = 2131362388;
    public static final int ID_7F0A00A1 = 2131361953;
    public static final int ID_7F0A0262 = 2131362402;
    public static final int ID_7F0A00AE = 2131361966;
    public static final int ID_7F0A0263 = 2131362403;
    public static final int ID_7F0A00AF = 2131361967;
    public static final int ID_7F0A0264 = 2131362404;
    public static final int ID_7F0A00B8 = 2131361976;
    public static final int ID_7F0A026A = 2131362410;
    public static final int ID_7F0A00B9 = 2131361977;
    public static final int ID_7F0A02B9 = 2131362489;
    public static final int ID_7F0A00BF = 2131361983;
    public static final int ID_7F0A02BA = 2131362490;
    public static final int ID_7F0A00C0 = 2131361984;
    public static final int ID_7F0A02BC = 2131362492;
    public static final int ID_7F0A00DF = 2131362015;
    /**
     * 0x2D1 = 721 gives 2131362513, the largest value here. It pairs with 0xDF = 2131362015 on the
     * line before, which ends the low series below the first block's 0xF3.
     */
    public static final int ID_7F0A02D1 = 2131362513;
}

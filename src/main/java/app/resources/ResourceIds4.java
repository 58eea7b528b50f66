/*
 * Maps names of the form resourceIdN to int constants equal to 0x7f080000 plus N. Every value
 * therefore shares the upper 16 bits 0x7f08, and the low 16 bits restate the suffix. The suffixes
 * run from 40 to 387 but skip some numbers, and the values skip the same places, so no two
 * constants hold the same value. The fields are static final ints with constant initializers,
 * which makes them compile-time constants that can serve as switch case labels and in other
 * constant expressions.
 */
package app.resources;

public final class ResourceIds4 {

    /**
     * As a worked check of the sum rule, 100 in hex is 0x64, so resourceId100 holds 0x7f080064.
     * Every entry in this class follows the same rule, so a name alone predicts its value.
     */
    public static final int resourceId100 = 0x7f080064;

    public static final int resourceId101 = 0x7f080065;

    public static final int resourceId102 = 0x7f080066;

    public static final int resourceId103 = 0x7f080067;

    public static final int resourceId104 = 0x7f080068;

    public static final int resourceId105 = 0x7f080069;

    public static final int resourceId106 = 0x7f08006a;

    public static final int resourceId107 = 0x7f08006b;

    public static final int resourceId108 = 0x7f08006c;

    public static final int resourceId109 = 0x7f08006d;

    public static final int resourceId110 = 0x7f08006e;

    public static final int resourceId111 = 0x7f08006f;

    public static final int resourceId112 = 0x7f080070;

    public static final int resourceId113 = 0x7f080071;

    public static final int resourceId114 = 0x7f080072;

    public static final int resourceId115 = 0x7f080073;

    public static final int resourceId116 = 0x7f080074;

    public static final int resourceId117 = 0x7f080075;

    public static final int resourceId118 = 0x7f080076;

    /**
     * The suffix goes from 118 to 120, and the value goes from 0x7f080076 to 0x7f080078. This
     * class holds no constant with low part 0x77.
     */
    public static final int resourceId120 = 0x7f080078;

    public static final int resourceId121 = 0x7f080079;

    /**
     * The next skip is from 121 to 123, which is 0x79 to 0x7b in the low part.
     */
    public static final int resourceId123 = 0x7f08007b;

    public static final int resourceId124 = 0x7f08007c;

    public static final int resourceId125 = 0x7f08007d;

    public static final int resourceId126 = 0x7f08007e;

    public static final int resourceId127 = 0x7f08007f;

    public static final int resourceId128 = 0x7f080080;

    public static final int resourceId129 = 0x7f080081;

    public static final int resourceId130 = 0x7f080082;

    /**
     * From 130 to 156 the low part moves from 0x82 to 0x9c. That difference is 0x1a, or 26, which
     * is exactly 156 minus 130.
     */
    public static final int resourceId156 = 0x7f08009c;

    public static final int resourceId157 = 0x7f08009d;

    public static final int resourceId158 = 0x7f08009e;

    public static final int resourceId159 = 0x7f08009f;

    public static final int resourceId160 = 0x7f0800a0;

    /**
     * 172 is 0xac. No constant in this class has the suffix 171 or 173.
     */
    public static final int resourceId172 = 0x7f0800ac;

    /**
     * The run 178 to 183 maps to 0xb2 through 0xb7, six consecutive values.
     */
    public static final int resourceId178 = 0x7f0800b2;

    public static final int resourceId179 = 0x7f0800b3;

    public static final int resourceId180 = 0x7f0800b4;

    public static final int resourceId181 = 0x7f0800b5;

    public static final int resourceId182 = 0x7f0800b6;

    public static final int resourceId183 = 0x7f0800b7;

    public static final int resourceId188 = 0x7f0800bc;

    public static final int resourceId189 = 0x7f0800bd;

    /**
     * 216 is 0xd8, that is 13 times 16 plus 8. The sum rule holds across the jump from 189, which
     * is 0xbd.
     */
    public static final int resourceId216 = 0x7f0800d8;

    public static final int resourceId219 = 0x7f0800db;

    public static final int resourceId220 = 0x7f0800dc;

    public static final int resourceId221 = 0x7f0800dd;

    public static final int resourceId227 = 0x7f0800e3;

    public static final int resourceId228 = 0x7f0800e4;

    public static final int resourceId229 = 0x7f0800e5;

    public static final int resourceId230 = 0x7f0800e6;

    /**
     * 254 is 0xfe, just below 0x100. The next entry, 274, crosses into 0x112 while the upper bits
     * stay 0x7f08, a step of 0x14, or 20.
     */
    public static final int resourceId254 = 0x7f0800fe;

    public static final int resourceId274 = 0x7f080112;

    public static final int resourceId275 = 0x7f080113;

    public static final int resourceId276 = 0x7f080114;

    public static final int resourceId277 = 0x7f080115;

    public static final int resourceId278 = 0x7f080116;

    public static final int resourceId279 = 0x7f080117;

    public static final int resourceId280 = 0x7f080118;

    public static final int resourceId281 = 0x7f080119;

    public static final int resourceId282 = 0x7f08011a;

    public static final int resourceId283 = 0x7f08011b;

    public static final int resourceId284 = 0x7f08011c;

    public static final int resourceId285 = 0x7f08011d;

    /**
     * 285 is followed by 287 here, so the low part goes from 0x11d to 0x11f.
     */
    public static final int resourceId287 = 0x7f08011f;

    public static final int resourceId288 = 0x7f080120;

    public static final int resourceId289 = 0x7f080121;

    public static final int resourceId290 = 0x7f080122;

    public static final int resourceId291 = 0x7f080123;

    public static final int resourceId292 = 0x7f080124;

    public static final int resourceId293 = 0x7f080125;

    public static final int resourceId294 = 0x7f080126;

    public static final int resourceId295 = 0x7f080127;

    public static final int resourceId296 = 0x7f080128;

    public static final int resourceId297 = 0x7f080129;

    public static final int resourceId298 = 0x7f08012a;

    public static final int resourceId299 = 0x7f08012b;

    /**
     * 300 is 0x12c, which is 256 plus 44. This is a mid-run check that the rule stays exact past
     * 0x100.
     */
    public static final int resourceId300 = 0x7f08012c;

    public static final int resourceId301 = 0x7f08012d;

    public static final int resourceId302 = 0x7f08012e;

    public static final int resourceId303 = 0x7f08012f;

    public static final int resourceId304 = 0x7f080130;

    public static final int resourceId305 = 0x7f080131;

    public static final int resourceId306 = 0x7f080132;

    public static final int resourceId307 = 0x7f080133;

    public static final int resourceId308 = 0x7f080134;

    public static final int resourceId309 = 0x7f080135;

    public static final int resourceId310 = 0x7f080136;

    public static final int resourceId311 = 0x7f080137;

    public static final int resourceId312 = 0x7f080138;

    public static final int resourceId313 = 0x7f080139;

    public static final int resourceId314 = 0x7f08013a;

    public static final int resourceId315 = 0x7f08013b;

    public static final int resourceId316 = 0x7f08013c;

    public static final int resourceId317 = 0x7f08013d;

    public static final int resourceId318 = 0x7f08013e;

    public static final int resourceId319 = 0x7f08013f;

    public static final int resourceId320 = 0x7f080140;

    public static final int resourceId321 = 0x7f080141;

    public static final int resourceId322 = 0x7f080142;

    public static final int resourceId323 = 0x7f080143;

    public static final int resourceId324 = 0x7f080144;

    public static final int resourceId325 = 0x7f080145;

    public static final int resourceId326 = 0x7f080146;

    public static final int resourceId327 = 0x7f080147;

    public static final int resourceId328 = 0x7f080148;

    public static final int resourceId329 = 0x7f080149;

    public static final int resourceId330 = 0x7f08014a;

    public static final int resourceId331 = 0x7f08014b;

    public static final int resourceId332 = 0x7f08014c;

    public static final int resourceId333 = 0x7f08014d;

    /**
     * 333 is followed by 335, so 0x14d is followed by 0x14f.
     */
    public static final int resourceId335 = 0x7f08014f;

    public static final int resourceId336 = 0x7f080150;

    public static final int resourceId337 = 0x7f080151;

    public static final int resourceId338 = 0x7f080152;

    public static final int resourceId339 = 0x7f080153;

    public static final int resourceId340 = 0x7f080154;

    public static final int resourceId341 = 0x7f080155;

    public static final int resourceId342 = 0x7f080156;

    public static final int resourceId343 = 0x7f080157;

    public static final int resourceId344 = 0x7f080158;

    public static final int resourceId345 = 0x7f080159;

    public static final int resourceId346 = 0x7f08015a;

    public static final int resourceId347 = 0x7f08015b;

    public static final int resourceId348 = 0x7f08015c;

    /**
     * After 348 (0x15c) the suffixes jump to 385, and 0x181 is 0x25, or 37, higher. That matches
     * 385 minus 348.
     */
    public static final int resourceId385 = 0x7f080181;

    public static final int resourceId386 = 0x7f080182;

    /**
     * resourceId387, at 0x7f080183, holds the largest value in the class.
     */
    public static final int resourceId387 = 0x7f080183;

    /**
     * Declarations are sorted by name as text, so the two-digit suffixes 40 to 99 come after
     * resourceId387. Their values are nonetheless the lowest here, and resourceId40, at 0x7f080028
     * (40 is 0x28), is the smallest constant.
     */
    public static final int resourceId40 = 0x7f080028;

    public static final int resourceId41 = 0x7f080029;

    public static final int resourceId42 = 0x7f08002a;

    public static final int resourceId43 = 0x7f08002b;

    public static final int resourceId44 = 0x7f08002c;

    public static final int resourceId45 = 0x7f08002d;

    public static final int resourceId46 = 0x7f08002e;

    public static final int resourceId47 = 0x7f08002f;

    public static final int resourceId48 = 0x7f080030;

    public static final int resourceId49 = 0x7f080031;

    public static final int resourceId50 = 0x7f080032;

    public static final int resourceId51 = 0x7f080033;

    public static final int resourceId52 = 0x7f080034;

    public static final int resourceId53 = 0x7f080035;

    public static final int resourceId54 = 0x7f080036;

    public static final int resourceId55 = 0x7f080037;

    public static final int resourceId56 = 0x7f080038;

    public static final int resourceId57 = 0x7f080039;

    public static final int resourceId58 = 0x7f08003a;

    public static final int resourceId59 = 0x7f08003b;

    public static final int resourceId60 = 0x7f08003c;

    public static final int resourceId61 = 0x7f08003d;

    public static final int resourceId62 = 0x7f08003e;

    public static final int resourceId63 = 0x7f08003f;

    public static final int resourceId64 = 0x7f080040;

    public static final int resourceId65 = 0x7f080041;

    public static final int resourceId66 = 0x7f080042;

    public static final int resourceId67 = 0x7f080043;

    public static final int resourceId68 = 0x7f080044;

    public static final int resourceId69 = 0x7f080045;

    /**
     * 70 is 0x46, or 4 times 16 plus 6. This is a sample check within the two-digit run.
     */
    public static final int resourceId70 = 0x7f080046;

    public static final int resourceId71 = 0x7f080047;

    public static final int resourceId72 = 0x7f080048;

    public static final int resourceId73 = 0x7f080049;

    public static final int resourceId74 = 0x7f08004a;

    public static final int resourceId75 = 0x7f08004b;

    public static final int resourceId76 = 0x7f08004c;

    public static final int resourceId77 = 0x7f08004d;

    public static final int resourceId78 = 0x7f08004e;

    public static final int resourceId79 = 0x7f08004f;

    public static final int resourceId80 = 0x7f080050;

    public static final int resourceId81 = 0x7f080051;

    public static final int resourceId82 = 0x7f080052;

    public static final int resourceId83 = 0x7f080053;

    public static final int resourceId84 = 0x7f080054;

    public static final int resourceId85 = 0x7f080055;

    public static final int resourceId86 = 0x7f080056;

    public static final int resourceId87 = 0x7f080057;

    public static final int resourceId88 = 0x7f080058;

    public static final int resourceId89 = 0x7f080059;

    public static final int resourceId90 = 0x7f08005a;

    public static final int resourceId91 = 0x7f08005b;

    public static final int resourceId92 = 0x7f08005c;

    public static final int resourceId93 = 0x7f08005d;

    public static final int resourceId94 = 0x7f08005e;

    public static final int resourceId95 = 0x7f08005f;

    public static final int resourceId96 = 0x7f080060;

    public static final int resourceId97 = 0x7f080061;

    public static final int resourceId98 = 0x7f080062;

    /**
     * resourceId99 (0x63) sits one below resourceId100 (0x64). Together the two runs cover every
     * number from 40 to 118 without a gap.
     */
    public static final int resourceId99 = 0x7f080063;

    /**
     * The private constructor in a final class means nothing can instantiate or extend it, so the
     * constants are used only as static fields.
     */
    private ResourceIds4() {
    }
}

/*
 * Lists style IDs as int constants whose names spell the value in hexadecimal: 0x7F140000 is
 * 2130706432 + 0x140000 = 2132017152. Declaration order does not follow numeric order, because
 * several small groups appear ahead of lower values. The numbers also skip many offsets. Code that
 * needs the IDs sorted or contiguous must sort or range-check them itself rather than rely on the
 * listing. As compile-time constants, the values are copied into the classes that use them and can
 * serve as switch case labels.
 */
package app.res;

/** Resource IDs of styles. */
public final class StyleIds {
    /**
     * The private constructor prevents instantiation, leaving only the static fields.
     */
    private StyleIds() {}

    /**
     * The first five entries cover offsets 0 to 4, that is 2132017152 to 2132017156.
     */
    public static final int STYLE_7F140000 = 2132017152;
    public static final int STYLE_7F140001 = 2132017153;
    public static final int STYLE_7F140002 = 2132017154;
    public static final int STYLE_7F140003 = 2132017155;
    public static final int STYLE_7F140004 = 2132017156;
    /**
     * Offsets 5 to 0x15 have no entry. This one is 0x16 = 22, giving 2132017152 + 22 = 2132017174,
     * and the run continues up to 0x1A.
     */
    public static final int STYLE_7F140016 = 2132017174;
    public static final int STYLE_7F140017 = 2132017175;
    public static final int STYLE_7F140018 = 2132017176;
    public static final int STYLE_7F140019 = 2132017177;
    public static final int STYLE_7F14001A = 2132017178;
    /**
     * Here 0x1D (2132017181) is declared before 0x1C (2132017180), the first place where the
     * listing runs against value order. Offsets 0x1B and 0x1E to 0x20 are absent.
     */
    public static final int STYLE_7F14001D = 2132017181;
    public static final int STYLE_7F14001C = 2132017180;
    /**
     * A run of 45 consecutive values follows, 0x21 to 0x4D, or 2132017185 to 2132017229, in
     * ascending order.
     */
    public static final int STYLE_7F140021 = 2132017185;
    public static final int STYLE_7F140022 = 2132017186;
    public static final int STYLE_7F140023 = 2132017187;
    public static final int STYLE_7F140024 = 2132017188;
    public static final int STYLE_7F140025 = 2132017189;
    public static final int STYLE_7F140026 = 2132017190;
    public static final int STYLE_7F140027 = 2132017191;
    public static final int STYLE_7F140028 = 2132017192;
    public static final int STYLE_7F140029 = 2132017193;
    public static final int STYLE_7F14002A = 2132017194;
    public static final int STYLE_7F14002B = 2132017195;
    public static final int STYLE_7F14002C = 2132017196;
    public static final int STYLE_7F14002D = 2132017197;
    public static final int STYLE_7F14002E = 2132017198;
    public static final int STYLE_7F14002F = 2132017199;
    public static final int STYLE_7F140030 = 2132017200;
    public static final int STYLE_7F140031 = 2132017201;
    public static final int STYLE_7F140032 = 2132017202;
    public static final int STYLE_7F140033 = 2132017203;
    public static final int STYLE_7F140034 = 2132017204;
    public static final int STYLE_7F140035 = 2132017205;
    public static final int STYLE_7F140036 = 2132017206;
    public static final int STYLE_7F140037 = 2132017207;
    public static final int STYLE_7F140038 = 2132017208;
    public static final int STYLE_7F140039 = 2132017209;
    public static final int STYLE_7F14003A = 2132017210;
    public static final int STYLE_7F14003B = 2132017211;
    public static final int STYLE_7F14003C = 2132017212;
    public static final int STYLE_7F14003D = 2132017213;
    public static final int STYLE_7F14003E = 2132017214;
    public static final int STYLE_7F14003F = 2132017215;
    public static final int STYLE_7F140040 = 2132017216;
    public static final int STYLE_7F140041 = 2132017217;
    public static final int STYLE_7F140042 = 2132017218;
    public static final int STYLE_7F140043 = 2132017219;
    public static final int STYLE_7F140044 = 2132017220;
    public static final int STYLE_7F140045 = 2132017221;
    public static final int STYLE_7F140046 = 2132017222;
    public static final int STYLE_7F140047 = 2132017223;
    public static final int STYLE_7F140048 = 2132017224;
    public static final int STYLE_7F140049 = 2132017225;
    public static final int STYLE_7F14004A = 2132017226;
    public static final int STYLE_7F14004B = 2132017227;
    public static final int STYLE_7F14004C = 2132017228;
    public static final int STYLE_7F14004D = 2132017229;
    /**
     * Offsets 0x4E to 0x52 are skipped, and these three entries cover 0x53 to 0x55 (2132017235 to
     * 2132017237).
     */
    public static final int STYLE_7F140053 = 2132017235;
    public static final int STYLE_7F140054 = 2132017236;
    public static final int STYLE_7F140055 = 2132017237;
    /**
     * This group, 0x86 to 0x8C (2132017286 to 2132017292), is declared ahead of 0x56 to 0x63
     * below. The listing jumps up by 0x31 = 49 from 2132017237 and then drops back.
     */
    public static final int STYLE_7F140086 = 2132017286;
    public static final int STYLE_7F140087 = 2132017287;
    public static final int STYLE_7F140088 = 2132017288;
    public static final int STYLE_7F140089 = 2132017289;
    public static final int STYLE_7F14008A = 2132017290;
    public static final int STYLE_7F14008B = 2132017291;
    public static final int STYLE_7F14008C = 2132017292;
    /**
     * Back down to 0x56 = 86, giving 2132017238, which continues directly from 0x55 in value.
     */
    public static final int STYLE_7F140056 = 2132017238;
    public static final int STYLE_7F140057 = 2132017239;
    public static final int STYLE_7F140058 = 2132017240;
    /**
     * 0x5C (2132017244) is listed before 0x59 to 0x5B (2132017241 to 2132017243), which come next.
     */
    public static final int STYLE_7F14005C = 2132017244;
    public static final int STYLE_7F140059 = 2132017241;
    public static final int STYLE_7F14005A = 2132017242;
    public static final int STYLE_7F14005B = 2132017243;
    public static final int STYLE_7F14005D = 2132017245;
    public static final int STYLE_7F14005E = 2132017246;
    public static final int STYLE_7F14005F = 2132017247;
    /**
     * Likewise 0x63 (2132017251) precedes 0x60 to 0x62. Apart from the 0x86 to 0x8C group above,
     * nothing lies between 0x63 and the 0xAF entries below.
     */
    public static final int STYLE_7F140063 = 2132017251;
    public static final int STYLE_7F140060 = 2132017248;
    public static final int STYLE_7F140061 = 2132017249;
    public static final int STYLE_7F140062 = 2132017250;
    /**
     * 0xB7 = 183 gives 2132017335 and is declared before the lower 0xAF to 0xB2. Offsets 0xB3 to
     * 0xB6 and 0xB8 to 0xBA have no entry.
     */
    public static final int STYLE_7F1400B7 = 2132017335;
    public static final int STYLE_7F1400AF = 2132017327;
    public static final int STYLE_7F1400B0 = 2132017328;
    public static final int STYLE_7F1400B1 = 2132017329;
    public static final int STYLE_7F1400B2 = 2132017330;
    /**
     * 0xBB to 0xBE (2132017339 to 2132017342) follow in ascending order after the gap.
     */
    public static final int STYLE_7F1400BB = 2132017339;
    public static final int STYLE_7F1400BC = 2132017340;
    public static final int STYLE_7F1400BD = 2132017341;
    public static final int STYLE_7F1400BE = 2132017342;
    /**
     * Offsets 0xBF to 0xC2 are absent, and this run covers 0xC3 to 0xC7 (2132017347 to
     * 2132017351).
     */
    public static final int STYLE_7F1400C3 = 2132017347;
    public static final int STYLE_7F1400C4 = 2132017348;
    public static final int STYLE_7F1400C5 = 2132017349;
    public static final int STYLE_7F1400C6 = 2132017350;
    public static final int STYLE_7F1400C7 = 2132017351;
    /**
     * 0xCC (2132017356) is placed before 0xC8 to 0xCB, and the ascending run resumes at 0xCD.
     */
    public static final int STYLE_7F1400CC = 2132017356;
    public static final int STYLE_7F1400C8 = 2132017352;
    public static final int STYLE_7F1400C9 = 2132017353;
    public static final int STYLE_7F1400CA = 2132017354;
    public static final int STYLE_7F1400CB = 2132017355;
    /**
     * 0xCD through 0xDB are fifteen consecutive values, 2132017357 to 2132017371.
     */
    public static final int STYLE_7F1400CD = 2132017357;
    public static final int STYLE_7F1400CE = 2132017358;
    public static final int STYLE_7F1400CF = 2132017359;
    public static final int STYLE_7F1400D0 = 2132017360;
    public static final int STYLE_7F1400D1 = 2132017361;
    public static final int STYLE_7F1400D2 = 2132017362;
    public static final int STYLE_7F1400D3 = 2132017363;
    public static final int STYLE_7F1400D4 = 2132017364;
    public static final int STYLE_7F1400D5 = 2132017365;
    public static final int STYLE_7F1400D6 = 2132017366;
    public static final int STYLE_7F1400D7 = 2132017367;
    public static final int STYLE_7F1400D8 = 2132017368;
    public static final int STYLE_7F1400D9 = 2132017369;
    public static final int STYLE_7F1400DA = 2132017370;
    public static final int STYLE_7F1400DB = 2132017371;
    /**
     * 0xE1 and 0xE2 (2132017377 and 2132017378) come before 0xDC to 0xE0, which fill the gap just
     * under them.
     */
    public static final int STYLE_7F1400E1 = 2132017377;
    public static final int STYLE_7F1400E2 = 2132017378;
    public static final int STYLE_7F1400DC = 2132017372;
    public static final int STYLE_7F1400DD = 2132017373;
    public static final int STYLE_7F1400DE = 2132017374;
    public static final int STYLE_7F1400DF = 2132017375;
    public static final int STYLE_7F1400E0 = 2132017376;
    /**
     * From 0xE3 to 0x109 there are 39 consecutive values (2132017379 to 2132017417), declared in
     * ascending order.
     */
    public static final int STYLE_7F1400E3 = 2132017379;
    public static final int STYLE_7F1400E4 = 2132017380;
    public static final int STYLE_7F1400E5 = 2132017381;
    public static final int STYLE_7F1400E6 = 2132017382;
    public static final int STYLE_7F1400E7 = 2132017383;
    public static final int STYLE_7F1400E8 = 2132017384;
    public static final int STYLE_7F1400E9 = 2132017385;
    public static final int STYLE_7F1400EA = 2132017386;
    public static final int STYLE_7F1400EB = 2132017387;
    public static final int STYLE_7F1400EC = 2132017388;
    public static final int STYLE_7F1400ED = 2132017389;
    public static final int STYLE_7F1400EE = 2132017390;
    public static final int STYLE_7F1400EF = 2132017391;
    public static final int STYLE_7F1400F0 = 2132017392;
    public static final int STYLE_7F1400F1 = 2132017393;
    public static final int STYLE_7F1400F2 = 2132017394;
    public static final int STYLE_7F1400F3 = 2132017395;
    public static final int STYLE_7F1400F4 = 2132017396;
    public static final int STYLE_7F1400F5 = 2132017397;
    public static final int STYLE_7F1400F6 = 2132017398;
    public static final int STYLE_7F1400F7 = 2132017399;
    public static final int STYLE_7F1400F8 = 2132017400;
    public static final int STYLE_7F1400F9 = 2132017401;
    public static final int STYLE_7F1400FA = 2132017402;
    public static final int STYLE_7F1400FB = 2132017403;
    public static final int STYLE_7F1400FC = 2132017404;
    public static final int STYLE_7F1400FD = 2132017405;
    public static final int STYLE_7F1400FE = 2132017406;
    public static final int STYLE_7F1400FF = 2132017407;
    public static final int STYLE_7F140100 = 2132017408;
    public static final int STYLE_7F140101 = 2132017409;
    public static final int STYLE_7F140102 = 2132017410;
    public static final int STYLE_7F140103 = 2132017411;
    public static final int STYLE_7F140104 = 2132017412;
    public static final int STYLE_7F140105 = 2132017413;
    public static final int STYLE_7F140106 = 2132017414;
    public static final int STYLE_7F140107 = 2132017415;
    public static final int STYLE_7F140108 = 2132017416;
    public static final int STYLE_7F140109 = 2132017417;
    /**
     * After 0x109 the numbers jump to 0x153 = 339, giving 2132017491. Offsets 0x155 to 0x158 are
     * absent between this pair and the next run.
     */
    public static final int STYLE_7F140153 = 2132017491;
    public static final int STYLE_7F140154 = 2132017492;
    /**
     * 0x159 to 0x160, that is 2132017497 to 2132017504, close this stretch before the next jump to
     * 0x182.
     */
    public static final int STYLE_7F140159 = 2132017497;
    public static final int STYLE_7F14015A = 2132017498;
    public static final int STYLE_7F14015B = 2132017499;
    public static final int STYLE_7F14015C = 2132017500;
    public static final int STYLE_7F14015D = 2132017501;
    public static final int STYLE_7F14015E = 2132017502;
    public static final int STYLE_7F14015F = 2132017503;
    public static final int STYLE_7F140160 = 2132017504;
    /**
     * 0x182 to 0x18A (2132017538 to 2132017546) ascend before the out-of-order entry that follows.
     */
    public static final int STYLE_7F140182 = 2132017538;
    public static final int STYLE_7F140183 = 2132017539;
    public static final int STYLE_7F140184 = 2132017540;
    public static final int STYLE_7F140185 = 2132017541;
    public static final int STYLE_7F140186 = 2132017542;
    public static final int STYLE_7F140187 = 2132017543;
    public static final int STYLE_7F140188 = 2132017544;
    public static final int STYLE_7F140189 = 2132017545;
    public static final int STYLE_7F14018A = 2132017546;
    /**
     * 0x190 = 400 gives 2132017552 and is listed ahead of the five values 2132017547 to 2132017551
     * beneath it.
     */
    public static final int STYLE_7F140190 = 2132017552;
    public static final int STYLE_7F14018B = 2132017547;
    public static final int STYLE_7F14018C = 2132017548;
    public static final int STYLE_7F14018D = 2132017549;
    public static final int STYLE_7F14018E = 2132017550;
    public static final int STYLE_7F14018F = 2132017551;
    /**
     * 0x191 and 0x192 continue upward from 0x190 in value, not from the line above.
     */
    public static final int STYLE_7F140191 = 2132017553;
    public static final int STYLE_7F140192 = 2132017554;
    /**
     * This is a gapless run of 48 values, 0x1D5 to 0x204 (2132017621 to 2132017668).
     */
    public static final int STYLE_7F1401D5 = 2132017621;
    public static final int STYLE_7F1401D6 = 2132017622;
    public static final int STYLE_7F1401D7 = 2132017623;
    public static final int STYLE_7F1401D8 = 2132017624;
    public static final int STYLE_7F1401D9 = 2132017625;
    public static final int STYLE_7F1401DA = 2132017626;
    public static final int STYLE_7F1401DB = 2132017627;
    public static final int STYLE_7F1401DC = 2132017628;
    public static final int STYLE_7F1401DD = 2132017629;
    public static final int STYLE_7F1401DE = 2132017630;
    public static final int STYLE_7F1401DF = 2132017631;
    public static final int STYLE_7F1401E0 = 2132017632;
    public static final int STYLE_7F1401E1 = 2132017633;
    public static final int STYLE_7F1401E2 = 2132017634;
    public static final int STYLE_7F1401E3 = 2132017635;
    public static final int STYLE_7F1401E4 = 2132017636;
    public static final int STYLE_7F1401E5 = 2132017637;
    public static final int STYLE_7F1401E6 = 2132017638;
    public static final int STYLE_7F1401E7 = 2132017639;
    public static final int STYLE_7F1401E8 = 2132017640;
    public static final int STYLE_7F1401E9 = 2132017641;
    public static final int STYLE_7F1401EA = 2132017642;
    public static final int STYLE_7F1401EB = 2132017643;
    public static final int STYLE_7F1401EC = 2132017644;
    public static final int STYLE_7F1401ED = 2132017645;
    public static final int STYLE_7F1401EE = 2132017646;
    public static final int STYLE_7F1401EF = 2132017647;
    public static final int STYLE_7F1401F0 = 2132017648;
    public static final int STYLE_7F1401F1 = 2132017649;
    public static final int STYLE_7F1401F2 = 2132017650;
    public static final int STYLE_7F1401F3 = 2132017651;
    public static final int STYLE_7F1401F4 = 2132017652;
    public static final int STYLE_7F1401F5 = 2132017653;
    public static final int STYLE_7F1401F6 = 2132017654;
    public static final int STYLE_7F1401F7 = 2132017655;
    public static final int STYLE_7F1401F8 = 2132017656;
    public static final int STYLE_7F1401F9 = 2132017657;
    public static final int STYLE_7F1401FA = 2132017658;
    public static final int STYLE_7F1401FB = 2132017659;
    public static final int STYLE_7F1401FC = 2132017660;
    public static final int STYLE_7F1401FD = 2132017661;
    public static final int STYLE_7F1401FE = 2132017662;
    public static final int STYLE_7F1401FF = 2132017663;
    public static final int STYLE_7F140200 = 2132017664;
    public static final int STYLE_7F140201 = 2132017665;
    public static final int STYLE_7F140202 = 2132017666;
    public static final int STYLE_7F140203 = 2132017667;
    public static final int STYLE_7F140204 = 2132017668;
    /**
     * 0x24A to 0x24C, that is 2132017738 to 2132017740, follow a jump of 69 offsets from 0x204.
     */
    public static final int STYLE_7F14024A = 2132017738;
    public static final int STYLE_7F14024B = 2132017739;
    public static final int STYLE_7F14024C = 2132017740;
    /**
     * This group, 0x2C1 to 0x2C9 (2132017857 to 2132017865), is declared before the lower values
     * 0x253 to 0x268 that follow it.
     */
    public static final int STYLE_7F1402C1 = 2132017857;
    public static final int STYLE_7F1402C2 = 2132017858;
    public static final int STYLE_7F1402C3 = 2132017859;
    public static final int STYLE_7F1402C4 = 2132017860;
    public static final int STYLE_7F1402C5 = 2132017861;
    public static final int STYLE_7F1402C6 = 2132017862;
    public static final int STYLE_7F1402C7 = 2132017863;
    public static final int STYLE_7F1402C8 = 2132017864;
    public static final int STYLE_7F1402C9 = 2132017865;
    /**
     * Back to 0x253 = 595, giving 2132017747. Offsets 0x24D to 0x252 have no entry.
     */
    public static final int STYLE_7F140253 = 2132017747;
    public static final int STYLE_7F140254 = 2132017748;
    public static final int STYLE_7F140255 = 2132017749;
    public static final int STYLE_7F140256 = 2132017750;
    public static final int STYLE_7F140257 = 2132017751;
    /**
     * 0x25A precedes 0x258 and 0x259. The same pattern repeats below for 0x25F before 0x25D and
     * 0x25E, and for 0x266 before 0x264 and 0x265.
     */
    public static final int STYLE_7F14025A = 2132017754;
    public static final int STYLE_7F140258 = 2132017752;
    public static final int STYLE_7F140259 = 2132017753;
    public static final int STYLE_7F14025B = 2132017755;
    public static final int STYLE_7F14025C = 2132017756;
    public static final int STYLE_7F14025F = 2132017759;
    public static final int STYLE_7F14025D = 2132017757;
    public static final int STYLE_7F14025E = 2132017758;
    public static final int STYLE_7F140260 = 2132017760;
    public static final int STYLE_7F140261 = 2132017761;
    public static final int STYLE_7F140262 = 2132017762;
    public static final int STYLE_7F140263 = 2132017763;
    public static final int STYLE_7F140266 = 2132017766;
    public static final int STYLE_7F140264 = 2132017764;
    public static final int STYLE_7F140265 = 2132017765;
    public static final int STYLE_7F140267 = 2132017767;
    public static final int STYLE_7F140268 = 2132017768;
    /**
     * The values jump from 0x268 to 0x339 = 825, giving 2132017977. These twelve entries run to
     * 0x344.
     */
    public static final int STYLE_7F140339 = 2132017977;
    public static final int STYLE_7F14033A = 2132017978;
    public static final int STYLE_7F14033B = 2132017979;
    public static final int STYLE_7F14033C = 2132017980;
    public static final int STYLE_7F14033D = 2132017981;
    public static final int STYLE_7F14033E = 2132017982;
    public static final int STYLE_7F14033F = 2132017983;
    public static final int STYLE_7F140340 = 2132017984;
    public static final int STYLE_7F140341 = 2132017985;
    public static final int STYLE_7F140342 = 2132017986;
    public static final int STYLE_7F140343 = 2132017987;
    public static final int STYLE_7F140344 = 2132017988;
    /**
     * 0x34A and 0x34B (2132017994 and 2132017995) come before 0x345 to 0x349.
     */
    public static final int STYLE_7F14034A = 2132017994;
    public static final int STYLE_7F14034B = 2132017995;
    public static final int STYLE_7F140345 = 2132017989;
    public static final int STYLE_7F140346 = 2132017990;
    public static final int STYLE_7F140347 = 2132017991;
    public static final int STYLE_7F140348 = 2132017992;
    public static final int STYLE_7F140349 = 2132017993;
    /**
     * The final run, 0x34C to 0x381 (2132017996 to 2132018049), is 54 consecutive values in
     * ascending order.
     */
    public static final int STYLE_7F14034C = 2132017996;
    public static final int STYLE_7F14034D = 2132017997;
    public static final int STYLE_7F14034E = 2132017998;
    public static final int STYLE_7F14034F = 2132017999;
    public static final int STYLE_7F140350 = 2132018000;
    public static final int STYLE_7F140351 = 2132018001;
    public static final int STYLE_7F140352 = 2132018002;
    public static final int STYLE_7F140353 = 2132018003;
    public static final int STYLE_7F140354 = 2132018004;
    public static final int STYLE_7F140355 = 2132018005;
    public static final int STYLE_7F140356 = 2132018006;
    public static final int STYLE_7F140357 = 2132018007;
    public static final int STYLE_7F140358 = 2132018008;
    public static final int STYLE_7F140359 = 2132018009;
    public static final int STYLE_7F14035A = 2132018010;
    public static final int STYLE_7F14035B = 2132018011;
    public static final int STYLE_7F14035C = 2132018012;
    public static final int STYLE_7F14035D = 2132018013;
    public static final int STYLE_7F14035E = 2132018014;
    public static final int STYLE_7F14035F = 2132018015;
    public static final int STYLE_7F140360 = 2132018016;
    public static final int STYLE_7F140361 = 2132018017;
    public static final int STYLE_7F140362 = 2132018018;
    public static final int STYLE_7F140363 = 2132018019;
    public static final int STYLE_7F140364 = 2132018020;
    public static final int STYLE_7F140365 = 2132018021;
    public static final int STYLE_7F140366 = 2132018022;
    public static final int STYLE_7F140367 = 2132018023;
    public static final int STYLE_7F140368 = 2132018024;
    public static final int STYLE_7F140369 = 2132018025;
    public static final int STYLE_7F14036A = 2132018026;
    public static final int STYLE_7F14036B = 2132018027;
    public static final int STYLE_7F14036C = 2132018028;
    public static final int STYLE_7F14036D = 2132018029;
    public static final int STYLE_7F14036E = 2132018030;
    public static final int STYLE_7F14036F = 2132018031;
    public static final int STYLE_7F140370 = 2132018032;
    public static final int STYLE_7F140371 = 2132018033;
    public static final int STYLE_7F140372 = 2132018034;
    public static final int STYLE_7F140373 = 2132018035;
    public static final int STYLE_7F140374 = 2132018036;
    public static final int STYLE_7F140375 = 2132018037;
    public static final int STYLE_7F140376 = 2132018038;
    public static final int STYLE_7F140377 = 2132018039;
    public static final int STYLE_7F140378 = 2132018040;
    public static final int STYLE_7F140379 = 2132018041;
    public static final int STYLE_7F14037A = 2132018042;
    public static final int STYLE_7F14037B = 2132018043;
    public static final int STYLE_7F14037C = 2132018044;
    public static final int STYLE_7F14037D = 2132018045;
    public static final int STYLE_7F14037E = 2132018046;
    public static final int STYLE_7F14037F = 2132018047;
    public static final int STYLE_7F140380 = 2132018048;
    /**
     * 0x381 is the highest offset in the class. Its value, 2132018049, still fits in an int with
     * 2147483647 − 2132018049 = 15465598 to spare.
     */
    public static final int STYLE_7F140381 = 2132018049;
}

/*
 * Holds a fixed table of public static final int fields, each named RES_ followed by the decimal
 * digits of its own value. The fields sit in blank-line groups of seven, or eight in the middle
 * stretch, and values rise inside every group. All but one are compile-time constants, which the
 * compiler copies into every place that uses them. RES_2131166026 has no value in its declaration
 * and is set in the static initializer, so it is read from this class at run time, and the first
 * read from other code runs that initializer. No field changes after class initialization.
 */
package com.ralrevel.glowbutton;

/**
 * Declared final with only static members, so there is nothing to subclass and no instance state;
 * code reaches the fields through the class name. A changed value in any field other than
 * RES_2131166026 only reaches callers once they are recompiled, because constant values are copied
 * into their class files.
 */
public final class ResourceIds {
	/**
	 * This private constructor is the only constructor, so no code outside the class can create an
	 * instance, and nothing inside it does.
	 */
	private ResourceIds() {}

	/**
	 * Each name repeats its value: RES_2131165210 holds 2131165210, so renaming a field or editing
	 * its literal breaks that match, and a caller reading the name would get a number other than
	 * the one it shows. Within this group the values rise from 2131165210 to 2131165979.
	 */
	public static final int RES_2131165210 = 2131165210;
	public static final int RES_2131165291 = 2131165291;
	public static final int RES_2131165345 = 2131165345;
	public static final int RES_2131165803 = 2131165803;
	public static final int RES_2131165857 = 2131165857;
	public static final int RES_2131165909 = 2131165909;
	public static final int RES_2131165979 = 2131165979;

	/**
	 * Each position in a group tends to be one more than the same position in the group before:
	 * 2131165210 becomes 2131165211 here, 2131165291 becomes 2131165292, and so on through
	 * 2131165979 to 2131165980. The step is not always one, as later groups show.
	 */
	public static final int RES_2131165211 = 2131165211;
	public static final int RES_2131165292 = 2131165292;
	public static final int RES_2131165346 = 2131165346;
	public static final int RES_2131165804 = 2131165804;
	public static final int RES_2131165858 = 2131165858;
	public static final int RES_2131165910 = 2131165910;
	public static final int RES_2131165980 = 2131165980;

	/**
	 * Because every name carries its value, a new field for a value already present would declare
	 * a second field with the same name, which does not compile. Duplicate values are therefore
	 * caught at build time.
	 */
	public static final int RES_2131165212 = 2131165212;
	public static final int RES_2131165293 = 2131165293;
	public static final int RES_2131165347 = 2131165347;
	public static final int RES_2131165805 = 2131165805;
	public static final int RES_2131165859 = 2131165859;
	public static final int RES_2131165911 = 2131165911;
	public static final int RES_2131165981 = 2131165981;

	public static final int RES_2131165213 = 2131165213;
	public static final int RES_2131165294 = 2131165294;
	public static final int RES_2131165348 = 2131165348;
	public static final int RES_2131165806 = 2131165806;
	public static final int RES_2131165860 = 2131165860;
	public static final int RES_2131165912 = 2131165912;
	public static final int RES_2131165982 = 2131165982;

	/**
	 * The fourth position skips here: the group above holds 2131165806 and this one holds
	 * 2131165808, and no field in the class holds 2131165807. One field cannot be derived from
	 * another by adding one.
	 */
	public static final int RES_2131165214 = 2131165214;
	public static final int RES_2131165295 = 2131165295;
	public static final int RES_2131165349 = 2131165349;
	public static final int RES_2131165808 = 2131165808;
	public static final int RES_2131165861 = 2131165861;
	public static final int RES_2131165913 = 2131165913;
	public static final int RES_2131165983 = 2131165983;

	public static final int RES_2131165215 = 2131165215;
	public static final int RES_2131165296 = 2131165296;
	public static final int RES_2131165350 = 2131165350;
	public static final int RES_2131165809 = 2131165809;
	public static final int RES_2131165862 = 2131165862;
	public static final int RES_2131165914 = 2131165914;
	public static final int RES_2131165984 = 2131165984;

	public static final int RES_2131165216 = 2131165216;
	public static final int RES_2131165297 = 2131165297;
	public static final int RES_2131165351 = 2131165351;
	public static final int RES_2131165810 = 2131165810;
	public static final int RES_2131165863 = 2131165863;
	public static final int RES_2131165915 = 2131165915;
	public static final int RES_2131165985 = 2131165985;

	public static final int RES_2131165217 = 2131165217;
	public static final int RES_2131165298 = 2131165298;
	public static final int RES_2131165352 = 2131165352;
	public static final int RES_2131165811 = 2131165811;
	public static final int RES_2131165864 = 2131165864;
	public static final int RES_2131165916 = 2131165916;
	public static final int RES_2131165986 = 2131165986;

	public static final int RES_2131165218 = 2131165218;
	public static final int RES_2131165299 = 2131165299;
	public static final int RES_2131165353 = 2131165353;
	public static final int RES_2131165812 = 2131165812;
	public static final int RES_2131165865 = 2131165865;
	public static final int RES_2131165917 = 2131165917;
	public static final int RES_2131165987 = 2131165987;

	/**
	 * The third position skips 2131165354: 2131165353 in the group above is followed by 2131165355
	 * here.
	 */
	public static final int RES_2131165219 = 2131165219;
	public static final int RES_2131165300 = 2131165300;
	public static final int RES_2131165355 = 2131165355;
	public static final int RES_2131165813 = 2131165813;
	public static final int RES_2131165866 = 2131165866;
	public static final int RES_2131165918 = 2131165918;
	public static final int RES_2131165988 = 2131165988;

	public static final int RES_2131165220 = 2131165220;
	public static final int RES_2131165301 = 2131165301;
	public static final int RES_2131165356 = 2131165356;
	public static final int RES_2131165814 = 2131165814;
	public static final int RES_2131165867 = 2131165867;
	public static final int RES_2131165919 = 2131165919;
	public static final int RES_2131165989 = 2131165989;

	/**
	 * The sixth position jumps by three, from 2131165919 to 2131165922, with nothing in between.
	 */
	public static final int RES_2131165221 = 2131165221;
	public static final int RES_2131165302 = 2131165302;
	public static final int RES_2131165357 = 2131165357;
	public static final int RES_2131165815 = 2131165815;
	public static final int RES_2131165868 = 2131165868;
	public static final int RES_2131165922 = 2131165922;
	public static final int RES_2131165990 = 2131165990;

	/**
	 * The second position skips 2131165303, going from 2131165302 to 2131165304.
	 */
	public static final int RES_2131165222 = 2131165222;
	public static final int RES_2131165304 = 2131165304;
	public static final int RES_2131165359 = 2131165359;
	public static final int RES_2131165816 = 2131165816;
	public static final int RES_2131165869 = 2131165869;
	public static final int RES_2131165923 = 2131165923;
	public static final int RES_2131165991 = 2131165991;

	public static final int RES_2131165223 = 2131165223;
	public static final int RES_2131165305 = 2131165305;
	public static final int RES_2131165360 = 2131165360;
	public static final int RES_2131165817 = 2131165817;
	public static final int RES_2131165870 = 2131165870;
	public static final int RES_2131165924 = 2131165924;
	public static final int RES_2131165992 = 2131165992;

	public static final int RES_2131165224 = 2131165224;
	public static final int RES_2131165306 = 2131165306;
	public static final int RES_2131165361 = 2131165361;
	public static final int RES_2131165818 = 2131165818;
	public static final int RES_2131165871 = 2131165871;
	public static final int RES_2131165925 = 2131165925;
	public static final int RES_2131165993 = 2131165993;

	public static final int RES_2131165225 = 2131165225;
	public static final int RES_2131165307 = 2131165307;
	public static final int RES_2131165362 = 2131165362;
	public static final int RES_2131165819 = 2131165819;
	public static final int RES_2131165872 = 2131165872;
	public static final int RES_2131165926 = 2131165926;
	public static final int RES_2131165994 = 2131165994;

	public static final int RES_2131165226 = 2131165226;
	public static final int RES_2131165308 = 2131165308;
	public static final int RES_2131165363 = 2131165363;
	public static final int RES_2131165820 = 2131165820;
	public static final int RES_2131165873 = 2131165873;
	public static final int RES_2131165927 = 2131165927;
	public static final int RES_2131165995 = 2131165995;

	/**
	 * The sixth position jumps by ten, from 2131165927 to 2131165937.
	 */
	public static final int RES_2131165227 = 2131165227;
	public static final int RES_2131165309 = 2131165309;
	public static final int RES_2131165364 = 2131165364;
	public static final int RES_2131165821 = 2131165821;
	public static final int RES_2131165874 = 2131165874;
	public static final int RES_2131165937 = 2131165937;
	public static final int RES_2131165996 = 2131165996;

	public static final int RES_2131165228 = 2131165228;
	public static final int RES_2131165310 = 2131165310;
	public static final int RES_2131165365 = 2131165365;
	public static final int RES_2131165822 = 2131165822;
	public static final int RES_2131165875 = 2131165875;
	public static final int RES_2131165938 = 2131165938;
	public static final int RES_2131165997 = 2131165997;

	public static final int RES_2131165229 = 2131165229;
	public static final int RES_2131165311 = 2131165311;
	public static final int RES_2131165366 = 2131165366;
	public static final int RES_2131165823 = 2131165823;
	public static final int RES_2131165876 = 2131165876;
	public static final int RES_2131165939 = 2131165939;
	public static final int RES_2131165998 = 2131165998;

	public static final int RES_2131165230 = 2131165230;
	public static final int RES_2131165312 = 2131165312;
	public static final int RES_2131165367 = 2131165367;
	public static final int RES_2131165824 = 2131165824;
	public static final int RES_2131165877 = 2131165877;
	public static final int RES_2131165940 = 2131165940;
	public static final int RES_2131165999 = 2131165999;

	/**
	 * The fourth position skips 2131165825. The seventh position moves from 2131165999 to
	 * 2131166000, so the names change length in their last digits but keep matching their values.
	 */
	public static final int RES_2131165231 = 2131165231;
	public static final int RES_2131165313 = 2131165313;
	public static final int RES_2131165368 = 2131165368;
	public static final int RES_2131165826 = 2131165826;
	public static final int RES_2131165878 = 2131165878;
	public static final int RES_2131165941 = 2131165941;
	public static final int RES_2131166000 = 2131166000;

	/**
	 * The third position leaps from 2131165368 to 2131165760, so the gap between neighbouring
	 * groups at one position can be hundreds, not just one or two.
	 */
	public static final int RES_2131165232 = 2131165232;
	public static final int RES_2131165314 = 2131165314;
	public static final int RES_2131165760 = 2131165760;
	public static final int RES_2131165827 = 2131165827;
	public static final int RES_2131165879 = 2131165879;
	public static final int RES_2131165942 = 2131165942;
	public static final int RES_2131166001 = 2131166001;

	public static final int RES_2131165233 = 2131165233;
	public static final int RES_2131165315 = 2131165315;
	public static final int RES_2131165763 = 2131165763;
	public static final int RES_2131165828 = 2131165828;
	public static final int RES_2131165880 = 2131165880;
	public static final int RES_2131165943 = 2131165943;
	public static final int RES_2131166002 = 2131166002;

	public static final int RES_2131165234 = 2131165234;
	public static final int RES_2131165316 = 2131165316;
	public static final int RES_2131165764 = 2131165764;
	public static final int RES_2131165829 = 2131165829;
	public static final int RES_2131165881 = 2131165881;
	public static final int RES_2131165944 = 2131165944;
	public static final int RES_2131166003 = 2131166003;

	public static final int RES_2131165235 = 2131165235;
	public static final int RES_2131165317 = 2131165317;
	public static final int RES_2131165765 = 2131165765;
	public static final int RES_2131165830 = 2131165830;
	public static final int RES_2131165882 = 2131165882;
	public static final int RES_2131165945 = 2131165945;
	public static final int RES_2131166004 = 2131166004;

	/**
	 * From here the groups hold eight fields, and the first position restarts lower. 2131165184 is
	 * below the 2131165235 that opens the group above, so the class as a whole is not in numeric
	 * order even though each group is. Any code that assumes global order or indexes fields by
	 * position would not hold.
	 */
	public static final int RES_2131165184 = 2131165184;
	public static final int RES_2131165236 = 2131165236;
	public static final int RES_2131165318 = 2131165318;
	public static final int RES_2131165766 = 2131165766;
	public static final int RES_2131165831 = 2131165831;
	public static final int RES_2131165883 = 2131165883;
	public static final int RES_2131165946 = 2131165946;
	public static final int RES_2131166005 = 2131166005;

	public static final int RES_2131165185 = 2131165185;
	public static final int RES_2131165237 = 2131165237;
	public static final int RES_2131165319 = 2131165319;
	public static final int RES_2131165767 = 2131165767;
	public static final int RES_2131165832 = 2131165832;
	public static final int RES_2131165884 = 2131165884;
	public static final int RES_2131165947 = 2131165947;
	public static final int RES_2131166006 = 2131166006;

	public static final int RES_2131165186 = 2131165186;
	public static final int RES_2131165238 = 2131165238;
	public static final int RES_2131165320 = 2131165320;
	public static final int RES_2131165768 = 2131165768;
	public static final int RES_2131165833 = 2131165833;
	public static final int RES_2131165885 = 2131165885;
	public static final int RES_2131165948 = 2131165948;
	public static final int RES_2131166007 = 2131166007;

	/**
	 * This group's eighth field is the only field declared without an initializer; its value,
	 * 2131166026, is assigned in the static block at the end of the class. The other seven fields
	 * here are ordinary constants.
	 */
	public static final int RES_2131165187 = 2131165187;
	public static final int RES_2131165239 = 2131165239;
	public static final int RES_2131165321 = 2131165321;
	public static final int RES_2131165771 = 2131165771;
	public static final int RES_2131165834 = 2131165834;
	public static final int RES_2131165886 = 2131165886;
	public static final int RES_2131165949 = 2131165949;
	/**
	 * This is a blank final. Java requires exactly one assignment to it before class
	 * initialization ends, and the static block provides it. It is not a constant expression, so
	 * it cannot serve as a switch case label or an annotation value, and reading it from another
	 * class triggers initialization of this one.
	 */
	public static final int RES_2131166026;

	/**
	 * The eighth position jumps from 2131166026 to 2131166043. From here to the last eight-field
	 * group it steps by one each time, ending at 2131166050.
	 */
	public static final int RES_2131165188 = 2131165188;
	public static final int RES_2131165240 = 2131165240;
	public static final int RES_2131165322 = 2131165322;
	public static final int RES_2131165772 = 2131165772;
	public static final int RES_2131165835 = 2131165835;
	public static final int RES_2131165887 = 2131165887;
	public static final int RES_2131165950 = 2131165950;
	public static final int RES_2131166043 = 2131166043;

	public static final int RES_2131165189 = 2131165189;
	public static final int RES_2131165241 = 2131165241;
	public static final int RES_2131165323 = 2131165323;
	public static final int RES_2131165774 = 2131165774;
	public static final int RES_2131165836 = 2131165836;
	public static final int RES_2131165888 = 2131165888;
	public static final int RES_2131165951 = 2131165951;
	public static final int RES_2131166044 = 2131166044;

	public static final int RES_2131165190 = 2131165190;
	public static final int RES_2131165242 = 2131165242;
	public static final int RES_2131165324 = 2131165324;
	public static final int RES_2131165776 = 2131165776;
	public static final int RES_2131165837 = 2131165837;
	public static final int RES_2131165889 = 2131165889;
	public static final int RES_2131165952 = 2131165952;
	public static final int RES_2131166045 = 2131166045;

	/**
	 * The second position jumps by four, from 2131165242 to 2131165246.
	 */
	public static final int RES_2131165191 = 2131165191;
	public static final int RES_2131165246 = 2131165246;
	public static final int RES_2131165325 = 2131165325;
	public static final int RES_2131165778 = 2131165778;
	public static final int RES_2131165838 = 2131165838;
	public static final int RES_2131165890 = 2131165890;
	public static final int RES_2131165953 = 2131165953;
	public static final int RES_2131166046 = 2131166046;

	public static final int RES_2131165192 = 2131165192;
	public static final int RES_2131165247 = 2131165247;
	public static final int RES_2131165326 = 2131165326;
	public static final int RES_2131165779 = 2131165779;
	public static final int RES_2131165839 = 2131165839;
	public static final int RES_2131165891 = 2131165891;
	public static final int RES_2131165954 = 2131165954;
	public static final int RES_2131166047 = 2131166047;

	public static final int RES_2131165193 = 2131165193;
	public static final int RES_2131165248 = 2131165248;
	public static final int RES_2131165327 = 2131165327;
	public static final int RES_2131165780 = 2131165780;
	public static final int RES_2131165840 = 2131165840;
	public static final int RES_2131165892 = 2131165892;
	public static final int RES_2131165955 = 2131165955;
	public static final int RES_2131166048 = 2131166048;

	public static final int RES_2131165194 = 2131165194;
	public static final int RES_2131165249 = 2131165249;
	public static final int RES_2131165328 = 2131165328;
	public static final int RES_2131165781 = 2131165781;
	public static final int RES_2131165841 = 2131165841;
	public static final int RES_2131165893 = 2131165893;
	public static final int RES_2131165956 = 2131165956;
	public static final int RES_2131166049 = 2131166049;

	public static final int RES_2131165195 = 2131165195;
	public static final int RES_2131165250 = 2131165250;
	public static final int RES_2131165329 = 2131165329;
	public static final int RES_2131165782 = 2131165782;
	public static final int RES_2131165842 = 2131165842;
	public static final int RES_2131165894 = 2131165894;
	public static final int RES_2131165957 = 2131165957;
	/**
	 * 2131166050 is the largest value in the class and is below Integer.MAX_VALUE (2147483647), so
	 * every literal fits an int. A literal above that limit fails to compile rather than wrapping.
	 */
	public static final int RES_2131166050 = 2131166050;

	/**
	 * The groups return to seven fields here, dropping the eighth position. The remaining
	 * positions continue their runs from the group above; the first goes from 2131165195 to
	 * 2131165196.
	 */
	public static final int RES_2131165196 = 2131165196;
	public static final int RES_2131165251 = 2131165251;
	public static final int RES_2131165330 = 2131165330;
	public static final int RES_2131165783 = 2131165783;
	public static final int RES_2131165843 = 2131165843;
	public static final int RES_2131165895 = 2131165895;
	public static final int RES_2131165958 = 2131165958;

	public static final int RES_2131165197 = 2131165197;
	public static final int RES_2131165252 = 2131165252;
	public static final int RES_2131165331 = 2131165331;
	public static final int RES_2131165784 = 2131165784;
	public static final int RES_2131165844 = 2131165844;
	public static final int RES_2131165896 = 2131165896;
	public static final int RES_2131165959 = 2131165959;

	/**
	 * The third position skips 2131165332 (2131165331 above, 2131165333 here), and the seventh
	 * jumps from 2131165959 to 2131165962.
	 */
	public static final int RES_2131165198 = 2131165198;
	public static final int RES_2131165253 = 2131165253;
	public static final int RES_2131165333 = 2131165333;
	public static final int RES_2131165785 = 2131165785;
	public static final int RES_2131165845 = 2131165845;
	public static final int RES_2131165897 = 2131165897;
	public static final int RES_2131165962 = 2131165962;

	public static final int RES_2131165199 = 2131165199;
	public static final int RES_2131165254 = 2131165254;
	public static final int RES_2131165334 = 2131165334;
	public static final int RES_2131165786 = 2131165786;
	public static final int RES_2131165846 = 2131165846;
	public static final int RES_2131165898 = 2131165898;
	public static final int RES_2131165963 = 2131165963;

	public static final int RES_2131165200 = 2131165200;
	public static final int RES_2131165255 = 2131165255;
	public static final int RES_2131165335 = 2131165335;
	public static final int RES_2131165787 = 2131165787;
	public static final int RES_2131165847 = 2131165847;
	public static final int RES_2131165899 = 2131165899;
	public static final int RES_2131165964 = 2131165964;

	public static final int RES_2131165201 = 2131165201;
	public static final int RES_2131165256 = 2131165256;
	public static final int RES_2131165336 = 2131165336;
	public static final int RES_2131165788 = 2131165788;
	public static final int RES_2131165848 = 2131165848;
	public static final int RES_2131165900 = 2131165900;
	public static final int RES_2131165965 = 2131165965;

	public static final int RES_2131165202 = 2131165202;
	public static final int RES_2131165257 = 2131165257;
	public static final int RES_2131165337 = 2131165337;
	public static final int RES_2131165789 = 2131165789;
	public static final int RES_2131165849 = 2131165849;
	public static final int RES_2131165901 = 2131165901;
	public static final int RES_2131165966 = 2131165966;

	/**
	 * The fourth position jumps by six, from 2131165789 to 2131165795.
	 */
	public static final int RES_2131165203 = 2131165203;
	public static final int RES_2131165258 = 2131165258;
	public static final int RES_2131165338 = 2131165338;
	public static final int RES_2131165795 = 2131165795;
	public static final int RES_2131165850 = 2131165850;
	public static final int RES_2131165902 = 2131165902;
	public static final int RES_2131165967 = 2131165967;

	public static final int RES_2131165204 = 2131165204;
	public static final int RES_2131165259 = 2131165259;
	public static final int RES_2131165339 = 2131165339;
	public static final int RES_2131165796 = 2131165796;
	public static final int RES_2131165851 = 2131165851;
	public static final int RES_2131165903 = 2131165903;
	public static final int RES_2131165968 = 2131165968;

	public static final int RES_2131165205 = 2131165205;
	public static final int RES_2131165260 = 2131165260;
	public static final int RES_2131165340 = 2131165340;
	public static final int RES_2131165797 = 2131165797;
	public static final int RES_2131165852 = 2131165852;
	public static final int RES_2131165904 = 2131165904;
	public static final int RES_2131165969 = 2131165969;

	public static final int RES_2131165206 = 2131165206;
	public static final int RES_2131165261 = 2131165261;
	public static final int RES_2131165341 = 2131165341;
	public static final int RES_2131165798 = 2131165798;
	public static final int RES_2131165853 = 2131165853;
	public static final int RES_2131165905 = 2131165905;
	public static final int RES_2131165970 = 2131165970;

	/**
	 * The seventh position steps by two here, from 2131165970 to 2131165972, and by five in the
	 * next group, to 2131165977.
	 */
	public static final int RES_2131165207 = 2131165207;
	public static final int RES_2131165262 = 2131165262;
	public static final int RES_2131165342 = 2131165342;
	public static final int RES_2131165799 = 2131165799;
	public static final int RES_2131165854 = 2131165854;
	public static final int RES_2131165906 = 2131165906;
	public static final int RES_2131165972 = 2131165972;

	public static final int RES_2131165208 = 2131165208;
	public static final int RES_2131165263 = 2131165263;
	public static final int RES_2131165343 = 2131165343;
	public static final int RES_2131165800 = 2131165800;
	public static final int RES_2131165855 = 2131165855;
	public static final int RES_2131165907 = 2131165907;
	public static final int RES_2131165977 = 2131165977;

	/**
	 * This is the last group. Its first field, 2131165209, is one below the 2131165210 that opens
	 * the class, so the first positions of all 52 groups together cover 2131165184 through
	 * 2131165235 with no gap.
	 */
	public static final int RES_2131165209 = 2131165209;
	public static final int RES_2131165264 = 2131165264;
	public static final int RES_2131165344 = 2131165344;
	public static final int RES_2131165801 = 2131165801;
	public static final int RES_2131165856 = 2131165856;
	public static final int RES_2131165908 = 2131165908;
	public static final int RES_2131165978 = 2131165978;

	static {
		// This is the sole assignment of RES_2131166026, and it runs once when the class is
		// initialized. Without it the class would not compile, since a blank final static field
		// must be definitely assigned. Putting the value in the declaration instead would make the
		// field a compile-time constant that callers copy.
		RES_2131166026 = 2131166026;
	}
}

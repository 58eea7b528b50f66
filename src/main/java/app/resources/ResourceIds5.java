/*
 * Holds a flat table of public int constants that other code reads by name; the class has no
 * behaviour beyond supplying those numbers. Most fields take a literal, which makes them constant
 * variables that javac copies into every class reading them. A smaller group takes its value from
 * a private static getter that returns a literal, so those fields are assigned during class
 * initialization and are read from this class at run time. The getters read no other field, so the
 * order in which static initialization runs them cannot change any value. Field names follow no
 * numeric order, and neighbouring names often hold non-adjacent values.
 */
package app.resources;

/**
 * Declared final with a private constructor, so it can neither be subclassed nor instantiated from
 * outside; every field and method is static, and callers reach values as ResourceIds5.NAME. Java
 * identifiers are case-sensitive, so a and A, or aa and Aa, are separate fields with separate
 * values.
 */
public final class ResourceIds5 {
  /**
   * A literal initializer makes A a constant variable. A class that reads ResourceIds5.A gets
   * 2132017189 copied into its own bytecode, so after editing this number every such class must be
   * recompiled before it sees the new value.
   */
  public static final int A = 2132017189;

  /**
   * Name order and value order disagree from the start: A0 holds 2132017289 while A1 below holds
   * 2132017276, thirteen less. No value can be inferred from a field's position or suffix.
   */
  public static final int A0 = 2132017289;

  public static final int A1 = 2132017276;

  public static final int A2 = 2132017348;

  public static final int A3 = 2132017400;

  public static final int A4 = 2132017452;

  public static final int A5 = 2132017551;

  public static final int A6 = 2132017587;

  public static final int A7 = 2132017660;

  public static final int A8 = 2132017712;

  public static final int A9 = 2132017880;

  public static final int Aa = 2132017932;

  public static final int Ab = 2132017760;

  public static final int Ac = 2132017812;

  public static final int Ad = 2132017994;

  public static final int Ae = 2132018041;

  public static final int Af = 2132018092;

  public static final int Ag = 2132018144;

  public static final int Ah = 2132018196;

  public static final int Ai = 2132018248;

  public static final int Aj = 2132018300;

  public static final int Ak = 2132018352;

  /**
   * B holds 2132017190, one above A's 2132017189. The single uppercase letters run consecutively
   * from A through Z, ending at Z's 2132017214.
   */
  public static final int B = 2132017190;

  public static final int B0 = 2132017290;

  public static final int B1 = 2132017277;

  public static final int B2 = 2132017349;

  public static final int B3 = 2132017401;

  /**
   * B4 is assigned 2132017458 by getB4 while the class initializes. Because its initializer is a
   * method call, it cannot serve as a case label or annotation value, and reading it from another
   * class triggers initialization of ResourceIds5 first.
   */
  public static final int B4 = getB4();

  public static final int B5 = 2132017553;

  public static final int B6 = 2132017588;

  public static final int B7 = 2132017661;

  public static final int B8 = 2132017713;

  public static final int B9 = 2132017881;

  public static final int Ba = 2132017933;

  public static final int Bb = 2132017761;

  public static final int Bc = 2132017813;

  public static final int Bd = 2132017995;

  public static final int Be = 2132018042;

  public static final int Bf = 2132018093;

  public static final int Bg = 2132018145;

  /**
   * Bh receives 2132018199 from getBh, one above Hh's literal 2132018198 and one below Ch's
   * 2132018200. Callers load it from this class at run time, so changing getBh needs no
   * recompilation of those callers.
   */
  public static final int Bh = getBh();

  public static final int Bi = 2132018249;

  public static final int Bj = 2132018301;

  public static final int Bk = 2132018353;

  /**
   * As a constant variable, C can appear in a switch case label or an annotation element, and
   * reading it from another class does not force ResourceIds5 to be initialized.
   */
  public static final int C = 2132017191;

  public static final int C0 = 2132017291;

  public static final int C1 = 2132017282;

  public static final int C2 = 2132017350;

  public static final int C3 = 2132017402;

  public static final int C4 = 2132017459;

  public static final int C5 = 2132017554;

  public static final int C6 = 2132017589;

  public static final int C7 = 2132017662;

  public static final int C8 = 2132017714;

  public static final int C9 = 2132017882;

  public static final int Ca = 2132017934;

  public static final int Cb = 2132017762;

  public static final int Cc = 2132017814;

  public static final int Cd = 2132017989;

  public static final int Ce = 2132018043;

  public static final int Cf = 2132018094;

  public static final int Cg = 2132018146;

  public static final int Ch = 2132018200;

  public static final int Ci = 2132018250;

  public static final int Cj = 2132018302;

  public static final int Ck = 2132018354;

  public static final int D = 2132017192;

  public static final int D0 = 2132017292;

  public static final int D1 = 2132017278;

  public static final int D2 = 2132017351;

  public static final int D3 = 2132017403;

  public static final int D4 = 2132017460;

  public static final int D5 = 2132017600;

  public static final int D6 = 2132017590;

  public static final int D7 = 2132017663;

  public static final int D8 = 2132017715;

  public static final int D9 = 2132017883;

  public static final int Da = 2132017935;

  public static final int Db = 2132017763;

  public static final int Dc = 2132017822;

  public static final int Dd = 2132017990;

  public static final int De = 2132018044;

  public static final int Df = 2132018095;

  public static final int Dg = 2132018147;

  /**
   * Dh is set from getDh to 2132018201, between Ch's 2132018200 and Eh's 2132018202. The final
   * modifier still forbids any later assignment, so the value is fixed once static initialization
   * finishes.
   */
  public static final int Dh = getDh();

  public static final int Di = 2132018251;

  public static final int Dj = 2132018303;

  /**
   * Dk takes 2132018355 from getDk, between Ck's 2132018354 and Ek's 2132018356. Code that tests
   * for it must use comparisons rather than a case label, since a method-initialized field is not
   * a constant expression.
   */
  public static final int Dk = getDk();

  public static final int E = 2132017193;

  public static final int E0 = 2132017293;

  public static final int E1 = 2132017279;

  public static final int E2 = 2132017356;

  public static final int E3 = 2132017404;

  public static final int E4 = 2132017468;

  public static final int E5 = 2132017601;

  public static final int E6 = 2132017591;

  public static final int E7 = 2132017664;

  public static final int E8 = 2132017716;

  public static final int E9 = 2132017884;

  public static final int Ea = 2132017936;

  public static final int Eb = 2132017766;

  public static final int Ec = 2132017815;

  public static final int Ed = 2132017991;

  public static final int Ee = 2132018045;

  public static final int Ef = 2132018096;

  public static final int Eg = 2132018148;

  public static final int Eh = 2132018202;

  public static final int Ei = 2132018252;

  public static final int Ej = 2132018304;

  public static final int Ek = 2132018356;

  public static final int F = 2132017194;

  public static final int F0 = 2132017294;

  public static final int F1 = 2132017280;

  public static final int F2 = 2132017352;

  public static final int F3 = 2132017405;

  public static final int F4 = 2132017469;

  public static final int F5 = 2132017602;

  public static final int F6 = 2132017592;

  public static final int F7 = 2132017665;

  public static final int F8 = 2132017717;

  public static final int F9 = 2132017885;

  public static final int Fa = 2132017937;

  public static final int Fb = 2132017764;

  public static final int Fc = 2132017816;

  public static final int Fd = 2132017992;

  public static final int Fe = 2132018046;

  public static final int Ff = 2132018097;

  public static final int Fg = 2132018149;

  public static final int Fh = 2132018203;

  public static final int Fi = 2132018253;

  public static final int Fj = 2132018305;

  public static final int Fk = 2132018357;

  public static final int G = 2132017195;

  public static final int G0 = 2132017295;

  public static final int G1 = 2132017281;

  public static final int G2 = 2132017353;

  public static final int G3 = 2132017406;

  public static final int G4 = 2132017470;

  public static final int G5 = 2132017603;

  public static final int G6 = 2132017593;

  public static final int G7 = 2132017666;

  public static final int G8 = 2132017718;

  public static final int G9 = 2132017886;

  public static final int Ga = 2132017938;

  public static final int Gb = 2132017765;

  public static final int Gc = 2132017817;

  public static final int Gd = 2132017993;

  public static final int Ge = 2132018047;

  public static final int Gf = 2132018098;

  public static final int Gg = 2132018150;

  public static final int Gh = 2132018197;

  public static final int Gi = 2132018254;

  public static final int Gj = 2132018306;

  public static final int Gk = 2132018358;

  public static final int H = 2132017196;

  public static final int H0 = 2132017296;

  public static final int H1 = 2132017320;

  public static final int H2 = 2132017354;

  public static final int H3 = 2132017407;

  public static final int H4 = 2132017471;

  public static final int H5 = 2132017604;

  public static final int H6 = 2132017594;

  public static final int H7 = 2132017667;

  public static final int H8 = 2132017719;

  public static final int H9 = 2132017887;

  public static final int Ha = 2132017939;

  public static final int Hb = 2132017767;

  public static final int Hc = 2132017818;

  public static final int Hd = 2132017996;

  public static final int He = 2132018048;

  public static final int Hf = 2132018099;

  public static final int Hg = 2132018151;

  public static final int Hh = 2132018198;

  /**
   * Hi comes from getHi as 2132018255, after Gi's 2132018254 and before Ii's 2132018256. The first
   * read of Hi from outside runs the whole static initializer, including every other getter here.
   */
  public static final int Hi = getHi();

  public static final int Hj = 2132018307;

  public static final int Hk = 2132018359;

  public static final int I = 2132017197;

  public static final int I0 = 2132017297;

  public static final int I1 = 2132017321;

  public static final int I2 = 2132017355;

  public static final int I3 = 2132017408;

  public static final int I4 = 2132017472;

  public static final int I5 = 2132017605;

  public static final int I6 = 2132017595;

  public static final int I7 = 2132017668;

  public static final int I8 = 2132017720;

  public static final int I9 = 2132017888;

  public static final int Ia = 2132017940;

  public static final int Ib = 2132017768;

  public static final int Ic = 2132017819;

  public static final int Id = 2132017997;

  public static final int Ie = 2132018049;

  public static final int If = 2132018100;

  public static final int Ig = 2132018152;

  /**
   * Ih is 2132018204 via getIh, between Fh's 2132018203 and Jh's 2132018205, so the h-suffixed
   * values around it are not in alphabetical order. It is read through the field at run time
   * rather than copied into callers.
   */
  public static final int Ih = getIh();

  public static final int Ii = 2132018256;

  public static final int Ij = 2132018308;

  public static final int Ik = 2132018360;

  public static final int J = 2132017198;

  public static final int J0 = 2132017298;

  public static final int J1 = 2132017322;

  public static final int J2 = 2132017357;

  public static final int J3 = 2132017409;

  public static final int J4 = 2132017473;

  public static final int J5 = 2132017606;

  public static final int J6 = 2132017596;

  public static final int J7 = 2132017669;

  public static final int J8 = 2132017721;

  public static final int J9 = 2132017889;

  public static final int Ja = 2132017941;

  public static final int Jb = 2132017769;

  public static final int Jc = 2132017820;

  public static final int Jd = 2132017998;

  public static final int Je = 2132018050;

  public static final int Jf = 2132018101;

  public static final int Jg = 2132018153;

  public static final int Jh = 2132018205;

  public static final int Ji = 2132018257;

  public static final int Jj = 2132018311;

  public static final int K = 2132017199;

  public static final int K0 = 2132017299;

  public static final int K1 = 2132017323;

  public static final int K2 = 2132017358;

  public static final int K3 = 2132017410;

  public static final int K4 = 2132017474;

  public static final int K5 = 2132017607;

  public static final int K6 = 2132017597;

  public static final int K7 = 2132017670;

  public static final int K8 = 2132017722;

  public static final int K9 = 2132017890;

  public static final int Ka = 2132017942;

  public static final int Kb = 2132017770;

  public static final int Kc = 2132017821;

  public static final int Kd = 2132017999;

  public static final int Ke = 2132018051;

  public static final int Kf = 2132018102;

  public static final int Kg = 2132018154;

  public static final int Kh = 2132018206;

  public static final int Ki = 2132018258;

  public static final int Kj = 2132018309;

  public static final int L = 2132017200;

  public static final int L0 = 2132017300;

  public static final int L1 = 2132017324;

  public static final int L2 = 2132017359;

  public static final int L3 = 2132017411;

  public static final int L4 = 2132017475;

  public static final int L5 = 2132017608;

  public static final int L6 = 2132017598;

  public static final int L7 = 2132017671;

  public static final int L8 = 2132017723;

  public static final int L9 = 2132017891;

  public static final int La = 2132017943;

  public static final int Lb = 2132017771;

  public static final int Lc = 2132017823;

  public static final int Ld = 2132018000;

  /**
   * Le gets 2132018052 from getLe, one below Me's literal 2132018053. As with the other getter-set
   * fields, an annotation or case label cannot use it.
   */
  public static final int Le = getLe();

  public static final int Lf = 2132018103;

  public static final int Lg = 2132018155;

  public static final int Lh = 2132018207;

  public static final int Li = 2132018259;

  public static final int Lj = 2132018310;

  public static final int M = 2132017201;

  public static final int M0 = 2132017301;

  public static final int M1 = 2132017325;

  public static final int M2 = 2132017360;

  public static final int M3 = 2132017412;

  public static final int M4 = 2132017476;

  public static final int M5 = 2132017609;

  public static final int M6 = 2132017599;

  public static final int M7 = 2132017672;

  public static final int M8 = 2132017724;

  public static final int M9 = 2132017892;

  public static final int Ma = 2132017944;

  public static final int Mb = 2132017772;

  public static final int Mc = 2132017824;

  public static final int Md = 2132018001;

  public static final int Me = 2132018053;

  public static final int Mf = 2132018114;

  public static final int Mg = 2132018156;

  public static final int Mh = 2132018208;

  public static final int Mi = 2132018260;

  public static final int Mj = 2132018312;

  public static final int N = 2132017202;

  public static final int N0 = 2132017302;

  public static final int N1 = 2132017303;

  public static final int N2 = 2132017361;

  public static final int N3 = 2132017413;

  public static final int N4 = 2132017477;

  public static final int N5 = 2132017610;

  public static final int N6 = 2132017621;

  public static final int N7 = 2132017673;

  public static final int N8 = 2132017725;

  public static final int N9 = 2132017893;

  public static final int Na = 2132017945;

  public static final int Nb = 2132017773;

  public static final int Nc = 2132017825;

  public static final int Nd = 2132018002;

  /**
   * Ne is 2132018054 from getNe, one above Me. From Le through We the e-suffixed values rise by
   * one per letter, mixing literal fields with getter-set ones such as Ne, Pe, Qe, Re, Ue and Ve.
   */
  public static final int Ne = getNe();

  public static final int Nf = 2132018104;

  public static final int Ng = 2132018160;

  public static final int Nh = 2132018209;

  public static final int Ni = 2132018261;

  public static final int Nj = 2132018313;

  public static final int O = 2132017203;

  public static final int O0 = 2132017238;

  public static final int O1 = 2132017304;

  public static final int O2 = 2132017362;

  public static final int O3 = 2132017414;

  /**
   * O4 takes 2132017478 from getO4, between N4's 2132017477 and P4's 2132017479. A switch over
   * these numbers can list N4 and P4 as case labels but must handle O4 outside the case list.
   */
  public static final int O4 = getO4();

  public static final int O5 = 2132017611;

  public static final int O6 = 2132017622;

  public static final int O7 = 2132017674;

  public static final int O8 = 2132017726;

  public static final int O9 = 2132017894;

  public static final int Oa = 2132017946;

  public static final int Ob = 2132017774;

  public static final int Oc = 2132017833;

  public static final int Od = 2132018003;

  public static final int Oe = 2132018055;

  public static final int Of = 2132018105;

  public static final int Og = 2132018161;

  public static final int Oh = 2132018210;

  public static final int Oi = 2132018262;

  public static final int Oj = 2132018314;

  public static final int P = 2132017204;

  public static final int P0 = 2132017239;

  public static final int P1 = 2132017305;

  public static final int P2 = 2132017363;

  public static final int P3 = 2132017415;

  public static final int P4 = 2132017479;

  public static final int P5 = 2132017612;

  public static final int P6 = 2132017623;

  public static final int P7 = 2132017675;

  public static final int P8 = 2132017727;

  public static final int P9 = 2132017895;

  public static final int Pa = 2132017947;

  public static final int Pb = 2132017775;

  public static final int Pc = 2132017826;

  public static final int Pd = 2132018004;

  /**
   * Pe is 2132018056 via getPe, following Oe's literal 2132018055. Because it is a non-constant
   * static field, reading it makes the JVM initialize ResourceIds5 if that has not happened yet.
   */
  public static final int Pe = getPe();

  public static final int Pf = 2132018106;

  public static final int Pg = 2132018157;

  public static final int Ph = 2132018211;

  public static final int Pi = 2132018263;

  public static final int Pj = 2132018315;

  public static final int Q = 2132017205;

  public static final int Q0 = 2132017240;

  public static final int Q1 = 2132017306;

  public static final int Q2 = 2132017364;

  public static final int Q3 = 2132017416;

  public static final int Q4 = 2132017480;

  public static final int Q5 = 2132017613;

  public static final int Q6 = 2132017624;

  public static final int Q7 = 2132017676;

  public static final int Q8 = 2132017728;

  public static final int Q9 = 2132017896;

  public static final int Qa = 2132017948;

  public static final int Qb = 2132017776;

  public static final int Qc = 2132017827;

  public static final int Qd = 2132018005;

  /**
   * Qe is assigned 2132018057 by getQe. Its literal neighbours Oe and Se can be inlined by javac,
   * while Qe is fetched from this class at run time.
   */
  public static final int Qe = getQe();

  public static final int Qf = 2132018107;

  public static final int Qg = 2132018158;

  public static final int Qh = 2132018212;

  public static final int Qi = 2132018264;

  public static final int Qj = 2132018316;

  public static final int R = 2132017206;

  public static final int R0 = 2132017244;

  public static final int R1 = 2132017307;

  public static final int R2 = 2132017365;

  public static final int R3 = 2132017417;

  public static final int R4 = 2132017481;

  public static final int R5 = 2132017614;

  /**
   * R6 gets 2132017625 from getR6, between Q6's 2132017624 and S6's 2132017626. Editing getR6
   * changes what already compiled callers see, while editing Q6 or S6 does not reach them until
   * they are rebuilt.
   */
  public static final int R6 = getR6();

  public static final int R7 = 2132017677;

  public static final int R8 = 2132017729;

  public static final int R9 = 2132017897;

  public static final int Ra = 2132017949;

  public static final int Rb = 2132017777;

  public static final int Rc = 2132017828;

  public static final int Rd = 2132018006;

  /**
   * Re holds 2132018058 from getRe, one below Se's literal 2132018059. Reflection and plain field
   * access both return the value set during static initialization.
   */
  public static final int Re = getRe();

  public static final int Rf = 2132018108;

  public static final int Rg = 2132018159;

  public static final int Rh = 2132018213;

  public static final int Ri = 2132018265;

  public static final int Rj = 2132018317;

  public static final int S = 2132017207;

  public static final int S0 = 2132017241;

  public static final int S1 = 2132017308;

  public static final int S2 = 2132017366;

  public static final int S3 = 2132017418;

  public static final int S4 = 2132017482;

  public static final int S5 = 2132017615;

  public static final int S6 = 2132017626;

  public static final int S7 = 2132017678;

  public static final int S8 = 2132017730;

  public static final int S9 = 2132017898;

  public static final int Sa = 2132017950;

  public static final int Sb = 2132017780;

  public static final int Sc = 2132017829;

  public static final int Sd = 2132018007;

  public static final int Se = 2132018059;

  public static final int Sf = 2132018109;

  public static final int Sg = 2132018162;

  public static final int Sh = 2132018214;

  public static final int Si = 2132018266;

  public static final int Sj = 2132018318;

  public static final int T = 2132017208;

  public static final int T0 = 2132017242;

  public static final int T1 = 2132017309;

  public static final int T2 = 2132017367;

  public static final int T3 = 2132017419;

  public static final int T4 = 2132017483;

  public static final int T5 = 2132017616;

  public static final int T6 = 2132017627;

  public static final int T7 = 2132017679;

  public static final int T8 = 2132017731;

  public static final int T9 = 2132017899;

  public static final int Ta = 2132017951;

  public static final int Tb = 2132017778;

  public static final int Tc = 2132017830;

  public static final int Td = 2132018008;

  public static final int Te = 2132018060;

  public static final int Tf = 2132018110;

  public static final int Tg = 2132018163;

  public static final int Th = 2132018215;

  /**
   * Ti is 2132018267 through getTi, after Si's 2132018266 and before Ui's 2132018268. It cannot be
   * used where Java demands a constant expression.
   */
  public static final int Ti = getTi();

  public static final int Tj = 2132018319;

  public static final int U = 2132017209;

  public static final int U0 = 2132017243;

  public static final int U1 = 2132017310;

  public static final int U2 = 2132017368;

  public static final int U3 = 2132017420;

  public static final int U4 = 2132017484;

  public static final int U5 = 2132017617;

  public static final int U6 = 2132017628;

  public static final int U7 = 2132017680;

  public static final int U8 = 2132017732;

  public static final int U9 = 2132017900;

  public static final int Ua = 2132017952;

  public static final int Ub = 2132017779;

  public static final int Uc = 2132017831;

  public static final int Ud = 2132018009;

  /**
   * Ue takes 2132018061 from getUe, one above Te's literal 2132018060. Its value is stored when
   * the class initializes and is not copied into other classes.
   */
  public static final int Ue = getUe();

  public static final int Uf = 2132018111;

  public static final int Ug = 2132018164;

  public static final int Uh = 2132018216;

  public static final int Ui = 2132018268;

  public static final int Uj = 2132018320;

  public static final int V = 2132017210;

  public static final int V0 = 2132017245;

  public static final int V1 = 2132017311;

  public static final int V2 = 2132017369;

  public static final int V3 = 2132017421;

  public static final int V4 = 2132017485;

  public static final int V5 = 2132017618;

  public static final int V6 = 2132017629;

  public static final int V7 = 2132017681;

  public static final int V8 = 2132017733;

  public static final int V9 = 2132017901;

  public static final int Va = 2132017953;

  public static final int Vb = 2132017781;

  public static final int Vc = 2132017832;

  public static final int Vd = 2132018010;

  /**
   * Ve is set to 2132018062 by getVe, one below We's 2132018063, closing the run of consecutive
   * e-suffixed values that starts at Le.
   */
  public static final int Ve = getVe();

  public static final int Vf = 2132018112;

  public static final int Vg = 2132018165;

  public static final int Vh = 2132018217;

  /**
   * Vi gets 2132018273 from getVi, one above Zi's literal 2132018272. Among the i-suffixed values
   * from Ti onward the numeric order is Ti, Ui, Wi, Xi, Yi, Zi, Vi, so Vi is out of alphabetical
   * place.
   */
  public static final int Vi = getVi();

  public static final int Vj = 2132018321;

  public static final int W = 2132017211;

  public static final int W0 = 2132017246;

  public static final int W1 = 2132017312;

  public static final int W2 = 2132017370;

  public static final int W3 = 2132017422;

  public static final int W4 = 2132017486;

  public static final int W5 = 2132017557;

  public static final int W6 = 2132017630;

  public static final int W7 = 2132017682;

  public static final int W8 = 2132017734;

  public static final int W9 = 2132017902;

  public static final int Wa = 2132017954;

  public static final int Wb = 2132017782;

  public static final int Wc = 2132017834;

  public static final int Wd = 2132018011;

  public static final int We = 2132018063;

  public static final int Wf = 2132018113;

  public static final int Wg = 2132018166;

  public static final int Wh = 2132018218;

  /**
   * Wi takes 2132018269 from getWi, between Ui's 2132018268 and Xi's 2132018270. For callers it is
   * a plain static read, not an inlined literal.
   */
  public static final int Wi = getWi();

  public static final int Wj = 2132018322;

  public static final int X = 2132017212;

  public static final int X0 = 2132017247;

  public static final int X1 = 2132017313;

  public static final int X2 = 2132017371;

  public static final int X3 = 2132017423;

  public static final int X4 = 2132017487;

  public static final int X5 = 2132017558;

  public static final int X6 = 2132017631;

  public static final int X7 = 2132017683;

  public static final int X8 = 2132017735;

  public static final int X9 = 2132017903;

  public static final int Xa = 2132017955;

  public static final int Xb = 2132017783;

  public static final int Xc = 2132017835;

  public static final int Xd = 2132018012;

  public static final int Xe = 2132018064;

  public static final int Xf = 2132018115;

  public static final int Xg = 2132018167;

  public static final int Xh = 2132018219;

  public static final int Xi = 2132018270;

  public static final int Xj = 2132018323;

  public static final int Y = 2132017213;

  public static final int Y0 = 2132017251;

  public static final int Y1 = 2132017314;

  public static final int Y2 = 2132017377;

  public static final int Y3 = 2132017424;

  public static final int Y4 = 2132017491;

  public static final int Y5 = 2132017559;

  public static final int Y6 = 2132017632;

  public static final int Y7 = 2132017684;

  public static final int Y8 = 2132017736;

  public static final int Y9 = 2132017904;

  public static final int Ya = 2132017956;

  public static final int Yb = 2132017784;

  public static final int Yc = 2132017836;

  public static final int Yd = 2132018013;

  public static final int Ye = 2132018065;

  public static final int Yf = 2132018116;

  public static final int Yg = 2132018168;

  public static final int Yh = 2132018220;

  /**
   * Yi is 2132018271 via getYi, after Xi's 2132018270 and before Zi's 2132018272. Branching on it
   * requires if comparisons, because only constant variables qualify as case labels.
   */
  public static final int Yi = getYi();

  public static final int Yj = 2132018324;

  public static final int Z = 2132017214;

  public static final int Z0 = 2132017248;

  public static final int Z1 = 2132017315;

  public static final int Z2 = 2132017378;

  public static final int Z3 = 2132017425;

  public static final int Z4 = 2132017492;

  public static final int Z5 = 2132017560;

  public static final int Z6 = 2132017633;

  public static final int Z7 = 2132017685;

  public static final int Z8 = 2132017737;

  public static final int Z9 = 2132017905;

  public static final int Za = 2132017957;

  public static final int Zb = 2132017785;

  public static final int Zc = 2132017837;

  public static final int Zd = 2132018014;

  public static final int Ze = 2132018066;

  public static final int Zf = 2132018117;

  public static final int Zg = 2132018169;

  public static final int Zh = 2132018221;

  public static final int Zi = 2132018272;

  public static final int Zj = 2132018325;

  /**
   * a holds 2132017152, the smallest literal among the single-letter names. The lowercase letters
   * a through k run consecutively to k's 2132017162, and then l jumps to 2132017174.
   */
  public static final int a = 2132017152;

  public static final int a0 = 2132017215;

  public static final int a1 = 2132017249;

  public static final int a2 = 2132017316;

  public static final int a3 = 2132017372;

  public static final int a4 = 2132017426;

  public static final int a5 = 2132017493;

  public static final int a6 = 2132017561;

  public static final int a7 = 2132017634;

  public static final int a8 = 2132017686;

  public static final int a9 = 2132017738;

  public static final int aa = 2132017906;

  public static final int ab = 2132017958;

  public static final int ac = 2132017788;

  public static final int ad = 2132017838;

  public static final int ae = 2132018015;

  public static final int af = 2132018067;

  public static final int ag = 2132018118;

  public static final int ah = 2132018170;

  public static final int ai = 2132018222;

  public static final int aj = 2132018274;

  public static final int ak = 2132018326;

  public static final int b = 2132017153;

  public static final int b0 = 2132017216;

  public static final int b1 = 2132017250;

  public static final int b2 = 2132017317;

  public static final int b3 = 2132017373;

  public static final int b4 = 2132017427;

  public static final int b5 = 2132017494;

  public static final int b6 = 2132017562;

  public static final int b7 = 2132017635;

  public static final int b8 = 2132017687;

  public static final int b9 = 2132017739;

  public static final int ba = 2132017907;

  public static final int bb = 2132017959;

  public static final int bc = 2132017786;

  public static final int bd = 2132017839;

  public static final int be = 2132018016;

  public static final int bf = 2132018068;

  public static final int bg = 2132018119;

  public static final int bh = 2132018171;

  public static final int bi = 2132018223;

  public static final int bj = 2132018275;

  public static final int bk = 2132018327;

  public static final int c = 2132017154;

  public static final int c0 = 2132017217;

  public static final int c1 = 2132017252;

  public static final int c2 = 2132017318;

  public static final int c3 = 2132017374;

  public static final int c4 = 2132017428;

  public static final int c5 = 2132017495;

  public static final int c6 = 2132017563;

  public static final int c7 = 2132017636;

  public static final int c8 = 2132017688;

  public static final int c9 = 2132017740;

  public static final int ca = 2132017908;

  public static final int cb = 2132017960;

  public static final int cc = 2132017787;

  public static final int cd = 2132017847;

  public static final int ce = 2132018017;

  public static final int cf = 2132018069;

  public static final int cg = 2132018120;

  public static final int ch = 2132018172;

  public static final int ci = 2132018224;

  public static final int cj = 2132018276;

  public static final int ck = 2132018328;

  public static final int d = 2132017155;

  public static final int d0 = 2132017218;

  public static final int d1 = 2132017253;

  public static final int d2 = 2132017319;

  public static final int d3 = 2132017375;

  public static final int d4 = 2132017429;

  public static final int d5 = 2132017496;

  public static final int d6 = 2132017564;

  public static final int d7 = 2132017637;

  public static final int d8 = 2132017689;

  public static final int d9 = 2132017857;

  public static final int da = 2132017909;

  public static final int db = 2132017961;

  public static final int dc = 2132017789;

  public static final int dd = 2132017840;

  public static final int de = 2132018018;

  public static final int df = 2132018070;

  public static final int dg = 2132018121;

  public static final int dh = 2132018173;

  public static final int di = 2132018225;

  public static final int dj = 2132018277;

  public static final int dk = 2132018329;

  public static final int e = 2132017156;

  public static final int e0 = 2132017219;

  public static final int e1 = 2132017254;

  public static final int e2 = 2132017326;

  public static final int e3 = 2132017376;

  public static final int e4 = 2132017430;

  public static final int e5 = 2132017497;

  public static final int e6 = 2132017565;

  public static final int e7 = 2132017638;

  public static final int e8 = 2132017690;

  public static final int e9 = 2132017858;

  public static final int ea = 2132017910;

  public static final int eb = 2132017962;

  public static final int ec = 2132017790;

  public static final int ed = 2132017841;

  public static final int ee = 2132018019;

  public static final int ef = 2132018071;

  public static final int eg = 2132018122;

  public static final int eh = 2132018174;

  public static final int ei = 2132018226;

  public static final int ej = 2132018278;

  public static final int ek = 2132018330;

  public static final int f = 2132017157;

  public static final int f0 = 2132017220;

  public static final int f1 = 2132017256;

  public static final int f2 = 2132017335;

  public static final int f3 = 2132017379;

  public static final int f4 = 2132017431;

  public static final int f5 = 2132017498;

  public static final int f6 = 2132017566;

  public static final int f7 = 2132017639;

  public static final int f8 = 2132017691;

  public static final int f9 = 2132017859;

  public static final int fa = 2132017911;

  public static final int fb = 2132017963;

  public static final int fc = 2132017791;

  public static final int fd = 2132017842;

  public static final int fe = 2132018020;

  public static final int ff = 2132018072;

  public static final int fg = 2132018123;

  public static final int fh = 2132018177;

  public static final int fi = 2132018227;

  /**
   * fj comes from getFj as 2132018279, one above ej's 2132018278. The first access from another
   * class runs the static initializer that calls getFj.
   */
  public static final int fj = getFj();

  public static final int fk = 2132018331;

  public static final int g = 2132017158;

  public static final int g0 = 2132017221;

  public static final int g1 = 2132017255;

  public static final int g2 = 2132017336;

  public static final int g3 = 2132017380;

  public static final int g4 = 2132017432;

  public static final int g5 = 2132017499;

  public static final int g6 = 2132017567;

  public static final int g7 = 2132017640;

  public static final int g8 = 2132017692;

  public static final int g9 = 2132017860;

  public static final int ga = 2132017912;

  public static final int gb = 2132017964;

  public static final int gc = 2132017792;

  public static final int gd = 2132017843;

  public static final int ge = 2132018021;

  public static final int gf = 2132018073;

  public static final int gg = 2132018124;

  public static final int gh = 2132018175;

  public static final int gi = 2132018228;

  /**
   * gj takes 2132018280 from getGj, right after fj. Both come from getters, so an expression such
   * as gj - fj is evaluated at run time, giving 1, and is never folded at compile time.
   */
  public static final int gj = getGj();

  public static final int gk = 2132018332;

  public static final int h = 2132017159;

  public static final int h0 = 2132017222;

  public static final int h1 = 2132017257;

  public static final int h2 = 2132017337;

  public static final int h3 = 2132017381;

  public static final int h4 = 2132017433;

  public static final int h5 = 2132017500;

  public static final int h6 = 2132017568;

  public static final int h7 = 2132017641;

  public static final int h8 = 2132017693;

  public static final int h9 = 2132017861;

  public static final int ha = 2132017913;

  public static final int hb = 2132017965;

  public static final int hc = 2132017793;

  public static final int hd = 2132017844;

  public static final int he = 2132018022;

  public static final int hf = 2132018074;

  public static final int hg = 2132018125;

  public static final int hh = 2132018176;

  public static final int hi = 2132018229;

  public static final int hj = 2132018281;

  public static final int hk = 2132018333;

  public static final int i = 2132017160;

  public static final int i0 = 2132017223;

  public static final int i1 = 2132017258;

  public static final int i2 = 2132017338;

  public static final int i3 = 2132017382;

  public static final int i4 = 2132017434;

  public static final int i5 = 2132017501;

  public static final int i6 = 2132017569;

  public static final int i7 = 2132017642;

  public static final int i8 = 2132017694;

  public static final int i9 = 2132017862;

  public static final int ia = 2132017914;

  public static final int ib = 2132017966;

  public static final int ic = 2132017794;

  public static final int id = 2132017845;

  public static final int ie = 2132018023;

  public static final int ig = 2132018126;

  public static final int ih = 2132018178;

  public static final int ii = 2132018230;

  public static final int ij = 2132018282;

  public static final int ik = 2132018334;

  public static final int j = 2132017161;

  public static final int j0 = 2132017224;

  public static final int j1 = 2132017259;

  public static final int j2 = 2132017327;

  public static final int j3 = 2132017383;

  public static final int j4 = 2132017435;

  public static final int j5 = 2132017502;

  public static final int j6 = 2132017570;

  public static final int j7 = 2132017643;

  public static final int j8 = 2132017695;

  public static final int j9 = 2132017863;

  public static final int ja = 2132017915;

  public static final int jb = 2132017967;

  public static final int jc = 2132017795;

  public static final int jd = 2132017846;

  public static final int je = 2132018024;

  public static final int jf = 2132018076;

  /**
   * jg is 2132018127 from getJg, between ig's 2132018126 and kg's 2132018128. Other threads cannot
   * see the field until static initialization has completed, and by then the value is assigned.
   */
  public static final int jg = getJg();

  public static final int jh = 2132018179;

  public static final int ji = 2132018231;

  /**
   * jj gets 2132018283 from getJj, between ij's 2132018282 and kj's 2132018284. Changing the
   * getter takes effect in callers without recompiling them, since they read the field at run
   * time.
   */
  public static final int jj = getJj();

  public static final int jk = 2132018335;

  public static final int k = 2132017162;

  public static final int k0 = 2132017225;

  public static final int k1 = 2132017260;

  public static final int k2 = 2132017328;

  public static final int k3 = 2132017384;

  public static final int k4 = 2132017436;

  public static final int k5 = 2132017503;

  public static final int k6 = 2132017571;

  public static final int k7 = 2132017644;

  public static final int k8 = 2132017696;

  public static final int k9 = 2132017864;

  public static final int ka = 2132017916;

  public static final int kb = 2132017968;

  public static final int kc = 2132017796;

  public static final int kd = 2132017848;

  public static final int ke = 2132018025;

  public static final int kf = 2132018077;

  public static final int kg = 2132018128;

  public static final int kh = 2132018180;

  public static final int ki = 2132018232;

  public static final int kj = 2132018284;

  public static final int kk = 2132018336;

  public static final int l = 2132017174;

  public static final int l0 = 2132017226;

  public static final int l1 = 2132017262;

  public static final int l2 = 2132017329;

  public static final int l3 = 2132017385;

  public static final int l4 = 2132017437;

  public static final int l5 = 2132017504;

  public static final int l6 = 2132017572;

  public static final int l7 = 2132017645;

  public static final int l8 = 2132017697;

  public static final int l9 = 2132017865;

  public static final int la = 2132017917;

  public static final int lb = 2132017969;

  public static final int lc = 2132017797;

  public static final int ld = 2132017849;

  public static final int le = 2132018026;

  public static final int lf = 2132018075;

  public static final int lg = 2132018129;

  public static final int lh = 2132018181;

  public static final int li = 2132018233;

  public static final int lj = 2132018285;

  public static final int lk = 2132018337;

  public static final int m = 2132017175;

  public static final int m0 = 2132017227;

  public static final int m1 = 2132017261;

  public static final int m2 = 2132017330;

  public static final int m3 = 2132017386;

  public static final int m4 = 2132017438;

  public static final int m5 = 2132017538;

  public static final int m6 = 2132017573;

  public static final int m7 = 2132017646;

  public static final int m8 = 2132017698;

  public static final int m9 = 2132017866;

  public static final int ma = 2132017918;

  public static final int mb = 2132017970;

  public static final int mc = 2132017798;

  public static final int md = 2132017850;

  public static final int me = 2132018027;

  public static final int mf = 2132018078;

  public static final int mg = 2132018130;

  public static final int mh = 2132018182;

  public static final int mi = 2132018234;

  public static final int mj = 2132018286;

  public static final int mk = 2132018338;

  public static final int n = 2132017176;

  public static final int n0 = 2132017228;

  public static final int n1 = 2132017263;

  public static final int n2 = 2132017331;

  public static final int n3 = 2132017387;

  public static final int n4 = 2132017439;

  public static final int n5 = 2132017539;

  public static final int n6 = 2132017574;

  public static final int n7 = 2132017647;

  public static final int n8 = 2132017699;

  public static final int n9 = 2132017867;

  public static final int na = 2132017919;

  public static final int nb = 2132017747;

  public static final int nc = 2132017799;

  public static final int nd = 2132017851;

  public static final int ne = 2132018028;

  public static final int nf = 2132018079;

  public static final int ng = 2132018131;

  public static final int nh = 2132018183;

  public static final int ni = 2132018235;

  /**
   * nj is 2132018287 via getNj, one above mj's 2132018286 and one below oj's 2132018288, which is
   * also set by a getter.
   */
  public static final int nj = getNj();

  public static final int nk = 2132018339;

  public static final int o = 2132017177;

  public static final int o0 = 2132017229;

  public static final int o1 = 2132017264;

  public static final int o2 = 2132017332;

  public static final int o3 = 2132017388;

  public static final int o4 = 2132017440;

  public static final int o5 = 2132017540;

  public static final int o6 = 2132017575;

  public static final int o7 = 2132017648;

  public static final int o8 = 2132017700;

  public static final int o9 = 2132017868;

  public static final int oa = 2132017920;

  public static final int ob = 2132017748;

  public static final int oc = 2132017802;

  public static final int od = 2132017977;

  public static final int oe = 2132018029;

  public static final int of = 2132018080;

  public static final int og = 2132018132;

  public static final int oh = 2132018184;

  public static final int oi = 2132018236;

  /**
   * oj takes 2132018288 from getOj and is followed by pj's literal 2132018289. Unlike pj, it
   * cannot appear in a case label.
   */
  public static final int oj = getOj();

  public static final int ok = 2132018340;

  public static final int p = 2132017178;

  public static final int p0 = 2132017230;

  public static final int p1 = 2132017265;

  public static final int p2 = 2132017333;

  public static final int p3 = 2132017389;

  public static final int p4 = 2132017441;

  public static final int p5 = 2132017541;

  public static final int p6 = 2132017576;

  public static final int p7 = 2132017649;

  public static final int p8 = 2132017701;

  public static final int p9 = 2132017869;

  public static final int pa = 2132017921;

  public static final int pb = 2132017749;

  public static final int pc = 2132017800;

  public static final int pd = 2132017978;

  public static final int pe = 2132018030;

  public static final int pf = 2132018081;

  public static final int pg = 2132018133;

  public static final int ph = 2132018185;

  public static final int pi = 2132018237;

  public static final int pj = 2132018289;

  public static final int pk = 2132018341;

  public static final int q = 2132017179;

  public static final int q0 = 2132017231;

  public static final int q1 = 2132017266;

  public static final int q2 = 2132017334;

  public static final int q3 = 2132017390;

  public static final int q4 = 2132017442;

  public static final int q5 = 2132017542;

  public static final int q6 = 2132017577;

  public static final int q7 = 2132017650;

  public static final int q8 = 2132017702;

  public static final int q9 = 2132017870;

  public static final int qa = 2132017922;

  public static final int qb = 2132017750;

  public static final int qc = 2132017801;

  public static final int qd = 2132017979;

  public static final int qe = 2132018031;

  public static final int qf = 2132018082;

  public static final int qg = 2132018134;

  public static final int qh = 2132018186;

  public static final int qi = 2132018238;

  public static final int qj = 2132018293;

  public static final int qk = 2132018342;

  /**
   * r holds 2132017181 and the following s holds 2132017180, one less. Even alphabetically
   * adjacent single-letter names can run backwards, so compare the numbers, not the names, when
   * checking a value.
   */
  public static final int r = 2132017181;

  public static final int r0 = 2132017232;

  public static final int r1 = 2132017267;

  public static final int r2 = 2132017339;

  public static final int r3 = 2132017391;

  public static final int r4 = 2132017443;

  public static final int r5 = 2132017543;

  public static final int r6 = 2132017578;

  public static final int r7 = 2132017651;

  public static final int r8 = 2132017703;

  public static final int r9 = 2132017871;

  public static final int ra = 2132017923;

  public static final int rb = 2132017751;

  public static final int rc = 2132017803;

  public static final int rd = 2132017980;

  public static final int re = 2132018032;

  public static final int rf = 2132018083;

  public static final int rg = 2132018135;

  public static final int rh = 2132018187;

  public static final int ri = 2132018239;

  public static final int rj = 2132018294;

  public static final int rk = 2132018343;

  public static final int s = 2132017180;

  public static final int s0 = 2132017233;

  public static final int s1 = 2132017272;

  public static final int s2 = 2132017340;

  public static final int s3 = 2132017392;

  public static final int s4 = 2132017444;

  public static final int s5 = 2132017544;

  public static final int s6 = 2132017579;

  public static final int s7 = 2132017652;

  public static final int s8 = 2132017704;

  public static final int s9 = 2132017872;

  public static final int sa = 2132017924;

  public static final int sb = 2132017754;

  public static final int sc = 2132017804;

  public static final int sd = 2132017981;

  public static final int se = 2132018033;

  public static final int sf = 2132018084;

  public static final int sg = 2132018136;

  public static final int sh = 2132018188;

  public static final int si = 2132018240;

  public static final int sj = 2132018290;

  public static final int sk = 2132018344;

  public static final int t = 2132017182;

  public static final int t0 = 2132017234;

  public static final int t1 = 2132017268;

  public static final int t2 = 2132017341;

  public static final int t3 = 2132017393;

  public static final int t4 = 2132017445;

  public static final int t5 = 2132017545;

  public static final int t6 = 2132017580;

  public static final int t7 = 2132017653;

  public static final int t8 = 2132017705;

  public static final int t9 = 2132017873;

  public static final int ta = 2132017925;

  public static final int tb = 2132017752;

  public static final int tc = 2132017805;

  public static final int td = 2132017982;

  public static final int te = 2132018034;

  public static final int tf = 2132018085;

  public static final int tg = 2132018137;

  public static final int th = 2132018189;

  public static final int ti = 2132018241;

  public static final int tj = 2132018291;

  public static final int tk = 2132018345;

  public static final int u = 2132017183;

  public static final int u0 = 2132017235;

  public static final int u1 = 2132017269;

  public static final int u2 = 2132017342;

  public static final int u3 = 2132017394;

  public static final int u4 = 2132017446;

  public static final int u5 = 2132017546;

  public static final int u6 = 2132017581;

  public static final int u7 = 2132017654;

  public static final int u8 = 2132017706;

  public static final int u9 = 2132017874;

  public static final int ua = 2132017926;

  public static final int ub = 2132017753;

  public static final int uc = 2132017806;

  public static final int ud = 2132017983;

  public static final int ue = 2132018035;

  public static final int uf = 2132018086;

  public static final int ug = 2132018138;

  public static final int uh = 2132018190;

  public static final int ui = 2132018242;

  public static final int uj = 2132018292;

  public static final int uk = 2132018346;

  public static final int v = 2132017184;

  public static final int v0 = 2132017236;

  public static final int v1 = 2132017270;

  public static final int v2 = 2132017343;

  public static final int v3 = 2132017395;

  public static final int v4 = 2132017447;

  public static final int v5 = 2132017552;

  public static final int v6 = 2132017582;

  public static final int v7 = 2132017655;

  public static final int v8 = 2132017707;

  public static final int v9 = 2132017875;

  public static final int va = 2132017927;

  public static final int vb = 2132017755;

  public static final int vc = 2132017807;

  public static final int vd = 2132017984;

  public static final int ve = 2132018036;

  public static final int vf = 2132018087;

  public static final int vg = 2132018139;

  public static final int vh = 2132018191;

  public static final int vi = 2132018243;

  public static final int vj = 2132018295;

  /**
   * vk is 2132018347 from getVk, between uk's 2132018346 and wk's 2132018348. Besides Dk, it is
   * the only k-suffixed field whose value comes from a getter.
   */
  public static final int vk = getVk();

  public static final int w = 2132017185;

  public static final int w0 = 2132017237;

  public static final int w1 = 2132017271;

  public static final int w2 = 2132017344;

  public static final int w3 = 2132017396;

  public static final int w4 = 2132017448;

  public static final int w5 = 2132017547;

  public static final int w6 = 2132017583;

  public static final int w7 = 2132017656;

  public static final int w8 = 2132017708;

  public static final int w9 = 2132017876;

  public static final int wa = 2132017928;

  public static final int wb = 2132017756;

  public static final int wc = 2132017808;

  public static final int wd = 2132017985;

  public static final int we = 2132018037;

  public static final int wf = 2132018088;

  public static final int wg = 2132018140;

  public static final int wh = 2132018192;

  public static final int wi = 2132018244;

  public static final int wj = 2132018296;

  public static final int wk = 2132018348;

  public static final int x = 2132017186;

  public static final int x0 = 2132017286;

  public static final int x1 = 2132017273;

  public static final int x2 = 2132017345;

  public static final int x3 = 2132017397;

  public static final int x4 = 2132017449;

  public static final int x5 = 2132017548;

  public static final int x6 = 2132017584;

  public static final int x7 = 2132017657;

  public static final int x8 = 2132017709;

  public static final int x9 = 2132017877;

  public static final int xa = 2132017929;

  public static final int xb = 2132017759;

  public static final int xc = 2132017809;

  public static final int xd = 2132017986;

  public static final int xe = 2132018038;

  public static final int xf = 2132018089;

  public static final int xg = 2132018141;

  public static final int xh = 2132018193;

  public static final int xi = 2132018245;

  public static final int xj = 2132018297;

  public static final int xk = 2132018349;

  public static final int y = 2132017187;

  public static final int y0 = 2132017287;

  public static final int y1 = 2132017274;

  public static final int y2 = 2132017346;

  public static final int y3 = 2132017398;

  public static final int y4 = 2132017450;

  public static final int y5 = 2132017549;

  public static final int y6 = 2132017585;

  public static final int y7 = 2132017658;

  public static final int y8 = 2132017710;

  public static final int y9 = 2132017878;

  public static final int ya = 2132017930;

  public static final int yb = 2132017757;

  public static final int yc = 2132017810;

  /**
   * yd gets 2132017987 from getYd, between xd's 2132017986 and zd's 2132017988. Reading it from
   * outside triggers initialization of ResourceIds5.
   */
  public static final int yd = getYd();

  public static final int ye = 2132018039;

  public static final int yf = 2132018090;

  public static final int yg = 2132018142;

  public static final int yh = 2132018194;

  public static final int yi = 2132018246;

  public static final int yj = 2132018298;

  public static final int yk = 2132018350;

  /**
   * z holds 2132017188, and A at the top of the class holds the next number, 2132017189. The
   * single-letter series continues from lowercase into uppercase even though the declarations list
   * uppercase first.
   */
  public static final int z = 2132017188;

  public static final int z0 = 2132017288;

  public static final int z1 = 2132017275;

  public static final int z2 = 2132017347;

  public static final int z3 = 2132017399;

  public static final int z4 = 2132017451;

  public static final int z5 = 2132017550;

  public static final int z6 = 2132017586;

  public static final int z7 = 2132017659;

  public static final int z8 = 2132017711;

  public static final int z9 = 2132017879;

  public static final int za = 2132017931;

  public static final int zb = 2132017758;

  public static final int zc = 2132017811;

  public static final int zd = 2132017988;

  public static final int ze = 2132018040;

  public static final int zf = 2132018091;

  public static final int zg = 2132018143;

  public static final int zh = 2132018195;

  /**
   * zi is 2132018247 via getZi, one above yi's 2132018246 and one below Ai's 2132018248, so the
   * i-suffixed series runs on from lowercase into uppercase.
   */
  public static final int zi = getZi();

  public static final int zj = 2132018299;

  public static final int zk = 2132018351;

  /**
   * This private constructor is the only constructor, so no code outside the class can create an
   * instance. Nothing inside creates one either, and all state lives in the static fields.
   */
  private ResourceIds5() {}

  // These fields are set at class initialization, so they are not compile-time constants.
  private static int getB4() {
    // Supplies B4's value. It reads no field, so running it partway through static initialization,
    // before later fields are assigned, still yields the same number.
    return 2132017458;
  }

  /**
   * Bh's initializer is its only caller. It returns a fixed literal with no side effects, so
   * calling it again would give the same value.
   */
  private static int getBh() {
    return 2132018199;
  }

  /**
   * Supplies Dh's value. Since it depends on no other static field, moving Dh's declaration
   * elsewhere in the class would not change the result.
   */
  private static int getDh() {
    return 2132018201;
  }

  /**
   * Returns the number for Dk. Being private, it is reachable only from this class, where the Dk
   * initializer is its single caller.
   */
  private static int getDk() {
    return 2132018355;
  }

  /**
   * Provides Hi's value during static initialization. It takes no argument and returns the same
   * literal on every call.
   */
  private static int getHi() {
    return 2132018255;
  }

  /**
   * Gives Ih its value. The method is private and static, so it cannot be overridden, and code
   * outside this class cannot call it.
   */
  private static int getIh() {
    return 2132018204;
  }

  /**
   * Used only by Le's initializer. Because it returns a literal rather than reading Me or any
   * other field, Le cannot pick up a default zero from an unassigned field.
   */
  private static int getLe() {
    return 2132018052;
  }

  /**
   * Supplies Ne's value when the class initializes. Its result does not depend on when in the
   * initialization sequence it runs.
   */
  private static int getNe() {
    return 2132018054;
  }

  /**
   * Returns O4's number. It is its field's only source, so editing this literal is how O4's value
   * changes.
   */
  private static int getO4() {
    return 2132017478;
  }

  /**
   * Called once, from Pe's initializer. It performs no work besides returning its literal.
   */
  private static int getPe() {
    return 2132018056;
  }

  /**
   * Supplies Qe's value. It holds no state and reads no field, so its result is the same whether
   * the class is partly or fully initialized.
   */
  private static int getQe() {
    return 2132018057;
  }

  /**
   * Returns R6's number. Its only caller is the R6 initializer, and this private method is its
   * field's sole source.
   */
  private static int getR6() {
    return 2132017625;
  }

  /**
   * Provides Re's value without touching Se or any other neighbour, so the consecutive e-suffixed
   * run stays correct only as long as these literals are edited together.
   */
  private static int getRe() {
    return 2132018058;
  }

  /**
   * Supplies Ti's value during static initialization. Because Ti's initializer calls it, Ti is
   * kept out of constant expressions.
   */
  private static int getTi() {
    return 2132018267;
  }

  /**
   * Returns Ue's number. It is invoked once per class initialization, from Ue's initializer, and
   * has no effect besides returning that value.
   */
  private static int getUe() {
    return 2132018061;
  }

  /**
   * Gives Ve its value. Like the other getters, it is independent of declaration order and of
   * every other field.
   */
  private static int getVe() {
    return 2132018062;
  }

  /**
   * Supplies Vi's value. It reads nothing from Zi or the other i-suffixed fields it sits next to
   * numerically.
   */
  private static int getVi() {
    return 2132018273;
  }

  /**
   * Returns Wi's number. It is private and has one caller, the Wi initializer.
   */
  private static int getWi() {
    return 2132018269;
  }

  /**
   * Provides Yi's value at class initialization. Its result is a fixed literal with no dependency
   * on other fields.
   */
  private static int getYi() {
    return 2132018271;
  }

  /**
   * Supplies fj's value. It runs during static initialization, before code outside this class can
   * read fj.
   */
  private static int getFj() {
    return 2132018279;
  }

  /**
   * Returns gj's number. Its single caller is gj's initializer, and it reads no other field,
   * including fj.
   */
  private static int getGj() {
    return 2132018280;
  }

  /**
   * Gives jg its value. The method is static and private, reachable only from the initializer that
   * uses it.
   */
  private static int getJg() {
    return 2132018127;
  }

  /**
   * Supplies jj's value. It does not depend on ij or kj, whose literals sit on either side of its
   * result.
   */
  private static int getJj() {
    return 2132018283;
  }

  /**
   * Returns nj's number. It has no parameters and no side effects, so repeated calls give the same
   * value.
   */
  private static int getNj() {
    return 2132018287;
  }

  /**
   * Provides oj's value. Since getNj and getOj are separate calls, each field keeps its own
   * literal even though the two values are consecutive.
   */
  private static int getOj() {
    return 2132018288;
  }

  /**
   * Supplies vk's value. The vk initializer is its only caller, and its result does not depend on
   * when that initializer runs.
   */
  private static int getVk() {
    return 2132018347;
  }

  /**
   * Returns yd's number at class initialization. It reads no other field, so its result is the
   * same at any point in initialization.
   */
  private static int getYd() {
    return 2132017987;
  }

  /**
   * Gives zi its value. It is the last getter, yet nothing depends on that position, because it
   * reads no field and no other code reads its result except zi's initializer.
   */
  private static int getZi() {
    return 2132018247;
  }
}

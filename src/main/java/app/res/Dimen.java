/*
 * Holds a further table of public static int constants with short letter names, used by reading
 * the fields directly; no instance is ever made. Fifteen of them are declared blank and receive
 * their values in the static initializer, while the rest are set where declared. The two kinds
 * behave differently for callers: inline-initialized fields are compile-time constants that the
 * compiler copies into the reading classes, whereas the blank ones are looked up in this class at
 * run time once it has been initialized.
 */
package app.res;

public final class Dimen {
    public static final int A = 2131165210;
    public static final int A0 = 2131165262;
    public static final int B = 2131165211;
    public static final int B0 = 2131165263;
    public static final int C = 2131165212;
    public static final int C0 = 2131165264;
    public static final int D = 2131165213;
    public static final int D0 = 2131165352;
    public static final int E = 2131165214;
    public static final int E0 = 2131165353;
    public static final int F = 2131165215;
    public static final int F0 = 2131165359;
    public static final int G = 2131165216;
    public static final int G0 = 2131165360;
    public static final int H = 2131165217;
    public static final int H0 = 2131165361;
    public static final int I = 2131165218;
    public static final int I0 = 2131165362;
    public static final int J = 2131165219;
    public static final int J0 = 2131165363;
    public static final int K = 2131165220;
    public static final int K0 = 2131165364;
    public static final int L = 2131165221;
    public static final int L0 = 2131165365;
    public static final int M = 2131165222;
    public static final int M0 = 2131166043;
    public static final int N = 2131165223;
    public static final int N0 = 2131166044;
    public static final int O = 2131165224;
    public static final int O0 = 2131166045;
    /**
     * P, P0, Q and Q0 are set in the static block; because they are not compile-time constants
     * they cannot be used in switch labels or annotation values.
     */
    public static final int P;
    public static final int P0;
    public static final int Q;
    public static final int Q0;
    public static final int R = 2131165227;
    public static final int R0 = 2131166048;
    public static final int S = 2131165228;
    /**
     * S0 and T0 follow the same pattern; a new blank final added here needs a matching assignment
     * below or compilation fails.
     */
    public static final int S0;
    public static final int T = 2131165229;
    public static final int T0;
    public static final int U = 2131165230;
    public static final int V = 2131165231;
    public static final int W = 2131165232;
    public static final int X = 2131165233;
    public static final int Y = 2131165234;
    public static final int Z = 2131165235;
    public static final int a = 2131165184;
    public static final int a0 = 2131165236;
    public static final int b = 2131165185;
    public static final int b0 = 2131165237;
    public static final int c = 2131165186;
    /**
     * c0 and d0 are blank finals, so code reading them triggers class initialization, whereas
     * reading b0 or e0 does not.
     */
    public static final int c0;
    public static final int d = 2131165187;
    public static final int d0;
    public static final int e = 2131165188;
    public static final int e0 = 2131165240;
    public static final int f = 2131165189;
    public static final int f0 = 2131165241;
    public static final int g = 2131165190;
    public static final int g0 = 2131165242;
    public static final int h = 2131165191;
    public static final int h0;
    public static final int i = 2131165192;
    public static final int i0;
    /**
     * j, j0 and k get their values in the static block rather than here, so changing them there
     * reaches callers without rebuilding those callers.
     */
    public static final int j;
    public static final int j0;
    public static final int k;
    public static final int k0 = 2131165246;
    public static final int l = 2131165195;
    public static final int l0 = 2131165247;
    public static final int m = 2131165196;
    public static final int m0 = 2131165248;
    public static final int n = 2131165197;
    public static final int n0 = 2131165249;
    public static final int o = 2131165198;
    public static final int o0 = 2131165250;
    public static final int p = 2131165199;
    public static final int p0 = 2131165251;
    public static final int q = 2131165200;
    public static final int q0 = 2131165252;
    public static final int r = 2131165201;
    public static final int r0 = 2131165253;
    public static final int s = 2131165202;
    public static final int s0 = 2131165254;
    public static final int t = 2131165203;
    public static final int t0 = 2131165255;
    public static final int u = 2131165204;
    public static final int u0 = 2131165256;
    public static final int v = 2131165205;
    public static final int v0 = 2131165257;
    /**
     * w and x are blank like j and k; y and z beside them are inline constants and behave as
     * copied literals in reading classes.
     */
    public static final int w;
    public static final int w0 = 2131165258;
    public static final int x;
    public static final int x0 = 2131165259;
    public static final int y = 2131165208;
    public static final int y0 = 2131165260;
    public static final int z = 2131165209;
    public static final int z0 = 2131165261;

    static {
        // Each blank final is assigned exactly once here; the order is free because no assignment
        // reads another field.
        P = 2131165225;
        P0 = 2131166046;
        Q = 2131165226;
        Q0 = 2131166047;
        S0 = 2131166049;
        T0 = 2131166050;
        c0 = 2131165238;
        d0 = 2131165239;
        h0 = 2131165243;
        i0 = 2131165244;
        j = 2131165193;
        j0 = 2131165245;
        k = 2131165194;
        w = 2131165206;
        x = 2131165207;
    }

    /**
     * Private constructor; with the class final, nothing outside it can create an instance.
     */
    private Dimen() {
    }
}

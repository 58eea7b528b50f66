/*
 * Exposes a flat table of public int constants under short letter names, read statically by other
 * code; the class cannot be instantiated. Most constants carry their value in the declaration, so
 * the compiler copies that value into every class that reads them. Eight of them, f, g and t
 * through y, are blank finals given their values in the static initializer instead, so readers
 * fetch them from this class at run time, which also triggers its initialization.
 */
package app.res;

public final class Color {
    /**
     * Editing a value declared inline, like this one, does not reach already compiled callers
     * until they are rebuilt, because they hold a copied value.
     */
    public static final int A = 2131099675;
    public static final int A0 = 2131100487;
    public static final int B = 2131099678;
    public static final int B0 = 2131100488;
    public static final int C = 2131099679;
    public static final int C0 = 2131100489;
    public static final int D = 2131099680;
    public static final int D0 = 2131100511;
    public static final int E = 2131099681;
    public static final int E0 = 2131100512;
    public static final int F = 2131099685;
    public static final int G = 2131099686;
    public static final int H = 2131099687;
    public static final int I = 2131099688;
    public static final int J = 2131099689;
    public static final int K = 2131099690;
    public static final int L = 2131099691;
    public static final int M = 2131099692;
    public static final int N = 2131099784;
    public static final int O = 2131099785;
    public static final int P = 2131099786;
    public static final int Q = 2131099787;
    public static final int R = 2131099791;
    public static final int S = 2131099792;
    public static final int T = 2131099793;
    public static final int U = 2131099794;
    public static final int V = 2131099799;
    public static final int W = 2131099800;
    public static final int X = 2131100242;
    public static final int Y = 2131100243;
    public static final int Z = 2131100244;
    public static final int a = 2131099648;
    public static final int a0 = 2131100246;
    public static final int b = 2131099649;
    public static final int b0 = 2131100247;
    public static final int c = 2131099650;
    public static final int c0 = 2131100322;
    public static final int d = 2131099651;
    public static final int d0 = 2131100323;
    public static final int e = 2131099652;
    public static final int e0 = 2131100324;
    /**
     * Blank final: not a compile-time constant, so it cannot serve as a switch case label, unlike
     * its initialized neighbours such as e.
     */
    public static final int f;
    public static final int f0 = 2131100325;
    public static final int g;
    public static final int g0 = 2131100326;
    public static final int h = 2131099655;
    public static final int h0 = 2131100327;
    public static final int i = 2131099656;
    public static final int i0 = 2131100328;
    public static final int j = 2131099657;
    public static final int j0 = 2131100468;
    public static final int k = 2131099658;
    public static final int k0 = 2131100469;
    public static final int l = 2131099659;
    public static final int l0 = 2131100470;
    public static final int m = 2131099660;
    public static final int m0 = 2131100471;
    public static final int n = 2131099661;
    public static final int n0 = 2131100472;
    public static final int o = 2131099662;
    public static final int o0 = 2131100473;
    public static final int p = 2131099663;
    public static final int p0 = 2131100474;
    public static final int q = 2131099664;
    public static final int q0 = 2131100475;
    public static final int r = 2131099665;
    public static final int r0 = 2131100478;
    public static final int s = 2131099666;
    public static final int s0 = 2131100479;
    /**
     * t through y are blank finals; each must be assigned exactly once in the static block below,
     * or the class fails to compile.
     */
    public static final int t;
    public static final int t0 = 2131100480;
    public static final int u;
    public static final int u0 = 2131100481;
    public static final int v;
    public static final int v0 = 2131100482;
    public static final int w;
    public static final int w0 = 2131100483;
    public static final int x;
    public static final int x0 = 2131100484;
    public static final int y;
    public static final int y0 = 2131100485;
    public static final int z = 2131099674;
    public static final int z0 = 2131100486;

    static {
        // Assignments for the eight blank finals; reading any of them first runs this block, and
        // the order here does not matter since no assignment reads another field.
        f = 2131099653;
        g = 2131099654;
        t = 2131099667;
        u = 2131099668;
        v = 2131099669;
        w = 2131099670;
        x = 2131099671;
        y = 2131099672;
    }

    /**
     * Private constructor keeps the class a pure holder of static fields, so no instance is ever
     * created.
     */
    private Color() {
    }
}

/*
 * Provides another flat set of public static int constants named by single letters or a letter and
 * a zero, read directly by other code; the class is final with a private constructor, so it only
 * acts as a namespace. About half of the fields are blank finals whose values come from the static
 * initializer, the rest are initialized where declared. Callers see the difference: the inline
 * ones are compile-time constants copied into calling classes when those are compiled, while the
 * blank ones are read from this class at run time and first cause its static initializer to run.
 */
package app.res;

public final class Drawable2 {
    /**
     * A and B, like several fields below, are blank finals; any of them read from another class is
     * fetched at run time, not copied in.
     */
    public static final int A;
    public static final int A0 = 2131230843;
    public static final int B;
    public static final int B0 = 2131230844;
    public static final int C = 2131230788;
    public static final int C0 = 2131230845;
    public static final int D;
    public static final int D0 = 2131230846;
    public static final int E;
    public static final int E0 = 2131230847;
    public static final int F;
    public static final int F0 = 2131230848;
    public static final int G = 2131230792;
    public static final int G0 = 2131230849;
    public static final int H = 2131230793;
    public static final int H0 = 2131230850;
    public static final int I = 2131230794;
    public static final int I0 = 2131231105;
    public static final int J = 2131230795;
    public static final int J0 = 2131231106;
    public static final int K = 2131230796;
    public static final int K0 = 2131231107;
    /**
     * L sits between inline constants K and M; editing either kind needs care, since only blank
     * finals pick up a new value without recompiling their readers.
     */
    public static final int L;
    public static final int M = 2131230798;
    public static final int N = 2131230799;
    public static final int O = 2131230800;
    public static final int P = 2131230801;
    public static final int Q = 2131230802;
    public static final int R = 2131230803;
    public static final int S = 2131230804;
    public static final int T = 2131230805;
    public static final int U = 2131230806;
    public static final int V = 2131230807;
    public static final int W;
    public static final int X;
    public static final int Y;
    public static final int Z;
    /**
     * a is blank but b is inline, so only b may appear as a case label in a switch statement.
     */
    public static final int a;
    public static final int a0;
    public static final int b = 2131230761;
    public static final int b0 = 2131230813;
    public static final int c;
    public static final int c0 = 2131230814;
    public static final int d;
    public static final int d0 = 2131230815;
    public static final int e;
    public static final int e0 = 2131230816;
    public static final int f = 2131230765;
    public static final int f0 = 2131230817;
    public static final int g = 2131230766;
    public static final int g0;
    public static final int h;
    public static final int h0;
    public static final int i;
    public static final int i0;
    public static final int j;
    public static final int j0;
    public static final int k;
    public static final int k0;
    public static final int l = 2131230771;
    public static final int l0;
    public static final int m = 2131230772;
    public static final int m0;
    public static final int n = 2131230773;
    public static final int n0;
    public static final int o = 2131230774;
    public static final int o0;
    public static final int p;
    public static final int p0;
    public static final int q;
    /**
     * q0 is the only inline field in the run from g0 to z0; the others in that run are assigned in
     * the static block.
     */
    public static final int q0 = 2131230828;
    public static final int r;
    public static final int r0;
    public static final int s = 2131230778;
    public static final int s0;
    public static final int t;
    public static final int t0;
    public static final int u;
    public static final int u0;
    public static final int v;
    public static final int v0;
    public static final int w = 2131230782;
    public static final int w0;
    public static final int x = 2131230783;
    public static final int x0;
    public static final int y;
    public static final int y0;
    public static final int z = 2131230785;
    public static final int z0;

    static {
        // Each blank final is assigned once and only here; a missing or repeated assignment is a
        // compile error, and no line reads another field, so the order is free.
        A = 2131230786;
        B = 2131230787;
        D = 2131230789;
        E = 2131230790;
        F = 2131230791;
        L = 2131230797;
        W = 2131230808;
        X = 2131230809;
        Y = 2131230810;
        Z = 2131230811;
        a = 2131230760;
        a0 = 2131230812;
        c = 2131230762;
        d = 2131230763;
        e = 2131230764;
        g0 = 2131230818;
        h = 2131230767;
        h0 = 2131230819;
        i = 2131230768;
        i0 = 2131230820;
        j = 2131230769;
        j0 = 2131230821;
        k = 2131230770;
        k0 = 2131230822;
        l0 = 2131230823;
        m0 = 2131230824;
        n0 = 2131230825;
        o0 = 2131230826;
        p = 2131230775;
        p0 = 2131230827;
        q = 2131230776;
        r = 2131230777;
        r0 = 2131230829;
        s0 = 2131230830;
        t = 2131230779;
        t0 = 2131230831;
        u = 2131230780;
        u0 = 2131230832;
        v = 2131230781;
        v0 = 2131230833;
        w0 = 2131230834;
        x0 = 2131230835;
        y = 2131230784;
        y0 = 2131230836;
        z0 = 2131230837;
    }

    /**
     * Private constructor: with the class final, no code outside it can create an instance.
     */
    private Drawable2() {
    }
}

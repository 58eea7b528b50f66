/*
 * Two int constants; only b, set inline, is a compile-time constant.
 */
package app.res;

public final class Bool {
    public static final int a;
    public static final int b = 2131034113;

    static {
        a = 2131034112;
    }

    private Bool() {
    }
}

/*
 * Holds two int ids; each name is its own value written in hex.
 */
package app.res;

public final class LayoutIds {

    public static final int id7f0a0002 = 2131361794;
    public static final int id7f0a000f = 2131361807;

}

/*
 * Holds one int constant whose name spells its value, 0x7F0F0000, in hex.
 */
package app.res;

public final class IntResources {

    public static final int id7f0f0000 = 2131689472;
}

// Stand-in for the host game engine's text form of a shader setting's value (not rebuilt here).
package net;

public class OptionFormat {
    public static String format(boolean value) {
        return String.valueOf(value);
    }

    public static String format(int value) {
        return String.valueOf(value);
    }

    public static String format(float value) {
        return String.valueOf(value);
    }

    public static String formatDecimal(float value) {
        return String.valueOf(value);
    }
}

// Stand-in for the host game engine's holder of a guard value that the log helpers read and set.
package net;

public class World4 {
    private static String[] value = new String[0];

    public static String[] isLocalServer() {
        return value;
    }

    public static void launch(final String[] newValue) {
        value = newValue;
    }
}

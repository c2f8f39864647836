// Stand-in for the host game engine's client (not rebuilt here).
package net;

public class Client {
    private static Object instance;

    public static Object getInstance() {
        return instance;
    }

    public static String[] strings() {
        return null;
    }
}

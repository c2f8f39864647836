// Stand-in for the host game engine's type (not rebuilt here).
package net;

public class ClientMain {

    public static boolean getInstance() {
        return false;
    }
}

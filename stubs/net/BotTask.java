// Stand-in for the host game engine's type (not rebuilt here).
package net;

public class BotTask {

    public static boolean getActive() {
        return false;
    }

    public static void setActive(boolean value) {
    }

    public static boolean subscribeEvents() {
        return false;
    }
}

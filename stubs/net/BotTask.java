// Stand-in for the host game engine's auto-spam task guard holder (not rebuilt here).
package net;

public class BotTask {

    private static boolean active;
    private static boolean subscribed = true;

    public static boolean getActive() {
        return BotTask.active;
    }

    public static void setActive(boolean value) {
    }

    public static boolean subscribeEvents() {
        return BotTask.subscribed;
    }
}

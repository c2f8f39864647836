// Stand-in for the host game engine's holder of guard values (each kept at the value under which its callers take
// their real path).
package net;

public class NotificationLevel {
    public static int getMode() {
        return 1;
    }

    public static int getState() {
        return 0;
    }
}

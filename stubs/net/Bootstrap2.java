// Stand-in for the host game engine's bootstrap guard holder (not rebuilt here).
package net;

public class Bootstrap2 {

    public static Entity2[] entities() {
        return null;
    }
}

// Stand-in for the host game engine's team (not rebuilt here).
package net;

public class Team {

    public boolean getName() {
        return false;
    }
}

// Stand-in for the host game engine's server operator entry (not rebuilt here).
package net;

public class OperatorEntry {

    public int getPermissionLevel() {
        return 0;
    }
}

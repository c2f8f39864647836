// Stand-in for the host game engine's archer mob renderer (not rebuilt here).
package net;

public class ArcherMobRenderer {
    private Object mainModel;

    public Object getMainModel() {
        return this.mainModel;
    }
}

// Stand-in for the host game engine's selection view (not rebuilt here).
package net;

public class SelectionView {

    public void select(PlayerSelector value) {
    }
}

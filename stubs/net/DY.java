// Stand-in for the host game engine's block type tested by the path finder (not rebuilt here).
package net;

public interface DY {

    boolean g();
}

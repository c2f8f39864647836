// Stand-in for the host game engine's compiled chunk data (not rebuilt here).
package net;

public class CompiledData {

    public boolean isEmpty() {
        return false;
    }
}

// Stand-in for the host game engine's indexed state (not rebuilt here).
package net;

public class IndexedState {
    public IndexedState(TextureRegion textureRegion0, int int1) {
    }
}

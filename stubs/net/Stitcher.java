// Stand-in for the host game engine's stitcher (not rebuilt here).
package net;

import java.util.Set;

public class Stitcher {
    public Stitcher(ModelGraphLoader modelGraphLoader0, Set set1) {
    }
}

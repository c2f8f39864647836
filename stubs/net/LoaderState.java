// Stand-in for the host game engine's loader state (not rebuilt here).
package net;

import java.util.ArrayList;
import java.util.List;

public class LoaderState {
    public static final List names = new ArrayList();

    public ModelTemplate makeItemModel(TextureAtlas textureAtlas0, ModelTemplate modelTemplate1) {
        return null;
    }
}

package net;

import java.util.ArrayList;
import java.util.List;

// Stand-in for the host game engine's beacon-like ring tile entity (not rebuilt here).
public class RingTileEntity extends AbstractTileEntity {

    private float scale;
    private final List rings = new ArrayList();

    public float getScale() {
        return this.scale;
    }

    public List getRings() {
        return this.rings;
    }
}

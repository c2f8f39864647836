// Stand-in for the host game engine's experience orb entity (not rebuilt here).
package net;

public class XpOrb extends Entity2 {

    public XpOrb(World world) {
        super(world);
    }
}

// Stand-in for the host game engine's entity type (not rebuilt here).
package net;

public class LegacyEntity62 extends Slime {

    public LegacyEntity62(World world) {
        super(world);
    }
}

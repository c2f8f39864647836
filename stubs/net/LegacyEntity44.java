// Stand-in for the host game engine's furnace minecart entity (not rebuilt here).
package net;

public class LegacyEntity44 extends AbstractMinecart {

    public LegacyEntity44(World world) {
        super(world);
    }
}

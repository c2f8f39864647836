// Stand-in for the host game engine's mooshroom entity (not rebuilt here).
package net;

public class LegacyEntity96 extends PassiveAnimal {

    public LegacyEntity96(World world) {
        super(world);
    }
}

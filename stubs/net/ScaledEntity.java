// Stand-in for the host game engine's scaled (giant) mob (not rebuilt here).
package net;

public class ScaledEntity extends EntityCreature {

    public ScaledEntity(World world) {
        super(world);
    }
}

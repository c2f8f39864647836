// Stand-in for the host game engine's living entity base (not rebuilt here).
package net;

public abstract class LivingEntity extends Entity2 {

    public LivingEntity(World world) {
        super(world);
    }
}

// Stand-in for the host game engine's spawned particle (not rebuilt here).
package net;

public class SpawnedEntity extends Entity {

    public SpawnedEntity(World world) {
        super(world);
    }
}

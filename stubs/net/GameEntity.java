// Stand-in for the host game engine's rendered game entity (not rebuilt here).
package net;

public class GameEntity extends EntityCreature {

    public GameEntity(World world) {
        super(world);
    }
}

// Stand-in for the host game engine's named creature entity (not rebuilt here).
package net;

public class CreatureEntity extends EntityCreature {

    public CreatureEntity(World world) {
        super(world);
    }

    public void playAmbientSound() {
    }

    public void initializeSpawn(DifficultyCalculator arg0, Object arg1) {
    }
}

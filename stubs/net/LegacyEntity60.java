// Stand-in for the host game engine's silverfish entity (not rebuilt here).
package net;

public class LegacyEntity60 extends MonsterEntity {

    public LegacyEntity60(World world) {
        super(world);
        this.goalSelector.addTask(1, new RandomSpawnGoal(this));
    }
}

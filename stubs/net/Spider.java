// Stand-in for the host game engine's spider entity (not rebuilt here).
package net;

public class Spider extends MonsterEntity {

    public Spider(World world) {
        super(world);
    }

    public Randomized onTarget(DifficultyCalculator brightness, Randomized data) {
        return null;
    }
}

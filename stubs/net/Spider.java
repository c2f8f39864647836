// Stand-in for the host game engine's spider entity (not rebuilt here).
package net;

public class Spider extends MonsterEntity {

    public Spider(World world) {
        super(world);
    }

    public Randomized onTarget(Brightness brightness, Randomized data) {
        return null;
    }
}

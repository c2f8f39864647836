// Stand-in for the host game engine's serpent-like mob (not rebuilt here).
package net;

public class EntitySerpent extends EntityCreature {

    public EntitySerpent(World world) {
        super(world);
    }
    public float prevWingPhase;
    public float wingPhase;

    public double[] getHistoricalPos(int arg0, float arg1) {
        return null;
    }
}

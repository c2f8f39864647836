// Stand-in for the host game engine's entity type (not rebuilt here).
package net;

public class EntitySerpent extends EntityCreature {

    public EntitySerpent(World world) {
        super(world);
    }
    public Object prevWingPhase;
    public Object wingPhase;

    public Object getHistoricalPos(int arg0, float arg1) {
        return null;
    }
}

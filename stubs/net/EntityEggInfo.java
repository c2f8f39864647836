// Stand-in for the host game engine's spawn egg entry of an entity kind (its id, egg colours and kill statistics) (not rebuilt here).
package net;

public class EntityEggInfo {
    public final int entityId;
    public final int primaryColor;
    public final int secondaryColor;
    public final Achievement stat;
    public final Achievement killedByStat;

    public EntityEggInfo(final int entityId, final int primaryColor, final int secondaryColor) {
        this.entityId = entityId;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.stat = Registry.createKillStat(this);
        this.killedByStat = Registry.createKilledByStat(this);
    }
}

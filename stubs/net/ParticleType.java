// Stand-in for the host game engine's particle type (not rebuilt here).
package net;

public class ParticleType {
    private Object id;
    private int argumentCount;
    public static Object ITEM_CRACK;
    public static Object WATER_SPLASH;
    public static Object EXPLOSION_LARGE;
    public static Object EXPLOSION_HUGE;
    public static Object PORTAL;
    public static Object VILLAGER_HAPPY;
    public static Object EXPLOSION_NORMAL;
    public static Object SMOKE_NORMAL;
    public static ParticleType BARRIER;
    public static Object FLAME;
    public static Object SMOKE_LARGE;
    public static Object BLOCK_CRACK;
    public static ParticleType SLIME;
    public static Object REDSTONE;
    public static Object SNOWBALL;
    public static Object WATER_BUBBLE;
    public static Object WATER_WAKE;
    public static Object WATER_DROP;
    public static Object SUSPENDED;
    public static Object SUSPENDED_DEPTH;
    public static Object CRIT;
    public static Object CRIT_MAGIC;
    public static Object SPELL;
    public static Object SPELL_INSTANT;
    public static Object SPELL_MOB;
    public static Object SPELL_MOB_AMBIENT;
    public static Object SPELL_WITCH;
    public static Object DRIP_WATER;
    public static Object DRIP_LAVA;
    public static Object VILLAGER_ANGRY;
    public static Object TOWN_AURA;
    public static Object NOTE;
    public static Object ENCHANTMENT_TABLE;
    public static Object LAVA;
    public static Object FOOTSTEP;
    public static Object CLOUD;
    public static Object SNOW_SHOVEL;
    public static Object HEART;
    public static Object BLOCK_DUST;
    public static Object FIREWORKS_SPARK;
    public static Object MOB_APPEARANCE;

    public static ParticleType byId(int int0) {
        return null;
    }

    public int getArgumentCount() {
        return this.argumentCount;
    }

    public Object getId() {
        return this.id;
    }

    public Object name() {
        return null;
    }
    private Object particleId;

    public Object getParticleId() {
        return this.particleId;
    }
}

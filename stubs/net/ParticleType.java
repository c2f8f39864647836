// Stand-in for the host game engine's particle types (not rebuilt here): ids follow the order the particle manager registers them in.
package net;

public enum ParticleType {
    EXPLOSION_NORMAL(0),
    WATER_BUBBLE(0),
    WATER_SPLASH(0),
    WATER_WAKE(0),
    WATER_DROP(0),
    SUSPENDED(0),
    SUSPENDED_DEPTH(0),
    CRIT(0),
    CRIT_MAGIC(0),
    SMOKE_NORMAL(0),
    SMOKE_LARGE(0),
    SPELL(0),
    SPELL_INSTANT(0),
    SPELL_MOB(0),
    SPELL_MOB_AMBIENT(0),
    SPELL_WITCH(0),
    DRIP_WATER(0),
    DRIP_LAVA(0),
    VILLAGER_ANGRY(0),
    VILLAGER_HAPPY(0),
    TOWN_AURA(0),
    NOTE(0),
    PORTAL(0),
    ENCHANTMENT_TABLE(0),
    FLAME(0),
    LAVA(0),
    FOOTSTEP(0),
    CLOUD(0),
    REDSTONE(0),
    SNOWBALL(0),
    SNOW_SHOVEL(0),
    SLIME(0),
    HEART(0),
    BARRIER(0),
    ITEM_CRACK(2),
    BLOCK_CRACK(1),
    BLOCK_DUST(1),
    EXPLOSION_HUGE(0),
    EXPLOSION_LARGE(0),
    FIREWORKS_SPARK(0),
    MOB_APPEARANCE(0);

    private final int argumentCount;

    ParticleType(int argumentCount) {
        this.argumentCount = argumentCount;
    }

    public int getParticleId() {
        return this.ordinal();
    }

    public int getId() {
        return this.ordinal();
    }

    public int getArgumentCount() {
        return this.argumentCount;
    }

    public static ParticleType byId(int id) {
        return id >= 0 && id < values().length ? values()[id] : null;
    }
}

package net;

// Stand-in for the host game engine's kinds of minecart (not rebuilt here).
public enum MinecartType {
    RIDEABLE, CHEST, FURNACE, TNT, SPAWNER, HOPPER, COMMAND_BLOCK;

    public String getId() {
        return this.name().toLowerCase();
    }

    public static MinecartType byId(int id) {
        return id >= 0 && id < values().length ? values()[id] : RIDEABLE;
    }
}

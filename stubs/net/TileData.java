package net;

// Stand-in for the host game engine's map data entry of one player (not rebuilt here).
public class TileData {
    public final LivingEntity2 player;
    private final MapState owner;

    public TileData(MapState owner, LivingEntity2 player) {
        this.owner = owner;
        this.player = player;
    }

    public int updateCount;

    public Packet getPacket(ItemStack stack) {
        return null;
    }

    public void update(int x, int z) {
    }
}

// Stand-in for the host game engine's filled map item (not rebuilt here).
package net;

import com.google.common.collect.Maps;

import java.util.Map;

public class MapItem extends Item {
    private final Map mapsByDamage = Maps.newHashMap();

    public MapState getMapData(final ItemStack stack, final World world) {
        return (MapState) this.mapsByDamage.get(Integer.valueOf(stack.getDamage()));
    }

    public MapState getOrCreateData(final ItemStack stack, final World world) {
        MapState mapState = this.getMapData(stack, world);
        if (mapState == null) {
            mapState = new MapState(String.valueOf(stack.getDamage()));
            this.mapsByDamage.put(Integer.valueOf(stack.getDamage()), mapState);
        }
        return mapState;
    }

    public MapState getVisibility(final ItemStack stack, final World world) {
        return this.getOrCreateData(stack, world);
    }

    public Packet getPacket(final ItemStack stack, final World world, final LivingEntity2 player) {
        return this.getOrCreateData(stack, world).getPacket(stack, world, player);
    }
}

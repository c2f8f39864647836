// Stand-in for the host engine's base of the items that send their own update packet, such as maps (not rebuilt here).
package net;

public abstract class Feature extends Item {
    public Packet getPacket(ItemStack stack, World world, LivingEntity2 player) {
        return null;
    }
}

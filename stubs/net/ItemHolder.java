// Stand-in for the host game engine's living entity kind that these renderers draw holding an item (not rebuilt here).
package net;

public class ItemHolder extends LivingEntity {
    public ItemHolder(final World world) {
        super(world);
    }
}

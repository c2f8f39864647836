/*
 * A stone-material block that always drops three coal items, however random the roll or high the
 * fortune.
 */
package net;

import java.util.Random;

public class OreBlock extends WorldBlock
{
    public OreBlock()
    {
        super(Material3.STONE);
        this.setMaterial(ItemType.HELMET);
    }

    @Override
    public int quantityDropped(Random random)
    {
        // Fixed count; the Random is never consulted.
        return 3;
    }

    @Override
    public Item getItemDropped(BlockState state, Random rand, int fortune)
    {
        return Items.COAL;
    }
}

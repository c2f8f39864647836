/*
 * Defines a see-through block with the cutout render layer that drops nothing when broken. It
 * takes its glass material and offset flag from the constructor and passes both to GlassBlock,
 * then overrides the drop, render-layer and shape queries.
 */
package net;

import java.util.Random;

public class CutoutBlock extends GlassBlock
{
    public CutoutBlock(Material3 glass, boolean shouldOffset)
    {
        super(glass, shouldOffset);
        this.setMaterial(ItemType.HELMET);
    }

    @Override
    public int quantityDropped(Random random)
    {
        // A fixed zero, so breaking this block never yields items, whatever the Random gives.
        return 0;
    }

    @Override
    public RenderLayer getRenderLayer()
    {
        return RenderLayer.CUTOUT;
    }

    @Override
    public boolean isSolidOnAllSides()
    {
        // Not solid on any side, even though isFullCube2 below reports a full cube.
        return false;
    }

    @Override
    protected boolean isFullCube2()
    {
        return true;
    }
}

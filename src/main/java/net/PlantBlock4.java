/*
 * Defines a web-material block with no collision box that is neither full-size nor solid, calls
 * setInWeb on entities that collide with it, drops string, allows silk harvesting and renders in
 * the cutout layer.
 */
package net;

import java.util.Random;

public class PlantBlock4 extends WorldBlock {
    public PlantBlock4() {
        super(Material3.WEB);
        this.setMaterial( ItemType.SHIELD );
    }

    @Override
    public AxisAlignedBB getTileEntity(World world, BlockPos pos, BlockState state) {
        // Returning null gives the block no collision box.
        return null;
    }

    @Override
    public boolean isFullSize() {
        return false;
    }

    @Override
    public boolean isSolidOnAllSides() {
        return false;
    }

    @Override
    public void onEntityCollision(World world, BlockPos pos, BlockState state, Entity2 entity) {
        entity.setInWeb();
    }

    @Override
    public Item getItemDropped(BlockState state, Random random, int meta) {
        return Items.STRING;
    }

    @Override
    protected boolean canSilkHarvest() {
        return true;
    }

    @Override
    public RenderLayer getRenderLayer() {
        return RenderLayer.CUTOUT;
    }
}

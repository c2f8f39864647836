/*
 * A rock-material block with the HELMET item type that shows brown on maps.
 */
package net;

public class PlantBlock2 extends WorldBlock
{
    public PlantBlock2()
    {
        super(Material3.ROCK);
        this.setMaterial(ItemType.HELMET);
    }

    @Override
    public ColorCode getMapColor(BlockState state)
    {
        return ColorCode.BROWN;
    }
}
